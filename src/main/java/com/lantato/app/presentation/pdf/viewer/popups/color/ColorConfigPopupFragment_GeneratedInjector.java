/*
 * Declares the entry point that Hilt installs in the fragment component, through which the color
 * config popup fragment receives its injected members when it attaches.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ColorConfigPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ColorConfigPopupFragment_GeneratedInjector {
  void inject(ColorConfigPopupFragment colorConfigPopupFragment);
}
