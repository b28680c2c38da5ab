/*
 * Supplies LantatoSearchInteractor objects; the search repository provider passed at construction
 * is the factory's only state.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LantatoSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Single-dependency factory. Each get() wraps the LantatoSearchRepository from its provider in a new
 * LantatoSearchInteractor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LantatoSearchInteractor_Factory implements Factory<LantatoSearchInteractor> {
  /**
   * Read on every get() and never replaced after construction.
   */
  private Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider;

  public LantatoSearchInteractor_Factory(
      Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider) {
    this.lantatoSearchRepositoryProvider = lantatoSearchRepositoryProvider;
  }

  /**
   * Static shorthand for the public constructor, returning a new factory per call.
   */
  public static LantatoSearchInteractor_Factory create(
      Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider) {
    return new LantatoSearchInteractor_Factory(lantatoSearchRepositoryProvider);
  }

  @Override
  public LantatoSearchInteractor get() {
    return newInstance(lantatoSearchRepositoryProvider.get());
  }

  /** Proxies {@link LantatoSearchInteractor#LantatoSearchInteractor(LantatoSearchRepository)}. */
  public static LantatoSearchInteractor newInstance(
      LantatoSearchRepository lantatoSearchRepository) {
    // Usable without a provider when a LantatoSearchRepository is already at hand. Each call
    // returns a distinct interactor.
    return new LantatoSearchInteractor(lantatoSearchRepository);
  }
}
