/*
 * Static setters that each write one dependency straight into a PdfActivity field, so those fields
 * must be visible from this package. The annotation string on each setter names the field it
 * targets.
 */
package com.lantato.app.presentation.pdf.viewer;

import com.lantato.app.presentation.pdf.print.PdfPrintAdapter;
import com.lantato.core.analytics.Analytics;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PdfActivity_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.PdfActivity.analytics")
  public static void injectAnalytics(PdfActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.PdfActivity.pdfPrintAdapter")
  public static void injectPdfPrintAdapter(PdfActivity instance, PdfPrintAdapter pdfPrintAdapter) {
    instance.pdfPrintAdapter = pdfPrintAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.PdfActivity.daggerPresenter")
  public static void injectDaggerPresenterLazy(PdfActivity instance,
      Lazy<PdfPresenter> daggerPresenterLazy) {
    // The Lazy is stored unevaluated, so the PdfPresenter behind it is built only when the
    // activity first calls get() on it.
    instance.daggerPresenter = daggerPresenterLazy;
  }
}
