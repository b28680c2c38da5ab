/*
 * Drives the now-playing popup. On the first view attach it subscribes to three publisher streams,
 * moves them to the main thread and turns each emission into view-state commands. Button actions
 * go straight to the media-player interactor. Its only own state is the scrubbing flag, set
 * through setScrubbing and read back through isBusy.
 */
package com.lantato.app.presentation.media.popups

import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.media.control.PlaybackProgressPresenter
import com.lantato.data.system.AppSchedulers
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NowPlayingPresenter @Inject constructor(
    private val publisher: PlaybackPublisher,
    private val interactor: MediaPlayerInteractor,
    private val schedulers: AppSchedulers
) : PlaybackProgressPresenter, BasePresenter<NowPlayingView>() {

    // True while the user drags the seek bar.
    private var scrubbing = false

    override val isBusy: Boolean
        get() = scrubbing

    override fun setScrubbing(isScrubbing: Boolean) {
        scrubbing = isScrubbing
    }

    override fun seekTo(timeMs: Long) {
        interactor.seekTo(timeMs)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each queue emission sends both bindInfo and updateProgress. They carry separate tags in
        // the view state, so a view that attaches later receives the latest of each.
        publisher.queueSubject
            .observeOn(schedulers.mainThread)
            .subscribeObservable {
                viewState.bindInfo(it)
                viewState.updateProgress(it)
            }
        publisher.repeatModeSubject
            .observeOn(schedulers.mainThread)
            .subscribeObservable { viewState.repeatModeChanged(it) }
        // A visibility change that arrives while the queue subject holds no value is dropped. It
        // is not replayed when a queue arrives later.
        publisher.videoVisibleSubject
            .observeOn(schedulers.mainThread)
            .subscribeObservable { visible ->
                publisher.queueSubject.value?.let { viewState.setVideoVisibility(visible, it) }
            }
    }

    fun changeRepeatMode() {
        interactor.changeRepeatMode()
    }

    fun togglePlayback() {
        interactor.togglePlayPause()
    }

    fun skipToIndex(index: Int) {
        interactor.changeTrack(index)
    }

    fun skipToPrevious() {
        interactor.playPreviousTrack()
    }

    fun skipToNext() {
        interactor.playNextTrack()
    }
}
