/*
 * Entry point installed in Hilt's FragmentComponent; Hilt_MainSettingsFragment casts its component
 * to this type and calls inject on itself once, at attach.
 */
package com.lantato.app.presentation.settings.mainsettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainSettingsFragment_GeneratedInjector {
  void inject(MainSettingsFragment mainSettingsFragment);
}
