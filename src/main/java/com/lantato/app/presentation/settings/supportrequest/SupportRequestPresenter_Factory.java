/*
 * Creates SupportRequestPresenter instances from five providers. Four supply constructor
 * arguments: user profile, schedulers, user requests and debug info. The fifth supplies the auth
 * interactor, which BasePresenter_MembersInjector sets after construction. No provider is called
 * until get, and each get call produces a fresh presenter.
 */
package com.lantato.app.presentation.settings.supportrequest;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.UserRequestsInteractor;
import com.lantato.app.domain.debuggininformation.DebugInfoInteractor;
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
public final class SupportRequestPresenter_Factory implements Factory<SupportRequestPresenter> {
  private Provider<UserProfileInteractor> userProfileInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<UserRequestsInteractor> userRequestsInteractorProvider;

  private Provider<DebugInfoInteractor> debugInfoInteractorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public SupportRequestPresenter_Factory(
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<UserRequestsInteractor> userRequestsInteractorProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.userRequestsInteractorProvider = userRequestsInteractorProvider;
    this.debugInfoInteractorProvider = debugInfoInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  /**
   * Same as calling the constructor. Argument order must match the constructor's, since all five
   * parameters are providers and the compiler only checks their element types.
   */
  public static SupportRequestPresenter_Factory create(
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<UserRequestsInteractor> userRequestsInteractorProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SupportRequestPresenter_Factory(
        userProfileInteractorProvider, appSchedulersProvider, userRequestsInteractorProvider, debugInfoInteractorProvider, authInteractorProvider);
  }

  @Override
  public SupportRequestPresenter get() {
    // The four providers are queried left to right in argument order before the presenter is
    // constructed. If any one of them throws, no presenter is created and the auth provider is not
    // called.
    SupportRequestPresenter instance = newInstance(userProfileInteractorProvider.get(), appSchedulersProvider.get(), userRequestsInteractorProvider.get(), debugInfoInteractorProvider.get());
    // The auth interactor arrives only after the constructor has returned, so code in the
    // presenter's constructor cannot rely on it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds a presenter without setting the auth interactor. Callers other than get must inject it
   * themselves.
   */
  public static SupportRequestPresenter newInstance(UserProfileInteractor userProfileInteractor,
      AppSchedulers appSchedulers, UserRequestsInteractor userRequestsInteractor,
      DebugInfoInteractor debugInfoInteractor) {
    return new SupportRequestPresenter(userProfileInteractor, appSchedulers, userRequestsInteractor, debugInfoInteractor);
  }
}
