/*
 * Holds a generic View as the ViewBinding root; getRoot returns the stored field, and no children
 * are bound.
 */
package com.lantato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPopupSymbolAnnotationBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
