/*
 * Declares the entry point, installed in Hilt's FragmentComponent, that
 * Hilt_CompositionPageFragment casts its component to so it can call inject on the fragment.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompositionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompositionPageFragment_GeneratedInjector {
  void inject(CompositionPageFragment compositionPageFragment);
}
