package com.lantato.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class PopupImagePreviewBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
