/*
 * Declares the commands a presenter sends to the now-playing popup, most of them carrying the
 * current PlaybackQueue.
 */
package com.lantato.app.presentation.media.popups

import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each method and replays it to a view that reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NowPlayingView : BaseView {
    fun repeatModeChanged(repeatMode: Int)
    fun setVideoVisibility(visible: Boolean, queue: PlaybackQueue)
    fun setPlayerState(playerState: Int, playing: Boolean)
    fun bindInfo(queue: PlaybackQueue)
    fun updateProgress(queue: PlaybackQueue)
}
