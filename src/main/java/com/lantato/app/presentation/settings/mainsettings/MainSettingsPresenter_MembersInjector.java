/*
 * Satisfies Dagger's MembersInjector type for MainSettingsPresenter; the presenter gets its inputs
 * through MainSettingsPresenter_Factory instead.
 */
package com.lantato.app.presentation.settings.mainsettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainSettingsPresenter_MembersInjector implements MembersInjector<MainSettingsPresenter> {
  @Override
  public void injectMembers(MainSettingsPresenter instance) {
  }
}
