/*
 * Declares the entry point, installed in the fragment component, through which that component
 * injects members into an AnnotationLayerPopupFragment; Hilt_AnnotationLayerPopupFragment calls
 * inject at most once per instance.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnnotationLayerPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnnotationLayerPopupFragment_GeneratedInjector {
  void inject(AnnotationLayerPopupFragment annotationLayerPopupFragment);
}
