/*
 * Sets the fragment's daggerPresenter field to a Dagger Lazy handle, so the presenter is built
 * only when the fragment first calls get on it, not when the fragment is injected.
 */
package com.lantato.app.presentation.auth.link;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NeedPasswordSocialAuthFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.auth.link.NeedPasswordSocialAuthFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(NeedPasswordSocialAuthFragmentInDialog instance,
      Lazy<NeedPasswordSocialAuthPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
