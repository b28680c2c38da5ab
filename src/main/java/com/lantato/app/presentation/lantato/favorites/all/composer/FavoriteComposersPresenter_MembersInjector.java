/*
 * Holds no injection methods; the factory sets the presenter's auth interactor through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposersPresenter_MembersInjector {
  public FavoriteComposersPresenter_MembersInjector() {
  }
}
