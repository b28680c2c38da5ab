/*
 * Builds TextConfigPresenter objects from five providers stored at construction. get() pulls one
 * value from each of the first four providers for the constructor. It then sets the auth
 * interactor on the new instance through the base presenter's member injector, so a presenter is
 * complete only after both steps. newInstance only constructs, leaving the auth interactor unset.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.pdf.AnnotationConfigInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.config.CurrentTextAnnotationUpdatePublisher;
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
public final class TextConfigPresenter_Factory implements Factory<TextConfigPresenter> {
  /**
   * The providers themselves are kept, not their values, so each get() queries them again. Whether
   * that yields fresh or shared objects depends on how each binding is scoped.
   */
  private Provider<AnnotationConfigRepository> repositoryProvider;

  private Provider<AnnotationConfigInteractor> configInteractorProvider;

  private Provider<AnnotationInteractor> interactorProvider;

  private Provider<CurrentTextAnnotationUpdatePublisher> publisherProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the five providers. Nothing is fetched until get() is called.
   */
  public TextConfigPresenter_Factory(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> configInteractorProvider,
      Provider<AnnotationInteractor> interactorProvider,
      Provider<CurrentTextAnnotationUpdatePublisher> publisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configInteractorProvider = configInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.publisherProvider = publisherProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static TextConfigPresenter_Factory create(
      Provider<AnnotationConfigRepository> repositoryProvider,
      Provider<AnnotationConfigInteractor> configInteractorProvider,
      Provider<AnnotationInteractor> interactorProvider,
      Provider<CurrentTextAnnotationUpdatePublisher> publisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new TextConfigPresenter_Factory(
        repositoryProvider, configInteractorProvider, interactorProvider, publisherProvider, authInteractorProvider);
  }

  @Override
  public TextConfigPresenter get() {
    // Arguments are fetched in constructor order: repository, config interactor, interactor,
    // publisher.
    TextConfigPresenter instance = newInstance(repositoryProvider.get(), configInteractorProvider.get(), interactorProvider.get(), publisherProvider.get());
    // Field injection runs after construction, so the constructor body cannot rely on the auth
    // interactor being set yet.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static TextConfigPresenter newInstance(AnnotationConfigRepository repository,
      AnnotationConfigInteractor configInteractor, AnnotationInteractor interactor,
      CurrentTextAnnotationUpdatePublisher publisher) {
    // Callers that use newInstance directly receive a presenter whose auth interactor has not been
    // assigned.
    return new TextConfigPresenter(repository, configInteractor, interactor, publisher);
  }
}
