/*
 * Has an empty injectMembers since LantatoNavigationHostPresenter_Factory.get sets the auth
 * interactor field right after construction.
 */
package com.lantato.app.presentation.lantato.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LantatoNavigationHostPresenter_MembersInjector implements MembersInjector<LantatoNavigationHostPresenter> {
  @Override
  public void injectMembers(LantatoNavigationHostPresenter instance) {
    // Members are injected by the factory.
  }
}
