/*
 * Declares the entry point in the fragment component that
 * Hilt_LantatoNavigationHostFragment.inject casts its component to in order to inject the
 * fragment's fields.
 */
package com.lantato.app.presentation.lantato.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LantatoNavigationHostFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoNavigationHostFragment_GeneratedInjector {
  void inject(LantatoNavigationHostFragment lantatoNavigationHostFragment);
}
