/*
 * Entry point installed in FragmentComponent; Hilt_LibraryContainerFragment casts its component to
 * it and calls inject to fill the fragment's members.
 */
package com.lantato.app.presentation.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface LibraryContainerFragment_GeneratedInjector {
  void inject(LibraryContainerFragment aLibraryContainerFragment);
}
