/*
 * Builds AnnotationLayerInteractor objects by asking the sync-interactor, annotation-layer
 * repository and user repository providers for values on each get(). It passes those values, in
 * that order, to the constructor via newInstance, and nothing is cached between calls.
 */
package com.lantato.app.domain.pdf;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnnotationLayerInteractor_Factory implements Factory<AnnotationLayerInteractor> {
  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<AnnotationLayerRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the providers only; none is called here, so no dependency is created until get() runs.
   */
  public AnnotationLayerInteractor_Factory(Provider<SyncInteractor> syncInteractorProvider,
      Provider<AnnotationLayerRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.syncInteractorProvider = syncInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AnnotationLayerInteractor get() {
    return newInstance(syncInteractorProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Forwards ready dependencies to the constructor in the same order in which get() resolves them.
   */
  public static AnnotationLayerInteractor newInstance(SyncInteractor syncInteractor,
      AnnotationLayerRepository repository, UserRepository userRepository) {
    return new AnnotationLayerInteractor(syncInteractor, repository, userRepository);
  }
}
