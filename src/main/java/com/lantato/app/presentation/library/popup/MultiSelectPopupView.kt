/*
 * Moxy view contract that receives complete UI state snapshots for a multi-select popup.
 */
package com.lantato.app.presentation.library.popup

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface MultiSelectPopupView : BaseView {
    /**
     * With AddToEndSingle, only the latest state is kept and replayed when the view reattaches.
     */
    fun setUiState(state: MultiSelectPopupUiState)
}
