/*
 * Declares the Moxy view that the state class drives; the annotation makes the methods declared
 * here default to OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.lantato

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface DiscoverContainerView : BaseView {
    fun showNavigationAndComposition(compositionId: Long)
    fun showNavigationAndPerson(personId: Long)
    fun showDefaultFragment()
}
