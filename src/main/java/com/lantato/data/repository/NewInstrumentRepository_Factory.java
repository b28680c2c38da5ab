/*
 * Yields NewInstrumentRepository instances: get() takes a BoxStore and an OldLANTATOApi from its
 * providers and passes them to newInstance, which calls the constructor. No instance is cached, so
 * each call returns a new repository.
 */
package com.lantato.data.repository;

import com.lantato.data.api.OldLANTATOApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * Factory for NewInstrumentRepository. Its arguments run BoxStore then OldLANTATOApi, the reverse of
 * InstrumentsRepository_Factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewInstrumentRepository_Factory implements Factory<NewInstrumentRepository> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<OldLANTATOApi> oldLANTATOApiProvider;

  public NewInstrumentRepository_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<OldLANTATOApi> oldLANTATOApiProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.oldLANTATOApiProvider = oldLANTATOApiProvider;
  }

  @Override
  public NewInstrumentRepository get() {
    // The BoxStore provider is consulted first; if it fails, the API provider is never called.
    return newInstance(boxStoreProvider.get(), oldLANTATOApiProvider.get());
  }

  /**
   * Accepts ready dependencies directly, bypassing the providers.
   */
  public static NewInstrumentRepository newInstance(BoxStore boxStore, OldLANTATOApi oldLANTATOApi) {
    return new NewInstrumentRepository(boxStore, oldLANTATOApi);
  }
}
