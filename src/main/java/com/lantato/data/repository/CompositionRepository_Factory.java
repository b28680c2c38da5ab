/*
 * Produces CompositionRepository from LantatoApiRepository, a BoxStore, AppSchedulers and
 * SetListRepository. The constructor or create keeps the four providers, get resolves them, and
 * newInstance calls the repository constructor with the values in that same order. newInstance
 * also accepts the values directly when the dependencies are already resolved.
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
public final class CompositionRepository_Factory implements Factory<CompositionRepository> {
  /**
   * LantatoApiRepository leads the parameter list in every method of this factory, ahead of the
   * BoxStore, so callers of the constructor or create must supply it first.
   */
  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<BoxStore> boxStoreProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  /**
   * Only assigns fields and invokes no provider; a null provider goes unnoticed until get
   * dereferences it.
   */
  public CompositionRepository_Factory(
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<SetListRepository> setListRepositoryProvider) {
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.boxStoreProvider = boxStoreProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
  }

  public static CompositionRepository_Factory create(
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<BoxStore> boxStoreProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<SetListRepository> setListRepositoryProvider) {
    return new CompositionRepository_Factory(
        lantatoApiRepositoryProvider, boxStoreProvider, appSchedulersProvider, setListRepositoryProvider);
  }

  @Override
  public CompositionRepository get() {
    // LantatoApiRepository is resolved first and SetListRepository last. If any provider throws, the
    // later ones are never called and no CompositionRepository is returned.
    return newInstance(lantatoApiRepositoryProvider.get(), boxStoreProvider.get(), appSchedulersProvider.get(), setListRepositoryProvider.get());
  }

  /**
   * Returns a new CompositionRepository each time, with no caching or argument checks in between.
   */
  public static CompositionRepository newInstance(LantatoApiRepository lantatoApiRepository,
      BoxStore boxStore, AppSchedulers appSchedulers, SetListRepository setListRepository) {
    return new CompositionRepository(lantatoApiRepository, boxStore, appSchedulers, setListRepository);
  }
}
