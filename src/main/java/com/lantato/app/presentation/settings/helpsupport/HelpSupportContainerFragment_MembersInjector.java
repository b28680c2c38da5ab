/*
 * Assigns HelpSupportContainerFragment's daggerPresenter during injection; storing a dagger Lazy
 * defers building the HelpSupportContainerPresenter until that Lazy's get is first called.
 */
package com.lantato.app.presentation.settings.helpsupport;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HelpSupportContainerFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.helpsupport.HelpSupportContainerFragment.daggerPresenter")
  public static void injectPresenter(HelpSupportContainerFragment instance,
      Lazy<HelpSupportContainerPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
