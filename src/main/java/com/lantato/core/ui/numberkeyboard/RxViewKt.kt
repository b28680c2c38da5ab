/*
 * Extension that wraps a view's clicks in a ViewClickObservable.
 */
package com.lantato.core.ui.numberkeyboard

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable

@CheckResult
fun View.clicks(): Observable<Unit> {
    return ViewClickObservable(this)
}
