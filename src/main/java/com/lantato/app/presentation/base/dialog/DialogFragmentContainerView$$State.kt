/*
 * Records each showProgress call as a command that Moxy queues and forwards to every attached
 * DialogFragmentContainerView.
 */
package com.lantato.app.presentation.base.dialog

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DialogFragmentContainerView$$State` : MvpViewState<DialogFragmentContainerView>(), DialogFragmentContainerView {
    inner class ShowProgressCommand(val visible: Boolean) :
        ViewCommand<DialogFragmentContainerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DialogFragmentContainerView) = view.showProgress(visible)
    }

    /**
     * The command is queued before the view check, so a call made with no view attached skips
     * afterApply and is replayed on the next attach. AddToEndSingleStrategy keeps only the newest
     * flag: true then false leaves false.
     */
    override fun showProgress(visible: Boolean): Unit =
        ShowProgressCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showProgress(visible) }; viewCommands.afterApply(it) }
}
