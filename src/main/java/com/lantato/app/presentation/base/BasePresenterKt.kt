/*
 * Provides Rx operators that show a view's loading indicator while a source runs. Each one
 * composes side-effect hooks: loading turns on at subscription and off when the source ends, fails
 * or is disposed. The Completable and Single forms can also hide the indicator at completion or
 * success.
 */
package com.lantato.app.presentation.base

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <V : BaseView> Completable.withProgressCompletable(
    viewState: V,
    hideOnComplete: Boolean = false,
) =
    compose {
        // doFinally also runs on disposal, so a cancelled request still hides the indicator.
        it.doOnSubscribe { viewState.setLoading(true) }
            .doOnComplete {
                // When hideOnComplete is false, hiding waits for the finally and terminate hooks.
                if (hideOnComplete) {
                    viewState.setLoading(false)
                }
            }
            .doFinally { viewState.setLoading(false) }
            .doOnTerminate { viewState.setLoading(false) }
    }

fun <T, V : BaseView> Maybe<T>.withProgressMaybe(viewState: V) =
    compose {
        it.doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .doOnTerminate { viewState.setLoading(false) }
    }

fun <T, V : BaseView> Observable<T>.withProgressObservable(viewState: V) =
    compose {
        it.doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .doOnTerminate { viewState.setLoading(false) }
    }

/**
 * With hideOnSuccess, doOnSuccess hides the indicator before downstream receives the value, rather
 * than afterwards.
 */
fun <T, V : BaseView> Single<T>.withProgressSingle(viewState: V, hideOnSuccess: Boolean = false) =
    compose {
        it.doOnSubscribe { viewState.setLoading(true) }
            .doOnSuccess {
                if (hideOnSuccess) {
                    viewState.setLoading(false)
                }
            }
            .doFinally { viewState.setLoading(false) }
            .doAfterTerminate { viewState.setLoading(false) }
    }
