/*
 * Factory for SimpleScoreAdapter, which needs one SettingsRepository. create or the constructor
 * stores the provider, and each get() asks it for a repository and passes that to newInstance.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SimpleScoreAdapter_Factory implements Factory<SimpleScoreAdapter> {
  private Provider<SettingsRepository> repositoryProvider;

  public SimpleScoreAdapter_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SimpleScoreAdapter_Factory create(Provider<SettingsRepository> repositoryProvider) {
    return new SimpleScoreAdapter_Factory(repositoryProvider);
  }

  @Override
  public SimpleScoreAdapter get() {
    // The repository is fetched at call time, so each adapter gets whatever the provider returns
    // then.
    return newInstance(repositoryProvider.get());
  }

  public static SimpleScoreAdapter newInstance(SettingsRepository repository) {
    // Calls new on every call, with no caching, so adapters are never shared by this factory.
    return new SimpleScoreAdapter(repository);
  }
}
