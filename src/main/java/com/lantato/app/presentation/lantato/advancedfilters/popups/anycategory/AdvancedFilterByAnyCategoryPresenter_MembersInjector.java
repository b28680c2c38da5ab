/*
 * Members injector for AdvancedFilterByAnyCategoryPresenter whose injectMembers writes nothing.
 * Its auth interactor is assigned in AdvancedFilterByAnyCategoryPresenter_Factory.get, through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory;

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
public final class AdvancedFilterByAnyCategoryPresenter_MembersInjector implements MembersInjector<AdvancedFilterByAnyCategoryPresenter> {
  public AdvancedFilterByAnyCategoryPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(AdvancedFilterByAnyCategoryPresenter instance) {
  }
}
