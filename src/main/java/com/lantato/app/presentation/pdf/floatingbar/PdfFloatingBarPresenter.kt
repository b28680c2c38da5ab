/*
 * Drives the PDF floating bar from metronome, playback and tuner events. onFirstViewAttach
 * subscribes to metronome state and two playback streams unless the feature flag disables them.
 * Each handler folds its value into one FloatingBarUIState with copy, then pushes it to the view.
 * Metronome and player-control updates also recompute visibility; when nothing is active, the bar
 * is hidden and stopAll runs. The tuner observer runs regardless of the flag and toggles playback
 * around tuner use.
 */
package com.lantato.app.presentation.pdf.floatingbar

import com.google.android.exoplayer2.Player
import com.lantato.app.domain.MediaPlayerInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.domain.publishers.TunerPublisher
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.floatingbar.coordinates.BottomBarZone
import com.lantato.app.presentation.pdf.floatingbar.coordinates.FloatingBarZone
import com.lantato.core.FeatureFlags
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.PlaybackState
import com.lantato.data.sound.MetronomePlayer
import com.lantato.data.system.AppSchedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import moxy.InjectViewState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@InjectViewState
class PdfFloatingBarPresenter @Inject constructor(
	private val metronomePlayer: MetronomePlayer,
	private val playbackPublisher: PlaybackPublisher,
	private val tunerPublisher: TunerPublisher,
	private val mediaPlayerInteractor: MediaPlayerInteractor,
	private val appSchedulers: AppSchedulers,
) : BasePresenter<PdfFloatingBarView>() {

	/**
	 * Kept so that a restart of the tuner observer and onDestroy can cancel the running
	 * collection.
	 */
	private var tunerJob: Job? = null

	/**
	 * Set only when the tuner toggled playback, so the tuner turning off toggles back only what it
	 * changed.
	 */
	private var tunerActive: Boolean = false

	private var floatingBarUiState: FloatingBarUIState = FloatingBarUIState()
	private var floatingBarZone: FloatingBarZone = FloatingBarZone.LEFT_BOTTOM
	private var bottomBarZone: BottomBarZone = BottomBarZone.NONE

	private fun observeMetronomeState() {
		subscribeObservable(
			metronomePlayer.observeState(),
			this::onMetronomeStateUpdated
		)
	}

	private fun observePlayback() {
		// PlayerStateInfo is a data class, so distinctUntilChanged drops consecutive events whose
		// state and isPlaying both match.
		val playbackState = playbackPublisher.queueSubject
			.map {
				PlayerStateInfo(
					playbackState = it.playbackState,
					playWhenReady = it.isPlaying
				)
			}
			.distinctUntilChanged()
			.observeOn(appSchedulers.mainThread)

		subscribeObservable(playbackState, this::onPlaybackStateUpdated)

		// debounce passes a value only after 100 ms without a newer one, so quick flips of
		// hasPlayableTrack collapse into the last.
		val controlState = playbackPublisher.hasPlayableTrackSubject
			.distinctUntilChanged()
			.debounce(100, TimeUnit.MILLISECONDS)
			.observeOn(appSchedulers.mainThread)

		subscribeObservable(controlState, this::onPlayerControlStateUpdated)
	}

	private fun startTunerObserver() {
		// Cancelling first keeps a single collector, since two would toggle playback twice per
		// tuner event.
		tunerJob?.cancel()
		tunerJob = launch {
			tunerPublisher
				.tunerChannel
				.openSubscription()
				.consumeAsFlow()
				.collect { isTunerOn ->
					if (isTunerOn) {
						if (floatingBarUiState.playbackState.isActive) {
							togglePlayPause()
							tunerActive = true
						}
					} else {
						if (tunerActive) {
							togglePlayPause()
							tunerActive = false
						}
					}
				}
		}
	}

	private fun onMetronomeStateUpdated(state: MetronomeState) {
		floatingBarUiState = floatingBarUiState.copy(
			metronomeState = state
		)
		updateFloatingBarVisibility()
		viewState.updateFloatingBarUiState(floatingBarUiState)
	}

	private fun onPlaybackStateUpdated(playerStateInfo: PlayerStateInfo) {
		// Maps ExoPlayer's state int plus playWhenReady; for example, STATE_READY with
		// playWhenReady false gives PAUSED, and unknown values fall back to IDLE.
		val state = when {
			playerStateInfo.playbackState == Player.STATE_READY && playerStateInfo.playWhenReady ->
				PlaybackState.PLAYING

			playerStateInfo.playbackState == Player.STATE_READY && !playerStateInfo.playWhenReady ->
				PlaybackState.PAUSED

			playerStateInfo.playbackState == Player.STATE_IDLE || playerStateInfo.playbackState == Player.STATE_ENDED ->
				PlaybackState.IDLE

			playerStateInfo.playbackState == Player.STATE_BUFFERING ->
				PlaybackState.BUFFERING

			else -> PlaybackState.IDLE
		}

		// Unlike the other handlers, this one does not recompute visibility, so playback changes
		// alone never show or hide the bar.
		floatingBarUiState = floatingBarUiState.copy(
			playbackState = state
		)
		viewState.updateFloatingBarUiState(floatingBarUiState)
	}

	private fun onPlayerControlStateUpdated(isActive: Boolean) {
		// false forces INACTIVE; true lifts INACTIVE to IDLE but keeps any other current state, so
		// PLAYING stays PLAYING.
		val state = when {
			!isActive -> PlaybackState.INACTIVE
			floatingBarUiState.playbackState == PlaybackState.INACTIVE -> PlaybackState.IDLE
			else -> floatingBarUiState.playbackState
		}

		floatingBarUiState = floatingBarUiState.copy(
			playbackState = state
		)
		updateFloatingBarVisibility()
		viewState.updateFloatingBarUiState(floatingBarUiState)
	}

	private fun stopMetronomeIfRunning() {
		if (metronomePlayer.state != MetronomeState.STOPPED) {
			metronomePlayer.stop()
		}
	}

	private fun stopPlaybackIfActive() {
		if (floatingBarUiState.playbackState.isActive) {
			mediaPlayerInteractor.stopPlayback()
		}
	}

	private fun updateFloatingBarVisibility() {
		// Hiding also stops the metronome and playback through stopAll, each only if its own check
		// finds it running.
		if (floatingBarUiState.isActive) {
			floatingBarUiState = floatingBarUiState.copy(isFloatingBarVisible = true)
			viewState.updateFloatingBarUiState(floatingBarUiState)
		} else {
			floatingBarUiState = floatingBarUiState.copy(isFloatingBarVisible = false)
			viewState.updateFloatingBarUiState(floatingBarUiState)
			stopAll()
		}
	}

	fun stopAll() {
		stopMetronomeIfRunning()
		stopPlaybackIfActive()
	}


	fun togglePlayPause() {
		mediaPlayerInteractor.togglePlayPause()
	}

	override fun onDestroy() {
		super.onDestroy()
		tunerJob?.cancel()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The tuner observer starts even when the flag disables the floating bar's subscriptions.
		if (!FeatureFlags.disablePdfFloatingBar) {
			observePlayback()
			observeMetronomeState()
		}
		startTunerObserver()
	}

	private data class PlayerStateInfo(
		val playbackState: Int,
		val playWhenReady: Boolean,
	)
}
