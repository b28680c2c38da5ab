/*
 * Moxy view contract for the under-16 screen, adding no commands to BaseView.
 */
package com.lantato.app.presentation.auth.terms.under16

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface Under16View : BaseView {
}
