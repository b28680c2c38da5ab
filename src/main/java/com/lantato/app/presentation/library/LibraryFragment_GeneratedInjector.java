/*
 * FragmentComponent entry point whose inject method Hilt_LibraryFragment calls, via a cast of its
 * component, to fill LibraryFragment's members.
 */
package com.lantato.app.presentation.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface LibraryFragment_GeneratedInjector {
  void inject(LibraryFragment aLibraryFragment);
}
