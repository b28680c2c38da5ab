/*
 * Dagger factory for NameFieldInteractor, which takes no dependencies: the factory has no fields,
 * and each get() returns a new instance through newInstance.
 */
package com.lantato.app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NameFieldInteractor_Factory implements Factory<NameFieldInteractor> {
  @Override
  public NameFieldInteractor get() {
    return newInstance();
  }

  public static NameFieldInteractor newInstance() {
    return new NameFieldInteractor();
  }
}
