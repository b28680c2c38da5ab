/*
 * Declares the Moxy view contract that a presenter drives for the chamber-group filter popup. It
 * covers the instrument list, progress, the add dialog, the inclusion type, combination errors,
 * and the button and switch states. By default, Moxy keeps the last call of each command and
 * replays it when a view reattaches.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.InclType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * An interface for chamber group popup.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AdvancedFilterByChamberGroupView: BaseView{

    fun setItems(items: List<ChamberInstrument>)

    fun setDialogProgress(progress: Boolean)

    /**
     * This command runs only once and is not replayed, so reattaching the view does not reopen the
     * add dialog.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAddChamberInstrumentDialog()

    fun closeDialog()
    fun updateInclTypeUI(inclType: InclType)
    fun updateErrorUI(errorType: CombinationErrorType)
    fun setAddButtonEnabled(isEnabled: Boolean)
    fun setAllowAdditionalSwitchChecked(checked: Boolean)

    enum class CombinationErrorType {
        NO_ERROR, NO_RESULTS_ADD_OR_REMOVE, NO_RESULTS_REMOVE
    }
}
