/*
 * Builds NowPlayingPresenter objects from four providers. Three of them feed the constructor. The
 * fourth, the auth interactor, is set afterwards through the BasePresenter field-injection step.
 * Each get() queries every provider again and returns a new presenter.
 */
package com.lantato.app.presentation.media.popups;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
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
public final class NowPlayingPresenter_Factory implements Factory<NowPlayingPresenter> {
  /**
   * The provider fields are set once in the constructor and only read in get(). create() is the
   * static way to obtain the factory.
   */
  private Provider<PlaybackPublisher> publisherProvider;

  private Provider<MediaPlayerInteractor> interactorProvider;

  private Provider<AppSchedulers> schedulersProvider;

  private Provider<AuthInteractor> authInteractorProvider;

  public NowPlayingPresenter_Factory(
      Provider<PlaybackPublisher> publisherProvider,
      Provider<MediaPlayerInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.publisherProvider = publisherProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static NowPlayingPresenter_Factory create(
      Provider<PlaybackPublisher> publisherProvider,
      Provider<MediaPlayerInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new NowPlayingPresenter_Factory(
        publisherProvider, interactorProvider, schedulersProvider, authInteractorProvider);
  }

  @Override
  public NowPlayingPresenter get() {
    NowPlayingPresenter instance = newInstance(publisherProvider.get(), interactorProvider.get(), schedulersProvider.get());
    // This must come after newInstance, because field injection needs the built instance. As a
    // result, any code in the NowPlayingPresenter constructor sees the auth interactor still
    // unset.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  public static NowPlayingPresenter newInstance(PlaybackPublisher publisher,
      MediaPlayerInteractor interactor, AppSchedulers schedulers) {
    return new NowPlayingPresenter(publisher, interactor, schedulers);
  }
}
