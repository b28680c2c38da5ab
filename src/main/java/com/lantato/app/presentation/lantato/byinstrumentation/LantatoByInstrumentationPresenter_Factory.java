/*
 * Builds a LantatoByInstrumentationPresenter for Dagger. get() passes an InstrumentsInteractor and
 * AppSchedulers to the constructor, then sets the AuthInteractor through the base presenter's
 * members injector. Each get() call reads every provider again and returns a new presenter.
 */
package com.lantato.app.presentation.lantato.byinstrumentation;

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
public final class LantatoByInstrumentationPresenter_Factory implements Factory<LantatoByInstrumentationPresenter> {
  /**
   * Providers are stored unread and are only queried when get() runs.
   */
  private final Provider<com.lantato.app.domain.InstrumentsInteractor> interactorProvider;

  private final Provider<com.lantato.app.domain.AuthInteractor> authInteractorProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public LantatoByInstrumentationPresenter_Factory(
      Provider<com.lantato.app.domain.InstrumentsInteractor> interactorProvider,
      Provider<com.lantato.app.domain.AuthInteractor> authInteractorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LantatoByInstrumentationPresenter get() {
    // The constructor runs first, so the AuthInteractor is not yet set while the constructor body
    // executes.
    LantatoByInstrumentationPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Only calls the constructor, so a presenter made here gets no AuthInteractor from this factory.
   */
  public static LantatoByInstrumentationPresenter newInstance(
      com.lantato.app.domain.InstrumentsInteractor interactor, AppSchedulers schedulers) {
    return new LantatoByInstrumentationPresenter(interactor, schedulers);
  }
}
