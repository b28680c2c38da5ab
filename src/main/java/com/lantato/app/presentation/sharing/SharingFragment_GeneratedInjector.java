/*
 * Entry point installed in FragmentComponent. Hilt_SharingFragment casts its component to this
 * type and calls injectSharingFragment once per fragment instance.
 */
package com.lantato.app.presentation.sharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharingFragment_GeneratedInjector {
  void injectSharingFragment(SharingFragment sharingFragment);
}
