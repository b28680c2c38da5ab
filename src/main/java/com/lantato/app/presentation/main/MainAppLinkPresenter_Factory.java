/*
 * Builds MainAppLinkPresenter objects from seven providers. get() passes six provider values to
 * the constructor through newInstance. It then sets the inherited auth interactor from the seventh
 * via BasePresenter_MembersInjector. Each call creates a new presenter.
 */
package com.lantato.app.presentation.main;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.applink.AppLinkInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainAppLinkPresenter_Factory implements Factory<MainAppLinkPresenter> {
  private Provider<MainActivityRouter> mainActivityRouterProvider;

  private Provider<AppLinkInteractor> appLinkInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<UserRepository> userRepositoryProvider;

  // Feeds the constructor's last argument; kept apart from memberAuthInteractorProvider, which
  // fills the base field, so each slot has its own provider.
  private Provider<AuthInteractor> authInteractorProvider;

  // Read only after construction, for the base presenter's auth field.
  private Provider<AuthInteractor> memberAuthInteractorProvider;

  // Only stores the providers; nothing is fetched until get().
  public MainAppLinkPresenter_Factory(Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<AppLinkInteractor> appLinkInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.appLinkInteractorProvider = appLinkInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.memberAuthInteractorProvider = memberAuthInteractorProvider;
  }

  public static MainAppLinkPresenter_Factory create(
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<AppLinkInteractor> appLinkInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<AuthInteractor> memberAuthInteractorProvider) {
    // Same argument order as the constructor; swapping the two AuthInteractor providers would
    // still compile, since they share a type, but would change which one fills which slot.
    return new MainAppLinkPresenter_Factory(mainActivityRouterProvider, appLinkInteractorProvider, sharingInteractorProvider, syncModeInteractorProvider, userRepositoryProvider, authInteractorProvider, memberAuthInteractorProvider);
  }

  @Override
  public MainAppLinkPresenter get() {
    // Providers are read left to right, so mainActivityRouterProvider goes first and
    // authInteractorProvider sixth; an exception from one stops the rest and no presenter is
    // returned.
    MainAppLinkPresenter instance = newInstance(mainActivityRouterProvider.get(), appLinkInteractorProvider.get(), sharingInteractorProvider.get(), syncModeInteractorProvider.get(), userRepositoryProvider.get(), authInteractorProvider.get());
    // Runs after the constructor because it sets a field on the built instance.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, memberAuthInteractorProvider.get());
    return instance;
  }

  // Builds the presenter without the base auth field; only get() adds it.
  public static MainAppLinkPresenter newInstance(MainActivityRouter mainActivityRouter,
      AppLinkInteractor appLinkInteractor, SharingInteractor sharingInteractor,
      SyncModeInteractor syncModeInteractor, UserRepository userRepository,
      AuthInteractor authInteractor) {
    return new MainAppLinkPresenter(mainActivityRouter, appLinkInteractor, sharingInteractor, syncModeInteractor, userRepository, authInteractor);
  }
}
