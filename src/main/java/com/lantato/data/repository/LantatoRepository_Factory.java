/*
 * Hands out LantatoRepository instances: get() asks the schedulers provider, then the BoxStore
 * provider, and passes both to newInstance, which calls the constructor; every call builds a new
 * repository.
 */
package com.lantato.data.repository;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Factory for LantatoRepository, built from AppSchedulers and a BoxStore.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoRepository_Factory implements Factory<LantatoRepository> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<BoxStore> boxStoreProvider;

  /**
   * Holds the providers only; neither is resolved until get().
   */
  public LantatoRepository_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<BoxStore> boxStoreProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public LantatoRepository get() {
    return newInstance(appSchedulersProvider.get(), boxStoreProvider.get());
  }

  /**
   * Direct construction from ready-made dependencies, with the same parameter order as the
   * constructor.
   */
  public static LantatoRepository newInstance(AppSchedulers appSchedulers, BoxStore boxStore) {
    return new LantatoRepository(appSchedulers, boxStore);
  }
}
