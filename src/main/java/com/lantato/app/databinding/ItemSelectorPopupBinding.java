/*
 * Inflates or binds the item_selector_popup layout and keeps typed references to its LinearLayout
 * root, two ImageViews and a Button. inflate creates the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and builds the immutable holder only if all three are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class ItemSelectorPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button button;

  private ItemSelectorPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView icon, @NonNull Button button) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.icon = icon;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than
    // parent, which bind needs, while parent still supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_selector_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectorPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // For example, if checkIcon is found but icon is not, the message names com.lantato.R.id.icon.
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // icon's id comes from com.lantato.R, not com.lantato.app.R.
      id = com.lantato.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemSelectorPopupBinding((LinearLayout) rootView, checkIcon, icon, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
