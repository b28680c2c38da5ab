/*
 * Exposes a ViewFlipper as this ViewBinding's root; getRoot returns the stored field, and no child
 * views are bound.
 */
package com.lantato.app.databinding;

import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewerPopupBookmarksBinding implements ViewBinding {
  @NonNull
  private ViewFlipper rootView;

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }
}
