/*
 * Entry point installed in the fragment component.
 * Hilt_LantatoAdvancedFiltersFragment.injectOnce() casts its component to this type and hands the
 * fragment over so its fields get injected.
 */
package com.lantato.app.presentation.lantato.advancedfilters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated interface for injecting fields from a LantatoAdvancedFiltersFragment. */
@GeneratedEntryPoint
@InstallIn({ FragmentComponent.class })
@OriginatingElement(
    topLevelClass = LantatoAdvancedFiltersFragment.class
)
public interface LantatoAdvancedFiltersFragment_GeneratedInjector {
  void injectLantatoAdvancedFiltersFragment(LantatoAdvancedFiltersFragment fragment);
}
