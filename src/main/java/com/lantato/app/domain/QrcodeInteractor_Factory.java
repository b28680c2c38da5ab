/*
 * Dagger factory that builds a new QrcodeInteractor on every get(), passing it the
 * SettingsRepository obtained from the single stored provider at that moment.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QrcodeInteractor_Factory implements Factory<QrcodeInteractor> {
  private Provider<SettingsRepository> settingsRepositoryProvider;

  public QrcodeInteractor_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public QrcodeInteractor get() {
    // The provider is not called until this point, so creating the factory does not request the
    // repository.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static QrcodeInteractor newInstance(SettingsRepository settingsRepository) {
    return new QrcodeInteractor(settingsRepository);
  }
}
