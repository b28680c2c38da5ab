/*
 * Stores a Dagger Lazy in the fragment's daggerPresenter field, so the HomeContainerPresenter is
 * only built when the fragment first calls get on it.
 */
package com.lantato.app.presentation.home;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeContainerFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.home.HomeContainerFragment.daggerPresenter")
  public static void injectPresenter(HomeContainerFragment instance,
      Lazy<HomeContainerPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
