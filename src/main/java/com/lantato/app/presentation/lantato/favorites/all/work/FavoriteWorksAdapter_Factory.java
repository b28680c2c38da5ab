/*
 * Supplies FavoriteWorksAdapter instances with no dependencies: get delegates to newInstance,
 * which calls the no-argument constructor, so each call yields a new adapter.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteWorksAdapter_Factory implements Factory<FavoriteWorksAdapter> {
  @Override
  public FavoriteWorksAdapter get() {
    return newInstance();
  }

  public static FavoriteWorksAdapter newInstance() {
    return new FavoriteWorksAdapter();
  }
}
