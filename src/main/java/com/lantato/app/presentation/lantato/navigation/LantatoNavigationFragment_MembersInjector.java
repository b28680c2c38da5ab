/*
 * Holds the static setter that writes LantatoNavigationFragment's Lazy presenter handle onto a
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
public final class LantatoNavigationFragment_MembersInjector implements MembersInjector<LantatoNavigationFragment> {
  @Override
  public void injectMembers(LantatoNavigationFragment instance) {
    // Fields are set through the static inject method.
  }

  /**
   * Receives a Lazy, so the presenter is built only on the handle's first get and that same
   * presenter is returned on later requests.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.navigation.LantatoNavigationFragment.daggerPresenter")
  public static void injectDaggerPresenter(LantatoNavigationFragment instance,
      Lazy<LantatoNavigationPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
