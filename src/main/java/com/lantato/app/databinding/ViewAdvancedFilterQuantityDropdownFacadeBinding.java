/*
 * Holds a TextView as the layout root and returns it through getRoot, which satisfies the
 * ViewBinding contract.
 */
package com.lantato.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdvancedFilterQuantityDropdownFacadeBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
