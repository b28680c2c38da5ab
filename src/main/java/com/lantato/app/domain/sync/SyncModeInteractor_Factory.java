/*
 * Supplies SyncModeInteractor instances to Dagger from four providers: the settings repository,
 * the sync service interactor, the web socket connection and the merge user interactor. get()
 * resolves them in that order and hands them to newInstance, which calls the constructor, so each
 * call yields a new interactor.
 */
package com.lantato.app.domain.sync;

import com.lantato.app.domain.MergeUserInteractor;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncModeInteractor_Factory implements Factory<SyncModeInteractor> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * SyncServiceInteractor is a type whose factory in this package builds it from an Android
   * Context.
   */
  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<WebSocketConnection> webSocketConnectionProvider;

  private Provider<MergeUserInteractor> mergeUserInteractorProvider;

  public SyncModeInteractor_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.mergeUserInteractorProvider = mergeUserInteractorProvider;
  }

  @Override
  public SyncModeInteractor get() {
    // The four providers are asked left to right on every call; a failure in one stops the later
    // ones and nothing is built.
    return newInstance(settingsRepositoryProvider.get(), syncServiceInteractorProvider.get(), webSocketConnectionProvider.get(), mergeUserInteractorProvider.get());
  }

  /**
   * Same result as the constructor; no provider is called until get().
   */
  public static SyncModeInteractor_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<MergeUserInteractor> mergeUserInteractorProvider) {
    return new SyncModeInteractor_Factory(settingsRepositoryProvider, syncServiceInteractorProvider, webSocketConnectionProvider, mergeUserInteractorProvider);
  }

  /**
   * Builds from already resolved values, in the constructor's parameter order.
   */
  public static SyncModeInteractor newInstance(SettingsRepository settingsRepository,
      SyncServiceInteractor syncServiceInteractor, WebSocketConnection webSocketConnection,
      MergeUserInteractor mergeUserInteractor) {
    return new SyncModeInteractor(settingsRepository, syncServiceInteractor, webSocketConnection, mergeUserInteractor);
  }
}
