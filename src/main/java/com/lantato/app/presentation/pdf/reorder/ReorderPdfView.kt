/*
 * Declares the calls a presenter makes on a screen holding visible and hidden page lists, on top
 * of BaseView. ReorderPdfView$$State implements it by queuing and forwarding each call.
 */
package com.lantato.app.presentation.pdf.reorder

import com.lantato.app.presentation.base.BaseView
import com.lantato.core.ZoomLevel
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Applies AddToEndSingleStrategy to each method declared here, which is why each of their commands
 * in ReorderPdfView$$State keeps only its latest call and replays it on attach.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ReorderPdfView : BaseView {
    fun attachJumpButtonMap(buttons: Map<Int, List<JumpButton>>)
    fun attachVisiblePages(pages: List<PdfPageDTO>)
    fun attachHiddenPages(pages: List<PdfPageDTO>)
    fun scrollVisibleListToPosition(position: Int)
    fun scrollHiddenListToPosition(position: Int)
    fun attachAnnotationMap(annotations: Map<Int, List<BaseAnnotation>>)
    fun setZoomValueOnPicker(zoomLevel: ZoomLevel?)
    fun finishScreenWithResult(result: Boolean)
    fun showWarningDialog(messageId: Int)
}
