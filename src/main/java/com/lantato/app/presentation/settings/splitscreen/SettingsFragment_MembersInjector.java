/*
 * Puts the injected presenter into SettingsFragment's daggerPresenter field; being a dagger Lazy,
 * the presenter is only constructed on the fragment's first get call.
 */
package com.lantato.app.presentation.settings.splitscreen;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.splitscreen.SettingsFragment.daggerPresenter")
  public static void injectPresenter(SettingsFragment instance,
      Lazy<SettingsPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
