package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

/**
 * Posts closePopupForView for a view that is always present.
 */
internal class PostNavigationWithoutCheck(
    private val view: View,
    private val activity: PdfActivity
) : Function0<Unit> {

    /**
     * The view is non-null by type, so the close is always posted.
     */
    override fun invoke() {
        view.post {
            activity.closePopupForView(view)
        }
    }
}
