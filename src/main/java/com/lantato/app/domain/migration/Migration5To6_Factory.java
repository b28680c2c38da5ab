/*
 * Builds the 5-to-6 migration from a Migration3To4 object and the ObjectBox BoxStore, resolved in
 * that order on each get and passed to the constructor by newInstance. If the first provider is
 * Migration3To4_Factory, one get here first builds a new 3-to-4 migration, which pulls a BoxStore
 * of its own. It then pulls the store again for this step.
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
public final class Migration5To6_Factory implements Factory<Migration5To6> {
  private Provider<Migration3To4> migration3To4Provider;

  private Provider<BoxStore> boxStoreProvider;

  public Migration5To6_Factory(Provider<Migration3To4> migration3To4Provider,
      Provider<BoxStore> boxStoreProvider) {
    this.migration3To4Provider = migration3To4Provider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Migration5To6 get() {
    return newInstance(migration3To4Provider.get(), boxStoreProvider.get());
  }

  public static Migration5To6 newInstance(Migration3To4 migration3To4, BoxStore boxStore) {
    return new Migration5To6(migration3To4, boxStore);
  }
}
