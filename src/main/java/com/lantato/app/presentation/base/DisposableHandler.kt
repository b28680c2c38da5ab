/*
 * Ties Rx subscriptions to one CompositeDisposable and callback subscriptions to a list, alongside
 * the implementer's coroutine scope, so disposeAll can release all three together. Each subscribe
 * helper subscribes, adds the Disposable to compositeDisposable and returns it, so the caller can
 * also dispose it alone. Helpers taking one callback send errors to handleError. Helpers taking
 * two callbacks send errors to the caller's onError. Implementers supply compositeDisposable,
 * callbackSubscriptions and handleError.
 */
package com.lantato.app.presentation.base

import com.lantato.core.ext.common.CallbackSubscription
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

interface DisposableHandler: CoroutineScope {

    val compositeDisposable: CompositeDisposable
    val callbackSubscriptions: List<CallbackSubscription>

    /**
     * clear disposes the current subscriptions but, unlike dispose, leaves the composite accepting
     * new ones. Cancelling coroutineContext cancels its Job and, with it, every child coroutine.
     */
    fun disposeAll() {
        compositeDisposable.clear()
        callbackSubscriptions.forEach(CallbackSubscription::unsubscribe)
        coroutineContext.cancel()
    }

    /**
     * This is the error sink for the single-callback helpers. It is also the default onError of
     * subscribeCompletable(completable, ...).
     */
    fun handleError(throwable: Throwable)

    // Rx

    fun Completable.subscribeCompletable(
            onNext: () -> Unit
    ): Disposable {
        // The onNext lambda runs when the Completable completes, since a Completable emits no
        // items.
        val disposable = this
                .subscribe(onNext, Consumer { handleError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    fun Completable.subscribeCompletableWithError(
            onComplete: () -> Unit,
            onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(onComplete, Consumer { onError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Observable<T>.subscribeObservable(
            onNext: (T) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(Consumer { onNext(it) }, Consumer { handleError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Single<T>.subscribeSingle(
            onNext: (T) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(Consumer { onNext(it) }, Consumer { handleError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * A Maybe that completes empty calls neither callback, because this subscribe leaves
     * completion to an empty action.
     */
    fun <T> Maybe<T>.subscribeMaybe(
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(Consumer { onNext(it) }, Consumer { onError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }


    /**
     * This overload is chosen by argument count. Passing one lambda selects the handleError
     * version above, and passing two selects this one.
     */
    fun <T> Observable<T>.subscribeObservable(
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(Consumer { onNext(it) }, Consumer { onError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Single<T>.subscribeSingle(
            onNext: (T) -> Unit,
            onError: (Throwable) -> Unit
    ): Disposable {
        val disposable = this
                .subscribe(Consumer { onNext(it) }, Consumer { onError(it) })
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * onError comes before onComplete here, the reverse of subscribeCompletableWithError. Passing
     * only the Completable ignores completion and routes errors to handleError. Use named
     * arguments, for example onComplete = { }, to set only one of them.
     */
    fun subscribeCompletable(
            completable: Completable,
            onError: (Throwable) -> Unit = ::handleError,
            onComplete: () -> Unit = {}
    ) = completable.subscribeCompletableWithError(onComplete, onError)
}

