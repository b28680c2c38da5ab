/*
 * Supplies AudioCalculator for Dagger with no dependencies: get delegates to newInstance, which
 * returns a new AudioCalculator on every call.
 */
package com.lantato.app.domain.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioCalculator_Factory implements Factory<AudioCalculator> {
  @Override
  public AudioCalculator get() {
    return newInstance();
  }

  public static AudioCalculator newInstance() {
    return new AudioCalculator();
  }
}
