package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileDetailsModel

/**
 * Installed by resetCallbacks for onFileSelect; ignores the file model it receives.
 */
internal object ResetFileSelectHandler : (FileDetailsModel) -> Unit {
    override fun invoke(it: FileDetailsModel) = Unit
}
