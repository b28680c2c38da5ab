/*
 * Moxy view contract through which a presenter pushes the current highlighter and pencil
 * annotation settings to the pencil config popup.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each method is kept and replayed when the view reattaches, so a
 * recreated popup gets just the newest configs.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PencilConfigView : BaseView {

    fun updateHighlighterConfig(config: HighlighterAnnotationConfig)
    fun updatePencilConfig(config: PencilAnnotationConfig)
}
