/*
 * Adds to the base view contract one call that shows a TextAnnotationConfig; the newest one is
 * kept and replayed on attach.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.TextAnnotationConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TextConfigView : BaseView {

    fun updateView(config: TextAnnotationConfig)
}
