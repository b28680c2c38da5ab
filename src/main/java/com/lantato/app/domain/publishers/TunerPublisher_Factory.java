/*
 * Supplies TunerPublisher instances to Dagger; there is nothing to resolve, so get() calls
 * newInstance, which constructs a new publisher each time.
 */
package com.lantato.app.domain.publishers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TunerPublisher_Factory implements Factory<TunerPublisher> {
  @Override
  public TunerPublisher get() {
    return newInstance();
  }

  public static TunerPublisher newInstance() {
    return new TunerPublisher();
  }
}
