/*
 * Member injector with no work of its own; SettingContainerPresenter_Factory.get() already sets
 * the base presenter field after construction.
 */
package com.lantato.app.presentation.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingContainerPresenter_MembersInjector implements MembersInjector<SettingContainerPresenter> {
  @Override
  public void injectMembers(SettingContainerPresenter instance) {
    // Injection is done by the factory.
  }
}
