/*
 * Performs no injection: injectMembers is empty, and SetListOptionsPresenter_Factory.get sets the
 * inherited auth interactor right after construction.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetListOptionsPresenter_MembersInjector implements MembersInjector<SetListOptionsPresenter> {
  @Override
  public void injectMembers(SetListOptionsPresenter instance) {
    // Base members are injected by the factory.
  }
}
