/*
 * Builds AdvancedFilterBuilderInteractor objects for Dagger from an Android Context, the advanced
 * filter repository, the name field interactor and the advanced filter validation interactor.
 * create or the constructor stores the four providers. get resolves them and passes the values to
 * newInstance, which invokes the interactor constructor. No value is held between calls, so every
 * builder interactor is newly made.
 */
package com.lantato.app.domain.advancedfilter;

import android.content.Context;

import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.data.repository.AdvancedFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdvancedFilterBuilderInteractor_Factory implements Factory<AdvancedFilterBuilderInteractor> {
  /**
   * The Context is obtained through a provider like the other dependencies, so the binding, not
   * this class, decides which Context is supplied.
   */
  private Provider<Context> context;

  private Provider<AdvancedFilterRepository> advancedFilterRepository;

  private Provider<NameFieldInteractor> nameFieldInteractor;

  private Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractor;

  public AdvancedFilterBuilderInteractor_Factory(Provider<Context> context,
                                                 Provider<AdvancedFilterRepository> advancedFilterRepository,
                                                 Provider<NameFieldInteractor> nameFieldInteractor,
                                                 Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractor) {
    this.context = context;
    this.advancedFilterRepository = advancedFilterRepository;
    this.nameFieldInteractor = nameFieldInteractor;
    this.advancedFilterValidationInteractor = advancedFilterValidationInteractor;
  }

  public static AdvancedFilterBuilderInteractor_Factory create(Provider<Context> context,
                                                               Provider<AdvancedFilterRepository> advancedFilterRepository,
                                                               Provider<NameFieldInteractor> nameFieldInteractor,
                                                               Provider<AdvancedFilterValidationInteractor> advancedFilterValidationInteractor) {
    // Only wraps the constructor, with the same four providers in the same order.
    return new AdvancedFilterBuilderInteractor_Factory(context, advancedFilterRepository, nameFieldInteractor, advancedFilterValidationInteractor);
  }

  @Override
  public AdvancedFilterBuilderInteractor get() {
    // Resolves the four providers in declaration order on each call and returns a fresh builder
    // interactor. A null provider would throw NullPointerException here.
    return newInstance(context.get(), advancedFilterRepository.get(), nameFieldInteractor.get(), advancedFilterValidationInteractor.get());
  }

  /**
   * The parameters mirror the interactor constructor in the same order, so callers can pass ready
   * objects here without going through providers.
   */
  public static AdvancedFilterBuilderInteractor newInstance(Context context,
                                                            AdvancedFilterRepository advancedFilterRepository,
                                                            NameFieldInteractor nameFieldInteractor,
                                                            AdvancedFilterValidationInteractor advancedFilterValidationInteractor) {
    return new AdvancedFilterBuilderInteractor(
      context,
      advancedFilterRepository,
      nameFieldInteractor,
      advancedFilterValidationInteractor);
  }
}
