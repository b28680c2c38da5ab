/*
 * Declares what a Moxy presenter can ask the combined favourites tab to do: toggle action buttons,
 * show sort popups for composers and works, confirm delete-all, and navigate. Commands default to
 * AddToEndSingleStrategy, so the latest call of each is replayed when a view reattaches. Commands
 * marked OneExecutionStateStrategy run once and are then dropped.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import android.graphics.Point
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.SortType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AllFavoritesTabContainerView : BaseView {
    fun setActionButtonsEnabled(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openComposerPage(composerId: Long)

    /**
     * Unlike showComposersSortPopup, this call is kept in the view state, so a recreated view
     * receives the last sort type again.
     */
    fun updateComposersSortPopup(sortType: SortType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showComposersSortPopup(point: Point, sortType: SortType)

    fun updateWorksSortPopup(sortType: SortType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWorksSortPopup(point: Point, sortType: SortType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCompositionPage(compositionId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNavigation()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAllWorksDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteAllComposersDialog()
}
