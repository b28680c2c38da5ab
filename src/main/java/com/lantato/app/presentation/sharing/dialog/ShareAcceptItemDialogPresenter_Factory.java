/*
 * Builds ShareAcceptItemDialogPresenter instances. Each get asks both providers for a value,
 * constructs the presenter with the sharing interactor, and then sets the inherited AuthInteractor
 * through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.sharing.dialog;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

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
public final class ShareAcceptItemDialogPresenter_Factory implements Factory<ShareAcceptItemDialogPresenter> {
  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ShareAcceptItemDialogPresenter_Factory(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ShareAcceptItemDialogPresenter_Factory create(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareAcceptItemDialogPresenter_Factory(
        sharingInteractorProvider, authInteractorProvider);
  }

  @Override
  public ShareAcceptItemDialogPresenter get() {
    // The constructor runs first because the member injector needs an existing instance, so the
    // AuthInteractor is absent while the constructor executes.
    ShareAcceptItemDialogPresenter instance = newInstance(sharingInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Performs construction only and leaves the inherited AuthInteractor unset; only get adds it.
  public static ShareAcceptItemDialogPresenter newInstance(SharingInteractor sharingInteractor) {
    return new ShareAcceptItemDialogPresenter(sharingInteractor);
  }
}
