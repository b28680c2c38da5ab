/*
 * Default onFileMenu before setOnFileMenu runs; it ignores the view, string, model and callback,
 * and never invokes the callback.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.View
import com.lantato.data.entity.composition.FileDetailsModel

internal object NoOpFileMenuHandler : (View, String, FileDetailsModel, () -> Unit) -> Unit {
    override fun invoke(view: View, action: String, data: FileDetailsModel, function: () -> Unit) = Unit
}
