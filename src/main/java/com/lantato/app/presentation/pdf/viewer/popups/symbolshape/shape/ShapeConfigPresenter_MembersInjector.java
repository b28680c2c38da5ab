/*
 * Dagger members injector for ShapeConfigPresenter whose injectMembers sets nothing; the presenter
 * factory injects the auth interactor instead.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShapeConfigPresenter_MembersInjector implements MembersInjector<ShapeConfigPresenter> {
  @Override
  public void injectMembers(ShapeConfigPresenter instance) {
  }
}
