/*
 * Holds shared playback state as public Rx subjects that any caller can emit to and observe, with
 * no scheduler switching. Track state is the exception: publishTrackState is its only writer and
 * feeds both a StateFlow and a BehaviorSubject, so coroutine and Rx consumers see the same values.
 */
package com.lantato.app.domain.publishers

import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.data.entity.TrackStateInfo
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class PlaybackPublisher @Inject constructor() {

    val queueSubject = BehaviorSubject.create<PlaybackQueue>()
    val stopSubject = PublishSubject.create<Unit>()
    val errorSubject = PublishSubject.create<Throwable>()
    val fullscreenSubject = PublishSubject.create<Unit>()
    val loadingSubject = BehaviorSubject.create<Boolean>()
    val hasPlayableTrackSubject = BehaviorSubject.create<Boolean>()
    val videoVisibleSubject = BehaviorSubject.create<Boolean>()
    val videoCollapsedSubject = BehaviorSubject.create<Boolean>()
    val repeatModeSubject = BehaviorSubject.create<Int>()
    /**
     * Queue sizes 1, 3, 4 emit false, true; the 4 is dropped as a repeat.
     */
    val prevNextVisible: Observable<Boolean> get() = queueSubject.map { it.tracks.size > 1 }.distinctUntilChanged()

    private val trackStateSubject = BehaviorSubject.create<TrackStateInfo>()
    /**
     * Starts at a default TrackStateInfo, unlike the subject, which holds nothing until the first
     * publish.
     */
    private val trackStateFlow = MutableStateFlow(TrackStateInfo())
    private val trackStateFlowReadOnly: StateFlow<TrackStateInfo> = trackStateFlow.asStateFlow()
    val trackStates: Observable<TrackStateInfo> get() = trackStateSubject

    fun getTrackStateFlow() = trackStateFlowReadOnly

    fun publishTrackState(trackStateInfo: TrackStateInfo) {
        trackStateFlow.value = trackStateInfo

        trackStateSubject.onNext(trackStateInfo)
    }

}
