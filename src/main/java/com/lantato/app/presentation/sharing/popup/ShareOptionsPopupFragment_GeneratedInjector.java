package com.lantato.app.presentation.sharing.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent used by Hilt_ShareOptionsPopupFragment's injectIfNeeded, which
 * casts its component to this type to inject the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ShareOptionsPopupFragment.class)
public interface ShareOptionsPopupFragment_GeneratedInjector {
    void injectShareOptionsPopupFragment(ShareOptionsPopupFragment shareOptionsPopupFragment);
}
