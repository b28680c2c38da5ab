/*
 * Shares composition screen navigation events (tab, section position, section selection, scroll
 * direction) through subjects on one singleton that producers push into and screens observe.
 */
package com.lantato.app.domain

import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompositionPageNavigationInteractor @Inject constructor() {

    val tabSubject: PublishSubject<CompositionTab> = PublishSubject.create()
    /**
     * Replays the last position to new subscribers, while the other subjects deliver only later
     * events.
     */
    val sectionPositionSubject: BehaviorSubject<SectionPosition> = BehaviorSubject.create()
    val sectionSelectionSubject: PublishSubject<SectionPosition> = PublishSubject.create()
    val scrollDirectionSubject: PublishSubject<ScrollDirection> = PublishSubject.create()
}
