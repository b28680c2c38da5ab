/*
 * Binds the views of the multi-select popup layout to typed final fields. inflate builds the view
 * tree and passes its root to bind, which looks up seven children by id in a fixed order and
 * builds the binding through the private constructor only if all are found. Otherwise bind throws
 * a NullPointerException naming the first id that was missing, so no partly filled binding exists.
 * getRoot returns the root, cast to LinearLayout in bind.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentPopupMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox automaticFoldersCheckBox;

  @NonNull
  public final CheckBox bookmarksCheckBox;

  /**
   * A LinearLayout found by id under the root; its own children are not bound as fields here.
   */
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CheckBox filesCheckBox;

  @NonNull
  public final CheckBox manualFoldersCheckBox;

  @NonNull
  public final TextView selectAllButton;

  @NonNull
  public final TextView unselectAllButton;

  /**
   * Only bind in this class calls this constructor; the NonNull annotations are not checked at
   * runtime, so it stores its arguments as given.
   */
  private FragmentPopupMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox automaticFoldersCheckBox, @NonNull CheckBox bookmarksCheckBox,
      @NonNull LinearLayout bottomBar, @NonNull CheckBox filesCheckBox,
      @NonNull CheckBox manualFoldersCheckBox, @NonNull TextView selectAllButton,
      @NonNull TextView unselectAllButton) {
    this.rootView = rootView;
    this.automaticFoldersCheckBox = automaticFoldersCheckBox;
    this.bookmarksCheckBox = bookmarksCheckBox;
    this.bottomBar = bottomBar;
    this.filesCheckBox = filesCheckBox;
    this.manualFoldersCheckBox = manualFoldersCheckBox;
    this.selectAllButton = selectAllButton;
    this.unselectAllButton = unselectAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the new root, not the parent, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_popup_multi_select, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here, so a parent is
    // required whenever attachment is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupMultiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, with id still set to the
    // failing id. If the first three views are found but the files view is missing, id is
    // R.id.files and the message names it.
    missingId: {
      id = R.id.automaticFolders;
      // The generic result of findChildViewById is cast to CheckBox on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      CheckBox automaticFoldersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (automaticFoldersCheckBox == null) {
        break missingId;
      }

      id = R.id.bookmarks;
      CheckBox bookmarksCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksCheckBox == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.files;
      CheckBox filesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filesCheckBox == null) {
        break missingId;
      }

      id = R.id.manual_folders;
      CheckBox manualFoldersCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (manualFoldersCheckBox == null) {
        break missingId;
      }

      id = R.id.selectAll;
      TextView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.unselectAll;
      TextView unselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root is cast to LinearLayout
      // here and throws ClassCastException if it is another type.
      return new FragmentPopupMultiSelectBinding((LinearLayout) rootView,
          automaticFoldersCheckBox, bookmarksCheckBox, bottomBar, filesCheckBox,
          manualFoldersCheckBox, selectAllButton, unselectAllButton);
    }
    // getResourceName turns the numeric id into package:id/name form for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
