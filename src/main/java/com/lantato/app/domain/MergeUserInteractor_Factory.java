/*
 * Supplies MergeUserInteractor objects to Dagger from twelve providers. They cover user, settings,
 * API, sync-revision and share repositories, a WebSocketConnection and two sync interactors.
 * Providers are stored by the constructor and read only in get(), which calls them in field order
 * and forwards the values to newInstance. newInstance calls the MergeUserInteractor constructor in
 * that same order. Each get() makes a new interactor; whether its WebSocketConnection or
 * repositories are shared with other objects depends on the providers, not on this class.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.app.domain.sync.SyncServiceInteractor;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.ShareAcceptRepository;
import com.lantato.data.repository.ShareRepository;
import com.lantato.data.repository.ShareUserRepository;
import com.lantato.data.repository.SharebackRepository;
import com.lantato.data.repository.SyncRevisionRepository;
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
public final class MergeUserInteractor_Factory implements Factory<MergeUserInteractor> {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  /**
   * The WebSocketConnection is obtained like any other dependency. This class calls nothing on it
   * beyond passing it to the interactor.
   */
  private Provider<WebSocketConnection> webSocketConnectionProvider;

  /**
   * SyncInteractor and SyncServiceInteractor are passed separately and are requested one after the
   * other in get(), SyncInteractor first.
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<SyncServiceInteractor> syncServiceInteractorProvider;

  private Provider<SyncRevisionRepository> syncRevisionRepositoryProvider;

  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<ShareRepository> shareRepositoryProvider;

  private Provider<ShareAcceptRepository> shareAcceptRepositoryProvider;

  private Provider<SharebackRepository> sharebackRepositoryProvider;

  private Provider<ShareUserRepository> shareUserRepositoryProvider;

  /**
   * The providers are stored without calls or null checks, so constructing this factory calls none
   * of them.
   */
  public MergeUserInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SyncServiceInteractor> syncServiceInteractorProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.syncServiceInteractorProvider = syncServiceInteractorProvider;
    this.syncRevisionRepositoryProvider = syncRevisionRepositoryProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.shareAcceptRepositoryProvider = shareAcceptRepositoryProvider;
    this.sharebackRepositoryProvider = sharebackRepositoryProvider;
    this.shareUserRepositoryProvider = shareUserRepositoryProvider;
  }

  @Override
  public MergeUserInteractor get() {
    // Left-to-right evaluation fixes the call order from userRepositoryProvider to
    // shareUserRepositoryProvider. A provider that throws aborts the remaining calls, and no
    // interactor is returned.
    return newInstance(userRepositoryProvider.get(), settingsRepositoryProvider.get(), lantatoApiRepositoryProvider.get(), webSocketConnectionProvider.get(), syncInteractorProvider.get(), syncServiceInteractorProvider.get(), syncRevisionRepositoryProvider.get(), allItemRepositoryProvider.get(), shareRepositoryProvider.get(), shareAcceptRepositoryProvider.get(), sharebackRepositoryProvider.get(), shareUserRepositoryProvider.get());
  }

  /**
   * Lets callers pass ready-made dependencies. The list mirrors the MergeUserInteractor
   * constructor, so a change to that constructor must be matched here, in get() and in the field
   * list.
   */
  public static MergeUserInteractor newInstance(UserRepository userRepository,
      SettingsRepository settingsRepository, LantatoApiRepository lantatoApiRepository,
      WebSocketConnection webSocketConnection, SyncInteractor syncInteractor,
      SyncServiceInteractor syncServiceInteractor, SyncRevisionRepository syncRevisionRepository,
      AllItemRepository allItemRepository, ShareRepository shareRepository,
      ShareAcceptRepository shareAcceptRepository, SharebackRepository sharebackRepository,
      ShareUserRepository shareUserRepository) {
    return new MergeUserInteractor(userRepository, settingsRepository, lantatoApiRepository, webSocketConnection, syncInteractor, syncServiceInteractor, syncRevisionRepository, allItemRepository, shareRepository, shareAcceptRepository, sharebackRepository, shareUserRepository);
  }
}
