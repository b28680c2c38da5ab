/*
 * Creates ForegroundActivityRepository, which takes no dependencies, so the factory holds no
 * providers and get simply calls newInstance, returning a new repository each time.
 */
package com.lantato.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForegroundActivityRepository_Factory implements Factory<ForegroundActivityRepository> {
  @Override
  public ForegroundActivityRepository get() {
    return newInstance();
  }

  public static ForegroundActivityRepository newInstance() {
    return new ForegroundActivityRepository();
  }
}
