/*
 * Holds a plain View as the layout root and returns it through getRoot for the ViewBinding
 * contract.
 */
package com.lantato.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDownloadFileBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
