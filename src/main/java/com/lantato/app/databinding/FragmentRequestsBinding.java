/*
 * Exposes a ConstraintLayout as a ViewBinding root; getRoot returns the stored rootView field
 * unchanged and binds no child views.
 */
package com.lantato.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
