/*
 * Builds ShareLinkQrcodeDialogPresenter instances. Each get asks the context, sharing, QR code and
 * current-server providers for values and constructs the presenter with those four. It then sets
 * the inherited AuthInteractor through BasePresenter_MembersInjector. The static newInstance
 * performs only the construction step.
 */
package com.lantato.app.presentation.sharing.dialog;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CurrentServerInteractor;
import com.lantato.app.domain.QrcodeInteractor;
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
public final class ShareLinkQrcodeDialogPresenter_Factory implements Factory<ShareLinkQrcodeDialogPresenter> {
  private Provider<Context> contextProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<QrcodeInteractor> qrcodeInteractorProvider;

  private Provider<CurrentServerInteractor> currentServerInteractorProvider;

  // Used only for the member set after construction, never as a constructor argument.
  private Provider<AuthInteractor> authInteractorProvider;

  public ShareLinkQrcodeDialogPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<QrcodeInteractor> qrcodeInteractorProvider,
      Provider<CurrentServerInteractor> currentServerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.qrcodeInteractorProvider = qrcodeInteractorProvider;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static entry point used in place of the constructor. It only stores the five providers and
  // asks none of them for a value.
  public static ShareLinkQrcodeDialogPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<QrcodeInteractor> qrcodeInteractorProvider,
      Provider<CurrentServerInteractor> currentServerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareLinkQrcodeDialogPresenter_Factory(
        contextProvider, sharingInteractorProvider, qrcodeInteractorProvider, currentServerInteractorProvider, authInteractorProvider);
  }

  @Override
  public ShareLinkQrcodeDialogPresenter get() {
    // Providers are queried left to right on every call, so a provider that hands out new objects
    // gives each presenter its own dependencies.
    ShareLinkQrcodeDialogPresenter instance = newInstance(contextProvider.get(), sharingInteractorProvider.get(), qrcodeInteractorProvider.get(), currentServerInteractorProvider.get());
    // Set only after the constructor returns, so the inherited AuthInteractor is still unset
    // during construction.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Leaves the inherited AuthInteractor unset; only get adds it.
  public static ShareLinkQrcodeDialogPresenter newInstance(Context context,
      SharingInteractor sharingInteractor, QrcodeInteractor qrcodeInteractor,
      CurrentServerInteractor currentServerInteractor) {
    return new ShareLinkQrcodeDialogPresenter(context, sharingInteractor, qrcodeInteractor, currentServerInteractor);
  }
}
