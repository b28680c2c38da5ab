/*
 * Sets only the auth interactor inherited from BasePresenter on an already built
 * LocalFileOptionsPresenter, which is the same step its factory performs after construction. Each
 * injectMembers call pulls one value from the provider.
 */
package com.lantato.app.presentation.localFile.common.popups.score;

import com.lantato.app.domain.AuthInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocalFileOptionsPresenter_MembersInjector implements MembersInjector<LocalFileOptionsPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public LocalFileOptionsPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(LocalFileOptionsPresenter instance) {
    com.lantato.app.presentation.base.BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
