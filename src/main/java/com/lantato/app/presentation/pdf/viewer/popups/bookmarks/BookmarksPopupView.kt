/*
 * Popup view contract. Moxy replays only the latest setState to a reattached view.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BookmarksPopupView : BaseView {

    /**
     * Receives the previous state followed by the new one.
     */
    fun setState(state: State, secondState: State)
}
