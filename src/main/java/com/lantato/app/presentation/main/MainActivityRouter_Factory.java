/*
 * Builds MainActivityRouter objects, which need only the app schedulers. get() reads the provider
 * and makes a new router on every call; create wraps a provider into this factory, and newInstance
 * builds a router from an AppSchedulers value already in hand.
 */
package com.lantato.app.presentation.main;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityRouter_Factory implements Factory<MainActivityRouter> {
  // Read anew on every get(); the value is not cached here.
  private Provider<AppSchedulers> appSchedulersProvider;

  public MainActivityRouter_Factory(Provider<AppSchedulers> appSchedulersProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public MainActivityRouter get() {
    return newInstance(appSchedulersProvider.get());
  }

  public static MainActivityRouter_Factory create(Provider<AppSchedulers> appSchedulersProvider) {
    return new MainActivityRouter_Factory(appSchedulersProvider);
  }

  public static MainActivityRouter newInstance(AppSchedulers appSchedulers) {
    return new MainActivityRouter(appSchedulers);
  }
}
