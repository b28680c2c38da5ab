/*
 * Dagger factory for PdfPrintAdapter. Each get() asks the provider for a SettingsRepository and
 * constructs a new adapter with it, so adapters are never cached here.
 */
package com.lantato.app.presentation.pdf.print;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PdfPrintAdapter_Factory implements Factory<PdfPrintAdapter> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  public PdfPrintAdapter_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static PdfPrintAdapter_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new PdfPrintAdapter_Factory(settingsRepositoryProvider);
  }

  @Override
  public PdfPrintAdapter get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  /**
   * Builds the adapter from a repository that has already been obtained; get() routes through this
   * method so construction lives in one place.
   */
  public static PdfPrintAdapter newInstance(SettingsRepository settingsRepository) {
    return new PdfPrintAdapter(settingsRepository);
  }
}
