/*
 * Implements ViewBinding by returning the plain View held in rootView, with no narrower layout
 * type.
 */
package com.lantato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogResetPasswordBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
