package com.lantato.app.presentation.pdf.viewer.popups.pitcher;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface PitcherPopupFragment_GeneratedInjector {
  /**
   * Called from injectFragment with the fragment cast to this type. It fills the fragment's
   * injected members.
   */
  void injectPitcherPopupFragment(PitcherPopupFragment pitcherPopupFragment);
}
