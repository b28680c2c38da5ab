/*
 * Builds AddAdvancedFilterPresenter objects for Dagger from four providers. get first calls
 * newInstance with the filter, validation and builder interactors as constructor arguments. It
 * then sets the auth interactor through BasePresenter_MembersInjector, so that field is filled
 * only after construction. Every get call queries every provider again and returns a new
 * presenter; the factory holds nothing but the providers.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterInteractor;
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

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
public final class AddAdvancedFilterPresenter_Factory implements Factory<AddAdvancedFilterPresenter> {
  // Providers are queried anew on each get call; this class caches none of their results.
  private Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider;

  private Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider;

  private Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider;

  // Not passed to the constructor; it is used only after construction, to fill the base
  // presenter's auth interactor field.
  private Provider<AuthInteractor> authInteractorProvider;

  public AddAdvancedFilterPresenter_Factory(
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.advancedFilterInteractorProvider = advancedFilterInteractorProvider;
    this.advancedFilterValidationInteractorProvider = advancedFilterValidationInteractorProvider;
    this.advancedFilterBuilderInteractorProvider = advancedFilterBuilderInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static wiring entry point with the same effect as the constructor; its argument order matches
  // the constructor's.
  public static AddAdvancedFilterPresenter_Factory create(
      Provider<AdvancedFilterInteractor> advancedFilterInteractorProvider,
      Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractorProvider,
      Provider<AdvancedFilterBuilderInteractor> advancedFilterBuilderInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AddAdvancedFilterPresenter_Factory(advancedFilterInteractorProvider, advancedFilterValidationInteractorProvider, advancedFilterBuilderInteractorProvider, authInteractorProvider);
  }

  @Override
  public AddAdvancedFilterPresenter get() {
    // Arguments follow the constructor's parameter order: filter, validation, builder. The three
    // types differ, so swapping two of them would not compile.
    AddAdvancedFilterPresenter instance = newInstance(advancedFilterInteractorProvider.get(), advancedFilterValidationInteractorProvider.get(), advancedFilterBuilderInteractorProvider.get());
    // Runs after construction, so the presenter's constructor cannot see the auth interactor. It
    // is still set before get returns the instance to any caller.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Does not set the auth interactor. A caller that needs it must follow up with
  // BasePresenter_MembersInjector.injectAuthInteractor, as get does.
  public static AddAdvancedFilterPresenter newInstance(
      AdvancedFilterInteractor advancedFilterInteractor,
      AdvancedFilterValidationInteractor advancedFilterValidationInteractor,
      AdvancedFilterBuilderInteractor advancedFilterBuilderInteractor) {
    return new AddAdvancedFilterPresenter(advancedFilterInteractor, advancedFilterValidationInteractor, advancedFilterBuilderInteractor);
  }
}
