/*
 * Buffers every MyProfileView call made by a presenter and forwards it to each attached view, so a
 * view that attaches later or is recreated can receive calls it missed. Each interface method
 * wraps its arguments in a matching inner ViewCommand and hands it to viewCommands.beforeApply,
 * which lets that command's strategy place it in the replay queue. The method then calls the same
 * view method on every view in views and finally calls afterApply. The strategy decides what stays
 * queued: AddToEndSingleStrategy keeps only the newest command of that class, while
 * OneExecutionStateStrategy drops a command once it has reached a view.
 */
package com.lantato.app.presentation.settings.myprofile

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MyProfileView itself so a presenter can call it as if it were a view; views and
 * viewCommands come from MvpViewState and are shared by every method below.
 */
class `MyProfileView$$State` : MvpViewState<MyProfileView>(), MyProfileView {
	/**
	 * Under AddToEndSingleStrategy a newer ShowAvatarCommand replaces the queued one, so a
	 * reattached view sees only the latest avatar, including a null one.
	 */
	inner class ShowAvatarCommand(val avatar: String?) :
		ViewCommand<MyProfileView>("showAvatar", AddToEndSingleStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showAvatar(avatar)
		}
	}

	/**
	 * Holds all four texts together, so replaying it refills every field in one call; a later call
	 * replaces the whole set, not single fields.
	 */
	inner class FillInTextFieldsCommand(
		val firstPartText: String?,
		val secondPartText: String?,
		val thirdPartText: String?,
		val fourthPartText: String?
	) :
		ViewCommand<MyProfileView>(
			"fillInTextFields",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.fillInTextFields(firstPartText, secondPartText, thirdPartText, fourthPartText)
		}
	}

	/**
	 * Takes no arguments; with OneExecutionStateStrategy it is delivered at most once, so
	 * subscription info is not shown again each time a view reattaches.
	 */
	inner class ShowSubscriptionInfoCommand :
		ViewCommand<MyProfileView>(
			"showSubscriptionInfo",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showSubscriptionInfo()
		}
	}

	/**
	 * Tagged "setProgress" but applied through setLoading; because only the newest is kept,
	 * calling true then false leaves just false for a reattached view.
	 */
	inner class SetProgressCommand(val inProgress: Boolean) :
		ViewCommand<MyProfileView>("setProgress", AddToEndSingleStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.setLoading(inProgress)
		}
	}

	/**
	 * The next five commands share the tag "showInAppNotification" but are separate classes, each
	 * calling a different view method with its own arguments.
	 */
	inner class ShowInAppNotificationCommand(val notificationId: Int) :
		ViewCommand<MyProfileView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showMessageRes(notificationId)
		}
	}

	/**
	 * Carries the id and the group together so a replay passes the same pair to
	 * showNotificationGroup.
	 */
	inner class ShowInAppNotification1Command(
		val notificationId: Int,
		val group: InAppNotificationGroup
	) :
		ViewCommand<MyProfileView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showNotificationGroup(notificationId, group)
		}
	}

	inner class ShowInAppNotification2Command(val message: String) :
		ViewCommand<MyProfileView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showText(message)
		}
	}

	inner class ShowInAppNotification3Command(
		val message: String,
		val group: InAppNotificationGroup
	) :
		ViewCommand<MyProfileView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showNotificationWithText(message, group)
		}
	}

	inner class ShowInAppNotification4Command(val notification: InAppNotification) :
		ViewCommand<MyProfileView>(
			"showInAppNotification",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showInAppNotification(notification)
		}
	}

	inner class ShowMessageDialogCommand(val messageResId: Int) :
		ViewCommand<MyProfileView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showMessageDialog(messageResId)
		}
	}

	inner class ShowLoginDialogCommand(val action: DialogPostAction) :
		ViewCommand<MyProfileView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showLoginDialog(action)
		}
	}

	/**
	 * Applied through cancelPostAction with the stored action, not through a dialog method; it
	 * holds a reference to the action until delivered.
	 */
	inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
		ViewCommand<MyProfileView>(
			"showSubscriptionRequiredDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.cancelPostAction(action)
		}
	}

	inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
		ViewCommand<MyProfileView>(
			"showSignUpDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showSignUpDialog(action)
		}
	}

	/**
	 * Applied through confirmPostAction with the stored action reference.
	 */
	inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
		ViewCommand<MyProfileView>(
			"showSubscriptionThroughSite",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.confirmPostAction(action)
		}
	}

	inner class ShowUnsupportedFileFormatDialogCommand(
		val title: String,
		val message: String
	) :
		ViewCommand<MyProfileView>(
			"showUnsupportedFileFormatDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showUnsupportedFileFormatDialog(title, message)
		}
	}

	inner class ShowFilesCorruptedDialogCommand :
		ViewCommand<MyProfileView>(
			"showFilesCorruptedDialog",
			OneExecutionStateStrategy::class.java
		) {
		override fun apply(view: MyProfileView) {
			view.showFilesCorruptedDialog()
		}
	}

	/**
	 * The two ShowSimpleOkDialog command classes cover the resource-id and text forms and apply
	 * through showErrorRes and showError respectively.
	 */
	inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
		ViewCommand<MyProfileView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showErrorRes(messageResId)
		}
	}

	inner class ShowSimpleOkDialog1Command(val message: String) :
		ViewCommand<MyProfileView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showError(message)
		}
	}

	/**
	 * Runs once; if no view was attached when dismissAllDialogs was called, the queued command is
	 * delivered on the next attach and then removed.
	 */
	inner class DismissAllDialogsCommand :
		ViewCommand<MyProfileView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.dismissAllDialogs()
		}
	}

	inner class DismissAllPopupsCommand :
		ViewCommand<MyProfileView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.dismissAllPopups()
		}
	}

	/**
	 * Uses OneExecutionStateStrategy, so unlike setLoading, a view that reattaches after delivery
	 * does not get the last keep-screen-on value again.
	 */
	inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
		ViewCommand<MyProfileView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.setKeepScreenOn(keepScreenOn)
		}
	}

	/**
	 * A back press requested while no view is attached stays queued and is performed on the next
	 * attach, then dropped.
	 */
	inner class PerformBackPressedCommand :
		ViewCommand<MyProfileView>("performBackPressed", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.performBackPressed()
		}
	}

	/**
	 * The listeners stay reachable through this queued command until it has been delivered and
	 * removed; the button ids and all three listeners may be null and are passed through
	 * unchanged.
	 */
	inner class ShowAlertDialogCommand(
		val messageResId: Int,
		val positiveResId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeResId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener: DialogInterface.OnCancelListener?
	) :
		ViewCommand<MyProfileView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showAlertDialogRes(
				messageResId,
				positiveResId,
				positiveListener,
				negativeResId,
				negativeListener,
				cancelListener
			)
		}
	}

	/**
	 * Same as ShowAlertDialogCommand but with a message string, applied through showAlertDialog.
	 */
	inner class ShowAlertDialog1Command(
		val message: String,
		val positiveResId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeResId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener: DialogInterface.OnCancelListener?
	) :
		ViewCommand<MyProfileView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
		override fun apply(view: MyProfileView) {
			view.showAlertDialog(
				message,
				positiveResId,
				positiveListener,
				negativeResId,
				negativeListener,
				cancelListener
			)
		}
	}

	/**
	 * Every method below follows this order: build the command, queue it, stop if no view is
	 * attached, deliver to each view, then let the strategy finish.
	 */
	override fun showAvatar(avatar: String?) {
		val command = ShowAvatarCommand(avatar)
		// beforeApply runs before the view check so the command is queued even with no view
		// attached; a call made while detached would otherwise be lost.
		viewCommands.beforeApply(command)

		// Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
		// until a view attaches and replays it.
		if (hasNotView())
			return

		// Each attached view gets the call directly with the same arguments; the command object is
		// only used for the queue.
		for (view in views) {
			view.showAvatar(avatar)
		}

		// afterApply lets the strategy act after delivery: a OneExecutionStateStrategy command is
		// removed here, while an AddToEndSingleStrategy command stays for replay.
		viewCommands.afterApply(command)
	}

	override fun fillInTextFields(
		firstPartText: String?,
		secondPartText: String?,
		thirdPartText: String?,
		fourthPartText: String?
	) {
		val command =
			FillInTextFieldsCommand(firstPartText, secondPartText, thirdPartText, fourthPartText)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.fillInTextFields(firstPartText, secondPartText, thirdPartText, fourthPartText)
		}

		viewCommands.afterApply(command)
	}

	override fun showSubscriptionInfo() {
		val command = ShowSubscriptionInfoCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showSubscriptionInfo()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * The command class is SetProgressCommand, and its apply calls this same setLoading, so live
	 * and replayed calls match.
	 */
	override fun setLoading(inProgress: Boolean) {
		val command = SetProgressCommand(inProgress)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.setLoading(inProgress)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * From here on, method names and command class names differ, for example showMessageRes uses
	 * ShowInAppNotificationCommand; match each method to its command by the constructor it calls.
	 */
	override fun showMessageRes(notificationId: Int) {
		val command = ShowInAppNotificationCommand(notificationId)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showMessageRes(notificationId)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses ShowInAppNotification1Command; the numbered classes follow the order of the methods in
	 * this block.
	 */
	override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
		val command = ShowInAppNotification1Command(notificationId, group)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showNotificationGroup(notificationId, group)
		}

		viewCommands.afterApply(command)
	}

	override fun showText(message: String) {
		val command = ShowInAppNotification2Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showText(message)
		}

		viewCommands.afterApply(command)
	}

	override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
		val command = ShowInAppNotification3Command(message, group)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showNotificationWithText(message, group)
		}

		viewCommands.afterApply(command)
	}

	override fun showInAppNotification(notification: InAppNotification) {
		val command = ShowInAppNotification4Command(notification)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showInAppNotification(notification)
		}

		viewCommands.afterApply(command)
	}

	override fun showMessageDialog(messageResId: Int) {
		val command = ShowMessageDialogCommand(messageResId)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showMessageDialog(messageResId)
		}

		viewCommands.afterApply(command)
	}

	override fun showLoginDialog(action: DialogPostAction) {
		val command = ShowLoginDialogCommand(action)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showLoginDialog(action)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Pairs cancelPostAction with ShowSubscriptionRequiredDialogCommand, whose apply also calls
	 * cancelPostAction.
	 */
	override fun cancelPostAction(action: DialogPostAction) {
		val command = ShowSubscriptionRequiredDialogCommand(action)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.cancelPostAction(action)
		}

		viewCommands.afterApply(command)
	}

	override fun showSignUpDialog(action: DialogPostAction) {
		val command = ShowSignUpDialogCommand(action)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showSignUpDialog(action)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Pairs confirmPostAction with ShowSubscriptionThroughSiteCommand, whose apply also calls
	 * confirmPostAction.
	 */
	override fun confirmPostAction(action: DialogPostAction) {
		val command = ShowSubscriptionThroughSiteCommand(action)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.confirmPostAction(action)
		}

		viewCommands.afterApply(command)
	}

	override fun showUnsupportedFileFormatDialog(title: String, message: String) {
		val command = ShowUnsupportedFileFormatDialogCommand(title, message)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showUnsupportedFileFormatDialog(title, message)
		}

		viewCommands.afterApply(command)
	}

	override fun showFilesCorruptedDialog() {
		val command = ShowFilesCorruptedDialogCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showFilesCorruptedDialog()
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Uses ShowSimpleOkDialogCommand, the resource-id form; showError below uses the text form.
	 */
	override fun showErrorRes(messageResId: Int) {
		val command = ShowSimpleOkDialogCommand(messageResId)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showErrorRes(messageResId)
		}

		viewCommands.afterApply(command)
	}

	override fun showError(message: String) {
		val command = ShowSimpleOkDialog1Command(message)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showError(message)
		}

		viewCommands.afterApply(command)
	}

	/**
	 * Because every command here is a separate instance, two quick calls queue two commands while
	 * detached, and both are delivered on attach.
	 */
	override fun dismissAllDialogs() {
		val command = DismissAllDialogsCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.dismissAllDialogs()
		}

		viewCommands.afterApply(command)
	}

	override fun dismissAllPopups() {
		val command = DismissAllPopupsCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.dismissAllPopups()
		}

		viewCommands.afterApply(command)
	}

	override fun setKeepScreenOn(keepScreenOn: Boolean) {
		val command = SetKeepScreenOnCommand(keepScreenOn)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.setKeepScreenOn(keepScreenOn)
		}

		viewCommands.afterApply(command)
	}

	override fun performBackPressed() {
		val command = PerformBackPressedCommand()
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.performBackPressed()
		}

		viewCommands.afterApply(command)
	}

	override fun showAlertDialogRes(
		messageResId: Int,
		positiveResId: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeResId: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		// All six arguments are captured so a replay rebuilds the same dialog with the same
		// listeners and button ids.
		val command = ShowAlertDialogCommand(
			messageResId,
			positiveResId,
			positiveListener,
			negativeResId,
			negativeListener,
			cancelListener
		)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showAlertDialogRes(
				messageResId,
				positiveResId,
				positiveListener,
				negativeResId,
				negativeListener,
				cancelListener
			)
		}

		viewCommands.afterApply(command)
	}

	override fun showAlertDialog(
		message: String,
		positiveResId: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeResId: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		val command = ShowAlertDialog1Command(
			message,
			positiveResId,
			positiveListener,
			negativeResId,
			negativeListener,
			cancelListener
		)
		viewCommands.beforeApply(command)

		if (hasNotView())
			return

		for (view in views) {
			view.showAlertDialog(
				message,
				positiveResId,
				positiveListener,
				negativeResId,
				negativeListener,
				cancelListener
			)
		}

		// Reached only when a view was attached and has already received the alert.
		viewCommands.afterApply(command)
	}
}
