/*
 * Supplies TimeRepository for Dagger, built from the LantatoApiRepository and SharedPreferences.
 * get() resolves both providers in that order and defers to newInstance, which also serves callers
 * that already hold the two values.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeRepository_Factory implements Factory<TimeRepository> {
  private final Provider<LantatoApiRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public TimeRepository_Factory(Provider<LantatoApiRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TimeRepository get() {
    // TimeRepository is in turn a dependency of the UnknownItemRepository and UserMergeRepository
    // factories, so their get() calls may run this one.
    return newInstance(repositoryProvider.get(), preferencesProvider.get());
  }

  public static TimeRepository newInstance(LantatoApiRepository repository,
      SharedPreferences preferences) {
    return new TimeRepository(repository, preferences);
  }
}
