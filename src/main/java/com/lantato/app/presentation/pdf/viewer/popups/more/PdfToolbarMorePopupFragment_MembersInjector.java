/*
 * Assigns the PdfToolbarMorePopupAdapter to the fragment's adapter field through the static
 * injectAdapter. That method writes the field directly, so the field must be visible within this
 * package.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more;

import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.PdfToolbarMorePopupAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PdfToolbarMorePopupFragment_MembersInjector implements MembersInjector<PdfToolbarMorePopupFragment> {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.more.PdfToolbarMorePopupFragment.adapter")
  public static void injectAdapter(PdfToolbarMorePopupFragment instance,
      PdfToolbarMorePopupAdapter adapter) {
    // Overwrites any adapter already present and performs no null check.
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(PdfToolbarMorePopupFragment instance) {
    // Fields are set through the static inject method.
  }
}
