/*
 * Declares the Rx schedulers and coroutine dispatcher an implementation must supply; io,
 * mainThread and lowPriority are read-only aliases returning the matching properties.
 */
package com.lantato.data.system

import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher

interface AppSchedulers {
    val ioScheduler: Scheduler
    val mainScheduler: Scheduler
    val lowPriorityScheduler: Scheduler
    val dispatcher: CoroutineDispatcher

    val io: Scheduler
        get() = ioScheduler
    val mainThread: Scheduler
        get() = mainScheduler
    val lowPriority: Scheduler
        get() = lowPriorityScheduler
}
