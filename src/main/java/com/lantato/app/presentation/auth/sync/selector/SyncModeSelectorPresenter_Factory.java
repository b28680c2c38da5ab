/*
 * Builds SyncModeSelectorPresenter objects. get calls ten providers in the presenter's constructor
 * order and builds the presenter through newInstance. It then sets the BasePresenter auth
 * interactor field from an eleventh provider. Nothing is cached here, so every get call resolves
 * each dependency again and returns a new presenter. Any sharing of the same object between calls
 * depends only on how each provider was built.
 */
package com.lantato.app.presentation.auth.sync.selector;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.MergeUserInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.kmm.sharegraph.ShareGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SyncModeSelectorPresenter_Factory implements Factory<SyncModeSelectorPresenter> {
  /**
   * An Android Context supplied by the graph and passed straight to the constructor as its first
   * argument.
   */
  private Provider<Context> contextProvider;

  /**
   * Constructor argument; it is distinct from baseAuthInteractorProvider, which feeds the
   * inherited field set after construction.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<DialogPostActionPublisher> publisherProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<MergeUserInteractor> mergeUserInteractorProvider;

  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<ShareGraph> shareGraphProvider;

  /**
   * Used only after construction, by BasePresenter_MembersInjector; it need not yield the same
   * AuthInteractor as authInteractorProvider.
   */
  private Provider<AuthInteractor> baseAuthInteractorProvider;

  public SyncModeSelectorPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<DialogPostActionPublisher> publisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<ShareGraph> shareGraphProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.contextProvider = contextProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.publisherProvider = publisherProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.mergeUserInteractorProvider = mergeUserInteractorProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.shareGraphProvider = shareGraphProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  /**
   * Only keeps the eleven providers; none of them is called until get.
   */
  public static SyncModeSelectorPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<DialogPostActionPublisher> publisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<ShareGraph> shareGraphProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    return new SyncModeSelectorPresenter_Factory(contextProvider, authInteractorProvider, publisherProvider, subscriptionInteractorProvider, syncInteractorProvider, settingsRepositoryProvider, userProfileInteractorProvider, mergeUserInteractorProvider, allItemRepositoryProvider, shareGraphProvider, baseAuthInteractorProvider);
  }

  @Override
  public SyncModeSelectorPresenter get() {
    // Argument order must match newInstance exactly, because several parameters are interfaces of
    // the same kind of role and a swap could still compile if two types matched. A provider that
    // throws stops construction before field injection.
    SyncModeSelectorPresenter instance = newInstance(contextProvider.get(), authInteractorProvider.get(), publisherProvider.get(), subscriptionInteractorProvider.get(), syncInteractorProvider.get(), settingsRepositoryProvider.get(), userProfileInteractorProvider.get(), mergeUserInteractorProvider.get(), allItemRepositoryProvider.get(), shareGraphProvider.get());
    // Runs after the constructor returns, so the constructor cannot rely on the inherited auth
    // interactor field.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Bypasses field injection; a presenter made only this way has no auth interactor set through
   * BasePresenter_MembersInjector.
   */
  public static SyncModeSelectorPresenter newInstance(Context context, AuthInteractor authInteractor,
      DialogPostActionPublisher publisher, SubscriptionInteractor subscriptionInteractor,
      SyncInteractor syncInteractor, SettingsRepository settingsRepository,
      UserProfileInteractor userProfileInteractor, MergeUserInteractor mergeUserInteractor,
      AllItemRepository allItemRepository, ShareGraph shareGraph) {
    return new SyncModeSelectorPresenter(context, authInteractor, publisher, subscriptionInteractor, syncInteractor, settingsRepository, userProfileInteractor, mergeUserInteractor, allItemRepository, shareGraph);
  }
}
