package com.lantato.app.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class ViewAddSymbolBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to ImageButton, so callers need no cast.
   */
  @NonNull
  private ImageButton rootView;

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }
}
