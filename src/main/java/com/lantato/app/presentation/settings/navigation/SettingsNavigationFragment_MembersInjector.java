/*
 * A static helper that places a Lazy presenter in the fragment's daggerPresenter field, so
 * SettingsNavigationPresenter is only constructed when the fragment first calls get on the Lazy.
 */
package com.lantato.app.presentation.settings.navigation;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsNavigationFragment_MembersInjector {
   @InjectedFieldSignature("com.lantato.app.presentation.settings.navigation.SettingsNavigationFragment.presenter")
   public static void injectPresenter(SettingsNavigationFragment instance,
                                      Lazy<SettingsNavigationPresenter> presenter) {
      instance.daggerPresenter = presenter;
   }
}
