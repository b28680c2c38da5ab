/*
 * Subscribes a callback to the metronome player's state stream and keeps the subscription in a
 * property held by the implementer, so it can be disposed later.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more.adapter

import com.lantato.data.entity.MetronomeState
import com.lantato.data.sound.MetronomePlayer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * 节拍器状态绑定辅助接口
 */
interface MetronomeStateHelper {

    var metronomeDisposable: Disposable?

    fun clearDisposables()

    /**
     * 绑定节拍器状态变化
     */
    fun bindStateChanges(
        metronomePlayer: MetronomePlayer,
        onStateChange: (MetronomeState) -> Unit
    ) {
        // The implementer's clearDisposables runs before the new subscription is stored.
        clearDisposables()
        val observable: Observable<MetronomeState> = metronomePlayer.observeState()
        metronomeDisposable = observable.subscribe { state -> onStateChange(state) }
    }

    /**
     * 取消disposable的subscribe
     */
    fun disposeSubscription() {
        // Leaves the field set; a second call has no further effect.
        metronomeDisposable?.dispose()
    }
}
