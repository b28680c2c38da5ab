/*
 * Supplies PlaybackPublisher instances to Dagger; with no dependencies to resolve, get() simply
 * delegates to newInstance, which constructs a new publisher on every call.
 */
package com.lantato.app.domain.publishers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackPublisher_Factory implements Factory<PlaybackPublisher> {
  @Override
  public PlaybackPublisher get() {
    return newInstance();
  }

  public static PlaybackPublisher newInstance() {
    return new PlaybackPublisher();
  }
}
