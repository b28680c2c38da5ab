/*
 * Slider listener that forwards each value change, with its value and fromUser flag, to
 * ReorderPdfActivity's static dispatchZoomChange for the stored activity.
 */
package com.lantato.app.presentation.pdf.reorder;

import com.google.android.material.slider.Slider;

public final class ReorderSliderChangeListener implements Slider.OnChangeListener {
  public final ReorderPdfActivity activity;

  public ReorderSliderChangeListener(ReorderPdfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    ReorderPdfActivity.dispatchZoomChange(activity, slider, value, fromUser);
  }
}
