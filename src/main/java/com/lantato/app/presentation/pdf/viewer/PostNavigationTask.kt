package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

/**
 * Posts closePopupForView for the view, if there is one.
 */
internal class PostNavigationTask(
    private val view: View?,
    private val activity: PdfActivity
) : Function0<Unit> {
    /**
     * The view is a stable val, so the smart cast to non-null also holds inside the posted lambda.
     */
    override fun invoke() {
        view?.post {
            activity.closePopupForView(view)
        }
    }
}
