/*
 * Builds DownloadProgressPublisher instances by asking a Provider for AppSchedulers and handing
 * the result to the publisher constructor. get goes through the stored provider, while newInstance
 * takes an AppSchedulers that has already been resolved.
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
public final class DownloadProgressPublisher_Factory implements Factory<DownloadProgressPublisher> {
  private Provider<AppSchedulers> appSchedulersProvider;

  public DownloadProgressPublisher_Factory(Provider<AppSchedulers> appSchedulersProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
  }

  public static DownloadProgressPublisher_Factory create(
      Provider<AppSchedulers> appSchedulersProvider) {
    return new DownloadProgressPublisher_Factory(appSchedulersProvider);
  }

  @Override
  public DownloadProgressPublisher get() {
    // The provider is queried again on each call and the result is not cached here, so every get
    // yields a separate publisher.
    return newInstance(appSchedulersProvider.get());
  }

  public static DownloadProgressPublisher newInstance(AppSchedulers appSchedulers) {
    return new DownloadProgressPublisher(appSchedulers);
  }
}
