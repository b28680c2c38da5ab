/*
 * Member injector for ColorConfigPresenter; injectMembers sets nothing, and the factory supplies
 * every dependency itself.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ColorConfigPresenter_MembersInjector implements MembersInjector<ColorConfigPresenter> {
  @Override
  public void injectMembers(ColorConfigPresenter instance) {
  }
}
