/*
 * Installed by resetCallbacks for onFileMenu; it ignores all four arguments and never invokes the
 * callback it is given.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.View
import com.lantato.data.entity.composition.FileDetailsModel

internal object ResetFileMenuHandler : (View, String, FileDetailsModel, () -> Unit) -> Unit {
    override fun invoke(view: View, action: String, data: FileDetailsModel, function: () -> Unit) = Unit
}
