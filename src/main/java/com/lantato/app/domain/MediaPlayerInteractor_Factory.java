/*
 * Dagger factory that builds a new MediaPlayerInteractor on each get() from an Android Context and
 * an Analytics instance. Both are fetched from their providers in that order and passed through
 * newInstance.
 */
package com.lantato.app.domain;

import android.content.Context;

import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerInteractor_Factory implements Factory<MediaPlayerInteractor> {
  private Provider<Context> contextProvider;

  private Provider<Analytics> analyticsProvider;

  public MediaPlayerInteractor_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MediaPlayerInteractor get() {
    // Context is requested before Analytics. The Context passed on is whatever the bound provider
    // supplies; this class does not choose it.
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static MediaPlayerInteractor newInstance(Context context, Analytics analytics) {
    return new MediaPlayerInteractor(context, analytics);
  }
}
