/*
 * Default onBlockMenu before setOnBlockMenu runs; ignores the view and string.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.view.View

internal object NoOpViewStringHandler : (View, String) -> Unit {
    override fun invoke(view: View, param: String) = Unit
}
