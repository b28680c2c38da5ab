/*
 * Holds no injection methods; AllFavoritesTabContainerPresenter's factory sets the auth interactor
 * through BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.lantato.favorites.all.container;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesTabContainerPresenter_MembersInjector {
  public AllFavoritesTabContainerPresenter_MembersInjector() {
  }
}
