/*
 * Declares the Hilt entry point in FragmentComponent that Hilt_HelpSupportFragment casts its
 * component to so it can inject a HelpSupportFragment.
 */
package com.lantato.app.presentation.settings.helpsupport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HelpSupportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpSupportFragment_GeneratedInjector {
  void inject(HelpSupportFragment helpSupportFragment);
}
