/*
 * Injects only the auth interactor inherited from BasePresenter into an existing
 * AddToListPresenter, which is the same step AddToListPresenter_Factory performs after
 * construction.
 */
package com.lantato.app.presentation.localFile.common.popups.setList;

import com.lantato.app.domain.AuthInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddToListPresenter_MembersInjector implements MembersInjector<AddToListPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public AddToListPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(AddToListPresenter instance) {
    com.lantato.app.presentation.base.BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
