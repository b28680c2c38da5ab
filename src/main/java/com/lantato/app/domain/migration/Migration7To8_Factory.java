/*
 * Supplies Migration7To8 objects with no dependencies; it has no fields or create method, and each
 * get call constructs a new migration.
 */
package com.lantato.app.domain.migration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration7To8_Factory implements Factory<Migration7To8> {
  @Override
  public Migration7To8 get() {
    return newInstance();
  }

  public static Migration7To8 newInstance() {
    return new Migration7To8();
  }
}
