/*
 * Defines the view contract through which a presenter supplies set lists to a popup.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.SetList
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy's AddToEndSingleStrategy keeps only the latest initPopup call, replaying it when the view
 * reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SetListWithScoreView : BaseView {

    fun initPopup(setLists: List<SetList>)

}
