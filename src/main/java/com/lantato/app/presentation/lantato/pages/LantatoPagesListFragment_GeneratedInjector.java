/*
 * Declares the inject method that the fragment component implements through
 * @InstallIn(FragmentComponent.class), which lets Hilt_LantatoPagesListFragment cast its component
 * to this type.
 */
package com.lantato.app.presentation.lantato.pages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LantatoPagesListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoPagesListFragment_GeneratedInjector {
  void inject(LantatoPagesListFragment lantatoPagesListFragment);
}
