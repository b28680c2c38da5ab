/*
 * The screen contract: it redraws from a config object.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest updateView, so a reattached view replays just the newest config.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ShapeConfigView : BaseView {
    fun updateView(config: ShapeAnnotationConfig)
}
