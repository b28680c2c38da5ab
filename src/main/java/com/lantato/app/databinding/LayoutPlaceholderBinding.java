/*
 * Binds a placeholder layout whose LinearLayout root holds an image, a plain text view and a
 * TaggedTextView. bind looks these up in order and throws on the first one missing. container is
 * the root itself, not a child.
 */
package com.lantato.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;
import com.lantato.app.presentation.view.TaggedTextView;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final TextView placeholderText;

  @NonNull
  public final TaggedTextView taggedText;

  private LayoutPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView placeholderImage, @NonNull LinearLayout container,
      @NonNull TextView placeholderText, @NonNull TaggedTextView taggedText) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.container = container;
    this.placeholderText = placeholderText;
    this.taggedText = taggedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException once placeholderImage is found, before placeholderText or taggedText
      // are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.placeholderText;
      TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.taggedText;
      // The result is cast to TaggedTextView on assignment. A view of another class under this ID
      // fails with ClassCastException rather than with the missing-view error.
      TaggedTextView taggedText = ViewBindings.findChildViewById(rootView, id);
      if (taggedText == null) {
        break missingId;
      }

      return new LayoutPlaceholderBinding((LinearLayout) rootView, placeholderImage, container,
          placeholderText, taggedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only an ID that matches no child reaches this point. For example, a layout without
    // placeholderText reports that entry's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
