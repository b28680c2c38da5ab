/*
 * Builds ShareRecipientIndividualPermissionDialogPresenter instances. Each get constructs the
 * presenter from the sharing interactor provider and then sets its inherited AuthInteractor
 * through BasePresenter_MembersInjector. create and the constructor only store the two providers;
 * values are requested on each get.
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
public final class ShareRecipientIndividualPermissionDialogPresenter_Factory implements Factory<ShareRecipientIndividualPermissionDialogPresenter> {
  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ShareRecipientIndividualPermissionDialogPresenter_Factory(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ShareRecipientIndividualPermissionDialogPresenter_Factory create(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareRecipientIndividualPermissionDialogPresenter_Factory(
        sharingInteractorProvider, authInteractorProvider);
  }

  @Override
  public ShareRecipientIndividualPermissionDialogPresenter get() {
    // Construction comes first because the member injector needs an existing instance, so the
    // AuthInteractor is absent while the constructor runs.
    ShareRecipientIndividualPermissionDialogPresenter instance = newInstance(sharingInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Performs construction only and leaves the inherited AuthInteractor unset; only get adds it.
  public static ShareRecipientIndividualPermissionDialogPresenter newInstance(
      SharingInteractor sharingInteractor) {
    return new ShareRecipientIndividualPermissionDialogPresenter(sharingInteractor);
  }
}
