/*
 * Builds AdvancedFilterByChamberGroupPresenter for Dagger in two steps. First it injects the
 * builder interactor and the filter repository through the constructor, then it sets the
 * AuthInteractor field declared on the base presenter. Each get call pulls values from all three
 * providers again, so whether instances are shared depends on how those providers are bound.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.AdvancedFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByChamberGroupPresenter_Factory implements Factory<AdvancedFilterByChamberGroupPresenter> {
  private Provider<AdvancedFilterBuilderInteractor> builderInteractorProvider;

  private Provider<AdvancedFilterRepository> repositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByChamberGroupPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> builderInteractorProvider,
      Provider<AdvancedFilterRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.builderInteractorProvider = builderInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AdvancedFilterByChamberGroupPresenter get() {
    // The constructor runs before the base-class field is set, so the AuthInteractor is not yet
    // available inside the presenter's constructor.
    AdvancedFilterByChamberGroupPresenter instance = newInstance(builderInteractorProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds the presenter without the AuthInteractor, so a caller that uses this directly instead
   * of get must set that field itself.
   */
  public static AdvancedFilterByChamberGroupPresenter newInstance(
      AdvancedFilterBuilderInteractor builderInteractor, AdvancedFilterRepository repository) {
    return new AdvancedFilterByChamberGroupPresenter(builderInteractor, repository);
  }
}
