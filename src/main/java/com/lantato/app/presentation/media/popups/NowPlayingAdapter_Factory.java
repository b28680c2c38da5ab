/*
 * Factory for NowPlayingAdapter. get() and newInstance() both call the no-argument constructor, so
 * each call returns a new adapter that takes no dependencies.
 */
package com.lantato.app.presentation.media.popups;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NowPlayingAdapter_Factory implements Factory<NowPlayingAdapter> {
  @Override
  public NowPlayingAdapter get() {
    return newInstance();
  }

  public static NowPlayingAdapter newInstance() {
    return new NowPlayingAdapter();
  }
}
