/*
 * Holds a FrameLayout as the layout root and returns it through getRoot to satisfy the ViewBinding
 * contract.
 */
package com.lantato.app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBlockingProgressBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
