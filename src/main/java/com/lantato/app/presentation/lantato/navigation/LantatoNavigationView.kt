/*
 * Moxy view that a presenter drives to highlight a navigation menu item and to open compositions.
 */
package com.lantato.app.presentation.lantato.navigation

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(AddToEndSingleStrategy::class)
interface LantatoNavigationView : BaseView {

    fun setSelectedMenuItem(menuItem: LantatoNavigationFragment.MenuItem)

    /**
     * Runs once and is not replayed when the view reattaches.
     */
    @OneExecution
    fun openCompositionPage(compositionId: Long)

}
