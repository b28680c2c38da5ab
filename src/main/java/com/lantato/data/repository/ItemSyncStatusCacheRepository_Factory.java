/*
 * Builds ItemSyncStatusCacheRepository without dependencies. The factory is stateless, so every
 * get() returns a separate new cache object rather than a shared one.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemSyncStatusCacheRepository_Factory implements Factory<ItemSyncStatusCacheRepository> {
  @Override
  public ItemSyncStatusCacheRepository get() {
    return newInstance();
  }

  public static ItemSyncStatusCacheRepository newInstance() {
    return new ItemSyncStatusCacheRepository();
  }
}
