/*
 * Declares commands for the first-publication filter view (close it, show a validation state, fill
 * the from and to values) and a helper that reads a text field as an integer.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import android.widget.TextView
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AdvancedFilterByFirstPublicationView : BaseView {

    fun closeDialog()
    fun showValidationError(validationState: AdvancedFilterValidationInteractor.FirstPublicationState)
    fun fillFirstPublication(valueFrom: Int, valueTo: Int)
}

/**
 * Returns null for empty, non-numeric or out-of-Int-range text, so callers must handle a missing
 * value.
 */
fun textToIntOrNull(editText: TextView): Int?
    = editText.text.toString().toIntOrNull()
