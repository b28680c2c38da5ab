// Stand-in for ObjectBox's Rx binding: an Observable of a query's results over ObjectBox's own query subscription
// (the current results first, then again after each change), cancelled when disposed.
package io.objectbox.rx

import io.objectbox.query.Query
import io.reactivex.Observable

object RxQuery {
    @JvmStatic
    fun <T> observable(query: Query<T>): Observable<List<T>> = Observable.create { emitter ->
        val subscription = query.subscribe().observer { data -> if (!emitter.isDisposed) emitter.onNext(data) }
        emitter.setCancellable { subscription.cancel() }
    }
}
