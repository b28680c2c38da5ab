/*
 * Creates a new SettingsPresenter on every get through its no-argument constructor, then sets the
 * AuthInteractor through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.settings.splitscreen;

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
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public SettingsPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = newInstance();
    // Applied after construction, so a presenter built through newInstance alone has no auth
    // interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
