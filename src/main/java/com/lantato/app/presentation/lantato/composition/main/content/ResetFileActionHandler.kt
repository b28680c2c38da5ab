/*
 * Installed by resetCallbacks for onFileAction; ignores the file model it receives.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileDetailsModel

internal object ResetFileActionHandler : (FileDetailsModel) -> Unit {
    override fun invoke(it: FileDetailsModel) = Unit
}
