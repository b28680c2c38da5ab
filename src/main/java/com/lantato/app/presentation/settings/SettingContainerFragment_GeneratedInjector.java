/*
 * Entry point installed in the fragment component: Hilt_SettingContainerFragment casts its
 * component to this type and calls injectFragment to fill the fragment's fields.
 */
package com.lantato.app.presentation.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = SettingContainerFragment.class
)
@GeneratedEntryPoint
public interface SettingContainerFragment_GeneratedInjector {
  void injectFragment(SettingContainerFragment fragment);
}
