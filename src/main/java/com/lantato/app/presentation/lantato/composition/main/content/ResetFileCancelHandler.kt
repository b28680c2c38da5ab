/*
 * Installed by resetCallbacks for onFileCancel; ignores the file model it receives.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileDetailsModel

internal object ResetFileCancelHandler : (FileDetailsModel) -> Unit {
    override fun invoke(it: FileDetailsModel) = Unit
}
