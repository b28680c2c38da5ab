/*
 * Declares the entry point installed in Hilt's FragmentComponent;
 * Hilt_CompositionNavigationFragment casts its component to this interface and calls inject with
 * the fragment itself.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompositionNavigationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompositionNavigationFragment_GeneratedInjector {
  void inject(CompositionNavigationFragment compositionNavigationFragment);
}
