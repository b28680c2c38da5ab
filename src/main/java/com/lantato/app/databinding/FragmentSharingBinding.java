/*
 * Binds the sharing screen layout to typed view fields, so callers reach each child without doing
 * their own lookups. inflate creates R.layout.fragment_sharing and passes the root to bind. bind
 * finds every child by ID, casts the root and builds the instance through the private constructor.
 * Every field is final and set once; contentLayout is the root itself, not a separate child.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lantato.app.R;
import com.lantato.app.presentation.omnisearch.OmniSearchBox;

public final class FragmentSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView optionButton;

  /**
   * The same object as rootView, because bind casts the root instead of looking up a child, so
   * changes here affect the whole layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final OmniSearchBox searchBox;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so instances come only from bind, which ensures every argument was found before any
   * field is set.
   */
  private FragmentSharingBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView closeSearchButton, @NonNull View separatorView,
      @NonNull ImageView filterButton, @NonNull ImageView optionButton,
      @NonNull LinearLayout contentLayout, @NonNull OmniSearchBox searchBox,
      @NonNull ImageView moreButton, @NonNull ImageView sortButton, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout topBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.closeSearchButton = closeSearchButton;
    this.separatorView = separatorView;
    this.filterButton = filterButton;
    this.optionButton = optionButton;
    this.contentLayout = contentLayout;
    this.searchBox = searchBox;
    this.moreButton = moreButton;
    this.sortButton = sortButton;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching; the
    // root is attached below only on request. A null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout: otherwise the casts for contentLayout and for the
   * constructor argument throw ClassCastException.
   */
  @NonNull
  public static FragmentSharingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it tried. Reaching
    // the return inside the block means all eleven lookups found a view.
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.closeSearchButton;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.optionButton;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      LinearLayout contentLayout = (LinearLayout) rootView;

      // The order of the checks decides which name is reported: if both searchBox and pager are
      // absent, only searchBox is named, because the block exits at the first null.
      id = R.id.searchBox;
      OmniSearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentSharingBinding((LinearLayout) rootView, addButton, closeSearchButton,
          separatorView, filterButton, optionButton, contentLayout, searchBox, moreButton,
          sortButton, tabLayout, topBar, pager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; if these resources
    // have no entry for the ID, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
