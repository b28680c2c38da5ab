/*
 * Factory for CreateSymbolPresenter. get builds the presenter from a repository and a
 * SymbolInteractor, then sets the AuthInteractor as an injected field through
 * BasePresenter_MembersInjector. That field is therefore not set while the constructor runs.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.SymbolInteractor;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreateSymbolPresenter_Factory implements Factory<CreateSymbolPresenter> {
  private Provider<AnnotationConfigRepository> repositoryProvider;

  private Provider<SymbolInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public CreateSymbolPresenter_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<SymbolInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static CreateSymbolPresenter_Factory create(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<SymbolInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new CreateSymbolPresenter_Factory(
        repositoryProvider, interactorProvider, authInteractorProvider);
  }

  @Override
  public CreateSymbolPresenter get() {
    // Each call pulls fresh values from both providers and builds a new presenter.
    CreateSymbolPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static CreateSymbolPresenter newInstance(AnnotationConfigRepository repository,
      SymbolInteractor interactor) {
    return new CreateSymbolPresenter(repository, interactor);
  }
}
