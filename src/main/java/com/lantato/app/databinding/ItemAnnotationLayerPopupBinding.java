/*
 * Binds a popup list item to typed fields: a checkbox, two icons, a title and a visibility icon.
 * Its IDs come from three generated R classes. inflate calls bind, which finds each child in turn
 * and throws on the first one that is missing.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lantato.core.R;

public final class ItemAnnotationLayerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView title;

  /**
   * Bound from the ID named visible, not from an ID matching the field name.
   */
  @NonNull
  public final ImageView visibilityIcon;

  private ItemAnnotationLayerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView primaryIcon,
      @NonNull ImageView secondaryIcon, @NonNull TextView title, @NonNull ImageView visibilityIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.title = title;
    this.visibilityIcon = visibilityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationLayerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.lantato.app.R, while the imported R is com.lantato.core.R, so the
    // full name is needed here. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.lantato.app.R.layout.item_annotation_layer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationLayerPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // An unqualified R here means com.lantato.core.R, as it does for primary_icon and
      // secondary_icon; the error message names whichever package the ID belongs to.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.primary_icon;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) {
        break missingId;
      }

      id = R.id.secondary_icon;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      // Unlike its siblings, title is resolved from com.lantato.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Also fully qualified, from com.lantato.app.R; a missing view here is reported as visible,
      // not as visibilityIcon.
      id = com.lantato.app.R.id.visible;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemAnnotationLayerPopupBinding((LinearLayout) rootView, checkbox, primaryIcon,
          secondaryIcon, title, visibilityIcon);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
