/*
 * On the first view attach, subscribes to the PlaybackPublisher streams on the main-thread
 * scheduler and forwards each value to viewState. The values become progress, player state, track
 * title, button visibility or an error message. Fragment actions go to MediaPlayerInteractor or
 * back into publisher subjects. As a PlaybackProgressPresenter it lets the progress handler seek
 * and report scrubbing.
 */
package com.lantato.app.presentation.media.control

import android.util.Log
import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.core.logging.isLoggable
import com.lantato.core.logging.logMultiline
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class PlaybackControlPresenter @Inject constructor(
        private val playbackPublisher: PlaybackPublisher,
        private val mediaPlayerInteractor: MediaPlayerInteractor,
        private val appSchedulers: AppSchedulers
) : PlaybackProgressPresenter,
    BasePresenter<PlaybackControlView>() {

    /**
     * Set through setScrubbing and read back through isBusy; progress updates reach the view
     * whatever its value.
     */
    private var isScrubbing = false
    /**
     * Starts false, so video-visibility values that arrive before the first collapse value never
     * touch the expand button.
     */
    private var collapsed = false

    override fun setScrubbing(scrubbing: Boolean) {
        isScrubbing = scrubbing
    }

    override val isBusy: Boolean
        get() = isScrubbing

    override fun seekTo(positionMs: Long) {
        mediaPlayerInteractor.seekTo(positionMs)
    }

    /**
     * Moxy calls this once per presenter, so the subscriptions are made once rather than on every
     * view reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        playbackPublisher.queueSubject
                .observeOn(appSchedulers.mainThread)
                .subscribeObservable {
                    if (isLoggable(Log.INFO, "PlayProgress")) {
                        logMultiline(Log.INFO, "PlayProgress", "${it.durationMs}/${it.progressMs}")
                    }
                    viewState.setPlaybackProgress(it)
                    viewState.setPlayerState(it.playbackState, it.isPlaying)
                    // A null currentTrack keeps the title and icon shown before.
                    it.currentTrack?.let { track ->
                        viewState.setCurrentTrackTitle(track)
                    }
                }

        playbackPublisher.videoVisibleSubject
                .observeOn(appSchedulers.mainThread)
                .subscribeObservable {
                    viewState.setFullScreenButtonVisibility(it)
                    // The expand button follows video visibility only while collapsed is true.
                    if (collapsed) { viewState.setExpandVideoButtonVisibility(it) }
                }

        // distinctUntilChanged drops repeats: false, false, true reaches collapsed and the view as
        // false, true.
        playbackPublisher.videoCollapsedSubject
                .distinctUntilChanged()
                .observeOn(appSchedulers.mainThread)
                .subscribeObservable {
                    collapsed = it
                    viewState.setExpandVideoButtonVisibility(it)
                }

        playbackPublisher.prevNextVisible
                .observeOn(appSchedulers.mainThread)
                .subscribeObservable {
                    viewState.setPrevNextVisibility(it)
                }

        playbackPublisher.errorSubject
            .observeOn(appSchedulers.mainThread)
            .subscribeObservable {
                // Uses the message, then the cause's message, then toString(); an exception with
                // no message whose cause says "timeout" shows "timeout".
                viewState.showText(it.message ?: it.cause?.message ?: it.toString())
            }
    }

    fun togglePlayback() {
        mediaPlayerInteractor.togglePlayPause()
    }

    fun skipToPrevious() {
        mediaPlayerInteractor.playPreviousTrack()
    }

    fun skipToNext() {
        mediaPlayerInteractor.playNextTrack()
    }

    fun requestFullscreen() {
        // Only emits a signal; whoever observes fullscreenSubject performs the switch.
        playbackPublisher.fullscreenSubject
                .onNext(Unit)
    }

    /**
     * Pushes false into videoCollapsed, which the subscription above turns into collapsed = false
     * unless the last value was already false.
     */
    fun expandVideo() {
        playbackPublisher.videoCollapsedSubject
                .onNext(false)
    }

    fun stopPlayback() {
        mediaPlayerInteractor.stopPlayback()
    }
}
