/*
 * Records each call made on DiscoverContainerView as a Moxy ViewCommand and forwards it to every
 * attached view, so presenter calls made while no view is attached are kept. Each override builds
 * a command and lets viewCommands apply that command's strategy in beforeApply. It then calls the
 * same method on each view in views, and finally lets afterApply settle the queue. The inner
 * command classes hold the call's arguments and replay them through apply. Most of them use
 * OneExecutionStateStrategy, so a call runs once, either now or on the next attach.
 * SetProgressCommand uses AddToEndSingleStrategy and stays queued for replay.
 */
package com.lantato.app.presentation.lantato

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: every call is recorded as a command and forwarded to the attached views.
 */
class `DiscoverContainerView$$State` : MvpViewState<DiscoverContainerView>(), DiscoverContainerView {

	override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
		// This is recorded as ShowUnsupportedFileFormatDialogCommand, whose apply calls
		// showUnsupportedFileFormatDialog with both strings.
		val command =
			ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)

		// beforeApply must run first: under OneExecutionStateStrategy it puts the command into the
		// queue, and that queue is what a view attached later replays.
		viewCommands.beforeApply(command)

		// With no view attached, returning here skips afterApply, so the command stays queued and
		// runs once on the next attach. For example, a dialog requested while the screen is
		// detached appears when the view comes back.
		if (hasNotView()) return

		// Attached views get the call directly with the method's own arguments, not through
		// command.apply, so both paths must pass the same values.
		views.forEach {
			it.showUnsupportedFileFormatDialog(fileName, fileFormat)
		}

		// Under OneExecutionStateStrategy, afterApply removes the command from the queue, so views
		// that attach later do not see this dialog again.
		viewCommands.afterApply(command)
	}

	override fun confirmPostAction(action: DialogPostAction) {
		// Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
		// the same action; its tag is "showSubscriptionThroughSite".
		val command =
			ShowSubscriptionThroughSiteCommand(action)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.confirmPostAction(action)
		}

		viewCommands.afterApply(command)
	}

	override fun performBackPressed() {
		// This is recorded as PerformBackPressedCommand, whose apply calls performBackPressed.
		val command = PerformBackPressedCommand()

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.performBackPressed()
		}

		viewCommands.afterApply(command)
	}

	override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
		// Recorded as ShowInAppNotification1Command, whose apply calls showNotificationGroup. Four
		// other commands share its tag "showInAppNotification", but each one replays a different
		// view method.
		val command =
			ShowInAppNotification1Command(notificationId, group)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showNotificationGroup(notificationId, group)
		}

		viewCommands.afterApply(command)
	}

	override fun showFilesCorruptedDialog() {
		// This is recorded as ShowFilesCorruptedDialogCommand, whose apply calls showFilesCorruptedDialog.
		val command =
			ShowFilesCorruptedDialogCommand()

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showFilesCorruptedDialog()
		}

		viewCommands.afterApply(command)
	}

	override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
		// Recorded as ShowInAppNotification3Command, whose apply calls showNotificationWithText
		// with the same text and group.
		val command =
			ShowInAppNotification3Command(text, group)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showNotificationWithText(text, group)
		}

		viewCommands.afterApply(command)
	}

	override fun showText(text: String) {
		// Recorded as ShowInAppNotification2Command, whose apply calls showText with the same
		// text.
		val command =
			ShowInAppNotification2Command(text)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showText(text)
		}

		viewCommands.afterApply(command)
	}

	override fun setLoading(visible: Boolean) {
		// This is the only command here under AddToEndSingleStrategy. It replaces an earlier
		// SetProgressCommand in the queue and stays there after afterApply. So setLoading(true)
		// followed by setLoading(false) leaves only false, and that value is replayed on every
		// later attach.
		val command = SetProgressCommand(visible)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.setLoading(visible)
		}

		viewCommands.afterApply(command)
	}

	override fun cancelPostAction(action: DialogPostAction) {
		// Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
		// with the same action.
		val command =
			ShowSubscriptionRequiredDialogCommand(action)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.cancelPostAction(action)
		}

		viewCommands.afterApply(command)
	}

	override fun showMessageRes(notificationId: Int) {
		// Recorded as ShowInAppNotificationCommand, whose apply calls showMessageRes with the same
		// id.
		val command =
			ShowInAppNotificationCommand(notificationId)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showMessageRes(notificationId)
		}

		viewCommands.afterApply(command)
	}

	override fun showNavigationAndPerson(personId: Long) {
		// Recorded as ShowNavigationAndPersonCommand. Because it runs once, a navigation requested
		// while detached happens on the next attach and is not repeated on later attaches.
		val command =
			ShowNavigationAndPersonCommand(personId)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showNavigationAndPerson(personId)
		}

		viewCommands.afterApply(command)
	}

	override fun showMessageDialog(messageId: Int) {
		// This is recorded as ShowMessageDialogCommand, whose apply calls showMessageDialog.
		val command = ShowMessageDialogCommand(messageId)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showMessageDialog(messageId)
		}

		viewCommands.afterApply(command)
	}

	override fun showAlertDialog(
		text: String,
		positiveButtonTextId: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeButtonTextId: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		// The command keeps references to the three listeners, so a replay after reattach wires
		// the dialog to the same listener objects passed here. Each nullable id and listener is
		// forwarded exactly as given, null included.
		val command =
			ShowAlertDialog1Command(
				text,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showAlertDialog(
				text,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)
		}

		viewCommands.afterApply(command)
	}

	override fun showAlertDialogRes(
		messageId: Int,
		positiveButtonTextId: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeButtonTextId: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		// Recorded as ShowAlertDialogCommand, whose apply calls showAlertDialogRes.
		// ShowAlertDialog1Command, used by showAlertDialog, carries the same tag
		// "showAlertDialog".
		val command =
			ShowAlertDialogCommand(
				messageId,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showAlertDialogRes(
				messageId,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)
		}

		viewCommands.afterApply(command)
	}

	override fun showLoginDialog(action: DialogPostAction) {
		// This is recorded as ShowLoginDialogCommand, whose apply calls showLoginDialog with the
		// same action.
		val command =
			ShowLoginDialogCommand(action)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showLoginDialog(action)
		}

		viewCommands.afterApply(command)
	}

	override fun showDefaultFragment() {
		// Recorded as ShowDefaultFragmentCommand, whose apply calls showDefaultFragment.
		val command = ShowDefaultFragmentCommand()

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showDefaultFragment()
		}

		viewCommands.afterApply(command)
	}

	override fun dismissAllDialogs() {
		// This is recorded as DismissAllDialogsCommand, whose apply calls dismissAllDialogs.
		val command = DismissAllDialogsCommand()

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.dismissAllDialogs()
		}

		viewCommands.afterApply(command)
	}

	override fun showNavigationAndComposition(compositionId: Long) {
		// Recorded as ShowNavigationAndCompositionCommand, which stores compositionId so a queued
		// call can be replayed with it.
		val command =
			ShowNavigationAndCompositionCommand(compositionId)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showNavigationAndComposition(compositionId)
		}

		viewCommands.afterApply(command)
	}

	override fun showSignUpDialog(action: DialogPostAction) {
		// This is recorded as ShowSignUpDialogCommand, whose apply calls showSignUpDialog with the
		// same action.
		val command =
			ShowSignUpDialogCommand(action)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showSignUpDialog(action)
		}

		viewCommands.afterApply(command)
	}

	override fun showErrorRes(messageId: Int) {
		// Recorded as ShowSimpleOkDialogCommand, whose apply calls showErrorRes with the same
		// message id.
		val command =
			ShowSimpleOkDialogCommand(messageId)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showErrorRes(messageId)
		}

		viewCommands.afterApply(command)
	}

	override fun setKeepScreenOn(keepScreenOn: Boolean) {
		// Runs once under OneExecutionStateStrategy, so a view that attaches after this call was
		// applied does not receive the keepScreenOn value again.
		val command =
			SetKeepScreenOnCommand(keepScreenOn)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.setKeepScreenOn(keepScreenOn)
		}

		viewCommands.afterApply(command)
	}

	override fun dismissAllPopups() {
		// This is recorded as DismissAllPopupsCommand, whose apply calls dismissAllPopups.
		val command = DismissAllPopupsCommand()

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.dismissAllPopups()
		}

		viewCommands.afterApply(command)
	}

	override fun showError(text: String) {
		// Recorded as ShowSimpleOkDialog1Command, whose apply calls showError with the same text.
		val command = ShowSimpleOkDialog1Command(text)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showError(text)
		}

		viewCommands.afterApply(command)
	}

	override fun showInAppNotification(notification: InAppNotification) {
		// Recorded as ShowInAppNotification4Command, whose apply calls showInAppNotification with
		// the same notification object.
		val command = ShowInAppNotification4Command(notification)

		viewCommands.beforeApply(command)

		if (hasNotView()) return

		views.forEach {
			it.showInAppNotification(notification)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Each command passes a tag and a strategy class to ViewCommand, and its apply repeats the
	 * matching view call using the values stored in the command's fields.
	 */
	inner class ShowDefaultFragmentCommand :
		ViewCommand<DiscoverContainerView>(
			"showDefaultFragment",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showDefaultFragment()
		}
	}

	inner class ShowNavigationAndCompositionCommand(val compositionId: Long) :
		ViewCommand<DiscoverContainerView>(
			"showNavigationAndComposition",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showNavigationAndComposition(compositionId)
		}
	}

	inner class ShowNavigationAndPersonCommand(val personId: Long) :
		ViewCommand<DiscoverContainerView>(
			"showNavigationAndPerson",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showNavigationAndPerson(personId)
		}
	}

	/**
	 * The tag "setProgress" is paired with setLoading; apply replays setLoading with the stored
	 * flag.
	 */
	inner class SetProgressCommand(val visible: Boolean) :
		ViewCommand<DiscoverContainerView>(
			"setProgress",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.setLoading(visible)
		}
	}

	/**
	 * apply calls showMessageRes, although the tag reads "showInAppNotification".
	 */
	inner class ShowInAppNotificationCommand(val notificationId: Int) :
		ViewCommand<DiscoverContainerView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showMessageRes(notificationId)
		}
	}

	inner class ShowInAppNotification1Command(
		val notificationId: Int,
		val group: InAppNotificationGroup
	) :
		ViewCommand<DiscoverContainerView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showNotificationGroup(notificationId, group)
		}
	}

	inner class ShowInAppNotification2Command(val text: String) :
		ViewCommand<DiscoverContainerView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showText(text)
		}
	}

	inner class ShowInAppNotification3Command(
		val text: String,
		val group: InAppNotificationGroup
	) :
		ViewCommand<DiscoverContainerView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showNotificationWithText(text, group)
		}
	}

	inner class ShowInAppNotification4Command(val notification: InAppNotification) :
		ViewCommand<DiscoverContainerView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showInAppNotification(notification)
		}
	}

	inner class ShowMessageDialogCommand(val messageId: Int) :
		ViewCommand<DiscoverContainerView>(
			"showMessageDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showMessageDialog(messageId)
		}
	}

	inner class ShowLoginDialogCommand(val action: DialogPostAction) :
		ViewCommand<DiscoverContainerView>(
			"showLoginDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showLoginDialog(action)
		}
	}

	/**
	 * apply calls cancelPostAction with the stored action.
	 */
	inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
		ViewCommand<DiscoverContainerView>(
			"showSubscriptionRequiredDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.cancelPostAction(action)
		}
	}

	inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
		ViewCommand<DiscoverContainerView>(
			"showSignUpDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showSignUpDialog(action)
		}
	}

	/**
	 * apply calls confirmPostAction with the stored action.
	 */
	inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
		ViewCommand<DiscoverContainerView>(
			"showSubscriptionThroughSite",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.confirmPostAction(action)
		}
	}

	inner class ShowUnsupportedFileFormatDialogCommand(
		val fileName: String,
		val fileFormat: String
	) :
		ViewCommand<DiscoverContainerView>(
			"showUnsupportedFileFormatDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showUnsupportedFileFormatDialog(fileName, fileFormat)
		}
	}

	inner class ShowFilesCorruptedDialogCommand :
		ViewCommand<DiscoverContainerView>(
			"showFilesCorruptedDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showFilesCorruptedDialog()
		}
	}

	/**
	 * Shares the tag "showSimpleOkDialog" with ShowSimpleOkDialog1Command; this one replays
	 * showErrorRes with a message id.
	 */
	inner class ShowSimpleOkDialogCommand(val messageId: Int) :
		ViewCommand<DiscoverContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: DiscoverContainerView) {
			view.showErrorRes(messageId)
		}
	}

	/**
	 * Replays showError with the stored text rather than a resource id.
	 */
	inner class ShowSimpleOkDialog1Command(val text: String) :
		ViewCommand<DiscoverContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: DiscoverContainerView) {
			view.showError(text)
		}
	}

	inner class DismissAllDialogsCommand :
		ViewCommand<DiscoverContainerView>(
			"dismissAllDialogs",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.dismissAllDialogs()
		}
	}

	inner class DismissAllPopupsCommand :
		ViewCommand<DiscoverContainerView>(
			"dismissAllPopups",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.dismissAllPopups()
		}
	}

	inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
		ViewCommand<DiscoverContainerView>(
			"setKeepScreenOn",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.setKeepScreenOn(keepScreenOn)
		}
	}

	inner class PerformBackPressedCommand :
		ViewCommand<DiscoverContainerView>(
			"performBackPressed",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.performBackPressed()
		}
	}

	/**
	 * Stores all six alert arguments so a replay can rebuild the same dialog; apply forwards them
	 * to showAlertDialogRes in the order received.
	 */
	inner class ShowAlertDialogCommand(
		val messageId: Int,
		val positiveButtonTextId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeButtonTextId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener: DialogInterface.OnCancelListener?
	) :
		ViewCommand<DiscoverContainerView>(
			"showAlertDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showAlertDialogRes(
				messageId,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)
		}
	}

	/**
	 * Works like ShowAlertDialogCommand but holds text instead of a message id, and replays
	 * through showAlertDialog.
	 */
	inner class ShowAlertDialog1Command(
		val text: String,
		val positiveButtonTextId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeButtonTextId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener: DialogInterface.OnCancelListener?
	) :
		ViewCommand<DiscoverContainerView>(
			"showAlertDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: DiscoverContainerView) {
			view.showAlertDialog(
				text,
				positiveButtonTextId,
				positiveListener,
				negativeButtonTextId,
				negativeListener,
				cancelListener
			)
		}
	}
}
