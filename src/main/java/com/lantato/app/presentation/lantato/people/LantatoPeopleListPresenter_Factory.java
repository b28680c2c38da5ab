/*
 * Builds a new LantatoPeopleListPresenter on each get(). It pulls one value from each of five
 * constructor providers, constructs the presenter, then sets the auth interactor that its base
 * class declares. newInstance() performs only the construction step, so a caller that uses it
 * directly gets a presenter whose auth interactor this class has not set.
 */
package com.lantato.app.presentation.lantato.people;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LantatoPeopleListPresenter_Factory implements Factory<LantatoPeopleListPresenter> {
  // Each provider is kept as passed in and queried again on every get(); whether it yields a
  // shared or a fresh value depends on its own binding.
  private Provider<LantatoInteractor> lantatoInteractorProvider;

  private Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<PeopleFiltersBundle> peopleFiltersBundleProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public LantatoPeopleListPresenter_Factory(Provider<LantatoInteractor> lantatoInteractorProvider,
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<PeopleFiltersBundle> peopleFiltersBundleProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.lantatoInteractorProvider = lantatoInteractorProvider;
    this.advancedFilterInteractorProvider = advancedFilterInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.peopleFiltersBundleProvider = peopleFiltersBundleProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public LantatoPeopleListPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // lantato, advanced filter, schedulers, resource, filters bundle.
    LantatoPeopleListPresenter instance = newInstance(lantatoInteractorProvider.get(), advancedFilterInteractorProvider.get(), appSchedulersProvider.get(), resourceInteractorProvider.get(), peopleFiltersBundleProvider.get());
    // The auth interactor is not a constructor parameter, so it is set after construction and
    // before returning; presenters obtained through get() therefore have it set.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static LantatoPeopleListPresenter newInstance(LantatoInteractor lantatoInteractor,
      AdvancedFilterInteractor advancedFilterInteractor, AppSchedulers appSchedulers,
      ResourceInteractor resourceInteractor, PeopleFiltersBundle peopleFiltersBundle) {
    return new LantatoPeopleListPresenter(lantatoInteractor, advancedFilterInteractor, appSchedulers, resourceInteractor, peopleFiltersBundle);
  }
}
