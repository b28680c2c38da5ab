/*
 * Does no injection: injectMembers is empty because MainPresenter_Factory.get sets the inherited
 * auth interactor right after construction.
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
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
    // Base members are injected by the factory.
  }
}
