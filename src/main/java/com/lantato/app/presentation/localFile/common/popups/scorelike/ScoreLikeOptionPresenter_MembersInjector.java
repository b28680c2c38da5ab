/*
 * Sets only the auth interactor inherited from BasePresenter on an existing
 * ScoreLikeOptionPresenter, matching the step its factory runs after construction. The provider is
 * called once per injectMembers.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike;

import com.lantato.app.domain.AuthInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScoreLikeOptionPresenter_MembersInjector implements MembersInjector<ScoreLikeOptionPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public ScoreLikeOptionPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(ScoreLikeOptionPresenter instance) {
    com.lantato.app.presentation.base.BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
