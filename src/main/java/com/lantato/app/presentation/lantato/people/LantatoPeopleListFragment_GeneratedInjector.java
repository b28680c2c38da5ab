/*
 * Declares the inject method that the fragment component gains through installation in
 * FragmentComponent; Hilt_LantatoPeopleListFragment casts its component to this type to inject the
 * fragment.
 */
package com.lantato.app.presentation.lantato.people;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LantatoPeopleListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LantatoPeopleListFragment_GeneratedInjector {
  void inject(LantatoPeopleListFragment lantatoPeopleListFragment);
}
