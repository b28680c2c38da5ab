/*
 * Sets the auth interactor on a HelpSupportContainerPresenter built outside its factory, through
 * the same BasePresenter_MembersInjector call the factory uses, so both routes fill that member
 * alike; the provider is asked again on each call.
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
public final class HelpSupportContainerPresenter_MembersInjector implements MembersInjector<HelpSupportContainerPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public HelpSupportContainerPresenter_MembersInjector(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public void injectMembers(HelpSupportContainerPresenter instance) {
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
  }
}
