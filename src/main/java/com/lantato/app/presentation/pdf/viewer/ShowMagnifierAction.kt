/*
 * Zero-argument action that sets the held magnifier view to VISIBLE; nothing here hides it again.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.View
import com.lantato.core.ui.magnifier.MagnifierView

private class ShowMagnifierAction(
    private val magnifier: MagnifierView
) : Function0<Unit> {
    override fun invoke() = this.show()

    fun show() {
        magnifier.visibility = View.VISIBLE
    }
}
