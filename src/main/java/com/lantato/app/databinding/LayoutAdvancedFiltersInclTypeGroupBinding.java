package com.lantato.app.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class LayoutAdvancedFiltersInclTypeGroupBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to MaterialButtonToggleGroup, so callers never
   * need to cast the root view.
   */
  @NonNull
  private MaterialButtonToggleGroup rootView;

  @Override
  @NonNull
  public MaterialButtonToggleGroup getRoot() {
    return rootView;
  }
}
