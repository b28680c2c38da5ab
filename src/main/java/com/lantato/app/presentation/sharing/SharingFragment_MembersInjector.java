/*
 * Member injector for SharingFragment. injectMembers does nothing itself, and the static
 * injectDaggerPresenter assigns the fragment's daggerPresenter field directly, so that field must
 * be reachable from this package.
 */
package com.lantato.app.presentation.sharing;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingFragment_MembersInjector implements MembersInjector<SharingFragment> {
  @Override
  public void injectMembers(SharingFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.sharing.SharingFragment.daggerPresenter")
  public static void injectDaggerPresenter(SharingFragment instance,
      Lazy<SharingPresenter> daggerPresenter) {
    // Stores the Lazy wrapper rather than a presenter, so the presenter is built only when the
    // fragment first calls get on it.
    instance.daggerPresenter = daggerPresenter;
  }
}
