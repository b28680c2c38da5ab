/*
 * Dagger factory that wraps a Context provider and builds a new ResourceInteractor from the
 * current Context on each get().
 */
package com.lantato.app.domain;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceInteractor_Factory implements Factory<ResourceInteractor> {
  private Provider<Context> contextProvider;

  public ResourceInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceInteractor get() {
    // The LocalFileInteractor, OpenEntitiesInteractor and PlaybackInteractor factories all take
    // ResourceInteractor providers, so this may run as part of their get() calls.
    return newInstance(contextProvider.get());
  }

  public static ResourceInteractor newInstance(Context context) {
    return new ResourceInteractor(context);
  }
}
