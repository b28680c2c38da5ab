/*
 * Builds the 3-to-4 migration from the ObjectBox BoxStore; get resolves the store on each call,
 * and newInstance passes it to the constructor. Migration5To6_Factory takes a
 * Provider<Migration3To4>, which this factory can fill, so a 5-to-6 migration may be built with a
 * fresh 3-to-4 migration inside it.
 */
package com.lantato.app.domain.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration3To4_Factory implements Factory<Migration3To4> {
  private final Provider<BoxStore> boxStoreProvider;

  public Migration3To4_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Migration3To4 get() {
    return newInstance(boxStoreProvider.get());
  }

  public static Migration3To4_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new Migration3To4_Factory(boxStoreProvider);
  }

  public static Migration3To4 newInstance(BoxStore boxStore) {
    return new Migration3To4(boxStore);
  }
}
