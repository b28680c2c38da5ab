/*
 * Builds a SymbolRepository for Dagger from an ObjectBox BoxStore and AppSchedulers. get() takes
 * one value from each stored Provider and hands both to newInstance, which calls the constructor.
 */
package com.lantato.data.repository;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SymbolRepository_Factory implements Factory<SymbolRepository> {
  private final Provider<BoxStore> storeProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public SymbolRepository_Factory(Provider<BoxStore> storeProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.storeProvider = storeProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SymbolRepository get() {
    // Each call asks both providers again and constructs a new repository. The factory caches
    // nothing, so any sharing depends on how the providers are bound.
    return newInstance(storeProvider.get(), schedulersProvider.get());
  }

  public static SymbolRepository newInstance(BoxStore store, AppSchedulers schedulers) {
    return new SymbolRepository(store, schedulers);
  }
}
