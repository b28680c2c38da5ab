/*
 * Creates InAppNotificationPublisher instances, resolving their single AppSchedulers dependency
 * from a Provider each time get is called.
 */
package com.lantato.data.publisher;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InAppNotificationPublisher_Factory implements Factory<InAppNotificationPublisher> {
  private Provider<AppSchedulers> appSchedulersProvider;

  public InAppNotificationPublisher_Factory(Provider<AppSchedulers> appSchedulersProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static InAppNotificationPublisher_Factory create(
      Provider<AppSchedulers> appSchedulersProvider) {
    // Static entry point equivalent to the public constructor; it only wraps the provider and
    // resolves nothing until get.
    return new InAppNotificationPublisher_Factory(appSchedulersProvider);
  }

  @Override
  public InAppNotificationPublisher get() {
    // No caching happens in this factory, so two get calls give two distinct publishers.
    return newInstance(appSchedulersProvider.get());
  }

  public static InAppNotificationPublisher newInstance(AppSchedulers appSchedulers) {
    return new InAppNotificationPublisher(appSchedulers);
  }
}
