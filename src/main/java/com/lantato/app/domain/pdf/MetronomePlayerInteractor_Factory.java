/*
 * Builds MetronomePlayerInteractor objects from a MetronomePlayer provider and a
 * MetronomeParamsRepository provider. Both are resolved on every get() call and handed to the
 * constructor through newInstance.
 */
package com.lantato.app.domain.pdf;

import com.lantato.data.repository.MetronomeParamsRepository;
import com.lantato.data.sound.MetronomePlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetronomePlayerInteractor_Factory implements Factory<MetronomePlayerInteractor> {
  private final Provider<MetronomePlayer> playerProvider;

  private final Provider<MetronomeParamsRepository> repositoryProvider;

  public MetronomePlayerInteractor_Factory(Provider<MetronomePlayer> playerProvider,
      Provider<MetronomeParamsRepository> repositoryProvider) {
    this.playerProvider = playerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The player is obtained before the repository; if the player provider throws, the repository
   * provider is never asked.
   */
  @Override
  public MetronomePlayerInteractor get() {
    return newInstance(playerProvider.get(), repositoryProvider.get());
  }

  public static MetronomePlayerInteractor newInstance(MetronomePlayer player,
      MetronomeParamsRepository repository) {
    return new MetronomePlayerInteractor(player, repository);
  }
}
