/*
 * getRoot returns the ConstraintLayout kept in the private rootView field; this binding holds no
 * child views or other state.
 */
package com.lantato.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDialogShareRecipientIndividualPermissionBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
