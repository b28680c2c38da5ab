/*
 * Exposes a root field typed as ShapePreview through ViewBinding's getRoot, so callers get that
 * view without a cast.
 */
package com.lantato.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape.ShapePreview;

public final class ItemShapeBinding implements ViewBinding {
  @NonNull
  private ShapePreview rootView;

  @Override
  @NonNull
  public ShapePreview getRoot() {
    return rootView;
  }
}
