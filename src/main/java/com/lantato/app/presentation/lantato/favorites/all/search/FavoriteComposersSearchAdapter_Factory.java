/*
 * Factory for FavoriteComposersSearchAdapter with no dependencies; get() delegates to newInstance,
 * so every call returns a new adapter from the no-argument constructor.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposersSearchAdapter_Factory implements Factory<FavoriteComposersSearchAdapter> {
  @Override
  public FavoriteComposersSearchAdapter get() {
    return newInstance();
  }

  public static FavoriteComposersSearchAdapter newInstance() {
    return new FavoriteComposersSearchAdapter();
  }
}
