/*
 * Declares a BaseView that can be given a list of ScoreLike items to show and can be told to close
 * its dialog.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.ScoreLike

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This sets the default strategy for the methods declared here, so only their latest calls are
 * kept for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AddLocalFileToSetListView : BaseView {

    fun updateList(list: List<out ScoreLike>)

    fun closeDialog()

}
