/*
 * Builds SymbolConfigPresenter instances for Dagger. get reads a repository, an annotation config
 * interactor and a symbol interactor from their providers, passes them to the constructor in that
 * order, and then sets the auth interactor through the base presenter's field injector. The four
 * providers are stored once and read on each call, and every get creates a new presenter.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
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
public final class SymbolConfigPresenter_Factory implements Factory<SymbolConfigPresenter> {
  private final Provider<AnnotationConfigRepository> repositoryProvider;

  private final Provider<AnnotationConfigInteractor> interactorProvider;

  private final Provider<SymbolInteractor> symbolInteractorProvider;

  /**
   * Used only after construction, because the auth interactor is set as a base presenter field,
   * not passed through the constructor.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public SymbolConfigPresenter_Factory(Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> interactorProvider,
      Provider<SymbolInteractor> symbolInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.symbolInteractorProvider = symbolInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SymbolConfigPresenter get() {
    SymbolConfigPresenter instance = newInstance(repositoryProvider.get(), interactorProvider.get(), symbolInteractorProvider.get());
    // Runs after the constructor finishes, so the auth interactor is unset during the constructor
    // body.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Static path for callers that already hold all three dependencies. It does not set the auth
   * interactor that get injects.
   */
  public static SymbolConfigPresenter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor annotationConfigInteractor,
      SymbolInteractor symbolInteractor) {
    return new SymbolConfigPresenter(repository, annotationConfigInteractor, symbolInteractor);
  }
}
