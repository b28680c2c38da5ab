/*
 * Holds the static setter that writes LantatoNavigationHostFragment's Lazy presenter handle onto a
 * given instance.
 */
package com.lantato.app.presentation.lantato.navigation;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LantatoNavigationHostFragment_MembersInjector implements MembersInjector<LantatoNavigationHostFragment> {
  @Override
  public void injectMembers(LantatoNavigationHostFragment instance) {
    // Fields are set through the static inject method.
  }

  /**
   * Takes a Lazy, so the host presenter is constructed only on the first get of the handle, after
   * which that same presenter is returned.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.navigation.LantatoNavigationHostFragment.daggerPresenter")
  public static void injectDaggerPresenter(LantatoNavigationHostFragment instance,
      Lazy<LantatoNavigationHostPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
