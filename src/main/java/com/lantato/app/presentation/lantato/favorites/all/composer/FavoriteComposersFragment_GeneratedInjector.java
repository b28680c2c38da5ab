/*
 * Declares an entry point installed in the Hilt fragment component; casting that component to this
 * interface and calling inject fills the injected fields of FavoriteComposersFragment.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteComposersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteComposersFragment_GeneratedInjector {
  void inject(FavoriteComposersFragment favoriteComposersFragment);
}
