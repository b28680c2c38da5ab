/*
 * Builds AdvancedFilterByNationalityPresenter instances for Dagger. get() takes an interactor and
 * a repository from their providers and passes them to the constructor through newInstance. It
 * then sets the AuthInteractor field declared on the base presenter. Each get() call creates a new
 * presenter and asks every provider again, so any sharing of those values depends on how the
 * providers are scoped.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality;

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
public final class AdvancedFilterByNationalityPresenter_Factory implements Factory<AdvancedFilterByNationalityPresenter> {
  private final Provider<AdvancedFilterBuilderInteractor> interactorProvider;

  private final Provider<AdvancedFilterRepository> repositoryProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByNationalityPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> interactorProvider,
      Provider<AdvancedFilterRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AdvancedFilterByNationalityPresenter get() {
    AdvancedFilterByNationalityPresenter instance = newInstance(interactorProvider.get(), repositoryProvider.get());
    // The auth interactor is set only after construction, so the presenter's constructor cannot
    // use it; it is available once get() returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * A presenter obtained only through newInstance has no AuthInteractor set; get() adds that step.
   */
  public static AdvancedFilterByNationalityPresenter newInstance(
      AdvancedFilterBuilderInteractor interactor, AdvancedFilterRepository repository) {
    return new AdvancedFilterByNationalityPresenter(interactor, repository);
  }
}
