/*
 * Creates ConnectivityRepository around an Android ConnectivityManager obtained from a provider
 * when get runs; newInstance performs the construction and can take a manager that is already
 * resolved.
 */
package com.lantato.data.repository;

import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityRepository_Factory implements Factory<ConnectivityRepository> {
  private Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityRepository_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static ConnectivityRepository_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityRepository_Factory(connectivityManagerProvider);
  }

  @Override
  public ConnectivityRepository get() {
    // Each call asks the provider again and builds a new repository; whether every repository
    // shares one ConnectivityManager is up to that provider.
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectivityRepository newInstance(
      ConnectivityManager connectivityManager) {
    return new ConnectivityRepository(connectivityManager);
  }
}
