/*
 * Moxy view contract for the filter-type popups. Under AddToEndSingleStrategy, each command
 * replaces its earlier call in the saved state and is replayed on reattach. onApplySuccess uses
 * OneExecutionStateStrategy, so it runs once and is not replayed.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.common

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AdvancedFilterTypeView : BaseView {

    fun setProgressVisible(visible: Boolean)

    fun setApplyEnabled(enabled: Boolean)

    fun showItems(items: List<String>)

    fun showSelectedItems(items: Collection<String>)

    fun hideKeyboard()

    fun filterItems(filter: String)

    fun clearSelection()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onApplySuccess()
}
