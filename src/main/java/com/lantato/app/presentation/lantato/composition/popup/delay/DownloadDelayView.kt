/*
 * Declares the commands a presenter sends to the download-delay popup: countdown, title change,
 * dismissal, price text and login prompt.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy's view state keeps only the latest call of each method, so a reattached view replays one of
 * each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DownloadDelayView : BaseView {
    fun showDownloadTime(timeToLoad: Long)
    fun changeTitleToTapToDownload()
    fun dismissDialogContainer()
    fun setSubscriptionPrice(subscriptionPrice: String)
    fun setLoginPromptVisibility(isVisible: Boolean)
}
