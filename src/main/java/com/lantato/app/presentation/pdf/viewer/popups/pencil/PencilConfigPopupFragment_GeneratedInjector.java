/*
 * Entry point installed in the fragment component. Hilt_PencilConfigPopupFragment casts its
 * component to this interface and calls injectPencilConfigPopupFragment to fill the fragment's
 * injected fields.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PencilConfigPopupFragment.class
)
public interface PencilConfigPopupFragment_GeneratedInjector {
  void injectPencilConfigPopupFragment(PencilConfigPopupFragment pencilConfigPopupFragment);
}
