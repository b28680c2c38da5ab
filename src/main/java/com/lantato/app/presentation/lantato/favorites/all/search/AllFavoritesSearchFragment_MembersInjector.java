/*
 * Static setters that write the fragment's injected fields directly: one sets the lazily created
 * presenter and two set the composer and work search adapters.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllFavoritesSearchFragment_MembersInjector {
  /**
   * Stores a dagger.Lazy, so the presenter is built only when get() is first called on it, and
   * later get() calls return that same instance.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment.daggerPresenter")
  public static void injectPresenter(AllFavoritesSearchFragment instance,
      Lazy<AllFavoritesSearchPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  /**
   * Method and field names differ: injectComposersAdapter writes composersSearchAdapter and
   * injectWorksAdapter writes worksSearchAdapter, as the signature annotations record.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment.composersSearchAdapter")
  public static void injectComposersAdapter(AllFavoritesSearchFragment instance,
      FavoriteComposersSearchAdapter composersAdapter) {
    instance.composersSearchAdapter = composersAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.search.AllFavoritesSearchFragment.worksSearchAdapter")
  public static void injectWorksAdapter(AllFavoritesSearchFragment instance,
      FavoriteWorksSearchAdapter worksAdapter) {
    instance.worksSearchAdapter = worksAdapter;
  }
}
