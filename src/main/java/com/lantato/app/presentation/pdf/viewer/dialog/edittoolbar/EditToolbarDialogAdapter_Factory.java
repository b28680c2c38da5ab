/*
 * Builds EditToolbarDialogAdapter objects for Dagger. The factory holds two providers, and each
 * get() call takes a repository and an interactor from them and passes both to the adapter's
 * constructor through newInstance.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar;

import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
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
public final class EditToolbarDialogAdapter_Factory implements Factory<EditToolbarDialogAdapter> {
  private Provider<AnnotationConfigRepository> repositoryProvider;

  private Provider<AnnotationConfigInteractor> interactorProvider;

  public EditToolbarDialogAdapter_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  public static EditToolbarDialogAdapter_Factory create(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider) {
    return new EditToolbarDialogAdapter_Factory(repositoryProvider, interactorProvider);
  }

  @Override
  public EditToolbarDialogAdapter get() {
    // Queries both providers on every call and caches nothing, so whether adapters share a
    // repository or interactor depends only on how those providers are scoped.
    return newInstance(repositoryProvider.get(), interactorProvider.get());
  }

  // Lets a caller that already holds both dependencies build an adapter without any providers.
  public static EditToolbarDialogAdapter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor interactor) {
    return new EditToolbarDialogAdapter(repository, interactor);
  }
}
