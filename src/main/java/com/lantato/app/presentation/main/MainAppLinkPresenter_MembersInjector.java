/*
 * Does no injection: injectMembers is empty, and MainAppLinkPresenter_Factory.get sets
 * MainAppLinkPresenter's inherited auth interactor after construction.
 */
package com.lantato.app.presentation.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainAppLinkPresenter_MembersInjector implements MembersInjector<MainAppLinkPresenter> {
  @Override
  public void injectMembers(MainAppLinkPresenter instance) {
    // Base members are injected by the factory.
  }
}
