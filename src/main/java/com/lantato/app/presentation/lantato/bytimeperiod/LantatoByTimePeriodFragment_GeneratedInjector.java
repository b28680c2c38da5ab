package com.lantato.app.presentation.lantato.bytimeperiod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can inject LantatoByTimePeriodFragment when
 * onAttach runs.
 */
@OriginatingElement(
    topLevelClass = LantatoByTimePeriodFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoByTimePeriodFragment_GeneratedInjector {
  void injectLantatoByTimePeriodFragment(LantatoByTimePeriodFragment lantatoByTimePeriodFragment);
}
