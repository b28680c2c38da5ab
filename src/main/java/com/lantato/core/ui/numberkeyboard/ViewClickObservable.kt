/*
 * Turns clicks on one view into an Observable of Unit. Each subscription installs a click listener
 * that forwards clicks to its observer until it is disposed, and disposing removes the listener
 * from the view.
 */
package com.lantato.core.ui.numberkeyboard

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class ViewClickObservable(private val view: View) : Observable<Unit>() {

    override fun subscribeActual(observer: Observer<in Unit>) {
        val listener = ClickDisposable(view, observer)
        observer.onSubscribe(listener)
        // This replaces any listener already on the view, so only the latest subscriber receives
        // clicks.
        view.setOnClickListener(listener)
    }

    private class ClickDisposable(
        private val view: View,
        private val observer: Observer<in Unit>
    ) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            view.setOnClickListener(null)
        }

        override fun onClick(v: View) {
            if (!isDisposed) {
                observer.onNext(Unit)
            }
        }
    }
}
