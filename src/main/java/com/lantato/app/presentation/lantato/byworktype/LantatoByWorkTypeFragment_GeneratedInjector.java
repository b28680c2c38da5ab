package com.lantato.app.presentation.lantato.byworktype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can inject LantatoByWorkTypeFragment when
 * onAttach runs.
 */
@OriginatingElement(
    topLevelClass = LantatoByWorkTypeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoByWorkTypeFragment_GeneratedInjector {
  void injectLantatoByWorkTypeFragment(LantatoByWorkTypeFragment lantatoByWorkTypeFragment);
}
