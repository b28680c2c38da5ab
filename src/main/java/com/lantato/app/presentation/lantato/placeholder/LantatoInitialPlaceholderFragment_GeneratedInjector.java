package com.lantato.app.presentation.lantato.placeholder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component exposes inject().
 * Hilt_LantatoInitialPlaceholderFragment casts the component to this type.
 */
@OriginatingElement(
    topLevelClass = LantatoInitialPlaceholderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoInitialPlaceholderFragment_GeneratedInjector {
  void inject(LantatoInitialPlaceholderFragment lantatoInitialPlaceholderFragment);
}
