/*
 * Supplies ComposerInteractor objects; the factory's only state is the repository provider set at
 * construction.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LantatoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Single-dependency factory. Each get() wraps the LantatoRepository from its provider in a new
 * ComposerInteractor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComposerInteractor_Factory implements Factory<ComposerInteractor> {
  /**
   * Read on every get() and never cached here. A null provider makes get() throw
   * NullPointerException.
   */
  private Provider<LantatoRepository> lantatoRepositoryProvider;

  public ComposerInteractor_Factory(Provider<LantatoRepository> lantatoRepositoryProvider) {
    this.lantatoRepositoryProvider = lantatoRepositoryProvider;
  }

  /**
   * Static shorthand for the public constructor, returning a new factory per call.
   */
  public static ComposerInteractor_Factory create(
      Provider<LantatoRepository> lantatoRepositoryProvider) {
    return new ComposerInteractor_Factory(lantatoRepositoryProvider);
  }

  @Override
  public ComposerInteractor get() {
    return newInstance(lantatoRepositoryProvider.get());
  }

  /** Proxies {@link ComposerInteractor#ComposerInteractor(LantatoRepository)}. */
  public static ComposerInteractor newInstance(LantatoRepository lantatoRepository) {
    // Usable without any provider when a LantatoRepository is already at hand. Each call returns a
    // distinct interactor.
    return new ComposerInteractor(lantatoRepository);
  }
}
