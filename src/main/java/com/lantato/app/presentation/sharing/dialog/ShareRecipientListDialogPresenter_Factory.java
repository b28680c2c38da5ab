/*
 * Builds ShareRecipientListDialogPresenter instances from four providers. Each get passes the
 * sharing interactor, the current-server repository and the user repository to the constructor in
 * that order. It then sets the inherited AuthInteractor through BasePresenter_MembersInjector.
 * Every get asks each provider again, so any reuse of instances is up to the providers.
 */
package com.lantato.app.presentation.sharing.dialog;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareRecipientListDialogPresenter_Factory implements Factory<ShareRecipientListDialogPresenter> {
  private Provider<SharingInteractor> sharingInteractorProvider;

  // Supplies the second constructor argument.
  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public ShareRecipientListDialogPresenter_Factory(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  // Parameter order must match the constructor. The four providers have distinct types, so a swap
  // fails to compile.
  public static ShareRecipientListDialogPresenter_Factory create(
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ShareRecipientListDialogPresenter_Factory(
        sharingInteractorProvider, currentServerRepositoryProvider, userRepositoryProvider, authInteractorProvider);
  }

  @Override
  public ShareRecipientListDialogPresenter get() {
    // The three values are taken in constructor order and are not cached by this factory.
    ShareRecipientListDialogPresenter instance = newInstance(sharingInteractorProvider.get(), currentServerRepositoryProvider.get(), userRepositoryProvider.get());
    // Runs after the constructor, so the inherited AuthInteractor is unset while the presenter is
    // being built.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  // Calls the constructor only; the inherited AuthInteractor stays unset unless get is used.
  public static ShareRecipientListDialogPresenter newInstance(SharingInteractor sharingInteractor,
      CurrentServerRepository currentServerRepository, UserRepository userRepository) {
    return new ShareRecipientListDialogPresenter(sharingInteractor, currentServerRepository, userRepository);
  }
}
