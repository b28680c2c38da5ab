/*
 * Creates ShareSwitcherDialogPresenter instances from four providers. A Context, the PDF
 * navigation interactor and the sharing interactor go to the constructor, and the auth interactor
 * is written afterwards through BasePresenter_MembersInjector. Each get() call draws one value
 * from every provider.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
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
public final class ShareSwitcherDialogPresenter_Factory implements Factory<ShareSwitcherDialogPresenter> {
  // Supplies the Context passed to the presenter's constructor; which Context it returns is
  // decided where this factory is created.
  private Provider<Context> contextProvider;

  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ShareSwitcherDialogPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static counterpart of the constructor, taking the same four providers in the same order.
  public static ShareSwitcherDialogPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareSwitcherDialogPresenter_Factory(
        contextProvider, pdfNavigationInteractorProvider, sharingInteractorProvider, authInteractorProvider);
  }

  @Override
  public ShareSwitcherDialogPresenter get() {
    // The presenter is built first because the auth interactor on the next line can only be
    // written into an existing object.
    ShareSwitcherDialogPresenter instance = newInstance(contextProvider.get(), pdfNavigationInteractorProvider.get(), sharingInteractorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Does not set the auth interactor, so a presenter made here directly lacks it until a caller
  // injects it through BasePresenter_MembersInjector.
  public static ShareSwitcherDialogPresenter newInstance(Context context,
      PdfNavigationInteractor pdfNavigationInteractor, SharingInteractor sharingInteractor) {
    return new ShareSwitcherDialogPresenter(context, pdfNavigationInteractor, sharingInteractor);
  }
}
