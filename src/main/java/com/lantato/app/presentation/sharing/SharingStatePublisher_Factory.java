/*
 * Supplies SharingStatePublisher, which needs no dependencies. get() delegates to newInstance, so
 * each call returns a new publisher from the no-argument constructor.
 */
package com.lantato.app.presentation.sharing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharingStatePublisher_Factory implements Factory<SharingStatePublisher> {
  @Override
  public SharingStatePublisher get() {
    return newInstance();
  }

  public static SharingStatePublisher newInstance() {
    return new SharingStatePublisher();
  }
}
