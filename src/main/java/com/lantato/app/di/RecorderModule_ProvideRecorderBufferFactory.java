/*
 * Supplies the recorder byte array from the RecorderModule singleton's provideAudioBuffer. get and
 * the static method share the non-null check, so a null buffer raises an exception.
 */
package com.lantato.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecorderModule_ProvideRecorderBufferFactory implements Factory<byte[]> {
  @Override
  public byte[] get() {
    return provideRecorderBuffer();
  }

  public static byte[] provideRecorderBuffer() {
    return Preconditions.checkNotNullFromProvides(RecorderModule.INSTANCE.provideAudioBuffer());
  }
}
