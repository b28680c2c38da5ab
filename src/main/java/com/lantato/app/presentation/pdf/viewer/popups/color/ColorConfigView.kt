/*
 * Declares the color-config popup's view on top of BaseView; updateView, having no annotation of
 * its own, takes the interface's AddToEndSingleStrategy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ColorConfigView : BaseView {

    fun updateView(config: ColorAnnotationConfig)
}
