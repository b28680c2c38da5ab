/*
 * Binds the views of the annotation-layer popup layout to typed final fields. inflate builds the
 * view tree and passes its root to bind, which looks up each child by id in a fixed order and,
 * only if every one is found, builds the binding through the private constructor. A missing child
 * makes bind throw a NullPointerException naming the first missing id, so a binding either holds
 * every view or is never created. getRoot returns the root cast to ConstraintLayout in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentPopupAnnotationLayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout only after all child lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hideAllButton;

  @NonNull
  public final TextView mergeButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView showAllButton;

  /**
   * Filled from the view with id title, which bind takes from a different R class than every other
   * field.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Only bind in this class calls this constructor. The NonNull annotations do no runtime check,
   * so the constructor stores whatever it is given.
   */
  private FragmentPopupAnnotationLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull Barrier bottomBarrier, @NonNull TextView captionText,
      @NonNull RecyclerView contentList, @NonNull TextView subtitleText,
      @NonNull View dividerView, @NonNull TextView headerText, @NonNull TextView hideAllButton,
      @NonNull TextView mergeButton, @NonNull TextView footerText, @NonNull TextView showAllButton,
      @NonNull TextView titleText, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bottomBarrier = bottomBarrier;
    this.captionText = captionText;
    this.contentList = contentList;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.headerText = headerText;
    this.hideAllButton = hideAllButton;
    this.mergeButton = mergeButton;
    this.footerText = footerText;
    this.showAllButton = showAllButton;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupAnnotationLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when a parent is given, because
    // inflating with attach true returns the parent rather than the new root, and bind needs the
    // root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_popup_annotation_layer, parent, false);
    // Passing attachToParent as true with a null parent throws NullPointerException here, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupAnnotationLayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still holding the id that failed. For example, if addButton and bottomBarrier
    // are found but captionText is not, id equals R.id.captionText and the message names that
    // resource.
    missingId: {
      id = R.id.addButton;
      // findChildViewById looks under rootView for a view with this id. Its generic result is cast
      // to the declared type on assignment, so a view of the wrong class under this id throws
      // ClassCastException instead of breaking out.
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.hideAllButton;
      TextView hideAllButton = ViewBindings.findChildViewById(rootView, id);
      if (hideAllButton == null) {
        break missingId;
      }

      id = R.id.mergeButton;
      TextView mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.showAllButton;
      TextView showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      // This id comes from com.lantato.R, not com.lantato.app.R like the others, so renaming it in the
      // layout has to stay in step with that class.
      id = com.lantato.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root is cast to
      // ConstraintLayout here.
      return new FragmentPopupAnnotationLayerBinding((ConstraintLayout) rootView, addButton,
          bottomBarrier, captionText, contentList, subtitleText, dividerView, headerText,
          hideAllButton, mergeButton, footerText, showAllButton, titleText, topBarrier);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
