/*
 * Does no injection itself; AboutAppPresenter_Factory.get() sets the base presenter field right
 * after calling the constructor.
 */
package com.lantato.app.presentation.settings.about;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AboutAppPresenter_MembersInjector implements MembersInjector<AboutAppPresenter> {
  @Override
  public void injectMembers(AboutAppPresenter instance) {
    // Injection is done by the factory.
  }
}
