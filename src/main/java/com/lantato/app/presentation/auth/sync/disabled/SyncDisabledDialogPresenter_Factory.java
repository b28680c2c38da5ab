/*
 * Builds SyncDisabledDialogPresenter objects. get pulls one value from each of five providers in
 * constructor order and builds the presenter through newInstance. It then sets the BasePresenter
 * auth interactor field from a sixth provider. The factory itself caches nothing, so every get
 * call constructs a new presenter.
 */
package com.lantato.app.presentation.auth.sync.disabled;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SyncDisabledDialogPresenter_Factory implements Factory<SyncDisabledDialogPresenter> {
  private Provider<DialogPostActionPublisher> publisherProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  /**
   * Feeds the field set after construction, not the constructor; the two AuthInteractor providers
   * are separate and need not return the same object.
   */
  private Provider<AuthInteractor> baseAuthInteractorProvider;

  public SyncDisabledDialogPresenter_Factory(
      Provider<DialogPostActionPublisher> publisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.publisherProvider = publisherProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static SyncDisabledDialogPresenter_Factory create(
      Provider<DialogPostActionPublisher> publisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    return new SyncDisabledDialogPresenter_Factory(publisherProvider, subscriptionInteractorProvider, authInteractorProvider, settingsRepositoryProvider, userProfileInteractorProvider, baseAuthInteractorProvider);
  }

  @Override
  public SyncDisabledDialogPresenter get() {
    // The argument order must match newInstance's parameters. If a provider throws, construction
    // stops before field injection.
    SyncDisabledDialogPresenter instance = newInstance(publisherProvider.get(), subscriptionInteractorProvider.get(), authInteractorProvider.get(), settingsRepositoryProvider.get(), userProfileInteractorProvider.get());
    // Runs after the constructor returns, so the constructor cannot rely on the inherited auth
    // interactor field being set.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Skips field injection; a presenter made only through this method has no auth interactor set by
   * the BasePresenter path.
   */
  public static SyncDisabledDialogPresenter newInstance(DialogPostActionPublisher publisher,
      SubscriptionInteractor subscriptionInteractor, AuthInteractor authInteractor,
      SettingsRepository settingsRepository, UserProfileInteractor userProfileInteractor) {
    return new SyncDisabledDialogPresenter(publisher, subscriptionInteractor, authInteractor, settingsRepository, userProfileInteractor);
  }
}
