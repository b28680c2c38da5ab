/*
 * Builds AddLocalFileToListPresenter instances for the dependency graph from three stored
 * providers. The constructor and create() only keep the providers, and nothing is resolved until
 * get() runs. Each get() call asks every provider again. It builds the presenter from the listener
 * and the local-file interactor, then sets the AuthInteractor through
 * BasePresenter_MembersInjector before returning it.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddLocalFileToListPresenter_Factory implements Factory<AddLocalFileToListPresenter> {
  private Provider<AddItemToListListener> listenerProvider;

  private Provider<LocalFileInteractor> interactorProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AddLocalFileToListPresenter_Factory(Provider<AddItemToListListener> listenerProvider,
      Provider<LocalFileInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.listenerProvider = listenerProvider;
    this.interactorProvider = interactorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static AddLocalFileToListPresenter_Factory create(
      Provider<AddItemToListListener> listenerProvider,
      Provider<LocalFileInteractor> interactorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new AddLocalFileToListPresenter_Factory(listenerProvider, interactorProvider, authInteractorProvider);
  }

  @Override
  public AddLocalFileToListPresenter get() {
    // The auth interactor is not a constructor argument. It is set on the new instance in the next
    // step, before the instance is returned to anyone.
    AddLocalFileToListPresenter instance = newInstance(listenerProvider.get(), interactorProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Builds from values the caller has already resolved and skips the auth interactor, so a caller
   * using this directly must set that field itself.
   */
  public static AddLocalFileToListPresenter newInstance(AddItemToListListener listener,
      LocalFileInteractor interactor) {
    return new AddLocalFileToListPresenter(listener, interactor);
  }
}
