/*
 * Builds DownloadNotificationManager objects for Dagger from two providers, a Context and an
 * Analytics. create() wraps the providers once. Each get() asks each provider for a value in
 * constructor order and passes both to newInstance(), which calls the constructor directly.
 */
package com.lantato.app.presentation.download;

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
public final class DownloadNotificationManager_Factory implements Factory<DownloadNotificationManager> {
  private Provider<Context> contextProvider;

  private Provider<Analytics> analyticsProvider;

  public DownloadNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static DownloadNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new DownloadNotificationManager_Factory(contextProvider, analyticsProvider);
  }

  @Override
  public DownloadNotificationManager get() {
    // Provider.get() runs on every call, so whether the Context and Analytics are shared between
    // managers depends on each provider's binding, not on this class.
    return newInstance(contextProvider.get(), analyticsProvider.get());
  }

  public static DownloadNotificationManager newInstance(Context context, Analytics analytics) {
    return new DownloadNotificationManager(context, analytics);
  }
}
