package com.lantato.app.presentation.library.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component; its single method lets the base class inject a
 * MultiSelectPopupFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MultiSelectPopupFragment.class
)
@GeneratedEntryPoint
public interface MultiSelectPopupFragment_GeneratedInjector {
    void injectFragment(MultiSelectPopupFragment fragment);
}
