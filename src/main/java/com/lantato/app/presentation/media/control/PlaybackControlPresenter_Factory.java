/*
 * Builds PlaybackControlPresenter in two steps: the constructor takes the playback publisher, the
 * media player interactor and the schedulers, and then the AuthInteractor is set through the base
 * presenter's members injector. get performs both steps, while newInstance performs only the
 * first, so a presenter made with newInstance has no AuthInteractor set until something injects
 * one.
 */
package com.lantato.app.presentation.media.control;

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
public final class PlaybackControlPresenter_Factory implements Factory<PlaybackControlPresenter> {
  private Provider<PlaybackPublisher> publisherProvider;

  private Provider<MediaPlayerInteractor> interactorProvider;

  private Provider<AppSchedulers> schedulersProvider;

  private Provider<AuthInteractor> authProvider;

  public PlaybackControlPresenter_Factory(
      Provider<PlaybackPublisher> publisherProvider,
      Provider<MediaPlayerInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authProvider) {
    this.publisherProvider = publisherProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.authProvider = authProvider;
  }

  /**
   * Same as the constructor: the providers are held and are not read until get is called.
   */
  public static PlaybackControlPresenter_Factory create(
      Provider<PlaybackPublisher> publisherProvider,
      Provider<MediaPlayerInteractor> interactorProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AuthInteractor> authProvider) {
    return new PlaybackControlPresenter_Factory(
        publisherProvider, interactorProvider, schedulersProvider, authProvider);
  }

  @Override
  public PlaybackControlPresenter get() {
    // The presenter exists before authProvider is asked, so its constructor cannot use the
    // AuthInteractor, which is set only after construction returns.
    PlaybackControlPresenter instance = newInstance(publisherProvider.get(), interactorProvider.get(), schedulersProvider.get());
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authProvider.get());
    return instance;
  }

  public static PlaybackControlPresenter newInstance(PlaybackPublisher publisher,
      MediaPlayerInteractor interactor, AppSchedulers schedulers) {
    return new PlaybackControlPresenter(publisher, interactor, schedulers);
  }
}
