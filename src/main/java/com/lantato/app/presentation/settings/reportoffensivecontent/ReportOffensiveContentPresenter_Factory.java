/*
 * Creates a new ReportOffensiveContentPresenter on every get. It resolves a user profile
 * interactor, app schedulers and a user requests interactor, and passes them to the constructor in
 * that order. It then sets the AuthInteractor through BasePresenter_MembersInjector. newInstance
 * takes only the constructor arguments, so a presenter made through it alone has no auth
 * interactor set.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.UserProfileInteractor;
import com.lantato.app.domain.UserRequestsInteractor;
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
public final class ReportOffensiveContentPresenter_Factory implements Factory<ReportOffensiveContentPresenter> {
  /**
   * Each provider is held unresolved and asked for a value on every get call, so the instances
   * returned depend on how each type is bound.
   */
  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<UserRequestsInteractor> userRequestsInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public ReportOffensiveContentPresenter_Factory(
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<UserRequestsInteractor> userRequestsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.userRequestsInteractorProvider = userRequestsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ReportOffensiveContentPresenter get() {
    // Argument order must match the constructor: profile interactor, schedulers, then requests
    // interactor.
    ReportOffensiveContentPresenter instance = newInstance(userProfileInteractorProvider.get(), appSchedulersProvider.get(), userRequestsInteractorProvider.get());
    // Runs after construction, so the auth interactor is not yet available inside the presenter's
    // constructor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static ReportOffensiveContentPresenter newInstance(
      UserProfileInteractor userProfileInteractor, AppSchedulers appSchedulers,
      UserRequestsInteractor userRequestsInteractor) {
    return new ReportOffensiveContentPresenter(userProfileInteractor, appSchedulers, userRequestsInteractor);
  }
}
