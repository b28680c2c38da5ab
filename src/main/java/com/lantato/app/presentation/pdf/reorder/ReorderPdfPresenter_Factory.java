/*
 * Dagger factory for ReorderPdfPresenter, holding one provider per dependency. get() pulls four
 * interactors for the constructor, then sets the AuthInteractor inherited from BasePresenter
 * through field injection. Each get() builds a new presenter. newInstance covers only the
 * constructor step, so a presenter made by newInstance alone has no auth interactor set.
 */
package com.lantato.app.presentation.pdf.reorder;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.domain.pdf.PdfNavigationInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReorderPdfPresenter_Factory implements Factory<ReorderPdfPresenter> {
  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<AnnotationInteractor> annotationInteractorProvider;

  private Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  private Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider;

  /**
   * Not passed to the constructor; only the field injection step in get() uses it.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public ReorderPdfPresenter_Factory(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // The providers are only stored here; no dependency is fetched until get() runs.
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.pdfNavigationInteractorProvider = pdfNavigationInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ReorderPdfPresenter_Factory create(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<PdfNavigationInteractor> pdfNavigationInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ReorderPdfPresenter_Factory(
        localFileInteractorProvider, annotationInteractorProvider, jumpButtonInteractorProvider, pdfNavigationInteractorProvider, authInteractorProvider);
  }

  @Override
  public ReorderPdfPresenter get() {
    // The arguments must follow the constructor's order: local file, annotation, jump button, then
    // navigation interactor.
    ReorderPdfPresenter instance = newInstance(localFileInteractorProvider.get(), annotationInteractorProvider.get(), jumpButtonInteractorProvider.get(), pdfNavigationInteractorProvider.get());
    // Runs after construction, so the presenter's constructor cannot use the auth interactor; it
    // is still set before get() returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static ReorderPdfPresenter newInstance(LocalFileInteractor localFileInteractor,
      AnnotationInteractor annotationInteractor, JumpButtonInteractor jumpButtonInteractor,
      PdfNavigationInteractor pdfNavigationInteractor) {
    return new ReorderPdfPresenter(localFileInteractor, annotationInteractor, jumpButtonInteractor, pdfNavigationInteractor);
  }
}
