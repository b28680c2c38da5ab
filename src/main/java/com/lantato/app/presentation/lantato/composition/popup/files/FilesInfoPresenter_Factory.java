/*
 * Builds FilesInfoPresenter objects for Dagger in two steps: constructor injection with a
 * CompositionInteractor and AppSchedulers, then field injection of an AuthInteractor through
 * BasePresenter's members injector. The factory holds providers rather than values, so each get()
 * queries them again and returns a new presenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.files;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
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
public final class FilesInfoPresenter_Factory implements Factory<FilesInfoPresenter> {
  private Provider<CompositionInteractor> interactorProvider;

  private Provider<AppSchedulers> schedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public FilesInfoPresenter_Factory(Provider<CompositionInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static FilesInfoPresenter_Factory create(
      Provider<CompositionInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new FilesInfoPresenter_Factory(interactorProvider, schedulersProvider,
        authInteractorProvider);
  }

  @Override
  public FilesInfoPresenter get() {
    FilesInfoPresenter instance = newInstance(interactorProvider.get(), schedulersProvider.get());
    // The auth interactor is set after construction, through BasePresenter's members injector
    // rather than the constructor, so it is still unset while the FilesInfoPresenter constructor
    // runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter directly; unlike get(),
   * it does not inject the auth interactor.
   */
  public static FilesInfoPresenter newInstance(CompositionInteractor interactor,
      AppSchedulers schedulers) {
    return new FilesInfoPresenter(interactor, schedulers);
  }
}
