/*
 * Supplies DelayInteractor objects, which take no dependencies. The factory has no fields, and
 * each get() returns a new instance.
 */
package com.lantato.app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DelayInteractor_Factory implements Factory<DelayInteractor> {
  @Override
  public DelayInteractor get() {
    return newInstance();
  }

  public static DelayInteractor newInstance() {
    return new DelayInteractor();
  }
}
