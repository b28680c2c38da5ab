/*
 * Creates a new HelpSupportContainerPresenter on each get call with its no-argument constructor,
 * then sets the auth interactor through BasePresenter_MembersInjector; that provider is the
 * factory's only dependency.
 */
package com.lantato.app.presentation.settings.helpsupport;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpSupportContainerPresenter_Factory implements Factory<HelpSupportContainerPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public HelpSupportContainerPresenter_Factory(
      Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public HelpSupportContainerPresenter get() {
    // newInstance alone leaves the auth interactor unset, so get must follow it with the member
    // step.
    HelpSupportContainerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static HelpSupportContainerPresenter newInstance() {
    return new HelpSupportContainerPresenter();
  }
}
