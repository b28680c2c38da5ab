/*
 * Builds ColorConfigPresenter instances on request. get pulls a repository and an interactor from
 * their providers, passes them to the constructor, and then sets the authentication interactor
 * that the base presenter holds. Each get call asks every provider again, so whether the presenter
 * and its parts are shared depends on how those providers are scoped. The static create and
 * newInstance methods build the factory or a bare presenter without an existing factory object.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color;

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
public final class ColorConfigPresenter_Factory implements Factory<ColorConfigPresenter> {
  private Provider<AnnotationConfigRepository> repositoryProvider;

  private Provider<AnnotationConfigInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ColorConfigPresenter_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static ColorConfigPresenter_Factory create(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ColorConfigPresenter_Factory(
        repositoryProvider, interactorProvider, authInteractorProvider);
  }

  @Override
  public ColorConfigPresenter get() {
    // Constructor arguments come first, because the base-class member can only be set on an object
    // that already exists.
    ColorConfigPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get());
    // The auth interactor is injected as a field after construction, within the same get call.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter from explicit arguments but does not set the auth interactor, which only
   * get supplies.
   */
  public static ColorConfigPresenter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor interactor) {
    return new ColorConfigPresenter(repository, interactor);
  }
}
