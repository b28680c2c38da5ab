/*
 * Builds SetListNavigationPresenter instances. get fetches one value from each of seven
 * constructor providers, builds the presenter through newInstance, and then writes the auth
 * interactor into the field inherited from the base presenter. The AuthInteractor provider goes
 * only to that field write and is not passed to the constructor. Each get asks every provider
 * again, so sharing of the dependencies depends on how those providers are scoped.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListNavigationPresenter_Factory implements Factory<SetListNavigationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<OpenEntitiesInteractor> interactorProvider;

  private final Provider<DownloadServiceInteractor> downloadProvider;

  private final Provider<LibraryStatePublisher> publisherProvider;

  private final Provider<SyncModeInteractor> syncModeProvider;

  private final Provider<SetListInteractor> setListProvider;

  private final Provider<LibraryInteractor> libraryProvider;

  private final Provider<AuthInteractor> authProvider;

  public SetListNavigationPresenter_Factory(Provider<Context> contextProvider,
      Provider<OpenEntitiesInteractor> interactorProvider,
      Provider<DownloadServiceInteractor> downloadProvider,
      Provider<LibraryStatePublisher> publisherProvider,
      Provider<SyncModeInteractor> syncModeProvider, Provider<SetListInteractor> setListProvider,
      Provider<LibraryInteractor> libraryProvider, Provider<AuthInteractor> authProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.downloadProvider = downloadProvider;
    this.publisherProvider = publisherProvider;
    this.syncModeProvider = syncModeProvider;
    this.setListProvider = setListProvider;
    this.libraryProvider = libraryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SetListNavigationPresenter get() {
    // Arguments follow the presenter constructor's parameter order, so this order must match that
    // signature.
    SetListNavigationPresenter instance = newInstance(contextProvider.get(), interactorProvider.get(), downloadProvider.get(), publisherProvider.get(), syncModeProvider.get(), setListProvider.get(), libraryProvider.get());
    // Runs only after the constructor returns, so the auth interactor is not available inside the
    // presenter's constructor.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authProvider.get());
    return instance;
  }

  /**
   * Static path for callers that already hold the dependencies; unlike get, it leaves the auth
   * field unset.
   */
  public static SetListNavigationPresenter newInstance(Context context,
      OpenEntitiesInteractor interactor, DownloadServiceInteractor downloadInteractor,
      LibraryStatePublisher publisher, SyncModeInteractor syncModeInteractor,
      SetListInteractor setListInteractor, LibraryInteractor libraryInteractor) {
    return new SetListNavigationPresenter(context, interactor, downloadInteractor, publisher, syncModeInteractor, setListInteractor, libraryInteractor);
  }
}
