/*
 * Supplies TonePlayer instances that need no dependencies: get() calls newInstance(), which uses
 * the no-argument constructor, so each call returns a new player.
 */
package com.lantato.data.sound;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TonePlayer_Factory implements Factory<TonePlayer> {
  @Override
  public TonePlayer get() {
    return newInstance();
  }

  public static TonePlayer newInstance() {
    return new TonePlayer();
  }
}
