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
  private Provider<AppSchedulers> appSchedulersProvider;

  @Override
  public MainActivityRouter get() {
    return newInstance(appSchedulersProvider.get());
  }

  // Lets callers build the router from their own schedulers without a provider.
  public static MainActivityRouter newInstance(AppSchedulers appSchedulers) {
    return new MainActivityRouter(appSchedulers);
  }
}
