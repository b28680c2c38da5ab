/*
 * Entry point installed in the fragment component; Hilt_HomeContainerFragment.injectOnce() casts
 * its component to this type and passes the fragment here for field injection.
 */
package com.lantato.app.presentation.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated interface for injecting fields from a HomeContainerFragment. */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = HomeContainerFragment.class
)
public interface HomeContainerFragment_GeneratedInjector {
  void injectHomeContainerFragment(HomeContainerFragment fragment);
}
