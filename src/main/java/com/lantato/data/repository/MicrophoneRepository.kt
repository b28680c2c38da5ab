/*
 * Streams raw microphone audio as an RxJava Observable of byte chunks. Each subscription takes a
 * fresh AudioRecord from the provider and runs a blocking read loop on the IO scheduler. The loop
 * keeps emitting until the subscriber disposes or a read returns nothing, then stops, releases the
 * recorder and completes. If the microphone is unavailable, or any step throws, the recorder is
 * released and an error is emitted instead.
 */
package com.lantato.data.repository

import android.content.Context
import android.media.AudioRecord
import com.lantato.core.ext.android.isMicrophoneAvailable
import com.lantato.data.system.AppSchedulers
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Inject
import javax.inject.Provider

class MicrophoneRepository @Inject constructor(
        private val appSchedulers: AppSchedulers,
        @ApplicationContext private val context: Context,
        private val recorderProvider: Provider<AudioRecord>,
        private val audioBuffer: ByteArray
) {
    companion object {

        private fun recordAudio(
                repository: MicrophoneRepository,
                emitter: ObservableEmitter<ByteArray>
        ) {
            with(repository) {
                // Every call builds a new recorder, so concurrent subscriptions each hold their
                // own AudioRecord, while all of them share the one injected buffer.
                val audioRecord = recorderProvider.get()
                try {
                    if (context.isMicrophoneAvailable()) {
                        audioRecord.startRecording()
                        audioRecord.positionNotificationPeriod = 160
                        // Disposal is only checked between reads, so a blocked read delays the
                        // stop until it returns.
                        while (emitter.isDisposed.not()) {
                            val numberOfReadBytes = audioRecord.read(audioBuffer, 0, audioBuffer.size)
                            if (numberOfReadBytes > 0) {
                                // The same array instance is emitted every time and is overwritten
                                // by the next read, so subscribers must copy or consume it before
                                // then.
                                emitter.onNext(audioBuffer)
                            } else {
                                // A zero or negative count, which covers AudioRecord error codes,
                                // ends the stream as a normal completion rather than an error.
                                break
                            }
                        }
                        audioRecord.stop()
                        audioRecord.release()
                        emitter.onComplete()
                    } else {
                        audioRecord.release()
                        emitter.onError(MicrophoneIsInUseException())
                    }
                } catch (e: Exception) {
                    audioRecord.release()
                    // Once the subscriber has disposed, the error is dropped so it is not
                    // delivered after disposal.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    /**
     * Recording starts only when subscribed, and the subscribeOn call keeps the blocking loop off
     * the caller's thread.
     */
    fun observe(): Observable<ByteArray> = Observable
            .create<ByteArray> { emitter -> recordAudio(this, emitter) }
            .subscribeOn(appSchedulers.io)
}
