/*
 * Wraps a single TextView as the ViewBinding root; getRoot returns that stored field, and no other
 * views are bound.
 */
package com.lantato.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAlphabetNavigationBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
