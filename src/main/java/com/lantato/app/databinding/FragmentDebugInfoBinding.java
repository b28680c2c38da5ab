/*
 * Binds the views of R.layout.fragment_debug_info into typed fields. inflate builds the view tree
 * and passes its root to bind, which finds the image view and the content container by ID, then
 * hands the container to FragmentDebugInfoContentBinding.bind for its own children. A binding
 * object is created only when every lookup succeeds; otherwise the first missing view ends binding
 * with an exception naming its resource ID.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FragmentDebugInfoContentBinding content;

  private FragmentDebugInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull FragmentDebugInfoContentBinding content) {
    this.rootView = rootView;
    this.image = image;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can use it for layout params without
    // adding the view; when attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.fragment_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugInfoBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first child view that was not found.
    int id;
    missingId: {
      id = R.id.image;
      // Lookups run in a fixed order: image first, then content.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // This nested bind can throw on its own, naming an inner ID such as R.id.copy rather than
      // one from this layout.
      FragmentDebugInfoContentBinding binding_content = FragmentDebugInfoContentBinding.bind(content);

      // The root must really be a LinearLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new FragmentDebugInfoBinding((LinearLayout) rootView, image, binding_content);
    }
    // id still holds the ID that failed, so with image present but content absent the message
    // names R.id.content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
