package com.lantato.data.utils

import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.reactive.DataObserver
import io.objectbox.rx.RxQuery
import io.reactivex.Observable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Checks if this Query has at least one element. */
fun <T : Any> Query<T>.hasResults(): Boolean = count() > 0

/** Runs [block] through [BoxStore.h0] and rethrows any exception thrown within the given [block]. */
fun BoxStore.runInTransaction(block: () -> Unit) {
    var exception: Throwable? = null
    // runCatching keeps the failure inside the lambda; it is stored and rethrown unwrapped once
    // the call returns.
    h0 { kotlin.runCatching(block).onFailure { throwable -> exception = throwable } }
    if (exception != null) {
        throw exception!!
    }
}

/** Runs [block] through [BoxStore.j0] and rethrows any exception thrown within the given [block]. */
fun BoxStore.runInTransactionAsync(block: () -> Unit) {
    var exception: Throwable? = null
    j0 { kotlin.runCatching(block).onFailure { throwable -> exception = throwable } }
    if (exception != null) {
        throw exception!!
    }
}

fun <T : Any> Query<T>.toObservable(): Observable<List<T>> = RxQuery.observable<T>(this)

fun <T : Any> BoxStore.runInTransactionAsyncForEach(
    list: Collection<T>,
    action: T.() -> Unit
) {
    // An empty list makes no transaction call at all.
    if (list.isNotEmpty()) {
        runInTransactionAsync {
            list.forEach { element -> element.action() }
        }
    }
}

/** Emits [Unit] whenever entities of type [T] change; the subscription is cancelled when the flow closes. */
inline fun <reified T : Any> BoxStore.observeChanges(): Flow<Unit> = callbackFlow {
    // trySendBlocking blocks the observer's thread while the buffer is full rather than dropping a
    // change.
    val subscription = x0(T::class.java).e(DataObserver<Class<T>> { trySendBlocking(Unit) })
    // Suspends until collection stops, then cancels the subscription; callbackFlow requires
    // awaitClose.
    awaitClose { subscription.cancel() }
}
