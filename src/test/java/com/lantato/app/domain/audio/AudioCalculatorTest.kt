/*
 * Synthetic 16-bit little-endian PCM is fed into AudioCalculator, and the test checks the
 * frequency it reports. It then runs the whole tuner path: a shadowed AudioRecord returns the same
 * kind of tone, MicrophoneRepository reads it into a buffer, and TunerInteractor turns the first
 * result into a note. The sample counter is shared by every pcm call, so successive buffers keep
 * the sine's phase.
 */
package com.lantato.app.domain.audio

import android.media.AudioRecord
import com.lantato.app.AppGraph
import com.lantato.app.di.RecorderModule_ProvideRecorderBufferFactory
import com.lantato.app.domain.TunerInteractor
import com.lantato.app.domain.TunerResult
import com.lantato.app.domain.context
import com.lantato.data.repository.MicrophoneRepository
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

/** The tuner's pitch from 16-bit mono PCM at 44100 Hz. */
@RunWith(RobolectricTestRunner::class)
class AudioCalculatorTest {
    private var sample = 0

    /** Little-endian PCM of [hz], continuing from the previous call. */
    private fun pcm(hz: Double, bytes: Int, level: (Int) -> Double = { sin(2 * PI * hz * it / 44100) }) =
        ByteArray(bytes).also { out ->
            for (i in 0 until bytes / 2) {
                // Peak 8000 stays inside the signed 16-bit range. For 440 Hz, sample 25 gives
                // 8000·sin(2π·440·25/44100) ≈ 8000·0.99998 ≈ 7999.
                val v = (8000 * level(sample++)).toInt()
                // Low byte first. shr keeps the sign, so −1 is written as 0xFF, 0xFF.
                out[2 * i] = v.toByte()
                out[2 * i + 1] = (v shr 8).toByte()
            }
        }

    /**
     * A new calculator for each call, so nothing carries over from one buffer to the next.
     */
    private fun pitchOf(buffer: ByteArray) = AudioCalculator().apply { process(buffer) }.frequency

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun aSineGivesItsFrequency() {
        // 4096 bytes are 2048 samples. The reported frequency may be off by up to 1 Hz.
        assertEquals(440.0, pitchOf(pcm(440.0, 4096)), 1.0)
    }

    @Test
    fun silenceAndNoiseGiveNoFrequency() {
        assertEquals(0.0, pitchOf(ByteArray(4096)), 0.0)
        val random = Random(1)
        // The noise is seeded, so each run gets the same noise. The hz argument goes unused once
        // level is replaced.
        assertEquals(0.0, pitchOf(pcm(0.0, 4096) { random.nextDouble(-1.0, 1.0) }), 0.0)
    }

    @Test
    fun theTunerNamesTheNoteHeardByTheMicrophone() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Every read is filled with a tone 1% above 440 Hz, which is 444.4 Hz. Because
                // sample is shared, consecutive reads continue the same wave.
                pcm(440.0 * 1.01, size).copyInto(audioData, offset)
                return size
            }
        })
        val graph = AppGraph()
        fun tune(buffer: ByteArray) = TunerInteractor(MicrophoneRepository(graph.get(), context, { graph.get<AudioRecord>() }, buffer),
            AudioCalculator()).getTunerResultsObservable().blockingFirst()
        // The buffer size comes from the recorder module, as in the app. blockingFirst waits for
        // the first tuner result.
        val result = tune(RecorderModule_ProvideRecorderBufferFactory.provideRecorderBuffer())
        assertEquals("A4", result.note)
        assertEquals(0.17f, result.misleadDelta, 0.05f)
        // 1024 samples are too few for a note
        assertEquals(TunerResult.Factory.empty(), tune(ByteArray(2048)))
    }
}
