/*
 * Creates a TimePeriodAdapter with its no-argument constructor on every get. Nothing is cached
 * here, so each call gives a separate adapter.
 */
package com.lantato.app.presentation.lantato.bytimeperiod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimePeriodAdapter_Factory implements Factory<TimePeriodAdapter> {
  @Override
  public TimePeriodAdapter get() {
    return newInstance();
  }

  public static TimePeriodAdapter newInstance() {
    return new TimePeriodAdapter();
  }
}
