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

/** Runs [block] through [BoxStore.runInTx] and rethrows any exception thrown within the given [block]. */
fun BoxStore.runInTransaction(block: () -> Unit) {
    var exception: Throwable? = null
    // runCatching stores the failure and getOrThrow rethrows it inside the lambda, so the
    // transaction is aborted and the failure propagates unwrapped.
    runInTx { kotlin.runCatching(block).onFailure { throwable -> exception = throwable }.getOrThrow() }
    if (exception != null) {
        throw exception!!
    }
}

/** Runs [block] through [BoxStore.runInTxAsync] and rethrows any exception thrown within the given [block]. */
fun BoxStore.runInTransactionAsync(block: () -> Unit) {
    var exception: Throwable? = null
    runInTxAsync({ kotlin.runCatching(block).onFailure { throwable -> exception = throwable }.getOrThrow() }, null)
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
    val subscription = subscribe(T::class.java).observer(DataObserver<Class<T>> { trySendBlocking(Unit) })
    // Suspends until collection stops, then cancels the subscription; callbackFlow requires
    // awaitClose.
    awaitClose { subscription.cancel() }
}

/** Runs [action] on each element of [list] inside one transaction. */
fun <T> BoxStore.forEachInTransaction(list: Collection<T>, action: (T) -> Unit) = runInTransaction { list.forEach(action) }
