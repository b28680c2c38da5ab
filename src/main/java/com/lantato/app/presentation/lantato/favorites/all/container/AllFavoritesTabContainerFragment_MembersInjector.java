/*
 * Holds the static setter the injector uses to give AllFavoritesTabContainerFragment its lazily
 * resolved presenter.
 */
package com.lantato.app.presentation.lantato.favorites.all.container;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesTabContainerFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.container.AllFavoritesTabContainerFragment.daggerTabContainerPresenter")
  public static void injectPresenter(AllFavoritesTabContainerFragment instance,
      Lazy<AllFavoritesTabContainerPresenter> presenter) {
    // Storing a Lazy puts off building the presenter and its five interactors until the fragment
    // first calls get.
    instance.daggerTabContainerPresenter = presenter;
  }
}
