/*
 * Presenter for the first-publication dialog. It reads and writes the range held in the shared
 * filter of AdvancedFilterBuilderInteractor, stored as a two-element list of min then max.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import com.lantato.app.domain.advancedfilter.AdvancedFilterBuilderInteractor
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.data.db.advancedfilter.AdvancedFilterType

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class AdvancedFilterByFirstPublicationPresenter @Inject constructor(
    private val filterValidationInteractor: AdvancedFilterValidationInteractor,
    private val filterBuilderInteractor: AdvancedFilterBuilderInteractor
) : BasePresenter<AdvancedFilterByFirstPublicationView>() {

    /**
     * Saves first, so validation checks the values just passed in. VALID and EMPTY both announce
     * FIRST_PUBLICATION on the channel and close the dialog, with EMPTY clearing the range first;
     * trySend does not suspend and its result is ignored. Any other state keeps the dialog open
     * and shows an error.
     */
    fun applyRange(minValue: Int, maxValue: Int) {
        saveRange(minValue, maxValue)

        val validationState = filterValidationInteractor.validateFirstPublication(filterBuilderInteractor.filter)

        when (validationState) {
            AdvancedFilterValidationInteractor.FirstPublicationState.VALID -> {
                filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.FIRST_PUBLICATION)
                viewState.closeDialog()
            }

            AdvancedFilterValidationInteractor.FirstPublicationState.EMPTY -> {
                filterBuilderInteractor.clearFirstPublication()
                filterBuilderInteractor.filterTypeChannel.trySend(AdvancedFilterType.FIRST_PUBLICATION)
                viewState.closeDialog()
            }

            else -> viewState.showValidationError(validationState)
        }
    }

    fun loadRange() {
        val range = filterBuilderInteractor.filter.firstPublication
        // An empty list means no range is set and is shown as 0 to 9999. A non-empty list is read
        // as [min, max]; for example, [1900, 1950] places the thumbs at 1900 and 1950.
        val startValue = range.isNotEmpty()
        val minValue = if (startValue) {
            range[0]
        } else {
            0
        }
        val maxValue = if (startValue) {
            range[1]
        } else {
            9999
        }
        viewState.fillFirstPublication(minValue, maxValue)
    }

    fun saveRange(minValue: Int, maxValue: Int) {
        filterBuilderInteractor.filter.firstPublication = listOf(minValue, maxValue)
    }
}
