/*
 * Supplies AvatarInteractor objects built from an avatar-update repository and the user
 * repository. Both providers are stored by the constructor and asked again on every get(), whose
 * results go through newInstance to the interactor's constructor.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.UpdateAvatarRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AvatarInteractor_Factory implements Factory<AvatarInteractor> {
  /**
   * Both fields are written once by the constructor and read only in get(); neither is
   * null-checked.
   */
  private Provider<UpdateAvatarRepository> updateAvatarRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public AvatarInteractor_Factory(
      Provider<UpdateAvatarRepository> updateAvatarRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.updateAvatarRepositoryProvider = updateAvatarRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static AvatarInteractor_Factory create(
      Provider<UpdateAvatarRepository> updateAvatarRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AvatarInteractor_Factory(updateAvatarRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public AvatarInteractor get() {
    // The avatar-update repository is fetched before the user repository, matching the
    // constructor's parameter order. An exception from the first leaves the second unasked.
    return newInstance(updateAvatarRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /** Proxies {@link AvatarInteractor#AvatarInteractor(UpdateAvatarRepository, UserRepository)}. */
  public static AvatarInteractor newInstance(UpdateAvatarRepository updateAvatarRepository,
                                             UserRepository userRepository) {
    // Each call returns a new interactor and never touches the stored providers.
    return new AvatarInteractor(updateAvatarRepository, userRepository);
  }
}
