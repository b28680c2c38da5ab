/*
 * Declares the view calls of the set-list container screen and, through Moxy's StateStrategyType,
 * how each call is queued for replay.
 */
package com.lantato.app.presentation.localFile.setList.container

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Makes OneExecutionStateStrategy the default for any method here that has no annotation of its
 * own.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface SetListContainerView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetListNavigation(setListId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSetListContent(setListId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun clearSetListContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateNewSetList()

    /**
     * Keeps only the latest visibility, so a re-attached view shows the placeholder state last
     * set.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlaceHolderVisibility(visible: Boolean)
}
