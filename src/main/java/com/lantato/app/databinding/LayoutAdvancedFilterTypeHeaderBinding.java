package com.lantato.app.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class LayoutAdvancedFilterTypeHeaderBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to RelativeLayout, so callers never need to cast
   * the root.
   */
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
