/*
 * Invoking it posts a closePopupForView call for the held view onto that view's queue, so the
 * close runs after the current call returns.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

private class NavigateOnPostEighth(
    private val view: View?,
    private val activity: PdfActivity
) : Function0<Unit> {

    override fun invoke() {
        this.postNavigation()
    }

    fun postNavigation() {
        // A null view posts nothing, so no popup is closed.
        view?.post { navigate(activity, view) }
    }

    companion object {
        private fun navigate(activity: PdfActivity, view: View) {
            activity.closePopupForView(view)
        }
    }
}
