/*
 * Entry point installed in FragmentComponent. Hilt_SharingAcceptedPageFragment casts its component
 * to this interface and calls injectSharingAcceptedPageFragment at most once per instance.
 */
package com.lantato.app.presentation.sharing.accepted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SharingAcceptedPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SharingAcceptedPageFragment_GeneratedInjector {
  void injectSharingAcceptedPageFragment(SharingAcceptedPageFragment sharingAcceptedPageFragment);
}
