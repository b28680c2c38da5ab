/*
 * Builds MicrophoneRepository from schedulers, a Context, an AudioRecord provider and a byte
 * array. Three of the four are resolved when get() runs, while the AudioRecord dependency is
 * forwarded as the Provider object, so the factory itself never calls audioRecordProvider.get().
 */
package com.lantato.data.repository;

import android.content.Context;
import android.media.AudioRecord;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MicrophoneRepository_Factory implements Factory<MicrophoneRepository> {
  private final Provider<AppSchedulers> appSchedulersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AudioRecord> audioRecordProvider;

  /**
   * Resolved on every get(); the array it returns is passed straight through as the amplitudes
   * argument.
   */
  private final Provider<byte[]> byteArrayProvider;

  public MicrophoneRepository_Factory(Provider<AppSchedulers> appSchedulersProvider,
      Provider<Context> contextProvider, Provider<AudioRecord> audioRecordProvider,
      Provider<byte[]> byteArrayProvider) {
    this.appSchedulersProvider = appSchedulersProvider;
    this.contextProvider = contextProvider;
    this.audioRecordProvider = audioRecordProvider;
    this.byteArrayProvider = byteArrayProvider;
  }

  @Override
  public MicrophoneRepository get() {
    // The AudioRecord provider itself is passed on, not a single instance
    return newInstance(appSchedulersProvider.get(), contextProvider.get(), audioRecordProvider, byteArrayProvider.get());
  }

  /**
   * Unlike the other parameters, audioRecordProvider stays a Provider here, so callers must supply
   * one rather than an AudioRecord.
   */
  public static MicrophoneRepository newInstance(AppSchedulers appSchedulers, Context context,
      Provider<AudioRecord> audioRecordProvider, byte[] amplitudes) {
    return new MicrophoneRepository(appSchedulers, context, audioRecordProvider, amplitudes);
  }
}
