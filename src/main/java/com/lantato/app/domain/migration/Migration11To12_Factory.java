/*
 * Creates Migration11To12 instances on demand. get asks the user-repository provider, then the
 * API-repository provider, then the folder-attributes provider, and passes the three results to
 * the constructor through newInstance. create wraps the providers without resolving them, so
 * building this factory does no work. When FolderAttributesInteractor_Factory supplies the
 * interactor, it first needs a sync interactor and two repositories, so one get here can build
 * that whole chain before the migration object exists.
 */
package com.lantato.app.domain.migration;

import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the 11-to-12 migration from the user repository, LantatoApiRepository and the
 * folder-attributes interactor, so this step depends on a domain interactor and not only on
 * storage.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Migration11To12_Factory implements Factory<Migration11To12> {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  /**
   * If this provider is FolderAttributesInteractor_Factory, every get on this factory creates a
   * fresh FolderAttributesInteractor for the migration.
   */
  private Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  public Migration11To12_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
  }

  public static Migration11To12_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider) {
    return new Migration11To12_Factory(
        userRepositoryProvider, lantatoApiRepositoryProvider, folderAttributesInteractorProvider);
  }

  @Override
  public Migration11To12 get() {
    // Any exception from the three provider calls leaves no migration object and passes straight
    // to the caller.
    return newInstance(userRepositoryProvider.get(), lantatoApiRepositoryProvider.get(), folderAttributesInteractorProvider.get());
  }

  public static Migration11To12 newInstance(UserRepository userRepository,
      LantatoApiRepository lantatoApiRepository,
      FolderAttributesInteractor folderAttributesInteractor) {
    return new Migration11To12(userRepository, lantatoApiRepository, folderAttributesInteractor);
  }
}
