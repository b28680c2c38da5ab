/*
 * Builds FavoriteComposerInteractor objects from a sync interactor and a composer repository, each
 * fetched from its provider on every get call and handed to the constructor through newInstance.
 * The factory keeps no instance of its own, so whether those dependencies are shared depends only
 * on what the providers return.
 */
package com.lantato.app.domain.favorites.composer;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.FavoriteComposerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteComposerInteractor_Factory implements Factory<FavoriteComposerInteractor> {
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider;

  public FavoriteComposerInteractor_Factory(Provider<SyncInteractor> syncInteractorProvider,
      Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
    this.favoriteComposerRepositoryProvider = favoriteComposerRepositoryProvider;
  }

  @Override
  public FavoriteComposerInteractor get() {
    // The sync interactor is fetched first, then the repository; a null provider throws
    // NullPointerException here.
    return newInstance(syncInteractorProvider.get(), favoriteComposerRepositoryProvider.get());
  }

  public static FavoriteComposerInteractor newInstance(SyncInteractor syncInteractor,
      FavoriteComposerRepository favoriteComposerRepository) {
    return new FavoriteComposerInteractor(syncInteractor, favoriteComposerRepository);
  }
}
