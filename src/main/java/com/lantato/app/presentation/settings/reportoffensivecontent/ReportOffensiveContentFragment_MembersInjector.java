/*
 * Assigns the injected presenter to ReportOffensiveContentFragment's daggerPresenter field;
 * because it is a dagger Lazy, the presenter is not built until the fragment first calls get.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReportOffensiveContentFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.reportoffensivecontent.ReportOffensiveContentFragment.daggerPresenter")
  public static void injectPresenter(ReportOffensiveContentFragment instance,
      Lazy<ReportOffensiveContentPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
