/*
 * Binds a LinearLayout row that holds a revokeShareback ImageView and a title TextView, so callers
 * reach both through typed fields. inflate builds the row and hands it to bind, which finds each
 * child by ID and throws with the resource name of the first ID it cannot find.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class ItemAnnotationLayerPopupUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView revokeShareback;

  @NonNull
  public final TextView title;

  private ItemAnnotationLayerPopupUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView revokeShareback, @NonNull TextView title) {
    this.rootView = rootView;
    this.revokeShareback = revokeShareback;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationLayerPopupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params, and
    // adding the row afterwards means bind gets the row and not the parent.
    View root = inflater.inflate(R.layout.item_annotation_layer_popup_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationLayerPopupUserBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the first child not found.
    missingId: {
      id = R.id.revokeShareback;
      ImageView revokeShareback = ViewBindings.findChildViewById(rootView, id);
      if (revokeShareback == null) {
        break missingId;
      }

      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAnnotationLayerPopupUserBinding((LinearLayout) rootView, revokeShareback,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
