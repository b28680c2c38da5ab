/*
 * Supplies TunerInteractor instances for Dagger, pairing a MicrophoneRepository provider with an
 * AudioCalculator provider. get resolves both and forwards them to newInstance, which runs the
 * constructor.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.audio.AudioCalculator;
import com.lantato.data.repository.MicrophoneRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TunerInteractor_Factory implements Factory<TunerInteractor> {
  private Provider<MicrophoneRepository> microphoneRepository;

  private Provider<AudioCalculator> audioCalculator;

  public TunerInteractor_Factory(Provider<MicrophoneRepository> microphoneRepository,
      Provider<AudioCalculator> audioCalculator) {
    this.microphoneRepository = microphoneRepository;
    this.audioCalculator = audioCalculator;
  }

  public static TunerInteractor_Factory create(
      Provider<MicrophoneRepository> microphoneRepository,
      Provider<AudioCalculator> audioCalculator) {
    return new TunerInteractor_Factory(microphoneRepository, audioCalculator);
  }

  @Override
  public TunerInteractor get() {
    // Both providers are resolved on every call, microphone first, so each call yields a separate
    // TunerInteractor.
    return newInstance(microphoneRepository.get(), audioCalculator.get());
  }

  /**
   * Gives a direct construction path for callers that already hold both objects, with no providers
   * involved.
   */
  public static TunerInteractor newInstance(MicrophoneRepository microphoneRepository,
      AudioCalculator audioCalculator) {
    return new TunerInteractor(microphoneRepository, audioCalculator);
  }
}
