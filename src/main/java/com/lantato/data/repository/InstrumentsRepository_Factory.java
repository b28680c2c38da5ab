/*
 * Turns two providers into an InstrumentsRepository on demand: get() reads the API provider first,
 * then the BoxStore provider, and passes both to newInstance. The constructor only stores the
 * providers, so building the factory touches neither dependency.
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
 * Factory for InstrumentsRepository, pairing OldLANTATOApi with a BoxStore.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstrumentsRepository_Factory implements Factory<InstrumentsRepository> {
  private final Provider<OldLANTATOApi> oldLANTATOApiProvider;

  private final Provider<BoxStore> boxStoreProvider;

  public InstrumentsRepository_Factory(Provider<OldLANTATOApi> oldLANTATOApiProvider,
      Provider<BoxStore> boxStoreProvider) {
    this.oldLANTATOApiProvider = oldLANTATOApiProvider;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public InstrumentsRepository get() {
    // A failure in oldLANTATOApiProvider.get() ends the call before the BoxStore provider is
    // consulted.
    return newInstance(oldLANTATOApiProvider.get(), boxStoreProvider.get());
  }

  public static InstrumentsRepository newInstance(OldLANTATOApi oldLANTATOApi, BoxStore boxStore) {
    return new InstrumentsRepository(oldLANTATOApi, boxStore);
  }
}
