/*
 * Builds the 1-to-2 migration from the ObjectBox BoxStore. get resolves the store from the stored
 * provider on every call, and newInstance hands it to the constructor; create only wraps the
 * provider. Calling get twice yields two migration objects that may share one store.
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
public final class Migration1To2_Factory implements Factory<Migration1To2> {
  private Provider<BoxStore> boxStoreProvider;

  public Migration1To2_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  public static Migration1To2_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new Migration1To2_Factory(boxStoreProvider);
  }

  @Override
  public Migration1To2 get() {
    return newInstance(boxStoreProvider.get());
  }

  public static Migration1To2 newInstance(BoxStore boxStore) {
    return new Migration1To2(boxStore);
  }
}
