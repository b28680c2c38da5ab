/*
 * Assigns HelpSupportFragment's daggerPresenter during injection as a dagger Lazy, so the
 * HelpSupportPresenter is only built when that Lazy is first read.
 */
package com.lantato.app.presentation.settings.helpsupport;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HelpSupportFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.helpsupport.HelpSupportFragment.daggerPresenter")
  public static void injectPresenter(HelpSupportFragment instance,
      Lazy<HelpSupportPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
