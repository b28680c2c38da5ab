/*
 * Wraps a LinearLayout as the ViewBinding root; getRoot returns the stored rootView field, and no
 * children are bound.
 */
package com.lantato.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSignUpTermsBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
