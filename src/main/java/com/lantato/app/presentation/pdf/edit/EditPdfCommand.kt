/*
 * Contract that each edit step implements, so a history can reverse it and replay it.
 */
package com.lantato.app.presentation.pdf.edit

interface EditPdfCommand {
    fun undo()
    fun redo()
}
