/*
 * Dagger factory for SearchBrowserPresenter: get resolves four providers in constructor order,
 * builds the presenter, then sets its base-class AuthInteractor from a fifth provider. No instance
 * is cached here, so each get returns a new presenter.
 */
package com.lantato.app.presentation.lantato.searchbrowser;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.applink.SearchBrowserInteractor;
import com.lantato.app.domain.publishers.SearchDelayPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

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
    "KotlinInternalInJava"
})
public final class SearchBrowserPresenter_Factory implements Factory<SearchBrowserPresenter> {
  // Providers are held instead of instances, so each get asks for its dependencies at call time.
  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<SearchBrowserInteractor> searchBrowserInteractorProvider;

  private Provider<SearchDelayPublisher> searchDelayPublisherProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  // Not passed to the constructor; used only after construction to fill the base presenter's
  // field.
  private Provider<AuthInteractor> authInteractorProvider;

  public SearchBrowserPresenter_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<SearchBrowserInteractor> searchBrowserInteractorProvider,
      Provider<SearchDelayPublisher> searchDelayPublisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.searchBrowserInteractorProvider = searchBrowserInteractorProvider;
    this.searchDelayPublisherProvider = searchDelayPublisherProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Only stores the providers; no dependency is resolved until get.
  public static SearchBrowserPresenter_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<SearchBrowserInteractor> searchBrowserInteractorProvider,
      Provider<SearchDelayPublisher> searchDelayPublisherProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SearchBrowserPresenter_Factory(appSchedulersProvider, searchBrowserInteractorProvider, searchDelayPublisherProvider, subscriptionInteractorProvider, authInteractorProvider);
  }

  @Override
  public SearchBrowserPresenter get() {
    // Java evaluates the arguments left to right, so the providers run in this order: schedulers,
    // search browser interactor, delay publisher, subscription interactor.
    SearchBrowserPresenter instance = newInstance(appSchedulersProvider.get(), searchBrowserInteractorProvider.get(), searchDelayPublisherProvider.get(), subscriptionInteractorProvider.get());
    // Runs after the constructor returns, so the presenter's constructor sees no AuthInteractor
    // yet.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Direct construction that skips the AuthInteractor step; a presenter made only this way has
  // that field unset.
  public static SearchBrowserPresenter newInstance(AppSchedulers appSchedulers,
      SearchBrowserInteractor searchBrowserInteractor, SearchDelayPublisher searchDelayPublisher,
      SubscriptionInteractor subscriptionInteractor) {
    return new SearchBrowserPresenter(appSchedulers, searchBrowserInteractor, searchDelayPublisher, subscriptionInteractor);
  }
}
