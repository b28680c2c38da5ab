/*
 * Static setters that fill the fragment's injected fields. Each method writes one field, named in
 * its InjectedFieldSignature, so those fields must stay reachable from this package.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SetListForPdfViewerFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment.daggerPresenter")
  public static void injectPresenter(SetListForPdfViewerFragment instance,
      Lazy<SetListForPdfViewerPresenter> daggerPresenter) {
    // Only the Lazy wrapper is stored, so the presenter is not built until daggerPresenter.get()
    // is first called.
    instance.daggerPresenter = daggerPresenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.setlist.root.SetListForPdfViewerFragment.scoresAdapter")
  public static void injectAdapter(SetListForPdfViewerFragment instance,
      SetListForPdfViewerAdapter adapter) {
    // The parameter is named adapter but is written to scoresAdapter.
    instance.scoresAdapter = adapter;
  }
}
