/*
 * Builds the 12-to-13 migration from a LocalFileRepository alone. get fetches the repository from
 * the stored provider each time, and newInstance passes it to the constructor. This step gets no
 * BoxStore, so it reaches stored data only through the repository. create wraps the provider
 * without calling it.
 */
package com.lantato.app.domain.migration;

import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration12To13_Factory implements Factory<Migration12To13> {
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  public Migration12To13_Factory(Provider<LocalFileRepository> localFileRepositoryProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
  }

  public static Migration12To13_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider) {
    return new Migration12To13_Factory(localFileRepositoryProvider);
  }

  @Override
  public Migration12To13 get() {
    return newInstance(localFileRepositoryProvider.get());
  }

  public static Migration12To13 newInstance(LocalFileRepository localFileRepository) {
    return new Migration12To13(localFileRepository);
  }
}
