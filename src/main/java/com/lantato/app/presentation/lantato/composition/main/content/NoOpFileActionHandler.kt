/*
 * Default onFileAction before setOnFileAction runs; ignores the file model given.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import com.lantato.data.entity.composition.FileDetailsModel

internal object NoOpFileActionHandler : (FileDetailsModel) -> Unit {
    override fun invoke(it: FileDetailsModel) = Unit
}
