/*
 * Inflates or wraps the page preview layout and gives typed access to its progress bar, position
 * text and preview view. Callers use inflate, which builds the layout and hands it to bind, or
 * call bind on an existing root. bind looks up each child and fails with the missing ID's name if
 * one is absent.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;
import com.lantato.app.presentation.view.PagePreviewView;

public final class ViewPreviewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pagePositionText;

  @NonNull
  public final PagePreviewView pagePreview;

  private ViewPreviewPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView pagePositionText,
      @NonNull PagePreviewView pagePreview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pagePositionText = pagePositionText;
    this.pagePreview = pagePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so the root itself is returned; attaching is done
    // separately below only when requested.
    View root = inflater.inflate(R.layout.view_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that was not found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pagePositionTextView;
      TextView pagePositionText = ViewBindings.findChildViewById(rootView, id);
      if (pagePositionText == null) {
        break missingId;
      }

      id = R.id.pagePreview;
      PagePreviewView pagePreview = ViewBindings.findChildViewById(rootView, id);
      if (pagePreview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects the layout's top-level view to be of
      // that type.
      return new ViewPreviewPageBinding((ConstraintLayout) rootView, progressBar, pagePositionText,
          pagePreview);
    }
    // Reaching here means a required child was missing; its resource name, such as the entry for
    // pagePreview, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
