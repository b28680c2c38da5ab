/*
 * Creates a ResetPasswordPresenter by passing a ResetPasswordInteractor and AppSchedulers to its
 * constructor, then sets the inherited AuthInteractor field through BasePresenter_MembersInjector.
 * Each get call asks all three providers again.
 */
package com.lantato.app.presentation.auth.resetpassword;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ResetPasswordInteractor;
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
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public ResetPasswordPresenter_Factory(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    ResetPasswordPresenter instance = newInstance(resetPasswordInteractorProvider.get(), appSchedulersProvider.get());
    // Must come after construction, since the base-class AuthInteractor is not a constructor
    // argument; without this step that field is never assigned by this factory.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Only constructs the presenter; code that calls it directly has to set the base AuthInteractor
   * itself.
   */
  public static ResetPasswordPresenter newInstance(
      ResetPasswordInteractor resetPasswordInteractor, AppSchedulers appSchedulers) {
    return new ResetPasswordPresenter(resetPasswordInteractor, appSchedulers);
  }
}
