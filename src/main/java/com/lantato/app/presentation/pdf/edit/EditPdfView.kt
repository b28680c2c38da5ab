/*
 * Declares the editing screen's page, rotation, crop, undo/redo, save and finish calls. The
 * class-level AddToEndSingleStrategy makes each of these seven methods keep only its latest call
 * in the view state, while the state class queues the other calls it forwards as one-shot.
 */
package com.lantato.app.presentation.pdf.edit

import android.graphics.RectF
import com.lantato.app.presentation.base.BaseView
import com.lantato.core.docview.Page
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface EditPdfView : BaseView {

    fun updateSaveButtonEnabled(enabled: Boolean)
    fun updateUndoRedoButtonEnabled(undoEnabled: Boolean, redoEnabled: Boolean)
    fun updatePage(page: Page, annotations: List<BaseAnnotation>, jumpButtons: List<JumpButton>)
    fun updateSliderRotation(rotation: Float)
    fun updatePageRotation(rotation: Float)
    fun updatePageCropRect(cropRect: RectF)
    fun finishScreenWithResult(result: Boolean)
}
