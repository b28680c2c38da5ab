/*
 * Checks that a container view holds the text, image and action children it needs and exposes them
 * as typed fields. FragmentDebugInfoContentBinding.bind receives the view found under R.id.content
 * and fills this binding in one pass. The children are looked up in a fixed order: copy,
 * debugInfoText, download, refresh, uploadDb. The first one missing stops binding and raises a
 * NullPointerException carrying its resource name, so callers get either a fully populated binding
 * or no binding.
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

/**
 * The class has no inflate method; it is built only through bind from an existing view tree.
 */
public final class FragmentDebugInfoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView debugInfoText;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView uploadDb;

  private FragmentDebugInfoContentBinding(@NonNull LinearLayout rootView, @NonNull TextView copy,
      @NonNull TextView debugInfoText, @NonNull TextView download, @NonNull ImageView refresh,
      @NonNull TextView uploadDb) {
    this.rootView = rootView;
    this.copy = copy;
    this.debugInfoText = debugInfoText;
    this.download = download;
    this.refresh = refresh;
    this.uploadDb = uploadDb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoContentBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.copy;
      // Each step stores its ID in id before the lookup, so a failed lookup leaves that ID in
      // place for the error message after the block.
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.debugInfoText;
      TextView debugInfoText = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoText == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.refresh;
      // refresh is the only child here typed as an ImageView; the others are TextViews.
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.uploadDb;
      TextView uploadDb = ViewBindings.findChildViewById(rootView, id);
      if (uploadDb == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails even when all five children are
      // present.
      return new FragmentDebugInfoContentBinding((LinearLayout) rootView, copy, debugInfoText,
          download, refresh, uploadDb);
    }
    // If copy and debugInfoText are found but download is not, id equals R.id.download and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
