/*
 * Supplies the AudioTrack that MetronomeModule.provideAccentClickAudioTrack builds from a Context.
 * The Context is resolved on each get(), and a null track is rejected with NullPointerException.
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
 * This shares the AudioTrack type with MetronomeModule_ProvideClickAudioTrackFactory, so the two
 * bindings are told apart only by how they are wired, not by type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetronomeModule_ProvideAccentClickAudioTrackFactory implements Factory<AudioTrack> {
  private Provider<Context> contextProvider;

  public MetronomeModule_ProvideAccentClickAudioTrackFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MetronomeModule_ProvideAccentClickAudioTrackFactory create(
      Provider<Context> contextProvider) {
    return new MetronomeModule_ProvideAccentClickAudioTrackFactory(contextProvider);
  }

  @Override
  public AudioTrack get() {
    // A new module call happens on every get(); nothing here reuses an AudioTrack.
    return provideAccentClickAudioTrack(contextProvider.get());
  }

  public static AudioTrack provideAccentClickAudioTrack(Context context) {
    return Preconditions.checkNotNullFromProvides(MetronomeModule.INSTANCE.provideAccentClickAudioTrack(context));
  }
}
