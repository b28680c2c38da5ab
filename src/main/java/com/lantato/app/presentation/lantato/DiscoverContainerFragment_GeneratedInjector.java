/*
 * Entry point installed in the fragment component. Hilt_DiscoverContainerFragment.injectOnce()
 * casts the component to this type and passes the fragment here so its fields get injected.
 */
package com.lantato.app.presentation.lantato;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated interface for injecting fields from a DiscoverContainerFragment. */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = DiscoverContainerFragment.class
)
public interface DiscoverContainerFragment_GeneratedInjector {
  void injectDiscoverContainerFragment(DiscoverContainerFragment fragment);
}
