/*
 * Builds metronome click tracks, each filled once by clickTrack with a sine at its own frequency.
 * The provider methods have no scope, so each injection creates its own AudioTrack.
 */
package com.lantato.data.inject

import android.content.Context
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlin.math.PI
import kotlin.math.sin

/**
 * Each click is a short static sine burst; the accent click is higher.
 */
@Module
@InstallIn(SingletonComponent::class)
object MetronomeModule {
    /**
     * This is samples per second, so SAMPLE_RATE / 25 gives 320 samples and each click lasts 40
     * ms.
     */
    private const val SAMPLE_RATE = 8000

    @Provides
    @ClickAudioTrack
    fun provideClickAudioTrack(@ApplicationContext context: Context): AudioTrack = clickTrack(1000.0)

    @Provides
    @AccentClickAudioTrack
    fun provideAccentClickAudioTrack(@ApplicationContext context: Context): AudioTrack = clickTrack(1600.0)

    private fun clickTrack(frequency: Double): AudioTrack {
        // This is a full-scale sine that fits a Short at ±32767; at 1000 Hz one cycle spans 8
        // samples, so a click holds 40 cycles.
        val pcm = ShortArray(SAMPLE_RATE / 25) { i ->
            (sin(2 * PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE).toInt().toShort()
        }
        // The buffer size is in bytes, two per 16-bit sample (640). In static mode the single
        // write loads the whole click, which play can then repeat.
        return AudioTrack(
            AudioManager.STREAM_MUSIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            pcm.size * 2,
            AudioTrack.MODE_STATIC
        ).apply { write(pcm, 0, pcm.size) }
    }
}
