/*
 * Creates a new AddToListPresenter on every get(). It resolves the set-list interactor, the
 * local-file interactor and the set-list repository for the constructor, then sets the auth
 * interactor inherited from BasePresenter.
 */
package com.lantato.app.presentation.localFile.common.popups.setList;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToListPresenter_Factory implements Factory<AddToListPresenter> {
  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public AddToListPresenter_Factory(Provider<SetListInteractor> setListInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.setListInteractorProvider = setListInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public AddToListPresenter get() {
    // Providers are called in argument order, one value each, matching the constructor's parameter
    // order.
    AddToListPresenter instance = newInstance(setListInteractorProvider.get(), localFileInteractorProvider.get(), setListRepositoryProvider.get());
    // Done after construction, so the constructor runs without the auth interactor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());

    return instance;
  }

  /**
   * Skips the auth interactor; a caller using this directly must set it separately.
   */
  public static AddToListPresenter newInstance(SetListInteractor setListInteractor,
      LocalFileInteractor localFileInteractor, SetListRepository setListRepository) {
    return new AddToListPresenter(setListInteractor, localFileInteractor, setListRepository);
  }
}
