/*
 * Declares the Hilt entry point, installed in FragmentComponent, that
 * Hilt_HelpSupportContainerFragment casts its component to in order to inject a
 * HelpSupportContainerFragment.
 */
package com.lantato.app.presentation.settings.helpsupport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HelpSupportContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpSupportContainerFragment_GeneratedInjector {
  void inject(HelpSupportContainerFragment helpSupportContainerFragment);
}
