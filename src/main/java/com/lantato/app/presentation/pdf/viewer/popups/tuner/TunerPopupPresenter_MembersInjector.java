/*
 * Members injector for TunerPopupPresenter whose injectMembers does nothing. Its auth interactor
 * is set inside TunerPopupPresenter_Factory.get().
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TunerPopupPresenter_MembersInjector implements MembersInjector<TunerPopupPresenter> {
  @Override
  public void injectMembers(TunerPopupPresenter instance) {
  }
}
