/*
 * MVP view contract for the progress overlay. AddToEndSingle keeps only the latest showProgress
 * call for replay.
 */
package com.lantato.app.presentation.base.dialog

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DialogFragmentContainerView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(visible: Boolean)

}
