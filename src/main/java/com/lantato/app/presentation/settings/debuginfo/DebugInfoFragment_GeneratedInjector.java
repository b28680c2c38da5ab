/*
 * Declares the Hilt entry point for the fragment component, so Hilt_DebugInfoFragment can cast its
 * component to this type and inject a DebugInfoFragment.
 */
package com.lantato.app.presentation.settings.debuginfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DebugInfoFragment.class)
@GeneratedEntryPoint
public interface DebugInfoFragment_GeneratedInjector {
  void inject(DebugInfoFragment fragment);
}
