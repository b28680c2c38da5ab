package com.lantato.app.presentation.base.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PopupContainerFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface PopupContainerFragment_GeneratedInjector {
    // Installed in FragmentComponent, so the fragment component can be cast to this interface in
    // inject().
    void injectPopupContainerFragment(PopupContainerFragment popupContainerFragment);
}
