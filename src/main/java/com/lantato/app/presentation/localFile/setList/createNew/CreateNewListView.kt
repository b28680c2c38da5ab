/*
 * Declares the screen contract its presenter drives: state and navigation calls are kept for
 * replay when a view reattaches, while both dialogs and the info popup run once.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import com.lantato.app.presentation.base.BaseView
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiState
import com.lantato.data.ItemType
import com.lantato.data.db.SetList

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Keeps only the latest call of each method, so a reattached view receives the current UI state
 * without older ones.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateNewListView : BaseView {

    fun setUiState(uiState: SetListContentUiState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddListDialog(type: ItemType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddScoreDialog(type: ItemType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInfoPopup(id: Long)

    fun openSetList(setList: SetList)

    fun leave()
}
