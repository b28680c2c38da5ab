/*
 * Supplies CompositionPageNavigationInteractor objects, which need no dependencies. The factory
 * holds no state, and each get() returns a new instance from the no-argument constructor.
 */
package com.lantato.app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompositionPageNavigationInteractor_Factory implements Factory<CompositionPageNavigationInteractor> {
  @Override
  public CompositionPageNavigationInteractor get() {
    return newInstance();
  }

  public static CompositionPageNavigationInteractor newInstance() {
    return new CompositionPageNavigationInteractor();
  }
}
