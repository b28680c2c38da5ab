/*
 * Dagger factory that creates a new ResetPasswordInteractor on each get() from a
 * FieldValidatorInteractor, the API repository and the app schedulers. These are requested from
 * their providers in that order and forwarded through newInstance.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResetPasswordInteractor_Factory implements Factory<ResetPasswordInteractor> {
  /**
   * The field validator is an interactor, so asking its provider may build that interactor's own
   * dependencies first.
   */
  private Provider<FieldValidatorInteractor> fieldValidatorInteractorProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  public ResetPasswordInteractor_Factory(
      Provider<FieldValidatorInteractor> fieldValidatorInteractorProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.fieldValidatorInteractorProvider = fieldValidatorInteractorProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // Left-to-right evaluation asks the validator provider first and the schedulers provider last.
    // If one throws, the rest are not asked.
    return newInstance(fieldValidatorInteractorProvider.get(), lantatoApiRepositoryProvider.get(), appSchedulersProvider.get());
  }

  /**
   * Callers holding all three objects can use newInstance directly. The order must match the
   * ResetPasswordInteractor constructor.
   */
  public static ResetPasswordInteractor newInstance(
      FieldValidatorInteractor fieldValidatorInteractor, LantatoApiRepository lantatoApiRepository,
      AppSchedulers appSchedulers) {
    return new ResetPasswordInteractor(fieldValidatorInteractor, lantatoApiRepository, appSchedulers);
  }
}
