/*
 * Declares the entry point, installed in the fragment component, that
 * Hilt_FavoriteWorksFragment.inject casts its component to before passing itself in to have its
 * fields filled.
 */
package com.lantato.app.presentation.lantato.favorites.all.work;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteWorksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteWorksFragment_GeneratedInjector {
  void inject(FavoriteWorksFragment favoriteWorksFragment);
}
