/*
 * Crop change stored as absolute before and after rectangles; undo and redo each restore one of
 * them directly.
 */
package com.lantato.app.presentation.pdf.edit

import android.graphics.RectF

class EditPdfCropRectCommand(private val presenter: EditPdfPresenter,
                             _from: RectF,
                             _to: RectF) : EditPdfCommand {
    /**
     * Copied so that later changes to the caller's RectF objects cannot alter the recorded
     * history.
     */
    private val fromRect: RectF = RectF(_from)
    private val toRect = RectF(_to)

    override fun undo() {
        presenter.setCropRect(fromRect)
    }

    override fun redo() {
        presenter.setCropRect(toRect)
    }

    override fun toString(): String = "CropRect: ${fromRect.toShortString()} -> ${toRect.toShortString()}"
}
