/*
 * Builds MetronomePlayer objects from five providers: schedulers, a CompositeDisposable, two
 * AudioTrack providers and the metronome parameters repository. get() resolves all five and passes
 * them through newInstance() to the player constructor. Each get() builds a new player. Because
 * the two track providers share one type, only their position tells them apart.
 */
package com.lantato.data.sound;

import android.media.AudioTrack;

import com.lantato.data.repository.MetronomeParamsRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MetronomePlayer_Factory implements Factory<MetronomePlayer> {
  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  // The type alone does not separate this provider from secondAudioTrackProvider; what keeps them
  // apart is the order in which the constructor receives them.
  private Provider<AudioTrack> firstAudioTrackProvider;

  private Provider<AudioTrack> secondAudioTrackProvider;

  private Provider<MetronomeParamsRepository> metronomeParamsRepositoryProvider;

  // Parameter position decides which AudioTrack provider feeds which constructor slot; swapping
  // the two track arguments would still compile but would swap the tracks inside the player.
  public MetronomePlayer_Factory(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AudioTrack> firstAudioTrackProvider,
      Provider<AudioTrack> secondAudioTrackProvider,
      Provider<MetronomeParamsRepository> metronomeParamsRepositoryProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.firstAudioTrackProvider = firstAudioTrackProvider;
    this.secondAudioTrackProvider = secondAudioTrackProvider;
    this.metronomeParamsRepositoryProvider = metronomeParamsRepositoryProvider;
  }

  public static MetronomePlayer_Factory create(
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AudioTrack> firstAudioTrackProvider,
      Provider<AudioTrack> secondAudioTrackProvider,
      Provider<MetronomeParamsRepository> metronomeParamsRepositoryProvider) {
    return new MetronomePlayer_Factory(
        appSchedulersProvider, compositeDisposableProvider, firstAudioTrackProvider, secondAudioTrackProvider, metronomeParamsRepositoryProvider);
  }

  @Override
  public MetronomePlayer get() {
    // Providers are resolved left to right: schedulers, disposable container, first track, second
    // track, params repository. An exception from any of them stops the remaining calls and no
    // player is built.
    return newInstance(appSchedulersProvider.get(), compositeDisposableProvider.get(), firstAudioTrackProvider.get(), secondAudioTrackProvider.get(), metronomeParamsRepositoryProvider.get());
  }

  // firstAudioTrack and secondAudioTrack are forwarded positionally to the constructor, so callers
  // must pass them in the same order the player expects.
  public static MetronomePlayer newInstance(AppSchedulers appSchedulers,
      CompositeDisposable compositeDisposable, AudioTrack firstAudioTrack,
      AudioTrack secondAudioTrack, MetronomeParamsRepository metronomeParamsRepository) {
    return new MetronomePlayer(appSchedulers, compositeDisposable, firstAudioTrack, secondAudioTrack, metronomeParamsRepository);
  }
}
