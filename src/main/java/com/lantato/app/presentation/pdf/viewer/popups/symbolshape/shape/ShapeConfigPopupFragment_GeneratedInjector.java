/*
 * Entry point installed in the fragment component. Casting the component to this interface lets
 * the base fragment inject its concrete ShapeConfigPopupFragment subclass.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShapeConfigPopupFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ShapeConfigPopupFragment_GeneratedInjector {
  void injectShapeConfigPopupFragment(ShapeConfigPopupFragment shapeConfigPopupFragment);
}
