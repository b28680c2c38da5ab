/*
 * Supplies Android's ConnectivityManager. get() resolves a Context and hands it through the static
 * provideConnectivityManager to ConnectionModule.provideConnectivityManager.
 * checkNotNullFromProvides turns a null result into a NullPointerException, so consumers get a
 * usable manager or a failure at injection time.
 */
package com.lantato.data.inject;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectionModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private Provider<Context> contextProvider;

  public ConnectionModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConnectionModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ConnectionModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  @Override
  public ConnectivityManager get() {
    // The Context provider is queried on each call, and this class keeps no manager between calls.
    return provideConnectivityManager(contextProvider.get());
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ConnectionModule.INSTANCE.provideConnectivityManager(context));
  }
}
