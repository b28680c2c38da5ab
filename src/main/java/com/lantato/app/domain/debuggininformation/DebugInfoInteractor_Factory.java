/*
 * Builds a DebugInfoInteractor for dependency injection from eight providers: context, migration,
 * item counts, subscription, settings, the web socket connection, sync revisions and the user. The
 * constructor only stores the providers, so nothing is fetched until get runs. get pulls one value
 * from each provider and passes them to newInstance, which calls the DebugInfoInteractor
 * constructor. newInstance can also be called directly with ready objects, which skips the
 * providers.
 */
package com.lantato.app.domain.debuggininformation;

import android.content.Context;

import com.lantato.app.domain.ItemsCountInteractor;
import com.lantato.app.domain.migration.MigrationInteractor;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.SyncRevisionRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations carry no values, so they name no scope and no qualifier for this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugInfoInteractor_Factory implements Factory<DebugInfoInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<MigrationInteractor> migrationInteractorProvider;

  private final Provider<ItemsCountInteractor> itemsCountInteractorProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WebSocketConnection> webSocketConnectionProvider;

  private final Provider<SyncRevisionRepository> syncRevisionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency. A
   * null provider only shows up as a NullPointerException when get first uses it.
   */
  public DebugInfoInteractor_Factory(Provider<Context> contextProvider,
      Provider<MigrationInteractor> migrationInteractorProvider,
      Provider<ItemsCountInteractor> itemsCountInteractorProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.migrationInteractorProvider = migrationInteractorProvider;
    this.itemsCountInteractorProvider = itemsCountInteractorProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.syncRevisionRepositoryProvider = syncRevisionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DebugInfoInteractor get() {
    // Each call makes a new DebugInfoInteractor. The eight providers are asked left to right in
    // constructor-parameter order, so if one throws, the later ones are never asked and no
    // instance is made. Whether the dependencies are shared between calls depends on how each
    // provider was bound.
    return newInstance(contextProvider.get(), migrationInteractorProvider.get(), itemsCountInteractorProvider.get(), subscriptionRepositoryProvider.get(), settingsRepositoryProvider.get(), webSocketConnectionProvider.get(), syncRevisionRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Every parameter has a distinct type, so arguments passed out of order fail to compile rather
   * than being silently mixed up.
   */
  public static DebugInfoInteractor newInstance(Context context,
      MigrationInteractor migrationInteractor, ItemsCountInteractor itemsCountInteractor,
      SubscriptionRepository subscriptionRepository, SettingsRepository settingsRepository,
      WebSocketConnection webSocketConnection, SyncRevisionRepository syncRevisionRepository,
      UserRepository userRepository) {
    return new DebugInfoInteractor(context, migrationInteractor, itemsCountInteractor, subscriptionRepository, settingsRepository, webSocketConnection, syncRevisionRepository, userRepository);
  }
}
