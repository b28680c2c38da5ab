/*
 * Creates an ItemObserverRepository around the BoxStore returned by its single provider, fetched
 * anew on each get() call and passed through newInstance to the constructor.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemObserverRepository_Factory implements Factory<ItemObserverRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  public ItemObserverRepository_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ItemObserverRepository get() {
    return newInstance(boxStoreProvider.get());
  }

  /**
   * Usable directly when a BoxStore is already in hand, bypassing the provider.
   */
  public static ItemObserverRepository newInstance(BoxStore boxStore) {
    return new ItemObserverRepository(boxStore);
  }
}
