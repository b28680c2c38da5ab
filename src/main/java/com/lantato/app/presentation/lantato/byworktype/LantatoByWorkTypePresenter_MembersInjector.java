/*
 * Sets the auth interactor on an existing LantatoByWorkTypePresenter by delegating to the base
 * presenter's injector. This matches the second step of the presenter factory. One get on the
 * provider is made for each injectMembers call.
 */
package com.lantato.app.presentation.lantato.byworktype;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LantatoByWorkTypePresenter_MembersInjector implements MembersInjector<LantatoByWorkTypePresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public LantatoByWorkTypePresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(LantatoByWorkTypePresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
