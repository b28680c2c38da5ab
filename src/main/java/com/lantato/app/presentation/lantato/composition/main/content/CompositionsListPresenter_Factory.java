/*
 * Builds CompositionsListPresenter instances. The get method pulls one value from each of fourteen
 * providers. It passes thirteen of them to the constructor through newInstance, in the same order
 * as the constructor's parameters. It then sets the AuthInteractor on the base presenter part of
 * the new instance. Construction has to come first because that field can only be written on an
 * existing object. Code that calls newInstance directly gets a presenter with the auth field left
 * unset.
 */
package com.lantato.app.presentation.lantato.composition.main.content;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.CompositionPageNavigationInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.download.DownloadConditionCheckInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.publishers.UserAuthPublisher;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.data.publisher.DownloadProgressPublisher;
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
    "rawtypes"
})
public final class CompositionsListPresenter_Factory implements Factory<CompositionsListPresenter> {
  // The factory stores Providers, not resolved values, and queries each one on every get call. A
  // provider that returns new objects therefore gives each presenter its own copy, while one that
  // caches returns the shared instance every time.
  private final Provider<CompositionInteractor> compositionInteractorProvider;

  private final Provider<LocalFileInteractor> localFileInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<CompositionPageNavigationInteractor> compositionPageNavigationInteractorProvider;

  private final Provider<DownloadProgressPublisher> downloadProgressPublisherProvider;

  private final Provider<DownloadConditionCheckInteractor> downloadConditionCheckInteractorProvider;

  private final Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

  private final Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private final Provider<ResourceInteractor> resourceInteractorProvider;

  private final Provider<UserAuthPublisher> userAuthPublisherProvider;

  private final Provider<MainActivityRouter> mainActivityRouterProvider;

  // This provider is used only after construction, in get, to fill the base presenter field; it
  // never reaches the constructor.
  private final Provider<AuthInteractor> authInteractorProvider;

  // Takes all fourteen providers and only stores them. No provider is queried here, so creating
  // the factory builds none of the presenter's dependencies.
  public CompositionsListPresenter_Factory(Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<CompositionPageNavigationInteractor> compositionPageNavigationInteractorProvider,
      Provider<DownloadProgressPublisher> downloadProgressPublisherProvider,
      Provider<DownloadConditionCheckInteractor> downloadConditionCheckInteractorProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<UserAuthPublisher> userAuthPublisherProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.compositionPageNavigationInteractorProvider = compositionPageNavigationInteractorProvider;
    this.downloadProgressPublisherProvider = downloadProgressPublisherProvider;
    this.downloadConditionCheckInteractorProvider = downloadConditionCheckInteractorProvider;
    this.mediaPlayerInteractorProvider = mediaPlayerInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.userAuthPublisherProvider = userAuthPublisherProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public CompositionsListPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // from compositionInteractor through mainActivityRouter. Any side effects of creating those
    // dependencies happen in that order too.
    CompositionsListPresenter instance = newInstance(compositionInteractorProvider.get(), localFileInteractorProvider.get(), appSchedulersProvider.get(), compositionPageNavigationInteractorProvider.get(), downloadProgressPublisherProvider.get(), downloadConditionCheckInteractorProvider.get(), mediaPlayerInteractorProvider.get(), subscriptionInteractorProvider.get(), downloadServiceInteractorProvider.get(), openEntitiesInteractorProvider.get(), resourceInteractorProvider.get(), userAuthPublisherProvider.get(), mainActivityRouterProvider.get());
    // The AuthInteractor provider is queried only after the constructor has returned. Its value
    // goes through BasePresenter_MembersInjector, so it ends up in a field of the base class.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Plain constructor call with no field injection; it takes thirteen values and puts
  // mainActivityRouter last.
  public static CompositionsListPresenter newInstance(CompositionInteractor compositionInteractor,
      LocalFileInteractor localFileInteractor, AppSchedulers appSchedulers,
      CompositionPageNavigationInteractor compositionPageNavigationInteractor,
      DownloadProgressPublisher downloadProgressPublisher,
      DownloadConditionCheckInteractor downloadConditionCheckInteractor,
      MediaPlayerInteractor mediaPlayerInteractor, SubscriptionInteractor subscriptionInteractor,
      DownloadServiceInteractor downloadServiceInteractor,
      OpenEntitiesInteractor openEntitiesInteractor, ResourceInteractor resourceInteractor,
      UserAuthPublisher userAuthPublisher, MainActivityRouter mainActivityRouter) {
    return new CompositionsListPresenter(compositionInteractor, localFileInteractor, appSchedulers, compositionPageNavigationInteractor, downloadProgressPublisher, downloadConditionCheckInteractor, mediaPlayerInteractor, subscriptionInteractor, downloadServiceInteractor, openEntitiesInteractor, resourceInteractor, userAuthPublisher, mainActivityRouter);
  }
}
