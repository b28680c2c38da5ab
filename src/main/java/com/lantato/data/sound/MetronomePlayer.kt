/*
 * Plays metronome clicks: start switches from the config stream to an interval timer, and each
 * tick picks an accent or normal click. The click plays on the matching AudioTrack if the mode is
 * audible and is emitted to observeEvents if the mode is visible. setConfig changes the tempo
 * while running, stop disposes the shared subscription, and both observe methods deliver on the
 * main-thread scheduler.
 */
package com.lantato.data.sound

import android.media.AudioTrack
import com.lantato.core.logging.logError
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.SoundType
import com.lantato.data.inject.AccentClickAudioTrack
import com.lantato.data.inject.ClickAudioTrack
import com.lantato.data.repository.MetronomeParamsRepository
import com.lantato.data.system.AppSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MetronomePlayer @Inject constructor(
    private val appSchedulers: AppSchedulers,
    private val metronomeDisposable: CompositeDisposable,
    @ClickAudioTrack private val click: AudioTrack,
    @AccentClickAudioTrack private val accentClick: AudioTrack,
    metronomeParamsRepository: MetronomeParamsRepository
) {
    private val configSubject: BehaviorSubject<MetronomePlayerConfig> =
        BehaviorSubject.createDefault(metronomeParamsRepository.metronomePlayerConfig)
    private val eventSubject: PublishSubject<SoundType> = PublishSubject.create()

    fun observeEvents(): Observable<SoundType> = eventSubject.observeOn(appSchedulers.mainThread)

    var state: MetronomeState = MetronomeState.STOPPED
        private set
    /**
     * Must follow state, since its default value is read from state during construction.
     */
    private val stateSubject = BehaviorSubject.createDefault(state)

    fun observeState(): Observable<MetronomeState> = stateSubject.observeOn(appSchedulers.mainThread)

    fun start() {
        metronomeDisposable.clear()
        // switchMap drops the old interval whenever a new config arrives, so the tick count
        // restarts at zero and the first tick after a change is an accent.
        configSubject
            .switchMap { metronomeParams ->
                Observable.interval(metronomeParams.intervalMillis, TimeUnit.MILLISECONDS)
                    .map { tickCount -> tickCount to metronomeParams }
            }
            .doOnNext { (count, config) ->
                val type = if (config.isAccentEnabled && config.countToAccent > 0 && count % config.countToAccent == 0L)
                    SoundType.ACCENT
                else
                    SoundType.NORMAL
                if (config.metronomeMode.isAudible())
                    when (type) {
                        SoundType.ACCENT -> accentClick.playClick()
                        SoundType.NORMAL -> click.playClick()
                    }
                if (config.metronomeMode.isVisible()) eventSubject.onNext(type)
            }
            .subscribeOn(appSchedulers.ioScheduler)
            .subscribe({}, { logError("MetronomePlayer", it.stackTraceToString()) })
            .let(metronomeDisposable::add)
        state = MetronomeState.ACTIVE
        stateSubject.onNext(state)
    }

    fun stop() {
        metronomeDisposable.clear()
        state = MetronomeState.STOPPED
        stateSubject.onNext(state)
    }

    fun setConfig(metronomePlayerConfig: MetronomePlayerConfig) {
        configSubject.onNext(metronomePlayerConfig)
    }
}

/**
 * Stopping and reloading the static data rewinds the track, so each click plays from its start.
 */
private fun AudioTrack.playClick() {
    stop()
    reloadStaticData()
    play()
}
