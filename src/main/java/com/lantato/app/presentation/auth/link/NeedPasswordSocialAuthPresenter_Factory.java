/*
 * Builds a NeedPasswordSocialAuthPresenter in two steps. First the constructor receives four
 * dependencies; then an AuthInteractor is set on the inherited base-class field through
 * BasePresenter_MembersInjector. Each get call asks all five providers again, so whether instances
 * are shared depends on how those providers are scoped.
 */
package com.lantato.app.presentation.auth.link;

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
public final class NeedPasswordSocialAuthPresenter_Factory implements Factory<NeedPasswordSocialAuthPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Kept apart from authInteractorProvider even though both have the same type; this one feeds
   * only the base-class field. The two may return the same object or different ones, depending on
   * how they were bound.
   */
  private final Provider<AuthInteractor> baseAuthInteractorProvider;

  public NeedPasswordSocialAuthPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<DialogPostActionPublisher> dialogPostActionPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> baseAuthInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.dialogPostActionPublisherProvider = dialogPostActionPublisherProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.baseAuthInteractorProvider = baseAuthInteractorProvider;
  }

  @Override
  public NeedPasswordSocialAuthPresenter get() {
    NeedPasswordSocialAuthPresenter instance = newInstance(authInteractorProvider.get(), userProfileInteractorProvider.get(), dialogPostActionPublisherProvider.get(), appSchedulersProvider.get());
    // Runs after construction because a field can only be set on an existing instance; until this
    // line the base-class authInteractor has not been assigned by this factory.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, baseAuthInteractorProvider.get());
    return instance;
  }

  /**
   * Only calls the constructor and does no field injection, so a caller using it directly must set
   * the base AuthInteractor itself.
   */
  public static NeedPasswordSocialAuthPresenter newInstance(AuthInteractor authInteractor,
      UserProfileInteractor userProfileInteractor,
      DialogPostActionPublisher dialogPostActionPublisher, AppSchedulers appSchedulers) {
    return new NeedPasswordSocialAuthPresenter(authInteractor, userProfileInteractor, dialogPostActionPublisher, appSchedulers);
  }
}
