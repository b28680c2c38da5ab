/*
 * Exposes a LinearLayout root field through ViewBinding's getRoot, with no child-view fields of
 * its own.
 */
package com.lantato.app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSetListSimpleBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
