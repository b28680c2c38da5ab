/*
 * Declares the entry point the fragment component uses to inject FavoriteWorkSortPopupFragment.
 * Hilt_FavoriteWorkSortPopupFragment casts its component to this interface and calls inject on
 * first attach.
 */
package com.lantato.app.presentation.lantato.favorites.all.container.sort;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteWorkSortPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteWorkSortPopupFragment_GeneratedInjector {
  void inject(FavoriteWorkSortPopupFragment fragment);
}
