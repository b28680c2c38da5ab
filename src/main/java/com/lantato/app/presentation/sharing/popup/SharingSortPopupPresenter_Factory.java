/*
 * Builds SharingSortPopupPresenter for Dagger. It uses the no-argument constructor, then sets the
 * inherited AuthInteractor through BasePresenter_MembersInjector. Every get returns a fresh
 * presenter.
 */
package com.lantato.app.presentation.sharing.popup;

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
public final class SharingSortPopupPresenter_Factory implements Factory<SharingSortPopupPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public SharingSortPopupPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SharingSortPopupPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new SharingSortPopupPresenter_Factory(authInteractorProvider);
  }

  @Override
  public SharingSortPopupPresenter get() {
    // Example: each get call makes one presenter and one provider call, and the presenter has its
    // AuthInteractor set before being returned.
    SharingSortPopupPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Constructor step alone. A caller using it directly must set the AuthInteractor.
   */
  public static SharingSortPopupPresenter newInstance() {
    return new SharingSortPopupPresenter();
  }
}
