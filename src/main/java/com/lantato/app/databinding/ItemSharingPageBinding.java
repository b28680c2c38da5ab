/*
 * Holds typed references to the eleven child views of the item_sharing_page layout, whose root is
 * a ConstraintLayout. inflate builds the view tree from that layout and passes it to bind. bind
 * finds each child by ID, and the private constructor only stores what bind found. Callers read
 * the public final fields after either factory returns. A tree that lacks any of the IDs makes
 * bind throw, so it never returns a partly filled binding.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lantato.app.R;
import com.lantato.app.presentation.view.DownloadFileView;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class ItemSharingPageBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. getRoot returns it, and it is not
   * one of the children looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annotationsMode;

  @NonNull
  public final DownloadFileView downloadFileView;

  @NonNull
  public final TextView fileListMode;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind. It stores each view as given
   * without checking it, relying on bind having found every one.
   */
  private ItemSharingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annotationsMode, @NonNull DownloadFileView downloadFileView,
      @NonNull TextView fileListMode, @NonNull ImageView icon, @NonNull ImageView image,
      @NonNull LottieAnimationView animationView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull SwitchMaterial toggleSwitch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.annotationsMode = annotationsMode;
    this.downloadFileView = downloadFileView;
    this.fileListMode = fileListMode;
    this.icon = icon;
    this.image = image;
    this.animationView = animationView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toggleSwitch = toggleSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
   * root to parent itself when attachToParent is true. In that case parent must not be null,
   * because addView is called on it. Either way the new tree goes through bind, so a layout
   * missing a required ID fails here too.
   */
  @NonNull
  public static ItemSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sharing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, but rootView must be a ConstraintLayout. Otherwise the
   * cast at the end throws ClassCastException, after every child has been found.
   */
  @NonNull
  public static ItemSharingPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    // id is assigned before each lookup so that after a break it still holds the ID that failed.
    // When several views are missing, the first one in this order is reported: with both image and
    // title absent, the message names image.
    missingId: {
      id = R.id.annotationsMode;
      TextView annotationsMode = ViewBindings.findChildViewById(rootView, id);
      if (annotationsMode == null) {
        break missingId;
      }

      id = R.id.downloadFileView;
      DownloadFileView downloadFileView = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileView == null) {
        break missingId;
      }

      id = R.id.fileListMode;
      TextView fileListMode = ViewBindings.findChildViewById(rootView, id);
      if (fileListMode == null) {
        break missingId;
      }

      // This ID comes from com.lantato.R, not the app's R, so changing the qualifier changes which
      // view is looked up.
      id = com.lantato.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchMaterial toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Like icon, title resolves against com.lantato.R rather than com.lantato.app.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemSharingPageBinding((ConstraintLayout) rootView, annotationsMode,
          downloadFileView, fileListMode, icon, image, animationView, firstText, secondText,
          thirdText, toggleSwitch, title);
    }
    // getResourceName returns the full "package:type/entry" name of the missing ID, for example
    // "com.lantato.app:id/image".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a null field, so every
    // public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
