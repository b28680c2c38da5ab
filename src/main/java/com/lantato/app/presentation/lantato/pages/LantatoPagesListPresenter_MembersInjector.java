/*
 * injectMembers does nothing; the presenter's AuthInteractor is set in
 * LantatoPagesListPresenter_Factory.get instead.
 */
package com.lantato.app.presentation.lantato.pages;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LantatoPagesListPresenter_MembersInjector implements MembersInjector<LantatoPagesListPresenter> {
  @Override
  public void injectMembers(LantatoPagesListPresenter instance) {
  }
}
