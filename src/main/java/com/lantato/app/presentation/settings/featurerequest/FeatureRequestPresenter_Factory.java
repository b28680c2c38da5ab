/*
 * Builds a new FeatureRequestPresenter on each get call. It reads the user profile, scheduler and
 * user requests dependencies from their providers for the constructor, then sets the auth
 * interactor through BasePresenter_MembersInjector. newInstance performs only the constructor
 * step, so a presenter made by it alone has no auth interactor set. Providers are kept rather than
 * values, so each get asks them again and their own scoping decides what is shared.
 */
package com.lantato.app.presentation.settings.featurerequest;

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
public final class FeatureRequestPresenter_Factory implements Factory<FeatureRequestPresenter> {
  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<UserRequestsInteractor> userRequestsInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public FeatureRequestPresenter_Factory(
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
  public FeatureRequestPresenter get() {
    // The auth interactor is not a constructor argument; it is filled in as a member once the
    // object exists.
    FeatureRequestPresenter instance = newInstance(userProfileInteractorProvider.get(), appSchedulersProvider.get(), userRequestsInteractorProvider.get());
    // Runs after construction, so the presenter's constructor cannot rely on the auth interactor
    // being present.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static FeatureRequestPresenter newInstance(UserProfileInteractor userProfileInteractor,
      AppSchedulers appSchedulers, UserRequestsInteractor userRequestsInteractor) {
    return new FeatureRequestPresenter(userProfileInteractor, appSchedulers, userRequestsInteractor);
  }
}
