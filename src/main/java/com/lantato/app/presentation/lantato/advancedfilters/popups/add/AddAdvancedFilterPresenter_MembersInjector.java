/*
 * Members injector for AddAdvancedFilterPresenter whose injectMembers writes nothing. The auth
 * interactor is set instead by AddAdvancedFilterPresenter_Factory.get, through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AddAdvancedFilterPresenter_MembersInjector implements MembersInjector<AddAdvancedFilterPresenter> {
  public AddAdvancedFilterPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(AddAdvancedFilterPresenter instance) {
  }
}
