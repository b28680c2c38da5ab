/*
 * Builds UpdateProfilePresenter in two steps. First the constructor receives six dependencies:
 * avatar, schedulers, auth, user profile, dialog post-action publisher and current server
 * repository. Then BasePresenter_MembersInjector sets the inherited auth interactor. get runs both
 * steps in that order, while newInstance performs only the first.
 */
package com.lantato.app.presentation.auth.createprofile;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.AvatarInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.CurrentServerRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateProfilePresenter_Factory implements Factory<UpdateProfilePresenter> {
  private Provider<AvatarInteractor> avatarInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider;

  private Provider<CurrentServerRepository> currentServerRepositoryProvider;

  /**
   * This second AuthInteractor provider serves only the inherited base-class member. It is
   * separate from authInteractorProvider, so the two may yield different instances depending on
   * their bindings.
   */
  private Provider<AuthInteractor> membersAuthInteractorProvider;

  public UpdateProfilePresenter_Factory(Provider<AvatarInteractor> avatarInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<AuthInteractor> membersAuthInteractorProvider) {
    this.avatarInteractorProvider = avatarInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.dialogPostActionPublisherProvider = dialogPostActionPublisherProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.membersAuthInteractorProvider = membersAuthInteractorProvider;
  }

  @Override
  public UpdateProfilePresenter get() {
    // Each provider is queried once per call, and every call makes a new presenter.
    UpdateProfilePresenter instance = newInstance(avatarInteractorProvider.get(), appSchedulersProvider.get(), authInteractorProvider.get(), userProfileInteractorProvider.get(), dialogPostActionPublisherProvider.get(), currentServerRepositoryProvider.get());
    // Set after construction, so the inherited member is still unset while the constructor runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, membersAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Runs the constructor only; a presenter built here lacks the inherited auth interactor until a
   * caller sets it.
   */
  public static UpdateProfilePresenter newInstance(AvatarInteractor avatarInteractor,
      AppSchedulers appSchedulers, AuthInteractor authInteractor,
      UserProfileInteractor userProfileInteractor,
      DialogPostActionPublisher dialogPostActionPublisher,
      CurrentServerRepository currentServerRepository) {
    return new UpdateProfilePresenter(avatarInteractor, appSchedulers, authInteractor, userProfileInteractor, dialogPostActionPublisher, currentServerRepository);
  }
}
