package com.lantato.app.presentation.sharing.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in FragmentComponent for injecting ShareAcceptOptionsPopupFragment.
 * Hilt_ShareAcceptOptionsPopupFragment casts its component to this interface in injectIfNeeded and
 * calls the single method.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ShareAcceptOptionsPopupFragment.class)
public interface ShareAcceptOptionsPopupFragment_GeneratedInjector {
    void injectShareAcceptOptionsPopupFragment(
            ShareAcceptOptionsPopupFragment shareAcceptOptionsPopupFragment);
}
