/*
 * Static setters that the injector calls to fill the two injected fields of
 * FavoriteComposersFragment, the lazily resolved presenter and the list adapter.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposersFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment.daggerPresenter")
  public static void injectPresenter(FavoriteComposersFragment instance,
      Lazy<FavoriteComposersPresenter> presenter) {
    // A Lazy is stored rather than the presenter itself, so the presenter is built only when the
    // fragment first calls get on it.
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.favorites.all.composer.FavoriteComposersFragment.adapter")
  public static void injectAdapter(FavoriteComposersFragment instance,
      FavoriteComposersAdapter adapter) {
    // The adapter is assigned directly, so it exists as soon as injection finishes.
    instance.adapter = adapter;
  }
}
