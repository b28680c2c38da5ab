/*
 * Creates AboutAppPresenter instances from sixteen stored providers. get() asks fifteen of them,
 * in parameter order, for the constructor arguments it passes through newInstance. It then asks
 * the sixteenth for the AuthInteractor that BasePresenter_MembersInjector writes into the base
 * presenter field. create and the public constructor only store the providers, so nothing is
 * resolved until get() runs, and each get() builds a fresh presenter and makes every provider
 * request again. newInstance is the static path for callers that already hold the dependencies; it
 * skips the base field, which stays unset.
 */
package com.lantato.app.presentation.settings.about;

import com.lantato.app.domain.AppConfigInteractor;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CachedFilesInteractor;
import com.lantato.app.domain.CurrentServerInteractor;
import com.lantato.app.domain.IpGeoLocationInteractor;
import com.lantato.app.domain.ItemsCountInteractor;
import com.lantato.app.domain.cache.ApiNavCacheInteractor;
import com.lantato.app.domain.subscription.SubscriptionInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.FolderAttributesRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SyncRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  /**
   * Providers for the fifteen constructor parameters, kept in the same order as the constructor's
   * parameters; none of them is read before get().
   */
  private Provider<ApiNavCacheInteractor> apiNavCacheInteractorProvider;

  private Provider<CurrentServerInteractor> currentServerInteractorProvider;

  /**
   * Supplies the constructor's AuthInteractor parameter; it is separate from
   * authInteractorProvider2, which supplies the base presenter field.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<SubscriptionInteractor> subscriptionInteractorProvider;

  private Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider;

  private Provider<CachedFilesInteractor> cachedFilesInteractorProvider;

  /**
   * The socket connection is resolved the same way as the interactors and repositories: one
   * provider request per get() call.
   */
  private Provider<WebSocketConnection> webSocketConnectionProvider;

  private Provider<ItemsCountInteractor> itemsCountInteractorProvider;

  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  private Provider<FolderAttributesRepository> folderAttributesRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<AppConfigInteractor> appConfigInteractorProvider;

  /**
   * Sixteenth provider, used only after construction to set the base presenter's field; whether it
   * returns the same object as authInteractorProvider depends on how the graph binds
   * AuthInteractor.
   */
  private Provider<AuthInteractor> authInteractorProvider2;

  /**
   * Stores the providers without calling them, so building the factory never creates a dependency.
   */
  public AboutAppPresenter_Factory(
      Provider<ApiNavCacheInteractor> apiNavCacheInteractorProvider,
      Provider<CurrentServerInteractor> currentServerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<ItemsCountInteractor> itemsCountInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<AppConfigInteractor> appConfigInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider2) {
    this.apiNavCacheInteractorProvider = apiNavCacheInteractorProvider;
    this.currentServerInteractorProvider = currentServerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.subscriptionInteractorProvider = subscriptionInteractorProvider;
    this.ipGeoLocationInteractorProvider = ipGeoLocationInteractorProvider;
    this.cachedFilesInteractorProvider = cachedFilesInteractorProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.itemsCountInteractorProvider = itemsCountInteractorProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.folderAttributesRepositoryProvider = folderAttributesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.appConfigInteractorProvider = appConfigInteractorProvider;
    this.authInteractorProvider2 = authInteractorProvider2;
  }

  /**
   * Static shortcut for the constructor, taking the same sixteen arguments in the same order; two
   * providers of the same type, such as the two AuthInteractor ones, would still compile if
   * swapped, so the order must be kept by hand.
   */
  public static AboutAppPresenter_Factory create(
      Provider<ApiNavCacheInteractor> apiNavCacheInteractorProvider,
      Provider<CurrentServerInteractor> currentServerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<SubscriptionInteractor> subscriptionInteractorProvider,
      Provider<IpGeoLocationInteractor> ipGeoLocationInteractorProvider,
      Provider<CachedFilesInteractor> cachedFilesInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<ItemsCountInteractor> itemsCountInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<AppConfigInteractor> appConfigInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider2) {
    return new AboutAppPresenter_Factory(
        apiNavCacheInteractorProvider, currentServerInteractorProvider, authInteractorProvider, syncServiceInteractorProvider, subscriptionInteractorProvider, ipGeoLocationInteractorProvider, cachedFilesInteractorProvider, webSocketConnectionProvider, itemsCountInteractorProvider, allItemRepositoryProvider, syncRepositoryProvider, folderAttributesRepositoryProvider, userRepositoryProvider, localFileRepositoryProvider, appConfigInteractorProvider, authInteractorProvider2);
  }

  @Override
  public AboutAppPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one of
    // them throws, the later ones are not asked and no presenter is returned.
    AboutAppPresenter instance = newInstance(apiNavCacheInteractorProvider.get(), currentServerInteractorProvider.get(), authInteractorProvider.get(), syncServiceInteractorProvider.get(), subscriptionInteractorProvider.get(), ipGeoLocationInteractorProvider.get(), cachedFilesInteractorProvider.get(), webSocketConnectionProvider.get(), itemsCountInteractorProvider.get(), allItemRepositoryProvider.get(), syncRepositoryProvider.get(), folderAttributesRepositoryProvider.get(), userRepositoryProvider.get(), localFileRepositoryProvider.get(), appConfigInteractorProvider.get());
    // Runs after the constructor, so the constructor cannot see this field yet; for example, two
    // get() calls make two presenters and 32 provider requests, 16 for each.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider2.get());
    return instance;
  }

  /**
   * Only constructs the presenter; the base AuthInteractor field is left to the caller, as get()
   * does on the line after this call.
   */
  public static AboutAppPresenter newInstance(ApiNavCacheInteractor apiNavCacheInteractor,
      CurrentServerInteractor currentServerInteractor, AuthInteractor authInteractor,
      SyncServiceInteractor syncServiceInteractor,
      SubscriptionInteractor subscriptionInteractor,
      IpGeoLocationInteractor ipGeoLocationInteractor,
      CachedFilesInteractor cachedFilesInteractor, WebSocketConnection webSocketConnection,
      ItemsCountInteractor itemsCountInteractor, AllItemRepository allItemRepository,
      SyncRepository syncRepository, FolderAttributesRepository folderAttributesRepository,
      UserRepository userRepository, LocalFileRepository localFileRepository,
      AppConfigInteractor appConfigInteractor) {
    // Arguments map one to one onto the constructor, so adding a dependency means changing this
    // call, newInstance's parameters, get(), the fields, the constructor and create together.
    return new AboutAppPresenter(apiNavCacheInteractor, currentServerInteractor, authInteractor, syncServiceInteractor, subscriptionInteractor, ipGeoLocationInteractor, cachedFilesInteractor, webSocketConnection, itemsCountInteractor, allItemRepository, syncRepository, folderAttributesRepository, userRepository, localFileRepository, appConfigInteractor);
  }
}
