package com.lantato.app.presentation.lantato.bycomposer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can inject LantatoByComposerFragment when
 * onAttach runs.
 */
@OriginatingElement(
    topLevelClass = LantatoByComposerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoByComposerFragment_GeneratedInjector {
  void injectLantatoByComposerFragment(LantatoByComposerFragment lantatoByComposerFragment);
}
