/*
 * Builds the 9-to-10 migration from the ObjectBox BoxStore. get resolves the store from the stored
 * provider on each call, and newInstance passes it to the constructor, while create wraps the
 * provider without resolving it. It has the same single-store shape as the 0-to-1, 1-to-2 and
 * 3-to-4 factories.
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
public final class Migration9To10_Factory implements Factory<Migration9To10> {
  private Provider<BoxStore> boxStoreProvider;

  public Migration9To10_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  public static Migration9To10_Factory create(Provider<BoxStore> boxStoreProvider) {
    return new Migration9To10_Factory(boxStoreProvider);
  }

  @Override
  public Migration9To10 get() {
    return newInstance(boxStoreProvider.get());
  }

  public static Migration9To10 newInstance(BoxStore boxStore) {
    return new Migration9To10(boxStore);
  }
}
