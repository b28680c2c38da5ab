/*
 * Builds UpdateAvatarRepository for Dagger from an Android Context, the LantatoApiRepository,
 * AppSchedulers and SettingsRepository. The constructor only stores the four providers. get()
 * resolves them in that order and forwards the values by position to newInstance, which calls the
 * repository constructor.
 */
package com.lantato.data.repository;

import android.content.Context;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAvatarRepository_Factory implements Factory<UpdateAvatarRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<LantatoApiRepository> repositoryProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public UpdateAvatarRepository_Factory(Provider<Context> contextProvider,
      Provider<LantatoApiRepository> repositoryProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UpdateAvatarRepository get() {
    // Each provider is asked once per call, left to right, and a new repository is built every
    // time. If any provider throws, the later ones are skipped and no repository is built, so a
    // failure to supply Context stops the call before any repository is resolved.
    return newInstance(contextProvider.get(), repositoryProvider.get(), schedulersProvider.get(), settingsRepositoryProvider.get());
  }

  public static UpdateAvatarRepository newInstance(Context context,
      LantatoApiRepository repository, AppSchedulers schedulers,
      SettingsRepository settingsRepository) {
    return new UpdateAvatarRepository(context, repository, schedulers, settingsRepository);
  }
}
