/*
 * Builds a LantatoPagesListPresenter from six constructor dependencies, then sets its
 * AuthInteractor through BasePresenter_MembersInjector. It reads every provider again on each get.
 * newInstance does only the constructor part.
 */
package com.lantato.app.presentation.lantato.pages;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.InstrumentsInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoPagesListPresenter_Factory implements Factory<LantatoPagesListPresenter> {
  /**
   * One provider per dependency; none is read until get runs.
   */
  private Provider<LantatoInteractor> lantatoInteractorProvider;

  private Provider<InstrumentsInteractor> instrumentsInteractorProvider;

  private Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<PageFiltersBundle> pageFiltersBundleProvider;

  private Provider<CompositionInteractor> compositionInteractorProvider;

  /**
   * Not a constructor argument: its value is set through BasePresenter_MembersInjector after
   * construction.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public LantatoPagesListPresenter_Factory(Provider<LantatoInteractor> lantatoInteractorProvider,
      Provider<InstrumentsInteractor> instrumentsInteractorProvider,
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<PageFiltersBundle> pageFiltersBundleProvider,
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.lantatoInteractorProvider = lantatoInteractorProvider;
    this.instrumentsInteractorProvider = instrumentsInteractorProvider;
    this.advancedFilterInteractorProvider = advancedFilterInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.pageFiltersBundleProvider = pageFiltersBundleProvider;
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LantatoPagesListPresenter get() {
    // Every get creates a new presenter; whether the six dependencies are shared between
    // presenters depends only on how their providers are bound.
    LantatoPagesListPresenter instance = newInstance(lantatoInteractorProvider.get(), instrumentsInteractorProvider.get(), advancedFilterInteractorProvider.get(), appSchedulersProvider.get(), pageFiltersBundleProvider.get(), compositionInteractorProvider.get());
    // Runs after the constructor returns, so the presenter's constructor cannot see the
    // AuthInteractor yet.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Calls only the constructor; a presenter made here directly has no AuthInteractor until
   * something injects it.
   */
  public static LantatoPagesListPresenter newInstance(LantatoInteractor lantatoInteractor,
      InstrumentsInteractor instrumentsInteractor,
      AdvancedFilterInteractor advancedFilterInteractor, AppSchedulers appSchedulers,
      PageFiltersBundle pageFiltersBundle, CompositionInteractor compositionInteractor) {
    return new LantatoPagesListPresenter(lantatoInteractor, instrumentsInteractor, advancedFilterInteractor, appSchedulers, pageFiltersBundle, compositionInteractor);
  }
}
