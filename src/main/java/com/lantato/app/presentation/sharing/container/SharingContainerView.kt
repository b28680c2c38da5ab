/*
 * Declares the container view; @OneExecution makes its commands one-execution by default.
 */
package com.lantato.app.presentation.sharing.container

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SharingContainerView : BaseView {

    fun showSharingFragment()
}
