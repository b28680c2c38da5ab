/*
 * Creates a new PlayerEventListener with its no-argument constructor on every get call; the
 * factory holds no state, so any instance of it behaves the same.
 */
package com.lantato.app.presentation.media;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerEventListener_Factory implements Factory<PlayerEventListener> {
  @Override
  public PlayerEventListener get() {
    return newInstance();
  }

  public static PlayerEventListener newInstance() {
    return new PlayerEventListener();
  }
}
