/*
 * Injects NeedEmailFacebookAuthFragmentInDialog by placing a lazy presenter handle in its
 * daggerPresenter field, which delays building the presenter until the fragment first asks for it.
 */
package com.lantato.app.presentation.auth.facebook.email;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NeedEmailFacebookAuthFragmentInDialog_MembersInjector implements MembersInjector<NeedEmailFacebookAuthFragmentInDialog> {
  private final Provider<NeedEmailFacebookAuthPresenter> presenterProvider;

  public NeedEmailFacebookAuthFragmentInDialog_MembersInjector(
      Provider<NeedEmailFacebookAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NeedEmailFacebookAuthFragmentInDialog instance) {
    // The DoubleCheck.lazy wrapper creates the presenter on its first get and returns that same
    // instance on every later get.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.auth.facebook.email.NeedEmailFacebookAuthFragmentInDialog.daggerPresenter")
  public static void injectPresenter(NeedEmailFacebookAuthFragmentInDialog instance,
      Lazy<NeedEmailFacebookAuthPresenter> presenter) {
    // Assigns the field directly, which requires the field to be non-private and reachable from
    // this package.
    instance.daggerPresenter = presenter;
  }
}
