/*
 * Sets the auth interactor on an existing HelpSupportPresenter through the shared
 * BasePresenter_MembersInjector call, matching what HelpSupportPresenter_Factory does after
 * construction; each call reads the provider again.
 */
package com.lantato.app.presentation.settings.helpsupport;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HelpSupportPresenter_MembersInjector implements MembersInjector<HelpSupportPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public HelpSupportPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(HelpSupportPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
