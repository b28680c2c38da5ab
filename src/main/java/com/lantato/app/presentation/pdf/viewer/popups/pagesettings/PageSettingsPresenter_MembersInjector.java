/*
 * Members injector for PageSettingsPresenter whose injectMembers changes nothing; the presenter
 * factory sets the auth interactor instead.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PageSettingsPresenter_MembersInjector implements MembersInjector<PageSettingsPresenter> {
  @Override
  public void injectMembers(PageSettingsPresenter instance) {
  }
}
