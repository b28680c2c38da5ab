/*
 * Builds an Analytics on each get by taking a Context from its provider and passing it to the
 * module's provideAnalytics. create and the constructor only store the provider. The static
 * provideAnalytics can also be called directly with a ready context.
 */
package com.lantato.core.analytics.di;

import android.content.Context;

import com.lantato.core.analytics.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private Provider<Context> contextProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(contextProvider);
  }

  
  public static Analytics provideAnalytics(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Analytics.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalytics(context));
  }

  @Override
  public Analytics get() {
    // Nothing is cached here, so every get reads the provider again and calls the module again.
    return provideAnalytics(contextProvider.get());
  }
}
