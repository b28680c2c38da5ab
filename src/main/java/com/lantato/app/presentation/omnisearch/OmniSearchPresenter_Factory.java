/*
 * Builds OmniSearchPresenter objects from fourteen providers. Thirteen of them feed the
 * constructor through newInstance. The fourteenth, the auth interactor, is written afterwards by
 * the BasePresenter field-injection step. The factory keeps providers rather than values, so each
 * get() resolves every dependency again at call time, and the binding's own scope decides whether
 * the same object comes back. The factory caches nothing itself.
 */
package com.lantato.app.presentation.omnisearch;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.LastVisitedInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.RecentFilesInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.publishers.SearchDelayPublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.core.omnisearch.OmniSearchEngine;
import com.lantato.data.repository.subscription.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OmniSearchPresenter_Factory implements Factory<OmniSearchPresenter> {
  /**
   * The provider fields are assigned once in the constructor and only read in get(). None is
   * checked for null here, so a null provider fails with a NullPointerException at the first
   * get().
   */
  private Provider<Context> contextProvider;

  private Provider<OmniSearchEngine> engineProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<CompositionInteractor> compositionInteractorProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<MainActivityRouter> routerProvider;

  private Provider<RecentFilesInteractor> recentFilesInteractorProvider;

  private Provider<LastVisitedInteractor> lastVisitedInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<SearchDelayPublisher> searchDelayPublisherProvider;

  /**
   * This provider stays apart from the constructor arguments, because its value goes into a field
   * declared on the presenter's base type rather than into the constructor.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Each parameter is stored in its same-named field, and create() passes its arguments in this
   * same order.
   */
  public OmniSearchPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<OmniSearchEngine> engineProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<MainActivityRouter> routerProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SearchDelayPublisher> searchDelayPublisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Each assignment only copies the provider reference. No provider is invoked while the factory
    // is built, so constructing it resolves no dependency.
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.routerProvider = routerProvider;
    this.recentFilesInteractorProvider = recentFilesInteractorProvider;
    this.lastVisitedInteractorProvider = lastVisitedInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.searchDelayPublisherProvider = searchDelayPublisherProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Static entry point equivalent to the constructor. It adds no validation and no caching.
   */
  public static OmniSearchPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<OmniSearchEngine> engineProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<MainActivityRouter> routerProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<LastVisitedInteractor> lastVisitedInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SearchDelayPublisher> searchDelayPublisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new OmniSearchPresenter_Factory(
        contextProvider, engineProvider, libraryInteractorProvider, subscriptionRepositoryProvider, compositionInteractorProvider, openEntitiesInteractorProvider, downloadServiceInteractorProvider, routerProvider, recentFilesInteractorProvider, lastVisitedInteractorProvider, syncModeInteractorProvider, setListInteractorProvider, searchDelayPublisherProvider, authInteractorProvider);
  }

  @Override
  public OmniSearchPresenter get() {
    // The thirteen arguments follow the constructor's parameter order. Reordering the constructor
    // means this call must match.
    OmniSearchPresenter instance = newInstance(contextProvider.get(), engineProvider.get(), libraryInteractorProvider.get(), subscriptionRepositoryProvider.get(), compositionInteractorProvider.get(), openEntitiesInteractorProvider.get(), downloadServiceInteractorProvider.get(), routerProvider.get(), recentFilesInteractorProvider.get(), lastVisitedInteractorProvider.get(), syncModeInteractorProvider.get(), setListInteractorProvider.get(), searchDelayPublisherProvider.get());
    // For one get() call, the providers are queried in argument order: context first, searchDelay
    // thirteenth, then auth fourteenth here. A provider that throws stops the call before any
    // later provider is queried and before a presenter is returned. This step needs the built
    // instance, so the OmniSearchPresenter constructor runs with the auth interactor still unset.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    // The instance is not stored anywhere, so two get() calls give two separate presenters.
    return instance;
  }

  /**
   * Builds the presenter from values that are already resolved and does not set the auth
   * interactor. A direct caller gets a presenter with that field unset unless it calls
   * BasePresenter_MembersInjector.injectAuthInteractor itself.
   */
  public static OmniSearchPresenter newInstance(Context context, OmniSearchEngine engine,
      LibraryInteractor libraryInteractor, SubscriptionRepository subscriptionRepository,
      CompositionInteractor compositionInteractor,
      OpenEntitiesInteractor openEntitiesInteractor,
      DownloadServiceInteractor downloadServiceInteractor, MainActivityRouter router,
      RecentFilesInteractor recentFilesInteractor, LastVisitedInteractor lastVisitedInteractor,
      SyncModeInteractor syncModeInteractor, SetListInteractor setListInteractor,
      SearchDelayPublisher searchDelayPublisher) {
    return new OmniSearchPresenter(context, engine, libraryInteractor, subscriptionRepository, compositionInteractor, openEntitiesInteractor, downloadServiceInteractor, router, recentFilesInteractor, lastVisitedInteractor, syncModeInteractor, setListInteractor, searchDelayPublisher);
  }
}
