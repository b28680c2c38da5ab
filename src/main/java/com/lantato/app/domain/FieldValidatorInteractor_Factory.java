/*
 * Supplies FieldValidatorInteractor objects built around a ResourceInteractor, which lives in this
 * package and is fetched from its provider on every get(). AuthInteractor_Factory requests this
 * interactor.
 */
package com.lantato.app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FieldValidatorInteractor_Factory implements Factory<FieldValidatorInteractor> {
  /**
   * The only state. It is read on each get(), and a null provider makes get() throw
   * NullPointerException.
   */
  private Provider<ResourceInteractor> resourceInteractorProvider;

  public FieldValidatorInteractor_Factory(Provider<ResourceInteractor> resourceInteractorProvider) {
    this.resourceInteractorProvider = resourceInteractorProvider;
  }

  public static FieldValidatorInteractor_Factory create(
      Provider<ResourceInteractor> resourceInteractorProvider) {
    return new FieldValidatorInteractor_Factory(resourceInteractorProvider);
  }

  @Override
  public FieldValidatorInteractor get() {
    return newInstance(resourceInteractorProvider.get());
  }

  /** Proxies {@link FieldValidatorInteractor#FieldValidatorInteractor(ResourceInteractor)}. */
  public static FieldValidatorInteractor newInstance(
      ResourceInteractor resourceInteractor) {
    // Each call returns a distinct validator around the given ResourceInteractor.
    return new FieldValidatorInteractor(resourceInteractor);
  }
}
