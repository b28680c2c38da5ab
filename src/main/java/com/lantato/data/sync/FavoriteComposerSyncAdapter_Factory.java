/*
 * Supplies FavoriteComposerSyncAdapter instances with no dependencies: get() delegates to
 * newInstance(), which calls the no-argument constructor, so every call returns a new adapter.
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
public final class FavoriteComposerSyncAdapter_Factory implements Factory<FavoriteComposerSyncAdapter> {
  @Override
  public FavoriteComposerSyncAdapter get() {
    return newInstance();
  }

  public static FavoriteComposerSyncAdapter newInstance() {
    return new FavoriteComposerSyncAdapter();
  }
}
