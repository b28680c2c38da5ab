/*
 * Adds updateView, which pushes an eraser size and shape, to BaseView; the interface-level
 * annotation defaults commands to AddToEndSingleStrategy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.EraserShapeType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EraserConfigView : BaseView {

    fun updateView(size: Float, shapeType: EraserShapeType)
}
