/*
 * Supplies SubscriptionInteractor instances to Dagger. Nine providers, covering several
 * repositories, the sync mode interactor, the store flavor, the web socket connection and the
 * schedulers, are stored by the constructor or by create, and nothing is resolved until get()
 * runs. get() then asks each provider for its value and hands all nine to newInstance, which calls
 * the constructor with them in the same order. Every get() builds a new interactor, while the
 * dependencies it receives are whatever their bindings return.
 */
package com.lantato.app.domain.subscription;

import com.lantato.app.domain.StoreFlavor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.subscription.BillingRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionInteractor_Factory implements Factory<SubscriptionInteractor> {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * StoreFlavor is resolved through a provider just like the services, so its value is decided by
   * the binding that supplies it, not by this factory.
   */
  private Provider<StoreFlavor> storeFlavorProvider;

  private Provider<WebSocketConnection> webSocketConnectionProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed as a
   * NullPointerException when get() dereferences it.
   */
  public SubscriptionInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StoreFlavor> storeFlavorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.storeFlavorProvider = storeFlavorProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  /**
   * Same as calling the constructor; the argument order must line up with the constructor's, and
   * the differing parameter types make the compiler reject most mix-ups.
   */
  public static SubscriptionInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<StoreFlavor> storeFlavorProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    return new SubscriptionInteractor_Factory(
        userRepositoryProvider, subscriptionRepositoryProvider, lantatoApiRepositoryProvider, billingRepositoryProvider, syncModeInteractorProvider, settingsRepositoryProvider, storeFlavorProvider, webSocketConnectionProvider, appSchedulersProvider);
  }

  @Override
  public SubscriptionInteractor get() {
    // Resolves the nine dependencies left to right in declared order; a provider that throws stops
    // the chain, so later providers are never asked and no interactor is created. Because the
    // providers are asked on every call, whether two get() calls share dependency instances
    // depends on how each dependency is bound.
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), lantatoApiRepositoryProvider.get(), billingRepositoryProvider.get(), syncModeInteractorProvider.get(), settingsRepositoryProvider.get(), storeFlavorProvider.get(), webSocketConnectionProvider.get(), appSchedulersProvider.get());
  }

  /**
   * Builds from already resolved values with no provider involved, passing them straight through
   * in parameter order.
   */
  public static SubscriptionInteractor newInstance(UserRepository userRepository,
      SubscriptionRepository subscriptionRepository, LantatoApiRepository lantatoApiRepository,
      BillingRepository billingRepository, SyncModeInteractor syncModeInteractor,
      SettingsRepository settingsRepository, StoreFlavor storeFlavor,
      WebSocketConnection webSocketConnection, AppSchedulers appSchedulers) {
    return new SubscriptionInteractor(userRepository, subscriptionRepository, lantatoApiRepository, billingRepository, syncModeInteractor, settingsRepository, storeFlavor, webSocketConnection, appSchedulers);
  }
}
