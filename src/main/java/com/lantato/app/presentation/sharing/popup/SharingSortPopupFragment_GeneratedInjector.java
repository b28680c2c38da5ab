package com.lantato.app.presentation.sharing.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent that Hilt_SharingSortPopupFragment casts its component to and
 * calls once from injectIfNeeded.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SharingSortPopupFragment.class)
public interface SharingSortPopupFragment_GeneratedInjector {
    void injectSharingSortPopupFragment(SharingSortPopupFragment sharingSortPopupFragment);
}
