/*
 * Declares the pages-list screen's view contract. LantatoPagesListView$$State implements it and
 * records each call as a command whose strategy decides whether the call is replayed when a view
 * re-attaches.
 */
package com.lantato.app.presentation.lantato.pages

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.data.db.LantatoPage
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The interface-level AddToEndSingle is the default for every unannotated method, so those keep
 * only their latest call. The three methods annotated OneExecution are delivered once and not
 * replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LantatoPagesListView : BaseView {

    fun setTitle(title: PagesListTitle)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFiltersPopup(pageFiltersBundle: PageFiltersBundle)
    fun updateFiltersPopup()
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSortPopup(pageFiltersBundle: PageFiltersBundle)
    fun updateSortPopup(sortType: PageSortType)
    fun setWorksList(works: List<LantatoPage>, compositionId: Long?)
    fun filterWorks(pageFiltersBundle: PageFiltersBundle)
    fun setFetchingWorkDetailsProgress(progress: Boolean)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCompositionPage(compositionId: Long)
}
