/*
 * Installed by resetCallbacks for onBlockMenu; ignores the view and string.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.View

internal object ResetViewStringHandler : (View, String) -> Unit {
    override fun invoke(view: View, param: String) = Unit
}
