/*
 * Single shared Editable callback that discards its argument; the private constructor leaves the
 * companion instance as the only one.
 */
package com.lantato.app.presentation.pdf.viewer

import android.text.Editable

private class EmptyEditableListener private constructor() :
    Function1<Editable, Unit> {
    override fun invoke(p1: Editable) = Unit
    companion object {
        val instance = EmptyEditableListener()
    }
}
