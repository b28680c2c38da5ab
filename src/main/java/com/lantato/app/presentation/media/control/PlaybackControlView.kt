/*
 * Declares the six playback-control calls a presenter makes on its view, on top of BaseView.
 */
package com.lantato.app.presentation.media.control

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.TrackInfo
import com.lantato.app.domain.entity.PlaybackQueue
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This interface's methods default to AddToEndSingleStrategy, matching the strategy their command
 * classes use.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PlaybackControlView: BaseView {
    fun setPlaybackProgress(queue: PlaybackQueue)
    fun setPlayerState(state: Int, isPlaying :Boolean)
    fun setFullScreenButtonVisibility(isVisible: Boolean)
    fun setExpandVideoButtonVisibility(isVisible: Boolean)
    fun setPrevNextVisibility(isVisible: Boolean)
    fun setCurrentTrackTitle(track: TrackInfo)
}
