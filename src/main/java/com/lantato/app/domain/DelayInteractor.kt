/*
 * Produces a once-per-second countdown that decrements and overwrites the shared countdownSeconds
 * field.
 */
package com.lantato.app.domain

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DelayInteractor @Inject constructor() {

    var countdownSeconds = 15L

    /**
     * With 15 it emits 14 down to 0, the first after one second. The field ends at 0, so a later
     * call emits nothing.
     */
    fun getCountdown(): Observable<Long> = Observable.intervalRange(0, countdownSeconds, 1, 1, TimeUnit.SECONDS)
            .map { --countdownSeconds }
}
