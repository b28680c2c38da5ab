/*
 * Supplies FavoriteComposersAdapter instances to the dependency graph; get delegates to
 * newInstance, which calls the no-argument constructor, so every request yields a new adapter.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposersAdapter_Factory implements Factory<FavoriteComposersAdapter> {
  @Override
  public FavoriteComposersAdapter get() {
    return newInstance();
  }

  public static FavoriteComposersAdapter newInstance() {
    return new FavoriteComposersAdapter();
  }
}
