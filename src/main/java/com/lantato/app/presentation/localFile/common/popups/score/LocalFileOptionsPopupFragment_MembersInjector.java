/*
 * Fills a LocalFileOptionsPopupFragment's injected fields from four providers held since
 * construction. injectMembers resolves the analytics and print adapter at once. It hands over the
 * two presenters as caching lazy wrappers, so each presenter is built only when the fragment first
 * calls get() on its wrapper. The static setters write one field each and can be called on their
 * own.
 */
package com.lantato.app.presentation.localFile.common.popups.score;

import com.lantato.app.presentation.localFile.common.popups.scorelike.ScoreLikeOptionPresenter;
import com.lantato.app.presentation.pdf.print.PdfPrintAdapter;
import com.lantato.core.analytics.Analytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalFileOptionsPopupFragment_MembersInjector implements MembersInjector<LocalFileOptionsPopupFragment> {
  private Provider<Analytics> analyticsProvider;

  private Provider<LocalFileOptionsPresenter> presenterProvider;

  private Provider<ScoreLikeOptionPresenter> scoreLikePresenterProvider;

  private Provider<PdfPrintAdapter> pdfPrintAdapterProvider;

  public LocalFileOptionsPopupFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LocalFileOptionsPresenter> presenterProvider,
      Provider<ScoreLikeOptionPresenter> scoreLikePresenterProvider,
      Provider<PdfPrintAdapter> pdfPrintAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.scoreLikePresenterProvider = scoreLikePresenterProvider;
    this.pdfPrintAdapterProvider = pdfPrintAdapterProvider;
  }

  @Override
  public void injectMembers(LocalFileOptionsPopupFragment instance) {
    // Resolved eagerly: each injectMembers call asks this provider for one value.
    injectAnalytics(instance, analyticsProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and returns that same presenter on
    // every later get() of this wrapper. A fresh wrapper is made for each injectMembers call.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectScoreLikePresenter(instance, DoubleCheck.lazy(scoreLikePresenterProvider));
    injectPdfPrintAdapter(instance, pdfPrintAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment.analytics")
  public static void injectAnalytics(LocalFileOptionsPopupFragment instance, Analytics analytics) {
    // Assigns the field directly from another class in the same package, so the fragment's field
    // must not be private for this to compile.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(LocalFileOptionsPopupFragment instance,
      Lazy<LocalFileOptionsPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment.daggerScoreLikePresenter")
  public static void injectScoreLikePresenter(LocalFileOptionsPopupFragment instance,
      Lazy<ScoreLikeOptionPresenter> scoreLikePresenter) {
    instance.daggerScoreLikePresenter = scoreLikePresenter;
  }

  /**
   * Unlike the presenters, the print adapter is a resolved instance, so it exists from injection
   * onward.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsPopupFragment.pdfPrintAdapter")
  public static void injectPdfPrintAdapter(LocalFileOptionsPopupFragment instance,
      PdfPrintAdapter pdfPrintAdapter) {
    instance.pdfPrintAdapter = pdfPrintAdapter;
  }
}
