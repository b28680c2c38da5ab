/*
 * Inflates or binds the item_setlist_for_pdf_viewer_invalid layout into a holder for its
 * LinearLayout root and two TextViews. inflate feeds freshly inflated views into bind. bind
 * resolves firstLine and then secondLine, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lantato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lantato.app.R;

public final class ItemSetlistForPdfViewerInvalidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  private ItemSetlistForPdfViewerInvalidBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstLine, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetlistForPdfViewerInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setlist_for_pdf_viewer_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetlistForPdfViewerInvalidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // firstLine uses the same numeric literal id that ItemSetlistForPdfViewerValidBinding
      // assigns to secondLine, so one id maps to different field names across the two bindings.
      id = 2131363250;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      // Likewise, this literal is the one the valid binding uses for thirdLine.
      id = 2131363261;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null.
      return new ItemSetlistForPdfViewerInvalidBinding((LinearLayout) rootView, firstLine,
          secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
