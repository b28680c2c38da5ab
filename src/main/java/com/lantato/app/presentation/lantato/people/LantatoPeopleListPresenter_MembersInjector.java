package com.lantato.app.presentation.lantato.people;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The auth interactor is set by BasePresenter_MembersInjector in LantatoPeopleListPresenter_Factory,
 * not here.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LantatoPeopleListPresenter_MembersInjector implements MembersInjector<LantatoPeopleListPresenter> {
  @Override
  public void injectMembers(LantatoPeopleListPresenter instance) {
  }
}
