/*
 * Declares the entry point installed in the Hilt fragment component; casting the component to this
 * interface and calling inject fills AllFavoritesTabContainerFragment's injected fields.
 */
package com.lantato.app.presentation.lantato.favorites.all.container;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllFavoritesTabContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllFavoritesTabContainerFragment_GeneratedInjector {
  void inject(AllFavoritesTabContainerFragment allFavoritesTabContainerFragment);
}
