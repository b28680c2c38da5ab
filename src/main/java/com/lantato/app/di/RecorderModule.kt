/*
 * Provides microphone capture objects for 44.1 kHz mono 16-bit PCM. Neither binding is scoped, so
 * each AudioRecord injection gets a new recorder and a new buffer sized to the platform minimum.
 */
package com.lantato.app.di

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object RecorderModule {

    @Provides
    fun provideAudioRecord(audioBuffer: ByteArray): AudioRecord {
        // The recorder's buffer size is taken from the injected array, so both always match.
        return AudioRecord(
            MediaRecorder.AudioSource.DEFAULT,
            44100,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            audioBuffer.size
        )
    }

    @Provides
    fun provideAudioBuffer(): ByteArray {
        return ByteArray(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
    }

}
