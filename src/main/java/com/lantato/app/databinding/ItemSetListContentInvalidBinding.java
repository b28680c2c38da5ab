/*
 * Inflates or binds the item_set_list_content_invalid layout into a holder for its LinearLayout
 * root, two ImageViews and a title TextView. inflate builds the tree and passes it to bind. bind
 * resolves the children in the order icon, removeIcon, title, and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ItemSetListContentInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView title;

  private ItemSetListContentInvalidBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView removeIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.removeIcon = removeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetListContentInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_set_list_content_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetListContentInvalidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is matched by a numeric literal id, the same value ItemSetListContentValidBinding
      // uses for its icon field.
      id = 2131362304;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The child with id remove is stored as the removeIcon field.
      id = R.id.remove;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // title's id comes from com.lantato.R, while remove above uses com.lantato.app.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSetListContentInvalidBinding((LinearLayout) rootView, icon, removeIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
