/*
 * Moxy view contract for the composition info popup, where a presenter delivers page details by
 * calling bindData.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.composition.PageDetailsModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy keeps only the latest bindData call, so a reattached view replays just
 * the newest model.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CompositionInfoView : BaseView {

    fun bindData(model: PageDetailsModel)

}
