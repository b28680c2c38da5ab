/*
 * Factory for FavoriteWorksSearchAdapter with no dependencies; get() delegates to newInstance, so
 * every call returns a new adapter from the no-argument constructor.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteWorksSearchAdapter_Factory implements Factory<FavoriteWorksSearchAdapter> {
  @Override
  public FavoriteWorksSearchAdapter get() {
    return newInstance();
  }

  public static FavoriteWorksSearchAdapter newInstance() {
    return new FavoriteWorksSearchAdapter();
  }
}
