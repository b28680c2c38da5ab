/*
 * Supplies the scheduler contract with RxJava's shared io scheduler, a main-thread scheduler, and
 * two separate cached thread pools whose threads run at minimum priority.
 */
package com.lantato.data.system

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

open class AppSchedulersImpl : AppSchedulers {
    override val ioScheduler: Scheduler = Schedulers.io()
    /**
     * The true flag asks for asynchronous messages, so posted work is not held back by main-looper
     * sync barriers.
     */
    override val mainScheduler: Scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
    private val computationScheduler: Scheduler = Schedulers.computation()
    private val trampolineScheduler: Scheduler = Schedulers.trampoline()
    private val newThreadScheduler: Scheduler = Schedulers.newThread()
    private val singleScheduler: Scheduler = Schedulers.single()
    override val lowPriorityScheduler: Scheduler = Schedulers.from(Executors.newCachedThreadPool { task ->
        Thread(task).apply { priority = Thread.MIN_PRIORITY }
    })

    /**
     * This pool is separate from lowPriorityScheduler's, so coroutine work and Rx work never share
     * threads; cached pools create threads on demand without a cap.
     */
    override val dispatcher: ExecutorCoroutineDispatcher = Executors.newCachedThreadPool { task ->
        Thread(task).apply { priority = Thread.MIN_PRIORITY }
    }.asCoroutineDispatcher()
}
