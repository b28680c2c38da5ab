/*
 * Provides the injectMembers hook for AdvancedFilterByWorkTypePresenter, which writes nothing; in
 * the shown code the auth interactor is set only by the factory's get().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByWorkTypePresenter_MembersInjector implements MembersInjector<AdvancedFilterByWorkTypePresenter> {
  @Override
  public void injectMembers(AdvancedFilterByWorkTypePresenter instance) {
  }
}
