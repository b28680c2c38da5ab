/*
 * Creates SharingFilterPopupPresenter for Dagger. The constructor takes nothing, and get then sets
 * the inherited AuthInteractor via BasePresenter_MembersInjector. Each call returns a new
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
public final class SharingFilterPopupPresenter_Factory implements Factory<SharingFilterPopupPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  public SharingFilterPopupPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SharingFilterPopupPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider) {
    return new SharingFilterPopupPresenter_Factory(authInteractorProvider);
  }

  @Override
  public SharingFilterPopupPresenter get() {
    // Example: one get call builds a presenter, asks the provider once, and assigns that
    // AuthInteractor before returning.
    SharingFilterPopupPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * No-argument constructor step. The AuthInteractor is left for the caller to set.
   */
  public static SharingFilterPopupPresenter newInstance() {
    return new SharingFilterPopupPresenter();
  }
}
