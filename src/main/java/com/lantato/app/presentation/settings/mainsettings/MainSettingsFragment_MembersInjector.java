/*
 * Stores a dagger Lazy presenter handle in a MainSettingsFragment, so the presenter is built only
 * when the fragment first calls get on that handle.
 */
package com.lantato.app.presentation.settings.mainsettings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainSettingsFragment_MembersInjector implements MembersInjector<MainSettingsFragment> {
  @Override
  public void injectMembers(MainSettingsFragment instance) {
  }

  /**
   * Writes the field directly, so daggerPresenter must stay visible within this package.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.mainsettings.MainSettingsFragment.daggerPresenter")
  public static void injectPresenter(MainSettingsFragment instance,
      Lazy<MainSettingsPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
