/*
 * Injects UpdateProfileFragmentInDialog by storing a lazy presenter handle in its daggerPresenter
 * field, not a presenter, so no presenter is built during injection.
 */
package com.lantato.app.presentation.auth.createprofile;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdateProfileFragmentInDialog_MembersInjector implements MembersInjector<UpdateProfileFragmentInDialog> {
  private final Provider<UpdateProfilePresenter> presenterProvider;

  public UpdateProfileFragmentInDialog_MembersInjector(
      Provider<UpdateProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateProfileFragmentInDialog instance) {
    // DoubleCheck.lazy wraps the provider so the presenter is created on the first get, and that
    // same instance is returned on every later get for this injection.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.auth.createprofile.UpdateProfileFragmentInDialog.daggerPresenter")
  public static void injectPresenter(UpdateProfileFragmentInDialog instance,
      Lazy<UpdateProfilePresenter> presenter) {
    // The field is written directly, so it must stay non-private and visible from this package.
    instance.daggerPresenter = presenter;
  }
}
