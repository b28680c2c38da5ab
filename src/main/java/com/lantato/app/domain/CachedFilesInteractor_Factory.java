/*
 * Builds CachedFilesInteractor objects from four repositories: item, local file, user and
 * settings. The constructor only stores the providers. Each get() calls all four in that order and
 * passes the results through newInstance to the interactor's constructor, so every request
 * produces a separate interactor. AuthInteractor_Factory requests a CachedFilesInteractor, which
 * makes this one of the factories its get() may reach.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CachedFilesInteractor_Factory implements Factory<CachedFilesInteractor> {
  /**
   * The four provider fields keep the constructor's parameter order and are only read in get().
   */
  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores references only. No repository is requested until get(), so building the factory has no
   * side effects on the repositories.
   */
  public CachedFilesInteractor_Factory(
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static CachedFilesInteractor_Factory create(
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new CachedFilesInteractor_Factory(
        allItemRepositoryProvider, localFileRepositoryProvider, userRepositoryProvider, settingsRepositoryProvider);
  }

  @Override
  public CachedFilesInteractor get() {
    // Lookups run left to right. If, say, userRepositoryProvider throws, the item and local file
    // repositories have already been fetched, settings is never asked, and no interactor is built.
    return newInstance(allItemRepositoryProvider.get(), localFileRepositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  /** Proxies {@link CachedFilesInteractor#CachedFilesInteractor(AllItemRepository, LocalFileRepository, UserRepository, SettingsRepository)}. */
  public static CachedFilesInteractor newInstance(AllItemRepository allItemRepository,
                                                  LocalFileRepository localFileRepository,
                                                  UserRepository userRepository,
                                                  SettingsRepository settingsRepository) {
    // Calls new with the repositories in the same order, so each call returns a distinct
    // interactor.
    return new CachedFilesInteractor(allItemRepository, localFileRepository, userRepository, settingsRepository);
  }
}
