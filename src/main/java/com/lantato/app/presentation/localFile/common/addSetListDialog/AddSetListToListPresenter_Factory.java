/*
 * Builds AddSetListToListPresenter instances from a listener provider, a SetListRepository
 * provider and an AuthInteractor provider. The constructor only stores them. Each get() resolves
 * the listener and repository to construct the presenter. It then sets the auth interactor through
 * BasePresenter_MembersInjector and returns the finished instance.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddSetListToListPresenter_Factory implements Factory<AddSetListToListPresenter> {
  private Provider<AddItemToListListener> listenerProvider;

  private Provider<SetListRepository> repositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AddSetListToListPresenter_Factory(Provider<AddItemToListListener> listenerProvider,
      Provider<SetListRepository> repositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AddSetListToListPresenter get() {
    // The order matters: construction comes first, and the auth interactor can only be set once
    // the instance exists.
    AddSetListToListPresenter instance = newInstance(listenerProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Skips the auth interactor, so a presenter built here alone lacks that field until someone
   * injects it.
   */
  public static AddSetListToListPresenter newInstance(AddItemToListListener listener,
      SetListRepository repository) {
    return new AddSetListToListPresenter(listener, repository);
  }
}
