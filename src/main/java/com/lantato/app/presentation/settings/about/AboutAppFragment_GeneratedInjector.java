/*
 * Entry point in the fragment component; Hilt_AboutAppFragment casts its component to this
 * interface to inject an AboutAppFragment.
 */
package com.lantato.app.presentation.settings.about;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = AboutAppFragment.class
)
@GeneratedEntryPoint
public interface AboutAppFragment_GeneratedInjector {
  void injectFragment(AboutAppFragment fragment);
}
