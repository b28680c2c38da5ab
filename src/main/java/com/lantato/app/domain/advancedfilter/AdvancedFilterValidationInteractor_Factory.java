/*
 * Supplies AdvancedFilterValidationInteractor for Dagger with no dependencies: get just calls
 * newInstance, which runs the no-argument constructor and returns a new object each time.
 */
package com.lantato.app.domain.advancedfilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdvancedFilterValidationInteractor_Factory implements Factory<AdvancedFilterValidationInteractor> {
  @Override
  public AdvancedFilterValidationInteractor get() {
    return newInstance();
  }

  public static AdvancedFilterValidationInteractor newInstance() {
    return new AdvancedFilterValidationInteractor();
  }
}
