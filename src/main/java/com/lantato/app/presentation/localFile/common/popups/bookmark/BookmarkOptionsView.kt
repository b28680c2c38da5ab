/*
 * Declares commands a Moxy presenter sends to a bookmark options popup, where state commands
 * replay after the view reattaches.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.db.Bookmark

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest call of each method stays queued for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BookmarkOptionsView : BaseView {

    fun initView(bookmark: Bookmark)
    fun updateAddToDefault(items: List<String>)
    fun hideSetListOptions()
    /**
     * Runs once, so recreating the view never reopens these screens.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAddToSetList(bookmark: Bookmark)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDeleteItemDialog(bookmark: Bookmark)

}
