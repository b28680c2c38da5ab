/*
 * Declares the entry point that Hilt installs in the fragment component, through which the
 * metronome popup fragment receives its injected members when it attaches.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MetronomePopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MetronomePopupFragment_GeneratedInjector {
  void inject(MetronomePopupFragment metronomePopupFragment);
}
