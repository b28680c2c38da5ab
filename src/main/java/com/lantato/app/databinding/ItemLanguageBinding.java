/*
 * The root of this language item is a single TextView, which getRoot returns directly.
 */
package com.lantato.app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
