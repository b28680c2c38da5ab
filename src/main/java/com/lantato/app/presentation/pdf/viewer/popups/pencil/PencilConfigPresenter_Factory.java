/*
 * Builds PencilConfigPresenter objects from three providers. The repository and interactor go into
 * the constructor, and the AuthInteractor is set afterwards through the base presenter's member
 * injector. The class caches no instance, so every get() asks each provider again and returns a
 * new presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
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
public final class PencilConfigPresenter_Factory implements Factory<PencilConfigPresenter> {
  private Provider<AnnotationConfigRepository> repositoryProvider;

  private Provider<AnnotationConfigInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public PencilConfigPresenter_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static PencilConfigPresenter_Factory create(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new PencilConfigPresenter_Factory(
        repositoryProvider, interactorProvider, authInteractorProvider);
  }

  @Override
  public PencilConfigPresenter get() {
    // Constructor dependencies are fetched first. The auth interactor can only be set once the
    // object exists, because it is a base-presenter member rather than a constructor parameter.
    PencilConfigPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Static, so a presenter can be built directly from its two dependencies; unlike get(), it
   * leaves the auth interactor unset.
   */
  public static PencilConfigPresenter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor interactor) {
    return new PencilConfigPresenter(repository, interactor);
  }
}
