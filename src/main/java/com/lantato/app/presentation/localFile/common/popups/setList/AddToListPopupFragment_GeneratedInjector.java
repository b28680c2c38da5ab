/*
 * Declares the fragment-component entry point that Hilt_AddToListPopupFragment casts its component
 * to when injecting an AddToListPopupFragment.
 */
package com.lantato.app.presentation.localFile.common.popups.setList;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddToListPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddToListPopupFragment_GeneratedInjector {
  void injectAddToListPopupFragment(AddToListPopupFragment addToListPopupFragment);
}
