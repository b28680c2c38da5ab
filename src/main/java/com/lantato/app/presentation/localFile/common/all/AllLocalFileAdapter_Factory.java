/*
 * Builds AllLocalFileAdapter objects for Dagger. The factory keeps one SettingsRepository
 * provider, and each get() asks that provider for a repository and passes it to newInstance, which
 * calls the adapter constructor.
 */
package com.lantato.app.presentation.localFile.common.all;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllLocalFileAdapter_Factory implements Factory<AllLocalFileAdapter> {
  private Provider<SettingsRepository> repositoryProvider;

  public AllLocalFileAdapter_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AllLocalFileAdapter_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new AllLocalFileAdapter_Factory(repositoryProvider);
  }

  @Override
  public AllLocalFileAdapter get() {
    // The provider is read on every call, so whether two adapters share a repository depends on
    // how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AllLocalFileAdapter newInstance(SettingsRepository repository) {
    return new AllLocalFileAdapter(repository);
  }
}
