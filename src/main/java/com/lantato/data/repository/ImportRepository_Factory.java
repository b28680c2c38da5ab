/*
 * Produces ImportRepository from a Context and a SettingsRepository, both obtained from providers
 * only when get() is called and passed to the constructor in that order.
 */
package com.lantato.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImportRepository_Factory implements Factory<ImportRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Each get() asks this provider again, so a new ImportRepository receives whatever
   * SettingsRepository the provider returns at that moment.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ImportRepository_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ImportRepository get() {
    return newInstance(contextProvider.get(), settingsRepositoryProvider.get());
  }

  public static ImportRepository newInstance(Context context,
      SettingsRepository settingsRepository) {
    return new ImportRepository(context, settingsRepository);
  }
}
