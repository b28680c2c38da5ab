/*
 * Static setters that store injected values directly in ReorderPdfActivity's non-private fields.
 * Each annotation records the full name of the field it fills.
 */
package com.lantato.app.presentation.pdf.reorder;

import com.lantato.app.presentation.pdf.reorder.adapters.HiddenPagesAdapter;
import com.lantato.app.presentation.pdf.reorder.adapters.VisiblePagesAdapter;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReorderPdfActivity_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity.daggerPresenter")
  public static void injectPresenter(ReorderPdfActivity instance, Lazy<ReorderPdfPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity.hiddenPagesAdapter")
  public static void injectHiddenPagesAdapter(ReorderPdfActivity instance,
      HiddenPagesAdapter hiddenPagesAdapter) {
    instance.hiddenPagesAdapter = hiddenPagesAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.reorder.ReorderPdfActivity.visiblePagesAdapter")
  public static void injectVisiblePagesAdapter(ReorderPdfActivity instance,
      VisiblePagesAdapter visiblePagesAdapter) {
    instance.visiblePagesAdapter = visiblePagesAdapter;
  }
}
