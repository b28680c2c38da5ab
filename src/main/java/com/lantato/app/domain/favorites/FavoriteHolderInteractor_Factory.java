/*
 * Builds FavoriteHolderInteractor objects for Dagger by pulling one composer interactor and one
 * work interactor from the two stored providers and passing them to the constructor. create wraps
 * providers into a factory without calling them. get resolves the providers in a fixed order on
 * every call. newInstance is the plain constructor call that get uses and that callers without
 * providers can use directly.
 */
package com.lantato.app.domain.favorites;

import com.lantato.app.domain.favorites.composer.FavoriteComposerInteractor;
import com.lantato.app.domain.favorites.work.FavoriteWorkInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteHolderInteractor_Factory implements Factory<FavoriteHolderInteractor> {
  /**
   * Read on every get call; the factory never keeps the object it returns, so two get calls give
   * two distinct holders.
   */
  private Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider;

  private Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider;

  public FavoriteHolderInteractor_Factory(
      Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider,
      Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider) {
    this.favoriteComposerInteractorProvider = favoriteComposerInteractorProvider;
    this.favoriteWorkInteractorProvider = favoriteWorkInteractorProvider;
  }

  @Override
  public FavoriteHolderInteractor get() {
    // The composer provider is asked before the work provider, since Java evaluates arguments left
    // to right. A null provider fails here with NullPointerException, not when the factory is
    // built.
    return newInstance(favoriteComposerInteractorProvider.get(), favoriteWorkInteractorProvider.get());
  }

  public static FavoriteHolderInteractor_Factory create(
      Provider<FavoriteComposerInteractor> favoriteComposerInteractorProvider,
      Provider<FavoriteWorkInteractor> favoriteWorkInteractorProvider) {
    return new FavoriteHolderInteractor_Factory(favoriteComposerInteractorProvider, favoriteWorkInteractorProvider);
  }

  public static FavoriteHolderInteractor newInstance(
      FavoriteComposerInteractor favoriteComposerInteractor,
      FavoriteWorkInteractor favoriteWorkInteractor) {
    return new FavoriteHolderInteractor(favoriteComposerInteractor, favoriteWorkInteractor);
  }
}
