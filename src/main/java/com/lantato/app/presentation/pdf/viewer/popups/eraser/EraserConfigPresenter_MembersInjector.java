/*
 * Member injector for EraserConfigPresenter; injectMembers sets nothing, and the factory provides
 * every dependency itself.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class EraserConfigPresenter_MembersInjector implements MembersInjector<EraserConfigPresenter> {
  @Override
  public void injectMembers(EraserConfigPresenter instance) {
  }
}
