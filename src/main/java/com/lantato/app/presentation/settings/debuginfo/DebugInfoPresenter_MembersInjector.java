/*
 * Implements Dagger's MembersInjector contract for DebugInfoPresenter, but injectMembers sets
 * nothing. The factory sets the presenter's AuthInteractor through BasePresenter_MembersInjector
 * instead.
 */
package com.lantato.app.presentation.settings.debuginfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugInfoPresenter_MembersInjector implements MembersInjector<DebugInfoPresenter> {
  public DebugInfoPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(DebugInfoPresenter instance) {
  }
}
