/*
 * Exposes a view's clicks, callable statically from Java, as an Observable of Unit.
 */
package com.lantato.core.ui.numberkeyboard

import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.Observable

object RxView {

    @CheckResult
    @JvmStatic
    fun observeClicks(view: View): Observable<Unit> {
        return view.clicks()
    }
}
