/*
 * Holds the injectMembers hook for AdvancedFilterByWorkStylePresenter, which sets nothing; in the
 * shown code the presenter's auth interactor is set only by the factory's get().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByWorkStylePresenter_MembersInjector implements MembersInjector<AdvancedFilterByWorkStylePresenter> {
  @Override
  public void injectMembers(AdvancedFilterByWorkStylePresenter instance) {
  }
}
