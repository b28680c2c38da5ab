package com.lantato.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class LayoutAdvancedFilterTypeFirstpublicationBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to LinearLayout, so callers never need to cast the
   * root.
   */
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
