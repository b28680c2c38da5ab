/*
 * Gives a no-argument callback that queues the activity's closePopupForView for the stored view.
 * When the view is null, the callback does nothing.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

/**
 * Posts closePopupForView for the view, if there is one.
 */
internal class PostNavigationAction(
    private val view: View?,
    private val activity: PdfActivity
) : Function0<Unit> {
    override fun invoke() {
        // Reading the property into a local lets the null check smart-cast it to a non-null View.
        val targetView = this.view
        if (targetView != null) {
            // post defers the close to the view's message queue, so it runs after invoke returns.
            targetView.post {
                activity.closePopupForView(targetView)
            }
        }
    }
}
