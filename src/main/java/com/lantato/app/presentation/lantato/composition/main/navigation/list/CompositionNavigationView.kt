/*
 * Presenter-to-view commands for the section navigation list: fill it, mark one title selected,
 * scroll to a title.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.composition.SectionDetailsModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps the latest call of each command and replays it when the view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CompositionNavigationView : BaseView {
    fun fillNavigationList(sections: List<SectionDetailsModel>)

    fun setTitleSelected(titleId: Long)

    fun scrollToTitleWithId(titleId: Long)
}
