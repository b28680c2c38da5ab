/*
 * Forwards each AboutAppView call from the presenter to every attached view and records it as a
 * command in Moxy's view-command queue, so views that attach later are brought up to date by
 * replaying that queue. Each override follows the same order: build the matching inner command,
 * pass it to viewCommands.beforeApply, return early if no view is attached, call the same method
 * on each view, then call afterApply. The strategy class named by each command decides its fate in
 * the queue. AddToEndSingleStrategy keeps only the newest command of that class for replay.
 * OneExecutionStateStrategy keeps a command only until it has been delivered once.
 */
package com.lantato.app.presentation.settings.about

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.api.SelectedServer
import com.lantato.data.db.DbRevision
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements AboutAppView itself so the presenter can call it like a view; the views list and the
 * viewCommands queue come from MvpViewState and are shared by every method below.
 */
class `AboutAppView$$State` : MvpViewState<AboutAppView>(), AboutAppView {
	/**
	 * Uses a one-execution command: if no view is attached, it waits in the queue and reaches the
	 * next attaching view once; after delivery it is dropped, so a view recreated later is not
	 * told again.
	 */
	override fun setKeepScreenOn(on: Boolean) {
		val command = SetKeepScreenOnCommand(on)
		// beforeApply must run before the hasNotView check so that the call is remembered even
		// when nothing is attached; moving it below the return would lose calls made while the
		// screen is detached.
		this.viewCommands.beforeApply(command)
		// With no view, afterApply is skipped, which leaves a one-execution command pending until
		// a view attaches.
		if (hasNotView()) return
		// Every attached view receives the call, not only the first one.
		views.forEach { it.setKeepScreenOn(on) }
		// afterApply lets the strategy act after delivery: OneExecutionStateStrategy removes the
		// command here, while AddToEndSingleStrategy keeps it so that later views get it on
		// attach.
		this.viewCommands.afterApply(command)
	}
	/**
	 * Keeps only the latest value: calling with true and then false while detached leaves just the
	 * false command, so an attaching view gets setSimulateChinaLocationEnabled(false) exactly
	 * once.
	 */
	override fun setSimulateChinaLocationEnabled(on: Boolean) {
		val command = SetSimulateChinaLocationEnabledCommand(on)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setSimulateChinaLocationEnabled(on) }
		this.viewCommands.afterApply(command)
	}
	override fun setAnonButtonText(s: String) {
		val command = SetAnonButtonTextCommand(s)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setAnonButtonText(s) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * The queued command holds this SelectedServer reference and replays it to each view that
	 * attaches later, so a new view sees the last server passed here.
	 */
	override fun setCurrentServer(server: SelectedServer) {
		val command = SetCurrentServerCommand(server)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setCurrentServer(server) }
		this.viewCommands.afterApply(command)
	}
	override fun setIgnoreSyncIssuesSwitchChecked(boolean: Boolean) {
		val command = SetIgnoreSyncIssuesSwitchCheckedCommand(boolean)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setIgnoreSyncIssuesSwitchChecked(boolean) }
		this.viewCommands.afterApply(command)
	}
	override fun showDbRevision(dbRevision: DbRevision) {
		val command = ShowDbRevisionCommand(dbRevision)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showDbRevision(dbRevision) }
		this.viewCommands.afterApply(command)
	}
	override fun setDebugSubscriptionEnabled(isDebug: Boolean) {
		val command = SetDebugSubscriptionEnabledCommand(isDebug)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setDebugSubscriptionEnabled(isDebug) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Recorded as SetProgressCommand, so a later setLoading replaces an earlier one in the queue;
	 * a view attaching mid-load gets setLoading(true), and one attaching after the load gets
	 * false.
	 */
	override fun setLoading(loading: Boolean) {
		val command = SetProgressCommand(loading)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.setLoading(loading) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Dialog, popup and back-press calls from here on use one-execution commands, so a dialog that
	 * has already been delivered is not shown again when the view is recreated.
	 */
	override fun showFilesCorruptedDialog() {
		val command = ShowFilesCorruptedDialogCommand()
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showFilesCorruptedDialog() }
		this.viewCommands.afterApply(command)
	}
	override fun dismissAllDialogs() {
		val command = DismissAllDialogsCommand()
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.dismissAllDialogs() }
		this.viewCommands.afterApply(command)
	}
	/**
	 * A back press requested while no view is attached stays queued and runs when the next view
	 * attaches.
	 */
	override fun performBackPressed() {
		val command = PerformBackPressedCommand()
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.performBackPressed() }
		this.viewCommands.afterApply(command)
	}
	override fun dismissAllPopups() {
		val command = DismissAllPopupsCommand()
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.dismissAllPopups() }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Queued as ShowSimpleOkDialogCommand; the String overload below uses a different command
	 * class with the same tag, and each call stays a separate queue entry.
	 */
	override fun showErrorRes(messageId: Int) {
		val command = ShowSimpleOkDialogCommand(messageId)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showErrorRes(messageId) }
		this.viewCommands.afterApply(command)
	}
	override fun showError(message: String) {
		val command = ShowSimpleOkDialog1Command(message)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showError(message) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * The listeners and the nullable button ids are captured in the command, so the queue holds
	 * references to these listeners until the command is delivered; nulls are passed through
	 * unchanged.
	 */
	override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
		val command = ShowAlertDialogCommand(messageId,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showAlertDialogRes(messageId,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener) }
		this.viewCommands.afterApply(command)
	}
	override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
		val command = ShowAlertDialog1Command(message,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showAlertDialog(message,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * The five notification methods each map to their own ShowInAppNotification command class
	 * sharing one tag; under one-execution they queue in call order and each is delivered once.
	 */
	override fun showMessageRes(messageId: Int) {
		val command = ShowInAppNotificationCommand(messageId)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showMessageRes(messageId) }
		this.viewCommands.afterApply(command)
	}
	override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
		val command = ShowInAppNotification1Command(messageId,group)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showNotificationGroup(messageId,group) }
		this.viewCommands.afterApply(command)
	}
	override fun showText(text: String) {
		val command = ShowInAppNotification2Command(text)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showText(text) }
		this.viewCommands.afterApply(command)
	}
	override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
		val command = ShowInAppNotification3Command(text,group)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showNotificationWithText(text,group) }
		this.viewCommands.afterApply(command)
	}
	override fun showInAppNotification(inAppNotification: InAppNotification) {
		val command = ShowInAppNotification4Command(inAppNotification)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showInAppNotification(inAppNotification) }
		this.viewCommands.afterApply(command)
	}
	override fun showMessageDialog(messageId: Int) {
		val command = ShowMessageDialogCommand(messageId)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showMessageDialog(messageId) }
		this.viewCommands.afterApply(command)
	}
	override fun showLoginDialog(action: DialogPostAction) {
		val command = ShowLoginDialogCommand(action)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showLoginDialog(action) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
	 * the same action.
	 */
	override fun cancelPostAction(action: DialogPostAction) {
		val command = ShowSubscriptionRequiredDialogCommand(action)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.cancelPostAction(action) }
		this.viewCommands.afterApply(command)
	}
	override fun showSignUpDialog(action: DialogPostAction) {
		val command = ShowSignUpDialogCommand(action)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showSignUpDialog(action) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
	 * same action.
	 */
	override fun confirmPostAction(action: DialogPostAction) {
		val command = ShowSubscriptionThroughSiteCommand(action)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.confirmPostAction(action) }
		this.viewCommands.afterApply(command)
	}
	override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
		val command = ShowUnsupportedFileFormatDialogCommand(fileName,format)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showUnsupportedFileFormatDialog(fileName,format) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * One-execution, as the interface declares: a report title is shown once and is not replayed
	 * after delivery.
	 */
	override fun showItemCountReport(title: String) {
		val command = ShowItemCountReportCommand(title)
		this.viewCommands.beforeApply(command)
		if (hasNotView()) return
		views.forEach { it.showItemCountReport(title) }
		this.viewCommands.afterApply(command)
	}
	/**
	 * Each inner command stores the call's arguments and replays them in apply; the first
	 * ViewCommand argument is its tag and the second picks the strategy that beforeApply and
	 * afterApply consult.
	 */
	inner class SetKeepScreenOnCommand(val on: Boolean) :
		ViewCommand<AboutAppView>("setKeepScreenOn", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setKeepScreenOn(on)
		}
	}
	/**
	 * The field is named isDebug, but it carries the on value passed to
	 * setSimulateChinaLocationEnabled.
	 */
	inner class SetSimulateChinaLocationEnabledCommand(val isDebug: Boolean) :
		ViewCommand<AboutAppView>("setSimulateChinaLocationEnabled", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setSimulateChinaLocationEnabled(isDebug)
		}
	}
	inner class SetAnonButtonTextCommand(val s: String) :
		ViewCommand<AboutAppView>("setAnonButtonText", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setAnonButtonText(s)
		}
	}
	inner class SetCurrentServerCommand(val server: SelectedServer) :
		ViewCommand<AboutAppView>("setCurrentServer", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setCurrentServer(server)
		}
	}
	inner class SetIgnoreSyncIssuesSwitchCheckedCommand(val boolean: Boolean) :
		ViewCommand<AboutAppView>("setIgnoreSyncIssuesSwitchChecked", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setIgnoreSyncIssuesSwitchChecked(boolean)
		}
	}
	inner class ShowDbRevisionCommand(val dbRevision: DbRevision) :
		ViewCommand<AboutAppView>("showDbRevision", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showDbRevision(dbRevision)
		}
	}
	inner class SetDebugSubscriptionEnabledCommand(val isDebug: Boolean) :
		ViewCommand<AboutAppView>("setDebugSubscriptionEnabled", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setDebugSubscriptionEnabled(isDebug)
		}
	}
	inner class ShowItemCountReportCommand(val title: String) :
		ViewCommand<AboutAppView>("showItemCountReport", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showItemCountReport(title)
		}
	}
	/**
	 * The tag setProgress differs from the method name setLoading; AddToEndSingleStrategy replaces
	 * an older command of this same class, so only the newest loading flag survives.
	 */
	inner class SetProgressCommand(val loading: Boolean) :
		ViewCommand<AboutAppView>("setProgress", AddToEndSingleStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.setLoading(loading)
		}
	}
	inner class ShowFilesCorruptedDialogCommand :
		ViewCommand<AboutAppView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showFilesCorruptedDialog()
		}
	}
	inner class DismissAllDialogsCommand :
		ViewCommand<AboutAppView>("dismissAllDialogs", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.dismissAllDialogs()
		}
	}
	inner class PerformBackPressedCommand :
		ViewCommand<AboutAppView>("performBackPressed", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.performBackPressed()
		}
	}
	inner class DismissAllPopupsCommand :
		ViewCommand<AboutAppView>("dismissAllPopups", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.dismissAllPopups()
		}
	}
	/**
	 * Both simple-OK commands share the tag showSimpleOkDialog but replay different methods: this
	 * one calls showErrorRes with a resource id, and the next calls showError with a literal
	 * message.
	 */
	inner class ShowSimpleOkDialogCommand(val messageId: Int) :
		ViewCommand<AboutAppView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showErrorRes(messageId)
		}
	}
	inner class ShowSimpleOkDialog1Command(val message: String) :
		ViewCommand<AboutAppView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showError(message)
		}
	}
	/**
	 * Holds the listeners until delivery; apply passes them, nulls included, to showAlertDialogRes
	 * in the original argument order.
	 */
	inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) :
		ViewCommand<AboutAppView>("showAlertDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showAlertDialogRes(messageId,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener)
		}
	}
	inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) :
		ViewCommand<AboutAppView>("showAlertDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showAlertDialog(message,positiveButtonId,positiveListener,negativeButtonId,negativeListener,cancelListener)
		}
	}
	/**
	 * The ShowInAppNotification commands, numbered 0 to 4, share one tag; their apply methods call
	 * showMessageRes, showNotificationGroup, showText, showNotificationWithText and
	 * showInAppNotification respectively.
	 */
	inner class ShowInAppNotificationCommand(val messageId: Int) :
		ViewCommand<AboutAppView>("showInAppNotification", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showMessageRes(messageId)
		}
	}
	inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) :
		ViewCommand<AboutAppView>("showInAppNotification", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showNotificationGroup(messageId,group)
		}
	}
	inner class ShowInAppNotification2Command(val text: String) :
		ViewCommand<AboutAppView>("showInAppNotification", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showText(text)
		}
	}
	inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
		ViewCommand<AboutAppView>("showInAppNotification", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showNotificationWithText(text,group)
		}
	}
	inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
		ViewCommand<AboutAppView>("showInAppNotification", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showInAppNotification(inAppNotification)
		}
	}
	inner class ShowMessageDialogCommand(val messageId: Int) :
		ViewCommand<AboutAppView>("showMessageDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showMessageDialog(messageId)
		}
	}
	inner class ShowLoginDialogCommand(val action: DialogPostAction) :
		ViewCommand<AboutAppView>("showLoginDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showLoginDialog(action)
		}
	}
	inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
		ViewCommand<AboutAppView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.cancelPostAction(action)
		}
	}
	inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
		ViewCommand<AboutAppView>("showSignUpDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showSignUpDialog(action)
		}
	}
	inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
		ViewCommand<AboutAppView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.confirmPostAction(action)
		}
	}
	/**
	 * Replays fileName and format to showUnsupportedFileFormatDialog in the same order they were
	 * given.
	 */
	inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
		ViewCommand<AboutAppView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java)
	{
		public override fun apply(view: AboutAppView) {
			view.showUnsupportedFileFormatDialog(fileName,format)
		}
	}
}
