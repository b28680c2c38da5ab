/*
 * Creates NetworkingRepository from a single Context, which get() fetches from its provider on
 * each call before passing it through newInstance to the constructor.
 */
package com.lantato.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkingRepository_Factory implements Factory<NetworkingRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Only stores the provider; no Context is requested until get().
   */
  public NetworkingRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkingRepository get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkingRepository newInstance(Context context) {
    return new NetworkingRepository(context);
  }
}
