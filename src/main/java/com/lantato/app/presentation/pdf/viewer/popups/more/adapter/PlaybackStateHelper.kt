package com.lantato.app.presentation.pdf.viewer.popups.more.adapter

import com.google.android.exoplayer2.Player
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.pdf.viewer.PlayerStateInfo
import com.lantato.data.entity.PlaybackState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Shared playback observation logic for adapters that need to react to playback state changes.
 *
 * Consolidates the common pattern of subscribing to [PlaybackPublisher.queueSubject] and
 * [PlaybackPublisher.loadingSubject] and translating them into [PlaybackState] values.
 */
interface PlaybackStateHelper {
    val disposables: CompositeDisposable

    fun clearSubscriptions()

    /**
     * Subscribes to playback state changes and invokes [onStateChange] with the
     * mapped [PlaybackState].
     *
     * The buffering/playing/idle mapping is based on [PlayerStateInfo.playbackState]
     * and [PlayerStateInfo.playWhenReady].
     */
    fun observePlayback(
        playbackPublisher: PlaybackPublisher,
        onStateChange: (PlaybackState) -> Unit
    ) {
        // Runs before the two subscriptions below are added, so whatever clearSubscriptions
        // releases belongs to earlier calls and never to this one.
        clearSubscriptions()

        disposables.add(
            playbackPublisher.queueSubject
                .map { playbackQueue: PlaybackQueue ->
                    PlayerStateInfo(playbackQueue.playbackState, playbackQueue.isPlaying)
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { stateInfo: PlayerStateInfo ->
                    val state = when {
                        // Ready alone is not playing: playWhenReady splits the ready state into PLAYING
                        // or PAUSED. Any other state falls through to IDLE.
                        stateInfo.playbackState == Player.STATE_READY && stateInfo.playWhenReady -> PlaybackState.PLAYING
                        stateInfo.playbackState == Player.STATE_READY && !stateInfo.playWhenReady -> PlaybackState.PAUSED
                        stateInfo.playbackState == Player.STATE_IDLE || stateInfo.playbackState == Player.STATE_ENDED -> PlaybackState.IDLE
                        stateInfo.playbackState == Player.STATE_BUFFERING -> PlaybackState.BUFFERING
                        else -> PlaybackState.IDLE
                    }
                    onStateChange(state)
                }
        )
        // Repeats are dropped first, so they don't restart the 100 ms debounce. Only a value that
        // stays for 100 ms gets through, so true, false, true within 80 ms reports nothing. Only
        // false triggers a callback.
        disposables.add(
            playbackPublisher.loadingSubject
                .distinctUntilChanged()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading: Boolean ->
                    if (!isLoading) {
                        // Loading finished: report the item as inactive.
                        onStateChange(PlaybackState.INACTIVE)
                    }
                }
        )
    }

    fun disposeSubscriptions() {
        // Disposing a CompositeDisposable is final. Anything added later is disposed at once, so
        // observePlayback delivers nothing after this.
        disposables.dispose()
    }
}
