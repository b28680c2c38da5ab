/*
 * Entry point in the fragment component that Hilt_PitcherPopupFragment casts its component to.
 * Calling injectPitcherPopupFragment on it performs the fragment's field injection.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PitcherPopupFragment.class
)
public interface PitcherPopupFragment_GeneratedInjector {
  void injectPitcherPopupFragment(PitcherPopupFragment pitcherPopupFragment);
}
