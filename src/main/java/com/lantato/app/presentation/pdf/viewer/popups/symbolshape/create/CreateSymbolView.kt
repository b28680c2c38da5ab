/*
 * Declares the symbol-creation view contract on top of BaseView, with replayed AddToEndSingle
 * state as the default.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CreateSymbolView : BaseView
{
    fun initForEdit(item: SymbolAnnotation)

    fun setupSublineConfig(uiConfig: SublineAnnotationConfig)

    // Overrides the interface default so that dismissal is delivered once and not replayed on
    // reattach.
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismissView()
}
