/*
 * Entry point installed in the fragment component; Hilt_UnsupportedAppVersionFragment casts its
 * component to this type and calls injectUnsupportedAppVersionFragment on the first attach.
 */
package com.lantato.app.presentation.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.lantato.app.presentation.update.UnsupportedAppVersionFragment.class
)
public interface UnsupportedAppVersionFragment_GeneratedInjector {
  void injectUnsupportedAppVersionFragment(UnsupportedAppVersionFragment unsupportedAppVersionFragment);
}
