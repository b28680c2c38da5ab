/*
 * Entry point installed in FragmentComponent whose inject method fills TunerPopupFragment's
 * fields. Hilt_TunerPopupFragment calls it at most once per instance.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TunerPopupFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TunerPopupFragment_GeneratedInjector {
  void inject(TunerPopupFragment tunerPopupFragment);
}
