/*
 * Constructs LantatoSearchRepository on demand, resolving the API repository first, then the
 * BoxStore, then the schedulers, and feeding them to newInstance. The factory adds no caching, so
 * whether any argument is shared across calls is up to the providers it was given.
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
 * Factory for LantatoSearchRepository. Each get() also asks the LantatoApiRepository provider for an
 * instance, alongside the BoxStore and schedulers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoSearchRepository_Factory implements Factory<LantatoSearchRepository> {
  private final Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Stores the providers in the same order in which newInstance takes its parameters.
   */
  public LantatoSearchRepository_Factory(
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<BoxStore> boxStoreProvider, Provider<AppSchedulers> appSchedulersProvider) {
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public LantatoSearchRepository get() {
    // If lantatoApiRepositoryProvider throws, neither the BoxStore nor the schedulers provider is
    // called.
    return newInstance(lantatoApiRepositoryProvider.get(), boxStoreProvider.get(), appSchedulersProvider.get());
  }

  /**
   * Takes an already built LantatoApiRepository, so code holding an instance can build the search
   * repository without any provider.
   */
  public static LantatoSearchRepository newInstance(LantatoApiRepository lantatoApiRepository,
      BoxStore boxStore, AppSchedulers appSchedulers) {
    return new LantatoSearchRepository(lantatoApiRepository, boxStore, appSchedulers);
  }
}
