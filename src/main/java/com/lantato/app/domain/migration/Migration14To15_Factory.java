/*
 * Builds the 14-to-15 migration from a LocalFileRepository and a SetListRepository, fetched in
 * that order on each get and handed to the constructor through newInstance. create wraps both
 * providers and resolves nothing. Like the 12-to-13 step, it receives repositories instead of a
 * BoxStore, so its data access goes through the repository layer.
 */
package com.lantato.app.domain.migration;

import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration14To15_Factory implements Factory<Migration14To15> {
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  public Migration14To15_Factory(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
  }

  public static Migration14To15_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider) {
    return new Migration14To15_Factory(localFileRepositoryProvider, setListRepositoryProvider);
  }

  @Override
  public Migration14To15 get() {
    // A null provider passed to the constructor or to create surfaces here as
    // NullPointerException, not earlier.
    return newInstance(localFileRepositoryProvider.get(), setListRepositoryProvider.get());
  }

  public static Migration14To15 newInstance(LocalFileRepository localFileRepository,
      SetListRepository setListRepository) {
    return new Migration14To15(localFileRepository, setListRepository);
  }
}
