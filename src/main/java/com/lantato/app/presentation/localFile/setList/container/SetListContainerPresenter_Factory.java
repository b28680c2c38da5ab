/*
 * Builds a SetListContainerPresenter from three providers. The interactor and publisher go into
 * the constructor. The auth interactor is set afterwards by BasePresenter_MembersInjector, so it
 * is not yet available while the constructor runs.
 */
package com.lantato.app.presentation.localFile.setList.container;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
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
public final class SetListContainerPresenter_Factory implements Factory<SetListContainerPresenter> {
  private Provider<SetListInteractor> interactorProvider;

  private Provider<LibraryStatePublisher> publisherProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers. No dependency is resolved until get().
   */
  public SetListContainerPresenter_Factory(Provider<SetListInteractor> interactorProvider,
      Provider<LibraryStatePublisher> publisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.publisherProvider = publisherProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static SetListContainerPresenter_Factory create(
      Provider<SetListInteractor> interactorProvider,
      Provider<LibraryStatePublisher> publisherProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new SetListContainerPresenter_Factory(interactorProvider, publisherProvider, authInteractorProvider);
  }

  @Override
  public SetListContainerPresenter get() {
    // Each call resolves the providers again and constructs a new presenter, in this order:
    // interactor, publisher, then auth interactor.
    SetListContainerPresenter instance = newInstance(interactorProvider.get(), publisherProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Only calls the constructor and does not set authInteractor. A caller using this directly must
   * inject that field itself, as get() does.
   */
  public static SetListContainerPresenter newInstance(SetListInteractor interactor,
      LibraryStatePublisher publisher) {
    return new SetListContainerPresenter(interactor, publisher);
  }
}
