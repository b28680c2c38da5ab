package com.lantato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class PopupFilterBinding implements ViewBinding {
  /**
   * The root is typed only as View, so callers must cast it for layout-specific methods.
   */
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
