/*
 * Supplies the AudioTrack that MetronomeModule.provideClickAudioTrack builds from a Context. The
 * Context is resolved on each get(), and a null track is rejected with NullPointerException.
 */
package com.lantato.data.inject;

import android.content.Context;
import android.media.AudioTrack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This is also a Factory<AudioTrack>, like the accent-click factory, so the type alone does not
 * pick between them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetronomeModule_ProvideClickAudioTrackFactory implements Factory<AudioTrack> {
  private Provider<Context> contextProvider;

  public MetronomeModule_ProvideClickAudioTrackFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetronomeModule_ProvideClickAudioTrackFactory create(
      Provider<Context> contextProvider) {
    return new MetronomeModule_ProvideClickAudioTrackFactory(contextProvider);
  }

  @Override
  public AudioTrack get() {
    return provideClickAudioTrack(contextProvider.get());
  }

  public static AudioTrack provideClickAudioTrack(Context context) {
    // A static entry point that skips the provider and takes an already-resolved Context directly.
    return Preconditions.checkNotNullFromProvides(MetronomeModule.INSTANCE.provideClickAudioTrack(context));
  }
}
