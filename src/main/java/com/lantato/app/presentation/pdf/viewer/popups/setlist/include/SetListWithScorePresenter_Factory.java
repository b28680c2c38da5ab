/*
 * Creates SetListWithScorePresenter objects from a SetListInteractor, then sets the AuthInteractor
 * through the base presenter's member injector. No instance is cached, so each get() returns a new
 * presenter built from fresh provider values.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListWithScorePresenter_Factory implements Factory<SetListWithScorePresenter> {
  private Provider<SetListInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public SetListWithScorePresenter_Factory(
      Provider<SetListInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SetListWithScorePresenter_Factory create(
      Provider<SetListInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SetListWithScorePresenter_Factory(interactorProvider, authInteractorProvider);
  }

  @Override
  public SetListWithScorePresenter get() {
    // The AuthInteractor is a base-presenter member rather than a constructor argument, so it is
    // set after construction.
    SetListWithScorePresenter instance = newInstance(interactorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Direct construction from the interactor alone; the auth interactor that get() adds stays
   * unset.
   */
  public static SetListWithScorePresenter newInstance(SetListInteractor interactor) {
    return new SetListWithScorePresenter(interactor);
  }
}
