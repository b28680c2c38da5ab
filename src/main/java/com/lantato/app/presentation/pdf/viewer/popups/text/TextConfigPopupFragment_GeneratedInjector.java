/*
 * Entry point installed in FragmentComponent. Hilt_TextConfigPopupFragment casts its component to
 * this type and calls inject once to fill the fragment's injected fields.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextConfigPopupFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TextConfigPopupFragment_GeneratedInjector {
  void inject(TextConfigPopupFragment textConfigPopupFragment);
}
