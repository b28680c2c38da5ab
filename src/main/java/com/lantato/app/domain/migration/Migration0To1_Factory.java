/*
 * Builds the 0-to-1 migration from an ObjectBox BoxStore, fetched from the stored provider on each
 * get and passed to the constructor by newInstance. create wraps the provider without resolving
 * it. The BoxStore gives this step access to the ObjectBox database itself rather than through a
 * repository.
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
public final class Migration0To1_Factory implements Factory<Migration0To1> {
  private Provider<BoxStore> boxStoreProvider;

  public Migration0To1_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Migration0To1 get() {
    return newInstance(boxStoreProvider.get());
  }

  public static Migration0To1_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new Migration0To1_Factory(boxStoreProvider);
  }

  public static Migration0To1 newInstance(BoxStore boxStore) {
    return new Migration0To1(boxStore);
  }
}
