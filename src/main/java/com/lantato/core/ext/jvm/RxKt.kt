/*
 * Maps each item and drops it when the transform returns null, by flat-mapping to an empty
 * Observable.
 */
package com.lantato.core.ext.jvm

import io.reactivex.Observable

inline fun <T, R : Any> Observable<T>.flatMapNotNull(crossinline transform: (T) -> R?): Observable<R> =
    flatMap { transform(it)?.let { Observable.just(it) } ?: Observable.empty() }
