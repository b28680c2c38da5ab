/*
 * Supplies FavoriteTabPublisher objects through Dagger's Factory interface; it holds no state, and
 * each get call builds a new publisher with the no-argument constructor.
 */
package com.lantato.app.domain.favorites;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteTabPublisher_Factory implements Factory<FavoriteTabPublisher> {
  @Override
  public FavoriteTabPublisher get() {
    return newInstance();
  }

  public static FavoriteTabPublisher newInstance() {
    return new FavoriteTabPublisher();
  }
}
