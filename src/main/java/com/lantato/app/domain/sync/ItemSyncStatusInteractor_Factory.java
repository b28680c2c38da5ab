/*
 * Supplies ItemSyncStatusInteractor instances to Dagger from three providers: schedulers, an item
 * observer repository and an item sync status cache repository. The providers are stored at
 * construction, either directly or through create, and are only resolved inside get(), which
 * passes their values in order to newInstance and so builds a new interactor on each call.
 */
package com.lantato.app.domain.sync;

import com.lantato.data.repository.ItemObserverRepository;
import com.lantato.data.repository.ItemSyncStatusCacheRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemSyncStatusInteractor_Factory implements Factory<ItemSyncStatusInteractor> {
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<ItemObserverRepository> itemObserverRepositoryProvider;

  private Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepositoryProvider;

  public ItemSyncStatusInteractor_Factory(Provider<AppSchedulers> schedulersProvider,
      Provider<ItemObserverRepository> itemObserverRepositoryProvider,
      Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.itemObserverRepositoryProvider = itemObserverRepositoryProvider;
    this.itemSyncStatusCacheRepositoryProvider = itemSyncStatusCacheRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor, returning a factory that has resolved nothing yet.
   */
  public static ItemSyncStatusInteractor_Factory create(Provider<AppSchedulers> schedulersProvider,
      Provider<ItemObserverRepository> itemObserverRepositoryProvider,
      Provider<ItemSyncStatusCacheRepository> itemSyncStatusCacheRepositoryProvider) {
    return new ItemSyncStatusInteractor_Factory(schedulersProvider, itemObserverRepositoryProvider, itemSyncStatusCacheRepositoryProvider);
  }

  @Override
  public ItemSyncStatusInteractor get() {
    // The three providers are queried left to right; an exception from one leaves the later ones
    // unasked.
    return newInstance(schedulersProvider.get(), itemObserverRepositoryProvider.get(), itemSyncStatusCacheRepositoryProvider.get());
  }

  /**
   * Calls the constructor directly with values the caller already holds.
   */
  public static ItemSyncStatusInteractor newInstance(AppSchedulers schedulers,
      ItemObserverRepository itemObserverRepository,
      ItemSyncStatusCacheRepository itemSyncStatusCacheRepository) {
    return new ItemSyncStatusInteractor(schedulers, itemObserverRepository, itemSyncStatusCacheRepository);
  }
}
