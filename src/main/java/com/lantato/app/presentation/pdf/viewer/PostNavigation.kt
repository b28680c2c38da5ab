/*
 * Closes the popup attached to a view, posting the close to the view so it runs later on the UI
 * thread rather than inside the current call; a null view does nothing.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

internal class PostNavigation(
    private val view: View?,
    private val activity: PdfActivity
) : Function0<Unit> {
    override fun invoke() = postNavigate()
    fun postNavigate() {
        view?.post { navigate(activity, view) }
    }

    companion object {
        private fun navigate(activity: PdfActivity, view: View) {
            activity.closePopupForView(view)
        }

    }
}
