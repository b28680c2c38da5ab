/*
 * Member injector for SharingAcceptedPageFragment. injectMembers is empty, while
 * injectDaggerPresenter writes straight into the fragment's daggerPresenter field, which must
 * therefore be visible from this package.
 */
package com.lantato.app.presentation.sharing.accepted;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SharingAcceptedPageFragment_MembersInjector implements MembersInjector<SharingAcceptedPageFragment> {
  @Override
  public void injectMembers(SharingAcceptedPageFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.sharing.accepted.SharingAcceptedPageFragment.daggerPresenter")
  public static void injectDaggerPresenter(SharingAcceptedPageFragment instance,
      Lazy<SharingAcceptedPagePresenter> daggerPresenter) {
    // A Lazy is stored, so SharingAcceptedPagePresenter is created only when the fragment first
    // calls get, and later calls return that same instance.
    instance.daggerPresenter = daggerPresenter;
  }
}
