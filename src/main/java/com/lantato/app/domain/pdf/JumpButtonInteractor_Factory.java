/*
 * Builds JumpButtonInteractor objects: get() resolves the jump-button repository, sync interactor
 * and user repository providers, left to right, and newInstance passes the three values to the
 * constructor. Each get() call yields a new interactor.
 */
package com.lantato.app.domain.pdf;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JumpButtonInteractor_Factory implements Factory<JumpButtonInteractor> {
  private final Provider<JumpButtonRepository> repositoryProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public JumpButtonInteractor_Factory(Provider<JumpButtonRepository> repositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public JumpButtonInteractor get() {
    return newInstance(repositoryProvider.get(), syncInteractorProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Constructs the interactor directly from already-resolved dependencies, passed unchanged and in
   * constructor order.
   */
  public static JumpButtonInteractor newInstance(JumpButtonRepository repository,
      SyncInteractor syncInteractor, UserRepository userRepository) {
    return new JumpButtonInteractor(repository, syncInteractor, userRepository);
  }
}
