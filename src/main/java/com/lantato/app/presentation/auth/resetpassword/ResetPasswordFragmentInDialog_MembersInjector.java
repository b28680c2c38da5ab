/*
 * Stores a Dagger Lazy handle in the reset-password fragment's daggerPresenter field, so the
 * presenter is created only on the first get call. The parameter is named daggerPresenterProvider,
 * unlike the field it fills.
 */
package com.lantato.app.presentation.auth.resetpassword;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.auth.resetpassword.ResetPasswordFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenterProvider(ResetPasswordFragmentInDialog instance,
      Lazy<ResetPasswordPresenter> daggerPresenterProvider) {
    instance.daggerPresenter = daggerPresenterProvider;
  }
}
