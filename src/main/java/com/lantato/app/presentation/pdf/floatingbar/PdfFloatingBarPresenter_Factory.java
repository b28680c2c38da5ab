/*
 * Creates a fresh PdfFloatingBarPresenter on every get call. It draws the metronome player,
 * playback and tuner publishers, media player interactor and schedulers from their providers and
 * passes them to the presenter's constructor in that order. It then writes the auth interactor
 * through BasePresenter_MembersInjector, because the base presenter receives that value as an
 * injected member. Calling newInstance directly builds the presenter but skips that second step.
 */
package com.lantato.app.presentation.pdf.floatingbar;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.MediaPlayerInteractor;
import com.lantato.app.domain.publishers.PlaybackPublisher;
import com.lantato.app.domain.publishers.TunerPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.sound.MetronomePlayer;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfFloatingBarPresenter_Factory implements Factory<PdfFloatingBarPresenter> {
  private Provider<MetronomePlayer> metronomePlayerProvider;

  private Provider<PlaybackPublisher> playbackPublisherProvider;

  private Provider<TunerPublisher> tunerPublisherProvider;

  private Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  /**
   * Used only after construction for base-presenter member injection. It is not passed to
   * newInstance.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  public PdfFloatingBarPresenter_Factory(
      Provider<MetronomePlayer> metronomePlayerProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<TunerPublisher> tunerPublisherProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Every provider is stored as given. None is called until get runs, so creating this factory
    // resolves nothing.
    this.metronomePlayerProvider = metronomePlayerProvider;
    this.playbackPublisherProvider = playbackPublisherProvider;
    this.tunerPublisherProvider = tunerPublisherProvider;
    this.mediaPlayerInteractorProvider = mediaPlayerInteractorProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public static PdfFloatingBarPresenter_Factory create(
      Provider<MetronomePlayer> metronomePlayerProvider,
      Provider<PlaybackPublisher> playbackPublisherProvider,
      Provider<TunerPublisher> tunerPublisherProvider,
      Provider<MediaPlayerInteractor> mediaPlayerInteractorProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // Static counterpart to the constructor, taking the same six providers in the same order.
    return new PdfFloatingBarPresenter_Factory(
        metronomePlayerProvider, playbackPublisherProvider, tunerPublisherProvider, mediaPlayerInteractorProvider, appSchedulersProvider, authInteractorProvider);
  }

  @Override
  public PdfFloatingBarPresenter get() {
    // Each call asks all five constructor providers once, in parameter order. Whether the returned
    // objects are shared between presenters depends on the provider bindings, not on this factory.
    PdfFloatingBarPresenter instance = newInstance(metronomePlayerProvider.get(), playbackPublisherProvider.get(), tunerPublisherProvider.get(), mediaPlayerInteractorProvider.get(), appSchedulersProvider.get());
    // Runs on the finished instance. The member write requires the object to exist, so it cannot
    // happen before newInstance returns.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * Accepts resolved values and injects no members. The auth interactor is added only by get.
   */
  public static PdfFloatingBarPresenter newInstance(MetronomePlayer metronomePlayer,
      PlaybackPublisher playbackPublisher, TunerPublisher tunerPublisher,
      MediaPlayerInteractor mediaPlayerInteractor, AppSchedulers appSchedulers) {
    return new PdfFloatingBarPresenter(metronomePlayer, playbackPublisher, tunerPublisher, mediaPlayerInteractor, appSchedulers);
  }
}
