/*
 * Puts a Dagger Lazy into the fragment's daggerPresenter field. The DiscoverContainerPresenter is
 * therefore created only when the fragment first calls get on that Lazy.
 */
package com.lantato.app.presentation.lantato;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverContainerFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.DiscoverContainerFragment.daggerPresenter")
  public static void injectDaggerPresenter(DiscoverContainerFragment instance,
      Lazy<DiscoverContainerPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
