/*
 * Static setters that assign dependencies directly into TextConfigPopupFragment's fields, one
 * setter for each injected member.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TextConfigPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment.daggerPresenter")
  public static void injectPresenter(TextConfigPopupFragment instance,
      Lazy<TextConfigPresenter> presenter) {
    // The presenter is stored as a Dagger Lazy, so it is not created until the fragment first
    // calls get on it, and later calls return the same instance.
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.text.TextConfigPopupFragment.fontsAdapter")
  public static void injectAdapter(TextConfigPopupFragment instance, FontsAdapter adapter) {
    // Assigns the adapter the injector provides, which FontsAdapter_Factory builds new on each
    // get().
    instance.fontsAdapter = adapter;
  }
}
