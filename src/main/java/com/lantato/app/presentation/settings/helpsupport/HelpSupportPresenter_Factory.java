/*
 * Returns a new HelpSupportPresenter on every get: the no-argument constructor runs first, then
 * BasePresenter_MembersInjector sets the auth interactor from the single provider this factory
 * holds.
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
public final class HelpSupportPresenter_Factory implements Factory<HelpSupportPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public HelpSupportPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public HelpSupportPresenter get() {
    HelpSupportPresenter instance = newInstance();
    // Member step after construction; skipping it, as newInstance alone does, leaves the auth
    // interactor unset.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static HelpSupportPresenter newInstance() {
    return new HelpSupportPresenter();
  }
}
