/*
 * Holds a CheckedTextView as the layout root and returns that same typed view from getRoot under
 * the ViewBinding contract.
 */
package com.lantato.app.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdvancedFilterQuantityDropdownItemBinding implements ViewBinding {
  @NonNull
  private CheckedTextView rootView;

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }
}
