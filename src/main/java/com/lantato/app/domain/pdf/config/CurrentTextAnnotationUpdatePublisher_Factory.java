/*
 * Builds CurrentTextAnnotationUpdatePublisher objects from an AppSchedulers provider, resolving it
 * on each get() and passing it to the constructor through newInstance.
 */
package com.lantato.app.domain.pdf.config;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentTextAnnotationUpdatePublisher_Factory implements Factory<CurrentTextAnnotationUpdatePublisher> {
  private final Provider<AppSchedulers> schedulersProvider;

  public CurrentTextAnnotationUpdatePublisher_Factory(Provider<AppSchedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * No instance is kept, so every call creates a separate publisher, each with whatever schedulers
   * object the provider returns at that moment.
   */
  @Override
  public CurrentTextAnnotationUpdatePublisher get() {
    return newInstance(schedulersProvider.get());
  }

  public static CurrentTextAnnotationUpdatePublisher newInstance(AppSchedulers schedulers) {
    return new CurrentTextAnnotationUpdatePublisher(schedulers);
  }
}
