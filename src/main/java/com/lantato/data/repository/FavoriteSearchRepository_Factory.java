/*
 * Supplies FavoriteSearchRepository, whose only dependency is the ObjectBox BoxStore, resolved
 * from a provider in get and handed to newInstance.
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
public final class FavoriteSearchRepository_Factory implements Factory<FavoriteSearchRepository> {
  private Provider<BoxStore> boxStoreProvider;

  public FavoriteSearchRepository_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  public static FavoriteSearchRepository_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new FavoriteSearchRepository_Factory(boxStoreProvider);
  }

  @Override
  public FavoriteSearchRepository get() {
    // Each call builds a new repository; they share one BoxStore only if the supplied provider
    // returns the same store each time.
    return newInstance(boxStoreProvider.get());
  }

  public static FavoriteSearchRepository newInstance(BoxStore boxStore) {
    return new FavoriteSearchRepository(boxStore);
  }
}
