/*
 * Creates SetListNavigationAdapter objects by reading a SettingsRepository from the stored
 * provider and passing it to the adapter constructor. newInstance does the same for a repository
 * already in hand.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

import com.lantato.data.repository.SettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListNavigationAdapter_Factory implements Factory<SetListNavigationAdapter> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SetListNavigationAdapter_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetListNavigationAdapter get() {
    // A fresh adapter is built on each get, because nothing here caches the result.
    return newInstance(repositoryProvider.get());
  }

  public static SetListNavigationAdapter newInstance(SettingsRepository repository) {
    return new SetListNavigationAdapter(repository);
  }
}
