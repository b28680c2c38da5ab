/*
 * Member injector for CompositionsListPresenter whose injectMembers changes nothing;
 * CompositionsListPresenter_Factory handles the presenter's only post-construction field, the
 * AuthInteractor.
 */
package com.lantato.app.presentation.lantato.composition.main.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositionsListPresenter_MembersInjector implements MembersInjector<CompositionsListPresenter> {
  @Override
  public void injectMembers(CompositionsListPresenter instance) {
  }
}
