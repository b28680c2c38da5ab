/*
 * Declares the entry point the fragment component uses to inject
 * FavoriteComposerSortPopupFragment. Hilt_FavoriteComposerSortPopupFragment casts its component to
 * this interface and calls inject on first attach.
 */
package com.lantato.app.presentation.lantato.favorites.all.container.sort;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteComposerSortPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteComposerSortPopupFragment_GeneratedInjector {
  void inject(FavoriteComposerSortPopupFragment fragment);
}
