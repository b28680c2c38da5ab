/*
 * Supplies DebugOverlayCallback instances to Dagger. The class has no dependencies, so both get()
 * and the static newInstance() call the no-argument constructor and return a new object each time.
 */
package com.lantato.app.presentation.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugOverlayCallback_Factory implements Factory<DebugOverlayCallback> {
  @Override
  public DebugOverlayCallback get() {
    return newInstance();
  }

  public static DebugOverlayCallback newInstance() {
    return new DebugOverlayCallback();
  }
}
