/*
 * Builds NeedEmailFacebookAuthPresenter in two steps. The constructor takes the auth interactor,
 * dialog post-action publisher, user profile interactor and schedulers. After that,
 * BasePresenter_MembersInjector sets the inherited auth interactor. get runs both steps, and
 * newInstance only the first.
 */
package com.lantato.app.presentation.auth.facebook.email;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.publishers.DialogPostActionPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NeedEmailFacebookAuthPresenter_Factory implements Factory<NeedEmailFacebookAuthPresenter> {
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider;

  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Feeds only the inherited base member. It is a separate provider from authInteractorProvider,
   * so the two values can differ depending on bindings.
   */
  private Provider<AuthInteractor> membersAuthInteractorProvider;

  public NeedEmailFacebookAuthPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> membersAuthInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.dialogPostActionPublisherProvider = dialogPostActionPublisherProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.membersAuthInteractorProvider = membersAuthInteractorProvider;
  }

  @Override
  public NeedEmailFacebookAuthPresenter get() {
    // A new presenter is made on every call, with each provider queried once.
    NeedEmailFacebookAuthPresenter instance = newInstance(authInteractorProvider.get(), dialogPostActionPublisherProvider.get(), userProfileInteractorProvider.get(), appSchedulersProvider.get());
    // Happens after the constructor returns, so the constructor cannot rely on the inherited
    // member.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, membersAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Constructs the presenter without the inherited auth interactor, which the caller must then
   * set.
   */
  public static NeedEmailFacebookAuthPresenter newInstance(AuthInteractor authInteractor,
      DialogPostActionPublisher dialogPostActionPublisher,
      UserProfileInteractor userProfileInteractor, AppSchedulers appSchedulers) {
    return new NeedEmailFacebookAuthPresenter(authInteractor, dialogPostActionPublisher, userProfileInteractor, appSchedulers);
  }
}
