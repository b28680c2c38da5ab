/*
 * Meets the ViewBinding contract by returning the LinearLayout kept in its rootView field from
 * getRoot.
 */
package com.lantato.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogAutomaticFoldersBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
