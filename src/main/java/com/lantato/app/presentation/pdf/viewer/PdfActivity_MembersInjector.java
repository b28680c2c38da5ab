package com.lantato.app.presentation.pdf.viewer;

import com.lantato.app.presentation.pdf.print.PdfPrintAdapter;
import com.lantato.core.analytics.Analytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Static setters for PdfActivity's injected fields. Each one only assigns the value, with no null
 * check and no copy.
 */
@DaggerGenerated
@QualifierMetadata
public final class PdfActivity_MembersInjector implements MembersInjector<PdfActivity> {

  @InjectedFieldSignature
  public static void injectAnalytics(PdfActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature
  public static void injectPdfPrintAdapter(PdfActivity instance, PdfPrintAdapter pdfPrintAdapter) {
    instance.pdfPrintAdapter = pdfPrintAdapter;
  }

  /**
   * The presenter arrives as a Lazy, so it is built on the first get(), not when the activity is
   * injected.
   */
  @InjectedFieldSignature
  public static void injectDaggerPresenterLazy(PdfActivity instance,
      Lazy<PdfPresenter> daggerPresenterLazy) {
    instance.daggerPresenter = daggerPresenterLazy;
  }
}
