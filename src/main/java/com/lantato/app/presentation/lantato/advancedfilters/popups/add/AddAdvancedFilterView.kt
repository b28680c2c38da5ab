/*
 * Declares the commands a presenter sends to the add-advanced-filter screen: dialogs for each
 * filter kind, initial form values, save state, the filter type list and closing. Under Moxy,
 * commands without their own annotation use the interface's strategy and are replayed when a view
 * reattaches, while the one-execution commands are delivered once and not replayed.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersConfig
import com.lantato.data.db.advancedfilter.AdvancedFilterType
import com.lantato.data.db.advancedfilter.AdvancedFilterTypeItem
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy keeps only the latest call of each command in the view state, so a
 * recreated view gets just the last save state and type list.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddAdvancedFilterView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByFirstPublicationDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByNationalityDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByWorkStyleDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByAnyCategoryDialog(categoryId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByInstrumentDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByTimePeriodDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByChamberGroupDialog(chamberGroupId: Int, config: LantatoAdvancedFiltersConfig)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showByWorkTypeDialog(chamberGroupId: Int)

    fun setSaveEnabled(enabled: Boolean)

    /**
     * Delivered once, so a restored view does not have its name field reset to this initial value.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initFilterName(name: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initGroupByComposer(groupByComposer: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()

    fun setFilterTypes(filterTypes: List<AdvancedFilterTypeItem>)

    fun closeDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilterTypesPopup(filterTypes: Collection<AdvancedFilterType>)
}
