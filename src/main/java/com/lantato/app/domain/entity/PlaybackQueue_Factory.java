/*
 * Creates PlaybackQueue objects, which need no dependencies, so this factory holds no state.
 */
package com.lantato.app.domain.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackQueue_Factory implements Factory<PlaybackQueue> {
  @Override
  public PlaybackQueue get() {
    // Every call returns a new PlaybackQueue through newInstance.
    return newInstance();
  }

  public static PlaybackQueue newInstance() {
    return new PlaybackQueue();
  }
}
