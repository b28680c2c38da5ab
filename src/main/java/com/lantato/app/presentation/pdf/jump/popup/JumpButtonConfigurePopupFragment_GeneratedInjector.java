/*
 * Injector interface installed in FragmentComponent. The fragment's component implements it, so
 * the Hilt base fragment can cast its component to this type and call inject once on attach.
 */
package com.lantato.app.presentation.pdf.jump.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JumpButtonConfigurePopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JumpButtonConfigurePopupFragment_GeneratedInjector {
  void inject(JumpButtonConfigurePopupFragment jumpButtonConfigurePopupFragment);
}
