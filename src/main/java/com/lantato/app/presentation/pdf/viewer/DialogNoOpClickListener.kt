package com.lantato.app.presentation.pdf.viewer

import android.content.DialogInterface

/** Named click listener that ignores dialog button clicks. */
internal object DialogNoOpClickListener : (DialogInterface, Int) -> Unit {
    /**
     * Dialog and button index are ignored; returns without any effect.
     */
    override fun invoke(dialog: DialogInterface, which: Int) = Unit
}
