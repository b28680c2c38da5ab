/*
 * Builds AttributionLicensesPresenter objects. Each get call pulls fresh values from three
 * providers, passes the interactor and schedulers to the constructor, and then sets the
 * AuthInteractor field. create and the constructor only store the providers; nothing is resolved
 * until get.
 */
package com.lantato.app.presentation.settings.licenses;

import com.lantato.app.domain.AttributionLicensesInteractor;
import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttributionLicensesPresenter_Factory implements Factory<AttributionLicensesPresenter> {
  /**
   * Provider fields are read on every get call, so a provider that returns new objects yields a
   * presenter with new dependencies each time.
   */
  private Provider<AttributionLicensesInteractor> interactorProvider;

  private Provider<AppSchedulers> schedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AttributionLicensesPresenter_Factory(
      Provider<AttributionLicensesInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AttributionLicensesPresenter_Factory create(
      Provider<AttributionLicensesInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AttributionLicensesPresenter_Factory(
        interactorProvider, schedulersProvider, authInteractorProvider);
  }

  @Override
  public AttributionLicensesPresenter get() {
    // Construction comes before authInteractor is set, so the constructor runs without it.
    AttributionLicensesPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Takes only the constructor arguments; AuthInteractor must be set afterwards, as get does.
   */
  public static AttributionLicensesPresenter newInstance(
      AttributionLicensesInteractor interactor, AppSchedulers schedulers) {
    return new AttributionLicensesPresenter(interactor, schedulers);
  }
}
