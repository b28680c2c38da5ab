/*
 * Callback that, for a non-null view, queues closePopupForView on that view's message queue. A
 * null view makes invoke a no-op.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.app.presentation.base.extension.closePopupForView

/**
 * Posts closePopupForView for the view, if there is one.
 */
internal class PostNavigationRunnable(
    private val view: View?,
    private val activity: PdfActivity
) : Function0<Unit> {
    override fun invoke() {
        val targetView = view
        if (targetView != null) {
            // Posting means the popup closes later on the view's thread, not during invoke.
            targetView.post {
                activity.closePopupForView(targetView)
            }
        }
    }
}
