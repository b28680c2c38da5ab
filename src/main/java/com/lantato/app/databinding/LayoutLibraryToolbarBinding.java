/*
 * Binds a toolbar layout whose LinearLayout root holds a leading icon, search and more-options
 * images, a TabLayout, a sync-in-progress image and a title. bind finds each child by ID in a
 * fixed order and stops at the first one missing. The private constructor only stores the results.
 */
package com.lantato.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lantato.app.R;

/**
 * A class that implements the interface <code>ViewBinding</code> makes easy to access to views.
 */
public final class LayoutLibraryToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView syncInProgressImage;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order, with container last. Several parameters
   * share the ImageView type, so swapping arguments here would still compile.
   */
  private LayoutLibraryToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull ImageView moreOptions, @NonNull ImageView search,
      @NonNull TabLayout tabLayout, @NonNull ImageView syncInProgressImage,
      @NonNull TextView title, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.moreOptions = moreOptions;
    this.search = search;
    this.tabLayout = tabLayout;
    this.syncInProgressImage = syncInProgressImage;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block at the first one that is missing.
    int id;
    missingId: {
      // Some field names differ from their IDs: moreOptions comes from ivMoreOptions, search from
      // ivSearch, tabLayout from libraryTabLayout, and syncInProgressImage from
      // syncInProgressImageView. Renaming an ID means editing the lookup here, not the field.
      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.ivMoreOptions;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.libraryTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.syncInProgressImageView;
      ImageView syncInProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (syncInProgressImage == null) {
        break missingId;
      }

      // title resolves against com.lantato.R rather than com.lantato.app.R.
      id = com.lantato.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is the root cast again, not a looked-up child, so it and getRoot return the same
      // LinearLayout. A root of another type throws ClassCastException here, after all children
      // were found.
      LinearLayout container = (LinearLayout) rootView;

      return new LayoutLibraryToolbarBinding((LinearLayout) rootView, leadingIcon, moreOptions,
          search, tabLayout, syncInProgressImage, title, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ivSearch is absent while leadingIcon and ivMoreOptions exist, id still holds
    // R.id.ivSearch here and the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
