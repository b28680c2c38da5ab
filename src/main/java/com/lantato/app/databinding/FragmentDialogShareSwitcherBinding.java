/*
 * Binds the root of R.layout.fragment_dialog_share_switcher to a RecyclerView list and a TextView
 * title. inflate creates the view tree and passes it to bind, which looks up list and then title
 * by ID. Binding succeeds only if both are present and the root is a LinearLayout; otherwise the
 * first missing child produces a NullPointerException naming its resource ID.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.R;

public final class FragmentDialogShareSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private FragmentDialogShareSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShareSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.lantato.app.R, while the child IDs in bind are resolved through
    // the imported com.lantato.R.
    View root = inflater.inflate(com.lantato.app.R.layout.fragment_dialog_share_switcher, parent, false);
    // Attaching is done by hand after inflating with attach false, so passing true with a null
    // parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShareSwitcherBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first child view that was not found.
    int id;
    missingId: {
      // The ID is recorded before each lookup so the error path after the block can report which
      // child was not found.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentDialogShareSwitcherBinding((LinearLayout) rootView, list, title);
    }
    // If list is found but title is not, id holds R.id.title and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
