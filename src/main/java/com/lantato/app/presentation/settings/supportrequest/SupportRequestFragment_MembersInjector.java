/*
 * Assigns a Lazy presenter handle to a SupportRequestFragment's daggerPresenter field, so the
 * presenter is not built until the fragment first calls get on it.
 */
package com.lantato.app.presentation.settings.supportrequest;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SupportRequestFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.supportrequest.SupportRequestFragment.daggerPresenter")
  public static void injectPresenter(SupportRequestFragment instance,
      Lazy<SupportRequestPresenter> presenterProvider) {
    // Plain field write with no null check. The field has to be accessible from this package.
    instance.daggerPresenter = presenterProvider;
  }
}
