/*
 * Declares the profile screen's view calls, which the state class buffers; AddToEndSingleStrategy
 * is the default, and showSubscriptionInfo runs once.
 */
package com.lantato.app.presentation.settings.myprofile

import com.lantato.app.presentation.base.BaseView

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MyProfileView : BaseView {

	fun showAvatar(avatar: String?)

	fun fillInTextFields(
		firstPartText: String?,
		secondPartText: String?,
		thirdPartText: String?,
		fourthPartText: String?
	)

	/**
	 * Matches the strategy used by ShowSubscriptionInfoCommand.
	 */
	@StateStrategyType(value = OneExecutionStateStrategy::class)
	fun showSubscriptionInfo()
}
