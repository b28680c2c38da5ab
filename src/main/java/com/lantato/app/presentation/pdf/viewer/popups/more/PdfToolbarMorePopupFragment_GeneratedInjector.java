/*
 * Hilt entry point installed in FragmentComponent. Hilt_PdfToolbarMorePopupFragment casts its
 * component to this interface to reach injectFragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PdfToolbarMorePopupFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PdfToolbarMorePopupFragment_GeneratedInjector {
  void injectFragment(PdfToolbarMorePopupFragment pdfToolbarMorePopupFragment);
}
