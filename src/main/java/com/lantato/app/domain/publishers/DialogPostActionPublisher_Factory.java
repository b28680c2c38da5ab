/*
 * Supplies DialogPostActionPublisher instances to Dagger: get() asks the stored provider for an
 * AppSchedulers and passes it to newInstance, which calls the constructor, so each call makes a
 * new publisher.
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
public final class DialogPostActionPublisher_Factory implements Factory<DialogPostActionPublisher> {
  private Provider<AppSchedulers> schedulersProvider;

  public DialogPostActionPublisher_Factory(Provider<AppSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DialogPostActionPublisher get() {
    // The provider is queried on every call, so the schedulers come from whatever that binding
    // returns at that moment.
    return newInstance(schedulersProvider.get());
  }

  public static DialogPostActionPublisher newInstance(AppSchedulers schedulers) {
    return new DialogPostActionPublisher(schedulers);
  }
}
