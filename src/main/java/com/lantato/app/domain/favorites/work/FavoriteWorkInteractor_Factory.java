/*
 * Builds FavoriteWorkInteractor objects from a sync interactor and a work repository. get pulls
 * both from the stored providers each time, and newInstance passes them, in that order, to the
 * constructor. It has the same shape as the composer factory, with FavoriteWorkRepository in place
 * of the composer repository.
 */
package com.lantato.app.domain.favorites.work;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.FavoriteWorkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteWorkInteractor_Factory implements Factory<FavoriteWorkInteractor> {
  /**
   * Assigned only in the constructor and never checked for null.
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider;

  public FavoriteWorkInteractor_Factory(Provider<SyncInteractor> syncInteractorProvider,
      Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
    this.favoriteWorkRepositoryProvider = favoriteWorkRepositoryProvider;
  }

  @Override
  public FavoriteWorkInteractor get() {
    return newInstance(syncInteractorProvider.get(), favoriteWorkRepositoryProvider.get());
  }

  public static FavoriteWorkInteractor newInstance(SyncInteractor syncInteractor,
      FavoriteWorkRepository favoriteWorkRepository) {
    return new FavoriteWorkInteractor(syncInteractor, favoriteWorkRepository);
  }
}
