/*
 * Creates TunerPopupPresenter objects from six providers stored at construction. get() takes one
 * value from each of the first five providers for the constructor. It then sets the auth
 * interactor through the base presenter's member injector, so a presenter is only fully set up
 * after both steps. newInstance performs construction alone and leaves the auth interactor
 * unassigned.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.TunerInteractor;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.PdfViewerConfigRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TunerPopupPresenter_Factory implements Factory<TunerPopupPresenter> {
  /**
   * Providers rather than values are held, so every get() call asks each one again. Sharing
   * between presenters depends on how each binding is scoped.
   */
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<TunerInteractor> interactorProvider;

  private Provider<TunerPublisher> publisherProvider;

  private Provider<PdfViewerConfigRepository> repositoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Stores the six providers without calling any of them.
   */
  public TunerPopupPresenter_Factory(
      Provider<AppSchedulers> schedulersProvider,
      Provider<TunerInteractor> interactorProvider,
      Provider<TunerPublisher> publisherProvider,
      Provider<PdfViewerConfigRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.interactorProvider = interactorProvider;
    this.publisherProvider = publisherProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static TunerPopupPresenter_Factory create(
      Provider<AppSchedulers> schedulersProvider,
      Provider<TunerInteractor> interactorProvider,
      Provider<TunerPublisher> publisherProvider,
      Provider<PdfViewerConfigRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new TunerPopupPresenter_Factory(
        schedulersProvider, interactorProvider, publisherProvider, repositoryProvider, analyticsProvider, authInteractorProvider);
  }

  @Override
  public TunerPopupPresenter get() {
    // Arguments follow constructor order: schedulers, interactor, publisher, repository,
    // analytics.
    TunerPopupPresenter instance = newInstance(schedulersProvider.get(), interactorProvider.get(), publisherProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    // Runs after the constructor, so code inside the constructor cannot use the auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static TunerPopupPresenter newInstance(AppSchedulers schedulers,
      TunerInteractor interactor, TunerPublisher publisher, PdfViewerConfigRepository repository,
      Analytics analytics) {
    // A presenter obtained here directly has no auth interactor set, unlike one returned by get().
    return new TunerPopupPresenter(schedulers, interactor, publisher, repository, analytics);
  }
}
