/*
 * Sets the fragment's daggerPresenter field during injection; because it stores a dagger Lazy, the
 * FeatureRequestPresenter is built only when that Lazy's get is first called, not at injection
 * time.
 */
package com.lantato.app.presentation.settings.featurerequest;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeatureRequestFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.featurerequest.FeatureRequestFragment.daggerPresenter")
  public static void injectPresenter(FeatureRequestFragment instance,
      Lazy<FeatureRequestPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
