/*
 * Sets the injected fields of ScoreInfoFragmentInDialog by direct assignment, so those fields must
 * be visible within this package.
 */
package com.lantato.app.presentation.scores.info;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScoreInfoFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog.adapter")
  public static void injectAdapter(ScoreInfoFragmentInDialog instance, ScoreInfoAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.scores.info.ScoreInfoFragmentInDialog.daggerPresenter")
  public static void injectPresenter(ScoreInfoFragmentInDialog instance,
      Lazy<ScoreInfoPresenter> presenter) {
    // Stores the Lazy wrapper itself, so the presenter is built on the first get() call rather
    // than at injection.
    instance.daggerPresenter = presenter;
  }
}
