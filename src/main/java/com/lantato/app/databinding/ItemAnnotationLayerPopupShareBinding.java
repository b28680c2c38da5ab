/*
 * Binds a share-settings item to typed fields: a ConstraintLayout root with two SwitchMaterial
 * switches and two TextViews. inflate creates R.layout.item_annotation_layer_popup_share and hands
 * the root to bind. bind looks up the four children in order. It either returns a complete binding
 * or throws, naming the first absent ID.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lantato.app.R;

public final class ItemAnnotationLayerPopupShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currShareId;

  @NonNull
  public final SwitchMaterial recipientCanSharebackSwitch;

  @NonNull
  public final SwitchMaterial shareSwitch;

  @NonNull
  public final TextView switchShareButton;

  /**
   * Private, so instances come only from bind, after all four lookups have found a view.
   */
  private ItemAnnotationLayerPopupShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currShareId, @NonNull SwitchMaterial recipientCanSharebackSwitch,
      @NonNull SwitchMaterial shareSwitch, @NonNull TextView switchShareButton) {
    this.rootView = rootView;
    this.currShareId = currShareId;
    this.recipientCanSharebackSwitch = recipientCanSharebackSwitch;
    this.shareSwitch = shareSwitch;
    this.switchShareButton = switchShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnotationLayerPopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only supplies layout parameters; the root is attached
    // below if requested. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_annotation_layer_popup_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnotationLayerPopupShareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found, for example shareSwitch when the first two were present.
    missingId: {
      id = R.id.currShareId;
      TextView currShareId = ViewBindings.findChildViewById(rootView, id);
      if (currShareId == null) {
        break missingId;
      }

      id = R.id.recipientCanSharebackSwitch;
      SwitchMaterial recipientCanSharebackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recipientCanSharebackSwitch == null) {
        break missingId;
      }

      id = R.id.shareSwitch;
      SwitchMaterial shareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareSwitch == null) {
        break missingId;
      }

      id = R.id.switchShareButton;
      TextView switchShareButton = ViewBindings.findChildViewById(rootView, id);
      if (switchShareButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAnnotationLayerPopupShareBinding((ConstraintLayout) rootView, currShareId,
          recipientCanSharebackSwitch, shareSwitch, switchShareButton);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
