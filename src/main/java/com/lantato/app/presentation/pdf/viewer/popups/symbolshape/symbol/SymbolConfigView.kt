/*
 * Defines the screen contract a presenter drives for configuring symbol annotations: refreshing
 * the list with its config, reordering, per-symbol menus, editing and closing.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under Moxy's AddToEndSingle strategy, the latest call of each command is replayed when the view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SymbolConfigView : BaseView {
    fun updateView(annotations: List<SymbolAnnotation>, config: SymbolAnnotationConfig)

    /**
     * Runs once and is not replayed on reattach, so a stale move is not reapplied.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifySymbolMoved(fromIndex: Int, toIndex: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPopupMenuForSymbol(position: Int, annotation: SymbolAnnotation)

    fun openEditSymbol(annotation: SymbolAnnotation)

    fun closePopup()
}
