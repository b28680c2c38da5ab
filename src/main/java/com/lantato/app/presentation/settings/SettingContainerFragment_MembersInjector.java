/*
 * Sets the injected field of the settings container fragment; injectMembers does nothing, so the
 * field is set only when injectDaggerPresenter is called.
 */
package com.lantato.app.presentation.settings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingContainerFragment_MembersInjector implements MembersInjector<SettingContainerFragment> {
  @Override
  public void injectMembers(SettingContainerFragment instance) {
    // Fields are set through the static method below.
  }

  /**
   * Stores a Lazy, so the presenter is built only when the fragment first calls get(); the field
   * cannot be private, since this class assigns it directly.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.settings.SettingContainerFragment.daggerPresenter")
  public static void injectDaggerPresenter(SettingContainerFragment instance,
      Lazy<SettingContainerPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
