/*
 * Builds LantatoByComposerPresenter objects for Dagger. Each get() takes a LantatoInteractor and
 * AppSchedulers from their providers and passes them to the constructor through newInstance. It
 * then sets the AuthInteractor through BasePresenter_MembersInjector. Because newInstance always
 * calls the constructor, every get() returns a new presenter.
 */
package com.lantato.app.presentation.lantato.bycomposer;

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
public final class LantatoByComposerPresenter_Factory implements Factory<LantatoByComposerPresenter> {
  private final Provider<com.lantato.app.domain.LantatoInteractor> interactorProvider;

  private final Provider<com.lantato.app.domain.AuthInteractor> authInteractorProvider;

  private final Provider<AppSchedulers> schedulersProvider;

  public LantatoByComposerPresenter_Factory(
      Provider<com.lantato.app.domain.LantatoInteractor> interactorProvider,
      Provider<com.lantato.app.domain.AuthInteractor> authInteractorProvider,
      Provider<AppSchedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LantatoByComposerPresenter get() {
    LantatoByComposerPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    // The AuthInteractor is not a constructor argument. It is set only after the constructor has
    // returned, and before get() hands out the instance.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static LantatoByComposerPresenter newInstance(
      com.lantato.app.domain.LantatoInteractor interactor, AppSchedulers schedulers) {
    return new LantatoByComposerPresenter(interactor, schedulers);
  }
}
