package com.lantato.app.presentation.library.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component; the fragment base class calls its single method to inject
 * a LibraryMoreOptionsPopupFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = LibraryMoreOptionsPopupFragment.class
)
@GeneratedEntryPoint
public interface LibraryMoreOptionsPopupFragment_GeneratedInjector {
    void injectFragment(LibraryMoreOptionsPopupFragment fragment);
}
