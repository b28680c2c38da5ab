package com.lantato.app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Gives ViewBinding callers the ConstraintLayout stored in rootView through getRoot; no child
 * views are bound in this class.
 */
public final class FragmentPopupCreateSymbolViewBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
