/*
 * Supplies SearchDelayPublisher instances to Dagger by resolving an AppSchedulers from the stored
 * provider on each get() and handing it to the constructor through newInstance.
 */
package com.lantato.app.domain.publishers;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchDelayPublisher_Factory implements Factory<SearchDelayPublisher> {
  private final Provider<AppSchedulers> schedulersProvider;

  public SearchDelayPublisher_Factory(Provider<AppSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SearchDelayPublisher get() {
    return newInstance(schedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only wraps the provider and resolves nothing until
   * get() runs.
   */
  public static SearchDelayPublisher_Factory create(Provider<AppSchedulers> schedulersProvider) {
    return new SearchDelayPublisher_Factory(schedulersProvider);
  }

  /**
   * Builds from a schedulers value the caller already holds, bypassing the provider entirely.
   */
  public static SearchDelayPublisher newInstance(AppSchedulers schedulers) {
    return new SearchDelayPublisher(schedulers);
  }
}
