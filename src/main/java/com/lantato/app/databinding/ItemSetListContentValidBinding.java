/*
 * Inflates or binds the item_set_list_content_valid layout into a holder for its ConstraintLayout
 * root and thirteen child views: TextViews, ImageViews, a DownloadFileView and a
 * LottieAnimationView. inflate creates the tree and delegates to bind. bind looks the children up
 * one at a time in declaration order and builds the holder only if every lookup succeeds. The
 * first missing child ends the search and is reported by resource name in a NullPointerException.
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
import com.lantato.app.R;
import com.lantato.app.presentation.view.DownloadFileView;

public final class ItemSetListContentValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final DownloadFileView downloadFile;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView secondTitleIcon;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView titleIcon2;

  private ItemSetListContentValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull DownloadFileView downloadFile,
      @NonNull ImageView secondaryIcon, @NonNull TextView duration, @NonNull ImageView infoIcon,
      @NonNull LottieAnimationView animation, @NonNull ImageView removeIcon,
      @NonNull TextView secondTitle, @NonNull ImageView secondTitleIcon,
      @NonNull TextView secondTitleText, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull ImageView titleIcon2) {
    this.rootView = rootView;
    this.icon = icon;
    this.downloadFile = downloadFile;
    this.secondaryIcon = secondaryIcon;
    this.duration = duration;
    this.infoIcon = infoIcon;
    this.animation = animation;
    this.removeIcon = removeIcon;
    this.secondTitle = secondTitle;
    this.secondTitleIcon = secondTitleIcon;
    this.secondTitleText = secondTitleText;
    this.title = title;
    this.titleIcon = titleIcon;
    this.titleIcon2 = titleIcon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetListContentValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root itself, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_set_list_content_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetListContentValidBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can read whichever id was
    // being looked up when a lookup failed.
    int id;
    missingId: {
      // This is a numeric literal id, the same one ItemSetListContentInvalidBinding uses for its
      // icon.
      id = 2131362304;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.downloadFile;
      // findChildViewById is generic, so the result is cast to DownloadFileView on assignment. A
      // view of another class under this id would throw ClassCastException rather than take the
      // missing-id path.
      DownloadFileView downloadFile = ViewBindings.findChildViewById(rootView, id);
      if (downloadFile == null) {
        break missingId;
      }

      // secondaryIcon is also matched by a numeric literal id rather than an R constant.
      id = 2131361942;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The child with id remove is stored as removeIcon, as in the invalid-item binding.
      id = R.id.remove;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.secondTitleIcon;
      ImageView secondTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleIcon == null) {
        break missingId;
      }

      id = R.id.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // title's id is taken from com.lantato.R, not com.lantato.app.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.titleIcon2;
      ImageView titleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException even when all thirteen children are present.
      return new ItemSetListContentValidBinding((ConstraintLayout) rootView, icon, downloadFile,
          secondaryIcon, duration, infoIcon, animation, removeIcon, secondTitle, secondTitleIcon,
          secondTitleText, title, titleIcon, titleIcon2);
    }
    // Worked case: if every lookup up to secondTitleText succeeds but title is absent, id still
    // holds com.lantato.R.id.title here. The message then reads "Missing required view with ID: "
    // followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
