/*
 * Member injector for LanguagePresenter whose injectMembers does nothing; AuthInteractor is set in
 * LanguagePresenter_Factory.get instead.
 */
package com.lantato.app.presentation.settings.language;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LanguagePresenter_MembersInjector implements MembersInjector<LanguagePresenter> {

  @Override
  public void injectMembers(LanguagePresenter instance) {}
}
