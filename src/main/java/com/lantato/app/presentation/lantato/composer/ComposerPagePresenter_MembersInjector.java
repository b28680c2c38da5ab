/*
 * Member injector for ComposerPagePresenter whose injectMembers leaves the instance untouched;
 * ComposerPagePresenter_Factory sets the presenter's AuthInteractor instead.
 */
package com.lantato.app.presentation.lantato.composer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposerPagePresenter_MembersInjector implements MembersInjector<ComposerPagePresenter> {
  @Override
  public void injectMembers(ComposerPagePresenter instance) {
  }
}
