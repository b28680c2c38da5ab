/*
 * Builds a ScoreLikeOptionPresenter from thirteen constructor dependencies and then sets the auth
 * interactor inherited from BasePresenter. The fourteen providers are stored when the factory is
 * created and read only in get(). Each get() call creates a new presenter and pulls one value from
 * every provider, so whether presenters share an interactor depends on that provider's own
 * binding. The static newInstance covers the constructor step alone, without the auth interactor.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ComposerInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.LantatoSearchInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.OpenEntitiesInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoreLikeOptionPresenter_Factory implements Factory<ScoreLikeOptionPresenter> {
  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<MainActivityRouter> mainActivityRouterProvider;

  private Provider<CompositionInteractor> compositionInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<LantatoSearchInteractor> lantatoSearchInteractorProvider;

  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<ComposerInteractor> composerInteractorProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  /**
   * Whatever Context this provider yields is passed straight to the presenter's constructor.
   */
  private Provider<Context> contextProvider;

  private Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  /**
   * Not part of the constructor call; get() reads it only after the presenter exists.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public ScoreLikeOptionPresenter_Factory(
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<MainActivityRouter> mainActivityRouterProvider,
      Provider<CompositionInteractor> compositionInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<LantatoSearchInteractor> lantatoSearchInteractorProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<ComposerInteractor> composerInteractorProvider,
      Provider<LibraryInteractor> libraryInteractorProvider, Provider<Context> contextProvider,
      Provider<OpenEntitiesInteractor> openEntitiesInteractorProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.mainActivityRouterProvider = mainActivityRouterProvider;
    this.compositionInteractorProvider = compositionInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.lantatoSearchInteractorProvider = lantatoSearchInteractorProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.composerInteractorProvider = composerInteractorProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.contextProvider = contextProvider;
    this.openEntitiesInteractorProvider = openEntitiesInteractorProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ScoreLikeOptionPresenter get() {
    // Thirteen positional arguments in constructor order. The providers run left to right, so a
    // provider that throws prevents the later ones, and the presenter, from being created.
    ScoreLikeOptionPresenter instance = newInstance(localFileInteractorProvider.get(), mainActivityRouterProvider.get(), compositionInteractorProvider.get(), appSchedulersProvider.get(), lantatoSearchInteractorProvider.get(), resourceInteractorProvider.get(), composerInteractorProvider.get(), libraryInteractorProvider.get(), contextProvider.get(), openEntitiesInteractorProvider.get(), downloadServiceInteractorProvider.get(), setListInteractorProvider.get(), syncModeInteractorProvider.get());
    // Runs only after construction, so the auth interactor is unset for the whole constructor and
    // for anything the constructor starts synchronously.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());

    return instance;
  }

  /**
   * Needs no providers, and the returned presenter lacks the auth interactor until
   * injectAuthInteractor or the members injector sets it.
   */
  public static ScoreLikeOptionPresenter newInstance(LocalFileInteractor localFileInteractor,
      MainActivityRouter mainActivityRouter, CompositionInteractor compositionInteractor,
      AppSchedulers appSchedulers, LantatoSearchInteractor lantatoSearchInteractor,
      ResourceInteractor resourceInteractor, ComposerInteractor composerInteractor,
      LibraryInteractor libraryInteractor, Context context,
      OpenEntitiesInteractor openEntitiesInteractor,
      DownloadServiceInteractor downloadServiceInteractor, SetListInteractor setListInteractor,
      SyncModeInteractor syncModeInteractor) {
    return new ScoreLikeOptionPresenter(localFileInteractor, mainActivityRouter, compositionInteractor, appSchedulers, lantatoSearchInteractor, resourceInteractor, composerInteractor, libraryInteractor, context, openEntitiesInteractor, downloadServiceInteractor, setListInteractor, syncModeInteractor);
  }
}
