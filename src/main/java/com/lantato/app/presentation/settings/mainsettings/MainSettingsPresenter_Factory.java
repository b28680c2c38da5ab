/*
 * Builds MainSettingsPresenter instances for Dagger. Each get asks every one of the thirteen
 * constructor providers for a value, constructs the presenter through newInstance, and then sets
 * the auth interactor inherited from BasePresenter through BasePresenter_MembersInjector. The
 * fourteen providers are kept as given from construction onward. Whether repeated get calls share
 * dependencies depends on how each provider is scoped, not on this class. newInstance builds a
 * presenter directly from plain values but skips the base auth interactor step.
 */
package com.lantato.app.presentation.settings.mainsettings;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AppearanceRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainSettingsPresenter_Factory implements Factory<MainSettingsPresenter> {
  /**
   * Providers are only stored here; none is asked for a value until get runs, so creating the
   * factory builds no dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SyncModeInteractor> syncModeInteractorProvider;

  private final Provider<CachedFilesInteractor> cachedFilesInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Feeds the presenter's constructor argument; the separate baseAuthInteractorProvider below
   * feeds the field inherited from BasePresenter.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserAuthPublisher> userAuthPublisherProvider;

  private final Provider<LocalFileInteractor> localFileInteractorProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider;

  private final Provider<AppearanceRepository> appearanceRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  /**
   * Used only after construction in get; it may hand out the same instance as
   * authInteractorProvider or a different one, depending on the binding's scope.
   */
  private final Provider<AuthInteractor> baseAuthInteractorProvider;

  /**
   * Providers are passed by position, so swapping the two AuthInteractor providers would still
   * compile but would feed each value to the wrong place.
   */
  public MainSettingsPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<AppearanceRepository> appearanceRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.contextProvider = contextProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.cachedFilesInteractorProvider = cachedFilesInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.userAuthPublisherProvider = userAuthPublisherProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.ipGeoLocationInteractorProvider = ipGeoLocationInteractorProvider;
    this.appearanceRepositoryProvider = appearanceRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  @Override
  public MainSettingsPresenter get() {
    // Each provider's get is called once per presenter, in constructor order; an exception from
    // any of them aborts the call before a presenter exists.
    MainSettingsPresenter instance = newInstance(contextProvider.get(), userProfileInteractorProvider.get(), settingsRepositoryProvider.get(), syncModeInteractorProvider.get(), cachedFilesInteractorProvider.get(), appSchedulersProvider.get(), authInteractorProvider.get(), userAuthPublisherProvider.get(), localFileInteractorProvider.get(), downloadServiceInteractorProvider.get(), ipGeoLocationInteractorProvider.get(), appearanceRepositoryProvider.get(), subscriptionRepositoryProvider.get());
    // Runs after the constructor returns, so the presenter's constructor cannot rely on the base
    // auth interactor already being set.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  /**
   * A plain constructor call with no member injection; a presenter made here lacks what
   * injectAuthInteractor supplies in get.
   */
  public static MainSettingsPresenter newInstance(Context context,
      UserProfileInteractor userProfileInteractor, SettingsRepository settingsRepository,
      SyncModeInteractor syncModeInteractor, CachedFilesInteractor cachedFilesInteractor,
      AppSchedulers appSchedulers, AuthInteractor authInteractor, UserAuthPublisher userAuthPublisher,
      LocalFileInteractor localFileInteractor, DownloadServiceInteractor downloadServiceInteractor,
      IpGeoLocationInteractor ipGeoLocationInteractor, AppearanceRepository appearanceRepository,
      SubscriptionRepository subscriptionRepository) {
    return new MainSettingsPresenter(context, userProfileInteractor, settingsRepository, syncModeInteractor, cachedFilesInteractor, appSchedulers, authInteractor, userAuthPublisher, localFileInteractor, downloadServiceInteractor, ipGeoLocationInteractor, appearanceRepository, subscriptionRepository);
  }
}
