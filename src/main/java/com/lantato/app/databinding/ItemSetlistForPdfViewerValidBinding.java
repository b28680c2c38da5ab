/*
 * Inflates or binds the item_setlist_for_pdf_viewer_valid layout into a holder for its
 * ConstraintLayout root, a DownloadFileView and three TextViews. inflate passes the new tree to
 * bind. bind checks downloadFile first and then the three lines, stopping at the first absent
 * child and throwing a NullPointerException that names it.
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

import com.lantato.app.R;
import com.lantato.app.presentation.view.DownloadFileView;

public final class ItemSetlistForPdfViewerValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownloadFileView downloadFile;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  @NonNull
  public final TextView thirdLine;

  private ItemSetlistForPdfViewerValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadFileView downloadFile, @NonNull TextView firstLine,
      @NonNull TextView secondLine, @NonNull TextView thirdLine) {
    this.rootView = rootView;
    this.downloadFile = downloadFile;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetlistForPdfViewerValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. When attachToParent is
    // true, the root is added to parent afterwards, before bind runs.
    View root = inflater.inflate(R.layout.item_setlist_for_pdf_viewer_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetlistForPdfViewerValidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadFile;
      DownloadFileView downloadFile = ViewBindings.findChildViewById(rootView, id);
      if (downloadFile == null) {
        break missingId;
      }

      // Three of the four children are looked up by numeric literal ids. The second and third of
      // these match the ids the invalid binding uses for firstLine and secondLine.
      id = 2131363029;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = 2131363250;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = 2131363261;
      TextView thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      return new ItemSetlistForPdfViewerValidBinding((ConstraintLayout) rootView, downloadFile,
          firstLine, secondLine, thirdLine);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
