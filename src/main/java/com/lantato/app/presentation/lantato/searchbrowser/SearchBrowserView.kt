/*
 * Lists the commands a presenter sends to the search browser screen, such as opening a URL or
 * showing a price.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each command and replays it when the view reattaches.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SearchBrowserView : BaseView {

    fun openSearchUrl(url: String)
    fun changeTitleToTapToSearch()
    fun setLoginPromptVisibility(visible: Boolean)
    fun dismissDialogContainer()
    fun setSubscriptionPrice(price: String)
}
