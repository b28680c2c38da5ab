/*
 * Declares commands the presenter sends to the sharing screen through Moxy's view-state queue.
 */
package com.lantato.app.presentation.sharing

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SharingView : BaseView {
    @OneExecution
    fun showSharingFilterPopup(filterTypes: List<SharingFilterType>, point: Point)

    @OneExecution
    fun showSharingSortPopup(tab: SharingTab, sortType: SharingSortType, point: Point)

    /**
     * Only the latest call is kept and replayed on reattach, whereas popups run once.
     */
    @AddToEndSingle
    fun setUiState(isActive: Boolean, tab: SharingTab)
}
