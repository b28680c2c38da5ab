/*
 * Members injector for TextConfigPresenter whose injectMembers does nothing. The auth interactor
 * is set in TextConfigPresenter_Factory.get() through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TextConfigPresenter_MembersInjector implements MembersInjector<TextConfigPresenter> {
  @Override
  public void injectMembers(TextConfigPresenter instance) {
  }
}
