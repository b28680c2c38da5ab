/*
 * Supplies FavoriteWorkSyncAdapter instances without dependencies: get() forwards to
 * newInstance(), which calls the no-argument constructor, creating a fresh adapter on each call.
 */
package com.lantato.data.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteWorkSyncAdapter_Factory implements Factory<FavoriteWorkSyncAdapter> {
  @Override
  public FavoriteWorkSyncAdapter get() {
    return newInstance();
  }

  public static FavoriteWorkSyncAdapter newInstance() {
    return new FavoriteWorkSyncAdapter();
  }
}
