/*
 * Builds AddToolDialogPresenter objects. The constructor keeps three providers, and get() passes
 * values from two of them to newInstance. Before returning, it sets the inherited authInteractor
 * field from the third through BasePresenter_MembersInjector. As in PdfPresenter_Factory,
 * construction comes before injection, so authInteractor is not set by this factory while the
 * presenter's constructor runs.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.PdfViewConfigInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.annotation.AnnotationConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToolDialogPresenter_Factory implements Factory<AddToolDialogPresenter> {
  private Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider;

  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  /**
   * Read only in get(), after construction, and never passed to newInstance.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public AddToolDialogPresenter_Factory(
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.pdfViewConfigInteractorProvider = pdfViewConfigInteractorProvider;
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AddToolDialogPresenter_Factory create(
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AddToolDialogPresenter_Factory(
        pdfViewConfigInteractorProvider, annotationConfigRepositoryProvider, authInteractorProvider);
  }

  @Override
  public AddToolDialogPresenter get() {
    // Provider calls run left to right, config interactor first. An exception from either one
    // leaves no presenter and skips the auth provider.
    AddToolDialogPresenter instance = newInstance(pdfViewConfigInteractorProvider.get(), annotationConfigRepositoryProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Returns a presenter without authInteractor, so direct callers must inject it the way get()
   * does.
   */
  public static AddToolDialogPresenter newInstance(PdfViewConfigInteractor pdfViewConfigInteractor,
      AnnotationConfigRepository annotationConfigRepository) {
    return new AddToolDialogPresenter(pdfViewConfigInteractor, annotationConfigRepository);
  }
}
