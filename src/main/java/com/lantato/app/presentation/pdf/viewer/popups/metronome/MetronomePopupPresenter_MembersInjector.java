/*
 * Member injector for MetronomePopupPresenter; injectMembers sets nothing, and the factory handles
 * both the constructor argument and the auth interactor.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MetronomePopupPresenter_MembersInjector implements MembersInjector<MetronomePopupPresenter> {
  @Override
  public void injectMembers(MetronomePopupPresenter instance) {
  }
}
