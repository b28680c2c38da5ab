/*
 * Dagger factory for ErrorResponseInterceptor, which needs an Android Context, an
 * InAppNotificationPublisher and Analytics. The constructor and create only store the three
 * providers, and get is the only place they are resolved. Get hands the resolved values to
 * newInstance, which can also be called directly when the dependencies are already at hand.
 */
package com.lantato.data.api;

import android.content.Context;

import com.lantato.core.analytics.Analytics;
import com.lantato.data.publisher.InAppNotificationPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorResponseInterceptor_Factory implements Factory<ErrorResponseInterceptor> {
  private Provider<Context> contextProvider;

  private Provider<InAppNotificationPublisher> publisherProvider;

  private Provider<Analytics> analyticsProvider;

  public ErrorResponseInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<InAppNotificationPublisher> publisherProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.publisherProvider = publisherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ErrorResponseInterceptor_Factory create(
      Provider<Context> contextProvider,
      Provider<InAppNotificationPublisher> publisherProvider,
      Provider<Analytics> analyticsProvider) {
    return new ErrorResponseInterceptor_Factory(
        contextProvider, publisherProvider, analyticsProvider);
  }

  @Override
  public ErrorResponseInterceptor get() {
    // Providers are resolved left to right: context, then publisher, then analytics. Each is asked
    // once per interceptor built, and a new interceptor is returned every time.
    return newInstance(contextProvider.get(), publisherProvider.get(), analyticsProvider.get());
  }

  public static ErrorResponseInterceptor newInstance(Context context,
      InAppNotificationPublisher publisher, Analytics analytics) {
    return new ErrorResponseInterceptor(context, publisher, analytics);
  }
}
