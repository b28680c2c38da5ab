/*
 * Inflates or binds the item_share_switcher_dialog layout into a holder for its ConstraintLayout
 * root, three TextViews and a ConstraintLayout Barrier. inflate passes the inflated tree to bind.
 * bind finds the children in a fixed order and throws a NullPointerException naming the first
 * missing id.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class ItemShareSwitcherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotationsMode;

  /**
   * The Barrier must be present under its id too, or bind fails just as it would for a missing
   * TextView.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView fileListMode;

  @NonNull
  public final TextView title;

  private ItemShareSwitcherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotationsMode, @NonNull Barrier barrier, @NonNull TextView fileListMode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.annotationsMode = annotationsMode;
    this.barrier = barrier;
    this.fileListMode = fileListMode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSwitcherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. When attaching is requested,
    // it is done with addView before binding.
    View root = inflater.inflate(R.layout.item_share_switcher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSwitcherDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at that lookup's value. For example, a
    // missing barrier leaves R.id.barrier for the message below.
    missingId: {
      id = R.id.annotationsMode;
      TextView annotationsMode = ViewBindings.findChildViewById(rootView, id);
      if (annotationsMode == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fileListMode;
      TextView fileListMode = ViewBindings.findChildViewById(rootView, id);
      if (fileListMode == null) {
        break missingId;
      }

      // title's id is from com.lantato.R, unlike the others, which use com.lantato.app.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only once all four lookups are non-null, and the root is cast to
      // ConstraintLayout here.
      return new ItemShareSwitcherDialogBinding((ConstraintLayout) rootView, annotationsMode,
          barrier, fileListMode, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
