/*
 * Builds AdvancedFilterByAnyCategoryPresenter objects for Dagger from four providers. get first
 * constructs the presenter through newInstance with the builder interactor, the validation
 * interactor and the filter repository. It then sets the auth interactor through
 * BasePresenter_MembersInjector. Every get call asks each provider again and returns a new
 * presenter; the factory keeps only the providers between calls.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdvancedFilterByAnyCategoryPresenter_Factory implements Factory<AdvancedFilterByAnyCategoryPresenter> {
  // Providers are read on each get call; none of their results are cached by this factory.
  private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider;

  private Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider;

  private Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  // Used only after construction, to fill the base presenter's auth interactor field; it is never
  // a constructor argument.
  private Provider<AuthInteractor> authInteractorProvider;

  public AdvancedFilterByAnyCategoryPresenter_Factory(
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.advancedFilterBuilderInteractorProvider = advancedFilterBuilderInteractorProvider;
    this.advancedFilterValidationInteractorProvider = advancedFilterValidationInteractorProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static wiring entry point equivalent to the constructor; its arguments are stored in the same
  // order.
  public static AdvancedFilterByAnyCategoryPresenter_Factory create(
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AdvancedFilterByAnyCategoryPresenter_Factory(advancedFilterBuilderInteractorProvider, advancedFilterValidationInteractorProvider, advancedFilterRepositoryProvider, authInteractorProvider);
  }

  @Override
  public AdvancedFilterByAnyCategoryPresenter get() {
    // Argument order is builder, validation, repository, which differs from the add-filter
    // presenter's order. The types are distinct, so a mismatch fails to compile.
    AdvancedFilterByAnyCategoryPresenter instance = newInstance(advancedFilterBuilderInteractorProvider.get(), advancedFilterValidationInteractorProvider.get(), advancedFilterRepositoryProvider.get());
    // Must run after construction, so the auth interactor is unavailable inside the constructor
    // but is set before get returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Leaves the auth interactor unset. A caller building a presenter this way must inject it
  // separately, as get does.
  public static AdvancedFilterByAnyCategoryPresenter newInstance(
      AdvancedFilterBuilderInteractor advancedFilterBuilderInteractor,
      AdvancedFilterValidationInteractor advancedFilterValidationInteractor,
      AdvancedFilterRepository advancedFilterRepository) {
    return new AdvancedFilterByAnyCategoryPresenter(advancedFilterBuilderInteractor, advancedFilterValidationInteractor, advancedFilterRepository);
  }
}
