/*
 * Builds ShapeConfigPresenter instances for Dagger. get takes a repository and an annotation
 * config interactor from their providers for the constructor, then sets the auth interactor
 * through the base presenter's field injector. The three providers are stored once and read on
 * every call, and each get creates a new presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape;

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
public final class ShapeConfigPresenter_Factory implements Factory<ShapeConfigPresenter> {
  private final Provider<AnnotationConfigRepository> repositoryProvider;

  private final Provider<AnnotationConfigInteractor> interactorProvider;

  /**
   * Read only after construction, because the auth interactor is set as a base presenter field,
   * not passed as a constructor argument.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public ShapeConfigPresenter_Factory(Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ShapeConfigPresenter get() {
    ShapeConfigPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get());
    // Runs after the constructor returns, so the auth interactor is not yet set while the
    // constructor body executes.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Static path for callers that already hold both dependencies. It skips the auth interactor
   * injection that get performs.
   */
  public static ShapeConfigPresenter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor annotationConfigInteractor) {
    return new ShapeConfigPresenter(repository, annotationConfigInteractor);
  }
}
