/*
 * Declares the About screen's view calls and their replay rules: by default each call keeps only
 * its latest value for views that attach later, while showItemCountReport is delivered once and
 * then dropped.
 */
package com.lantato.app.presentation.settings.about

import com.lantato.app.presentation.base.BaseView
import com.lantato.data.api.SelectedServer
import com.lantato.data.db.DbRevision

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutAppView : BaseView {
	fun setSimulateChinaLocationEnabled(isDebug: Boolean)
	fun setAnonButtonText(s: String)
	fun setCurrentServer(server: SelectedServer)
	fun setIgnoreSyncIssuesSwitchChecked(boolean: Boolean)
	fun showDbRevision(dbRevision: DbRevision)
	fun setDebugSubscriptionEnabled(isDebug: Boolean)
	@OneExecution
	fun showItemCountReport(title: String)
}
