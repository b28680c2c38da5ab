/*
 * Inflates or binds the item_share_recipient_dialog layout into a holder for its LinearLayout
 * root, a timestamp and a username TextView, three ImageViews and a plain View. inflate creates
 * the tree and hands it to bind. bind looks up the six children in a fixed order and builds the
 * holder only when all are present. The first one not found is named, by resource name, in a
 * NullPointerException.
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

public final class ItemShareRecipientDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptTimestamp;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView recipientIcon;

  @NonNull
  public final ImageView shareBack;

  /**
   * space is held as a plain View, so any View subclass under R.id.space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView username;

  private ItemShareRecipientDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptTimestamp, @NonNull ImageView icon,
      @NonNull ImageView recipientIcon, @NonNull ImageView shareBack, @NonNull View space,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.acceptTimestamp = acceptTimestamp;
    this.icon = icon;
    this.recipientIcon = recipientIcon;
    this.shareBack = shareBack;
    this.space = space;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecipientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_recipient_dialog, parent, false);
    // Adding the view after inflation, rather than letting inflate attach it, keeps root pointing
    // at the layout's own root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecipientDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptTimestamp;
      TextView acceptTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (acceptTimestamp == null) {
        break missingId;
      }

      // icon is matched by a numeric literal id, which differs from the literal the set-list item
      // bindings use for their icon.
      id = 2131361957;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recipientIcon;
      ImageView recipientIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipientIcon == null) {
        break missingId;
      }

      // The child with id shareback is exposed as the field shareBack.
      id = R.id.shareback;
      ImageView shareBack = ViewBindings.findChildViewById(rootView, id);
      if (shareBack == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is handed a tree rooted
      // in another view type.
      return new ItemShareRecipientDialogBinding((LinearLayout) rootView, acceptTimestamp, icon,
          recipientIcon, shareBack, space, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
