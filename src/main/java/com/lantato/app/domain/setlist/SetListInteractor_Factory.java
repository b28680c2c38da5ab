/*
 * Supplies SetListInteractor instances to Dagger from three providers: schedulers, the sync
 * interactor and the set list repository. get() resolves all three and passes them in that order
 * to newInstance, which calls the constructor, so each call yields a new interactor.
 */
package com.lantato.app.domain.setlist;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListInteractor_Factory implements Factory<SetListInteractor> {
  private Provider<AppSchedulers> schedulersProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  public SetListInteractor_Factory(Provider<AppSchedulers> schedulersProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
  }

  @Override
  public SetListInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order; if one throws, the later ones are not asked and no interactor is built.
    return newInstance(schedulersProvider.get(), syncInteractorProvider.get(), setListRepositoryProvider.get());
  }

  /**
   * Builds from values the caller already holds, passing them to the constructor in the same
   * order.
   */
  public static SetListInteractor newInstance(AppSchedulers schedulers,
      SyncInteractor syncInteractor, SetListRepository setListRepository) {
    return new SetListInteractor(schedulers, syncInteractor, setListRepository);
  }
}
