/*
 * Declares the entry point the fragment component uses to inject AllFavoritesSearchFragment.
 * Hilt_AllFavoritesSearchFragment casts its component to this interface and calls inject on first
 * attach.
 */
package com.lantato.app.presentation.lantato.favorites.all.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllFavoritesSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllFavoritesSearchFragment_GeneratedInjector {
  void inject(AllFavoritesSearchFragment fragment);
}
