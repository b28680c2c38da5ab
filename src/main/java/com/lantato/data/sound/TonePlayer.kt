/*
 * Plays a repeating sine tone on a background thread: start launches runToneLoop, which calls
 * synthesizeTone to build or reuse a faded 16-bit PCM buffer at 8000 Hz, and writeBuffer then
 * streams that buffer into an AudioTrack. The lock guards frequency and track, which the caller's
 * thread and the loop thread share. playing is volatile so that the loop sees a stop. stopTrack
 * clears playing, interrupts the thread and releases the track.
 */
package com.lantato.data.sound

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import com.lantato.core.logging.logError
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.sin

class TonePlayer @Inject constructor() {

    private var bufferSize: Int = 0
    @Volatile
    private var playing = false
    private var thread: Thread? = null
    private var track: AudioTrack? = null
    private var lastFrequency: Double = 0.0
    private var lastSampleCount: Int = 0
    private var samples: DoubleArray? = null
    private var pcmBytes: ByteArray? = null
    private var frequency = 440.0
    private val lock = Any()
    private var duration = 5.0
    private var intervalMillis = 1

    private fun startThread() {
        thread = Thread { runToneLoop(this) }
        thread!!.start()
    }

    private fun writeBuffer(sampleRate: Int, buffer: ByteArray?) {
        try {
            val minBufferSize = AudioTrack.getMinBufferSize(
                sampleRate,
                AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // Under the lock, quit if playback stopped meanwhile, and rebuild the track when none
            // exists or the minimum buffer size changed, releasing the old track first.
            val current = synchronized(lock) {
                if (!playing) return
                if (minBufferSize != bufferSize || track == null) {
                    track?.run {
                        pause()
                        flush()
                        release()
                    }
                    track = AudioTrack(
                        AudioManager.STREAM_MUSIC,
                        sampleRate,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        minBufferSize,
                        AudioTrack.MODE_STREAM
                    )
                    bufferSize = minBufferSize
                }
                track
            }
            val volume = volume / 100.0
            current?.run {
                setVolume(volume.toFloat())
                play()
                // In stream mode this write blocks until all bytes are queued to the track.
                write(buffer!!, 0, buffer.size)
            }
        } catch (e: Exception) {
            logError("TonePlayer", e.stackTraceToString())
        }
    }

    private fun synthesizeTone(durationSeconds: Double, shortFade: Boolean) {
        val sampleRate = 8000.toDouble()
        // With the 5.0 s duration this gives 40000 samples and an 80000-byte buffer.
        val sampleCount = ceil(sampleRate * durationSeconds).toInt()
        val toneFrequency = frequency
        var bytes: ByteArray?
        val wave: DoubleArray?

        if (sampleCount == lastSampleCount) {
            if (toneFrequency == lastFrequency) {
                writeBuffer(8000, pcmBytes)
                return
            }
            wave = samples
            bytes = pcmBytes
        } else {
            wave = DoubleArray(sampleCount)
            samples = wave
            bytes = ByteArray(sampleCount * 2)
            pcmBytes = bytes
            lastSampleCount = sampleCount
        }
        lastFrequency = toneFrequency
        for (i in 0 until sampleCount) {
            wave!![i] = sin(2.0 * toneFrequency * Math.PI * i / sampleRate)
        }
        // Amplitude ramps up over the first fadeLength samples and down over the last ones
        val fadeLength = sampleCount / if (shortFade) 200 else 20
        var index = 0
        var byteIndex = 0
        while (index < fadeLength) {
            val nextByteIndex = byteIndex + 1
            // Halfway through the ramp, at index 100 of 200, the sample is scaled to half
            // amplitude.
            val sample = (32767.0 * wave!![index] * index / fadeLength).toInt().toShort()
            // Each 16-bit sample is stored low byte first, so 0x1234 becomes 0x34 then 0x12.
            bytes!![byteIndex] = (sample.toInt() and 255).toByte()
            byteIndex = nextByteIndex + 1
            bytes[nextByteIndex] = (sample.toInt() shr 8).toByte()
            index++
        }
        while (index < sampleCount - fadeLength) {
            val nextByteIndex = byteIndex + 1
            val sample = (32767.0 * wave!![index]).toInt().toShort()
            bytes!![byteIndex] = (sample.toInt() and 255).toByte()
            byteIndex = nextByteIndex + 1
            bytes[nextByteIndex] = (sample.toInt() shr 8).toByte()
            index++
        }
        while (index < sampleCount) {
            val nextByteIndex = byteIndex + 1
            // The falling ramp scales by the samples left, so the last sample gets 1/fadeLength of
            // full amplitude.
            val sample = (32767.0 * wave!![index] * (sampleCount - index) / fadeLength).toInt().toShort()
            bytes!![byteIndex] = (sample.toInt() and 255).toByte()
            byteIndex = nextByteIndex + 1
            bytes[nextByteIndex] = (sample.toInt() shr 8).toByte()
            index++
        }
        writeBuffer(8000, bytes)
    }

    private fun stopTrack() {
        playing = false
        try {
            thread?.interrupt()
            synchronized(lock) {
                track?.run {
                    pause()
                    flush()
                    release()
                }
                track = null
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    fun start() {
        // A running tone is left alone; otherwise any leftover track is released before a new
        // thread starts.
        if (playing) return
        stop()
        playing = true
        startThread()
    }

    fun setFrequency(frequency: Double) {
        synchronized(lock) {
            this.frequency = frequency
        }
    }

    fun stop() {
        playing = false
        // With no track yet, stop only clears playing, and the loop ends at its next check.
        synchronized(lock) { track } ?: return
        stopTrack()
    }

    companion object {

        private var volume = 100

        /**
         * Each pass builds and writes one buffer, then sleeps intervalMillis; a 1 ms interval
         * selects the short fade, and an interrupt from stopTrack ends the loop.
         */
        private fun runToneLoop(tonePlayer: TonePlayer) {
            var duration: Double
            var interval: Long
            while (tonePlayer.playing) {
                duration = tonePlayer.duration
                interval = tonePlayer.intervalMillis.toLong()
                tonePlayer.synthesizeTone(duration, interval.toInt() <= 1)
                try {
                    Thread.sleep(tonePlayer.intervalMillis.toLong())
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }

}
