package com.lantato.app.presentation.lantato.bynationality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can inject LantatoByNationalityFragment when
 * onAttach runs.
 */
@OriginatingElement(
    topLevelClass = LantatoByNationalityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoByNationalityFragment_GeneratedInjector {
  void injectLantatoByNationalityFragment(LantatoByNationalityFragment lantatoByNationalityFragment);
}
