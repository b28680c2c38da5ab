/*
 * Supplies an AudioRecord by handing a byte buffer, obtained from its provider, to the
 * RecorderModule singleton's provideAudioRecord. The result passes through the non-null check, so
 * a null recorder raises an exception at provision time.
 */
package com.lantato.app.di;

import android.media.AudioRecord;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecorderModule_ProvideAudioRecorderFactory implements Factory<AudioRecord> {
  private Provider<byte[]> bufferProvider;

  public RecorderModule_ProvideAudioRecorderFactory(Provider<byte[]> bufferProvider) {
    this.bufferProvider = bufferProvider;
  }

  public static RecorderModule_ProvideAudioRecorderFactory create(Provider<byte[]> bufferProvider) {
    return new RecorderModule_ProvideAudioRecorderFactory(bufferProvider);
  }

  @Override
  public AudioRecord get() {
    // The buffer provider is resolved on every get, so each recorder request triggers a fresh
    // buffer lookup through that provider.
    return provideAudioRecorder(bufferProvider.get());
  }

  public static AudioRecord provideAudioRecorder(byte[] buffer) {
    return Preconditions.checkNotNullFromProvides(RecorderModule.INSTANCE.provideAudioRecord(buffer));
  }
}
