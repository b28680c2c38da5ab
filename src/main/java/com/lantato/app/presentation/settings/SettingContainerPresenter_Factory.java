/*
 * Builds a new SettingContainerPresenter on each get() call: first the no-argument constructor,
 * then the base presenter's AuthInteractor field is set from the stored provider.
 */
package com.lantato.app.presentation.settings;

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
public final class SettingContainerPresenter_Factory implements Factory<SettingContainerPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public SettingContainerPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SettingContainerPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new SettingContainerPresenter_Factory(authInteractorProvider);
  }

  @Override
  public SettingContainerPresenter get() {
    // newInstance alone leaves the base field unset, so get() must follow it with the injection
    // below before returning the presenter.
    SettingContainerPresenter instance = newInstance();
    // The provider is asked again on every get(), so two calls make two presenters and two
    // provider requests.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static SettingContainerPresenter newInstance() {
    return new SettingContainerPresenter();
  }
}
