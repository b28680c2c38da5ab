package com.lantato.app.presentation.lantato.placeholder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent so the fragment component exposes inject().
 * Hilt_LantatoNoResultPlaceholderFragment casts the component to this type.
 */
@OriginatingElement(
    topLevelClass = LantatoNoResultPlaceholderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoNoResultPlaceholderFragment_GeneratedInjector {
  void inject(LantatoNoResultPlaceholderFragment lantatoNoResultPlaceholderFragment);
}
