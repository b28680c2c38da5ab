/*
 * Declares a Moxy view interface that adds no methods of its own to BaseView.
 */
package com.lantato.app.presentation.lantato.composition.popup.terms

import com.lantato.app.presentation.base.BaseView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each view command runs once on an attached view and is not replayed when the view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface TermsAndAgreementsView : BaseView
