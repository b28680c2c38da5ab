package com.lantato.app.presentation.lantato.byinstrumentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can inject LantatoByInstrumentationFragment when
 * onAttach runs.
 */
@OriginatingElement(
    topLevelClass = LantatoByInstrumentationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoByInstrumentationFragment_GeneratedInjector {
  void injectLantatoByInstrumentationFragment(LantatoByInstrumentationFragment lantatoByInstrumentationFragment);
}
