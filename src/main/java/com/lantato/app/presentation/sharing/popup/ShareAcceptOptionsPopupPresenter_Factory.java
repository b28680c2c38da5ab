/*
 * Builds ShareAcceptOptionsPopupPresenter for Dagger. get passes a SharingInteractor to the
 * constructor, then sets the inherited AuthInteractor through BasePresenter_MembersInjector. Each
 * get call creates a new presenter and queries both providers again.
 */
package com.lantato.app.presentation.sharing.popup;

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
public final class ShareAcceptOptionsPopupPresenter_Factory implements Factory<ShareAcceptOptionsPopupPresenter> {
  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ShareAcceptOptionsPopupPresenter_Factory(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ShareAcceptOptionsPopupPresenter_Factory create(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareAcceptOptionsPopupPresenter_Factory(
        sharingInteractorProvider, authInteractorProvider);
  }

  @Override
  public ShareAcceptOptionsPopupPresenter get() {
    // Construction must come first, because the AuthInteractor can only be set on an existing
    // instance. Every presenter returned by get has it set.
    ShareAcceptOptionsPopupPresenter instance = newInstance(sharingInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructor step only. A caller using this directly has to set the AuthInteractor itself.
   */
  public static ShareAcceptOptionsPopupPresenter newInstance(SharingInteractor sharingInteractor) {
    return new ShareAcceptOptionsPopupPresenter(sharingInteractor);
  }
}
