/*
 * Creates EditToolbarDialogPresenter instances in two steps. The PDF view config interactor, the
 * annotation config interactor and the annotation config repository go to the constructor, and the
 * auth interactor is then written onto the finished object through BasePresenter_MembersInjector.
 * The four providers are fixed when the factory is built, and get() draws one value from each of
 * them per call.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditToolbarDialogPresenter_Factory implements Factory<EditToolbarDialogPresenter> {
  private Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider;

  private Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider;

  private Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider;

  // Kept apart from the other three because the auth interactor is not a constructor argument;
  // get() applies it by member injection after the presenter exists.
  private Provider<AuthInteractor> authInteractorProvider;

  public EditToolbarDialogPresenter_Factory(
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.pdfViewConfigInteractorProvider = pdfViewConfigInteractorProvider;
    this.annotationConfigInteractorProvider = annotationConfigInteractorProvider;
    this.annotationConfigRepositoryProvider = annotationConfigRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static EditToolbarDialogPresenter_Factory create(
      Provider<PdfViewConfigInteractor> pdfViewConfigInteractorProvider,
      Provider<AnnotationConfigInteractor> annotationConfigInteractorProvider,
      Provider<AnnotationConfigRepository> annotationConfigRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new EditToolbarDialogPresenter_Factory(
        pdfViewConfigInteractorProvider, annotationConfigInteractorProvider, annotationConfigRepositoryProvider, authInteractorProvider);
  }

  @Override
  public EditToolbarDialogPresenter get() {
    // Construction has to come before the injection on the next line, because injectAuthInteractor
    // writes into an instance that must already exist.
    EditToolbarDialogPresenter instance = newInstance(pdfViewConfigInteractorProvider.get(), annotationConfigInteractorProvider.get(), annotationConfigRepositoryProvider.get());
    // Runs after the constructor has returned, so the presenter's constructor cannot yet see the
    // auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Unlike get(), this leaves the auth interactor unset, so a caller using it directly must inject
  // that value through BasePresenter_MembersInjector itself.
  public static EditToolbarDialogPresenter newInstance(
      PdfViewConfigInteractor pdfViewConfigInteractor,
      AnnotationConfigInteractor annotationConfigInteractor,
      AnnotationConfigRepository annotationConfigRepository) {
    return new EditToolbarDialogPresenter(pdfViewConfigInteractor, annotationConfigInteractor, annotationConfigRepository);
  }
}
