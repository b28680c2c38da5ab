/*
 * Hilt entry point on the fragment component; the fragment's Hilt base class casts its component
 * to this type and calls inject once on attach.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetListForPdfViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetListForPdfViewerFragment_GeneratedInjector {
  void inject(SetListForPdfViewerFragment SetListForPdfViewerFragment);
}
