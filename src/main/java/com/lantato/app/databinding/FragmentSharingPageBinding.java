/*
 * Binds the sharing page layout, a FrameLayout root with a RecyclerView child and a placeholder
 * child, to typed fields. inflate creates R.layout.fragment_sharing_page and calls bind, which
 * resolves both children and wraps the placeholder in its own nested binding.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class FragmentSharingPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a View; reach the placeholder view itself through its
   * getRoot.
   */
  @NonNull
  public final LayoutPlaceholderBinding placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSharingPageBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutPlaceholderBinding placeholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_sharing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharingPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The nested binding is built as soon as the placeholder is found, before recyclerView is
      // checked, so it is created even when this bind later throws.
      LayoutPlaceholderBinding binding_placeholder = LayoutPlaceholderBinding.bind(placeholder);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSharingPageBinding((FrameLayout) rootView, binding_placeholder,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
