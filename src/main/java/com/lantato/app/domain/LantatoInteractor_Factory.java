/*
 * Supplies LantatoInteractor objects from a single repository provider held as the factory's only
 * state.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.LantatoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() builds a new LantatoInteractor. ComposerInteractor and CompositionInteractor request
 * the same LantatoRepository type directly.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LantatoInteractor_Factory implements Factory<LantatoInteractor> {
  /**
   * Set once in the constructor. A null provider makes get() throw NullPointerException.
   */
  private Provider<LantatoRepository> lantatoRepositoryProvider;

  public LantatoInteractor_Factory(Provider<LantatoRepository> lantatoRepositoryProvider) {
    this.lantatoRepositoryProvider = lantatoRepositoryProvider;
  }

  @Override
  public LantatoInteractor get() {
    return newInstance(lantatoRepositoryProvider.get());
  }

  /**
   * Declared after get(), but it behaves like the other create methods: it returns a new factory
   * wrapping the given provider.
   */
  public static LantatoInteractor_Factory create(
      Provider<LantatoRepository> lantatoRepositoryProvider) {
    return new LantatoInteractor_Factory(lantatoRepositoryProvider);
  }

  /** Proxies {@link LantatoInteractor#LantatoInteractor(LantatoRepository)}. */
  public static LantatoInteractor newInstance(LantatoRepository lantatoRepository) {
    // Each call returns a distinct interactor.
    return new LantatoInteractor(lantatoRepository);
  }
}
