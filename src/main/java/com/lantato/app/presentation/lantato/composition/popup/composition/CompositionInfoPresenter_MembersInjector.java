/*
 * Member injector for CompositionInfoPresenter that does nothing. The factory sets the presenter's
 * BasePresenter field itself.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositionInfoPresenter_MembersInjector implements MembersInjector<CompositionInfoPresenter> {
  @Override
  public void injectMembers(CompositionInfoPresenter instance) {
  }
}
