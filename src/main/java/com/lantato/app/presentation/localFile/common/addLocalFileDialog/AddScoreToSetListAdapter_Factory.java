/*
 * Supplies AddScoreToSetListAdapter instances, each built with the SettingsRepository that the
 * stored provider returns at call time.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddScoreToSetListAdapter_Factory implements Factory<AddScoreToSetListAdapter> {
  private Provider<SettingsRepository> repositoryProvider;

  public AddScoreToSetListAdapter_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Constructs a new adapter on each call. Only the repository may be shared between adapters,
   * depending on how its provider is scoped.
   */
  @Override
  public AddScoreToSetListAdapter get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddScoreToSetListAdapter_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new AddScoreToSetListAdapter_Factory(repositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already holds, without going through the
   * provider.
   */
  public static AddScoreToSetListAdapter newInstance(SettingsRepository repository) {
    return new AddScoreToSetListAdapter(repository);
  }
}
