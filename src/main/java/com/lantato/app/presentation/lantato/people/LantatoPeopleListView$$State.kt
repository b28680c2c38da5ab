/*
 * Queues and forwards the people-list screen's UI calls through Moxy's view-state layer, so a
 * presenter can call the view whether or not a view is attached. Each override wraps its arguments
 * in a matching inner ViewCommand and passes it to the command queue's beforeApply. It then calls
 * the same method on every attached view and finally passes the command to afterApply. The
 * command's strategy decides what stays queued. AddToEndSingleStrategy keeps only the latest
 * command of its class, and that command is replayed on every attach. OneExecutionStateStrategy
 * keeps a command only until one view has received it. On attach, Moxy replays the queue through
 * each command's apply, which calls the view directly.
 */
package com.lantato.app.presentation.lantato.people

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.lantato.people.filter.PeopleFiltersBundle
import com.lantato.data.db.Person
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Holds no fields of its own. The queue (viewCommands) and the attached views (views) come from
 * MvpViewState, and every override below reads both in the same fixed order.
 */
class `LantatoPeopleListView$$State` : MvpViewState<LantatoPeopleListView>(),
	LantatoPeopleListView {

	/**
	 * Uses SetProgressCommand, which has AddToEndSingleStrategy. If setLoading(true) and then
	 * setLoading(false) are called while detached, only the false command remains, so the next
	 * attached view receives setLoading(false) once.
	 */
	override fun setLoading(isProgressVisible: Boolean) {
		val command: ViewCommand<LantatoPeopleListView> =
			SetProgressCommand(isProgressVisible)
		// The command is queued before any view sees it. A view that attaches later can only learn
		// of the call through this queue entry.
		viewCommands.beforeApply(command)
		// With no view attached, the method ends here and afterApply is skipped. The queued
		// command is then the only carrier of the call, and it runs when a view attaches.
		if (hasNotView()) return
		for (view in views) {
			view.setLoading(isProgressVisible)
		}
		// Runs only after every attached view got the call. Under OneExecutionStateStrategy this
		// drops the command from the queue. Under AddToEndSingleStrategy the command stays.
		viewCommands.afterApply(command)
	}

	/**
	 * Goes through ShowInAppNotificationCommand, whose apply calls showMessageRes. It is
	 * one-execution, so two calls made while detached are both kept and both delivered, in call
	 * order, on the next attach.
	 */
	override fun showMessageRes(messageResId: Int) {
		val command: ViewCommand<LantatoPeopleListView> =
			ShowInAppNotificationCommand(messageResId)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showMessageRes(messageResId)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * ShowInAppNotification1Command shares the "showInAppNotification" tag with four other
	 * classes. Under OneExecutionStateStrategy, sharing a tag does not merge or replace queued
	 * commands.
	 */
	override fun showNotificationGroup(
		messageResId: Int,
		group: InAppNotificationGroup
	) {
		val command: ViewCommand<LantatoPeopleListView> = ShowInAppNotification1Command(
			messageResId,
			group
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showNotificationGroup(messageResId, group)
		}
		viewCommands.afterApply(command)
	}

	override fun showText(message: String) {
		val command: ViewCommand<LantatoPeopleListView> = ShowInAppNotification2Command(
			message
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showText(message)
		}
		viewCommands.afterApply(command)
	}

	override fun showNotificationWithText(
		message: String,
		group: InAppNotificationGroup
	) {
		val command: ViewCommand<LantatoPeopleListView> = ShowInAppNotification3Command(
			message,
			group
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showNotificationWithText(message, group)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The notification object stays referenced by the queued command until a view attaches and
	 * receives it.
	 */
	override fun showInAppNotification(notification: InAppNotification) {
		val command: ViewCommand<LantatoPeopleListView> = ShowInAppNotification4Command(
			notification
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showInAppNotification(notification)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * showMessageDialog is queued under the "showMessageDialog" tag.
	 */
	override fun showMessageDialog(messageResId: Int) {
		val command: ViewCommand<LantatoPeopleListView> = ShowMessageDialogCommand(
			messageResId
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showMessageDialog(messageResId)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * dismissAllDialogs is one-execution. A dismissal issued while detached runs once on attach and is
	 * not replayed after that.
	 */
	override fun dismissAllDialogs() {
		val command: ViewCommand<LantatoPeopleListView> = DismissAllDialogsCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.dismissAllDialogs()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * All six arguments, including null button ids and null listeners, are stored unchanged in
	 * ShowAlertDialogCommand. If no view is attached, those listeners stay in the queue and go to
	 * whichever view attaches next.
	 */
	override fun showAlertDialogRes(
		messageResId: Int,
		positiveButtonText: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeButtonText: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		val command: ViewCommand<LantatoPeopleListView> = ShowAlertDialogCommand(
			messageResId,
			positiveButtonText,
			positiveListener,
			negativeButtonText,
			negativeListener,
			cancelListener
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showAlertDialogRes(
				messageResId,
				positiveButtonText,
				positiveListener,
				negativeButtonText,
				negativeListener,
				cancelListener
			)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Uses the same "showAlertDialog" tag as the resource-id variant but a different class,
	 * ShowAlertDialog1Command, whose apply calls showAlertDialog with the message string.
	 */
	override fun showAlertDialog(
		message: String,
		positiveButtonText: Int?,
		positiveListener: DialogInterface.OnClickListener?,
		negativeButtonText: Int?,
		negativeListener: DialogInterface.OnClickListener?,
		cancelListener: DialogInterface.OnCancelListener?
	) {
		val command: ViewCommand<LantatoPeopleListView> = ShowAlertDialog1Command(
			message,
			positiveButtonText,
			positiveListener,
			negativeButtonText,
			negativeListener,
			cancelListener
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showAlertDialog(
				message,
				positiveButtonText,
				positiveListener,
				negativeButtonText,
				negativeListener,
				cancelListener
			)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * One-execution: the dialog is shown once by the first view to receive it and is not shown
	 * again on later attaches.
	 */
	override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
		val command: ViewCommand<LantatoPeopleListView> = ShowUnsupportedFileFormatDialogCommand(
			fileName,
			fileFormat
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showUnsupportedFileFormatDialog(fileName, fileFormat)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Wrapped in ShowSubscriptionThroughSiteCommand. That command's apply calls confirmPostAction,
	 * so a replay on attach reaches this same view method.
	 */
	override fun confirmPostAction(postAction: DialogPostAction) {
		val command: ViewCommand<LantatoPeopleListView> = ShowSubscriptionThroughSiteCommand(
			postAction
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.confirmPostAction(postAction)
		}
		viewCommands.afterApply(command)
	}

	override fun performBackPressed() {
		val command: ViewCommand<LantatoPeopleListView> = PerformBackPressedCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.performBackPressed()
		}
		viewCommands.afterApply(command)
	}

	override fun showFilesCorruptedDialog() {
		val command: ViewCommand<LantatoPeopleListView> = ShowFilesCorruptedDialogCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showFilesCorruptedDialog()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Wrapped in ShowSubscriptionRequiredDialogCommand. That command's apply calls
	 * cancelPostAction with the stored postAction.
	 */
	override fun cancelPostAction(postAction: DialogPostAction) {
		val command: ViewCommand<LantatoPeopleListView> = ShowSubscriptionRequiredDialogCommand(
			postAction
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.cancelPostAction(postAction)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The postAction is held in the queued command. A call made while detached is delivered with
	 * that same object on attach.
	 */
	override fun showLoginDialog(postAction: DialogPostAction) {
		val command: ViewCommand<LantatoPeopleListView> = ShowLoginDialogCommand(
			postAction
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showLoginDialog(postAction)
		}
		viewCommands.afterApply(command)
	}

	override fun showSignUpDialog(postAction: DialogPostAction) {
		val command: ViewCommand<LantatoPeopleListView> = ShowSignUpDialogCommand(
			postAction
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showSignUpDialog(postAction)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Wrapped in ShowSimpleOkDialogCommand, whose apply calls showErrorRes. The string variant
	 * showError uses ShowSimpleOkDialog1Command under the same tag.
	 */
	override fun showErrorRes(messageResId: Int) {
		val command: ViewCommand<LantatoPeopleListView> = ShowSimpleOkDialogCommand(
			messageResId
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showErrorRes(messageResId)
		}
		viewCommands.afterApply(command)
	}

	override fun showError(message: String) {
		val command: ViewCommand<LantatoPeopleListView> = ShowSimpleOkDialog1Command(
			message
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showError(message)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * SetKeepScreenOnCommand is one-execution. After setKeepScreenOn(true) has reached a view, a
	 * view attached later does not receive it again unless the presenter calls it again.
	 */
	override fun setKeepScreenOn(keepScreenOn: Boolean) {
		val command: ViewCommand<LantatoPeopleListView> = SetKeepScreenOnCommand(
			keepScreenOn
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.setKeepScreenOn(keepScreenOn)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * One-execution: a dismissal made while detached runs once on the next attach, and later
	 * attaches do not repeat it.
	 */
	override fun dismissAllPopups() {
		val command: ViewCommand<LantatoPeopleListView> = DismissAllPopupsCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.dismissAllPopups()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * AddToEndSingleStrategy keeps only the most recently queued instance of this class. It stores
	 * the list reference passed to setPeopleList.
	 */
	inner class SetPeopleListCommand(
		val people: List<Person>
	) : ViewCommand<LantatoPeopleListView>(
		"setPeopleList",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.setPeopleList(people)
		}
	}

	/**
	 * Example: if setPeopleList(A) and then setPeopleList(B) are called while detached, the queue
	 * ends up with only B's command, so an attaching view gets setPeopleList(B) once. Every later
	 * attach also gets B until a newer list replaces it.
	 */
	override fun setPeopleList(people: List<Person>) {
		val command: ViewCommand<LantatoPeopleListView> =
			SetPeopleListCommand(people)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.setPeopleList(people)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Carries no data. Because it uses AddToEndSingleStrategy, one entry stays queued after the
	 * first call, and every attaching view has updateFiltersPopup called again.
	 */
	inner class UpdateFiltersPopupCommand :
		ViewCommand<LantatoPeopleListView>(
			"updateFiltersPopup",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.updateFiltersPopup()
		}
	}

	override fun updateFiltersPopup() {
		val command: ViewCommand<LantatoPeopleListView> =
			UpdateFiltersPopupCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.updateFiltersPopup()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The latest filters bundle stays queued and is reapplied through filterPeople on every
	 * attach. Each new call replaces the earlier entry.
	 */
	inner class FilterPeopleCommand(
		val filters: PeopleFiltersBundle
	) : ViewCommand<LantatoPeopleListView>(
		"filterPeople",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.filterPeople(filters)
		}
	}

	override fun filterPeople(filters: PeopleFiltersBundle) {
		val command: ViewCommand<LantatoPeopleListView> = FilterPeopleCommand(
			filters
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.filterPeople(filters)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Unlike FilterPeopleCommand, this is one-execution. The popup opens once with the given
	 * filters, while the filters themselves are reapplied through FilterPeopleCommand on each
	 * attach.
	 */
	inner class ShowFiltersPopupCommand(
		val filters: PeopleFiltersBundle
	) : ViewCommand<LantatoPeopleListView>(
		"showFiltersPopup",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showFiltersPopup(filters)
		}
	}

	override fun showFiltersPopup(filters: PeopleFiltersBundle) {
		val command: ViewCommand<LantatoPeopleListView> = ShowFiltersPopupCommand(
			filters
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showFiltersPopup(filters)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * One-execution, so navigating to the works page is not repeated when a view re-attaches after
	 * the page was opened.
	 */
	inner class ShowWorksPageCommand(
		val composerId: Long
	) : ViewCommand<LantatoPeopleListView>(
		"showWorksPage",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showWorksPage(composerId)
		}
	}

	override fun showWorksPage(composerId: Long) {
		val command: ViewCommand<LantatoPeopleListView> = ShowWorksPageCommand(
			composerId
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showWorksPage(composerId)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Stores both ids and passes them to showComposerPage in the order composerId, sectionId.
	 */
	inner class ShowComposerPageCommand(
		val composerId: Long,
		val sectionId: Long
	) : ViewCommand<LantatoPeopleListView>(
		"showComposerPage",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showComposerPage(composerId, sectionId)
		}
	}

	override fun showComposerPage(composerId: Long, sectionId: Long) {
		val command: ViewCommand<LantatoPeopleListView> = ShowComposerPageCommand(
			composerId,
			sectionId
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.showComposerPage(composerId, sectionId)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The latest title stays queued, so a re-created view gets the title again without the
	 * presenter calling setTitle.
	 */
	inner class SetTitleCommand(
		val title: PeopleListTitle
	) : ViewCommand<LantatoPeopleListView>(
		"setTitle",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.setTitle(title)
		}
	}

	override fun setTitle(title: PeopleListTitle) {
		val command: ViewCommand<LantatoPeopleListView> = SetTitleCommand(
			title
		)
		viewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in views) {
			view.setTitle(title)
		}
		viewCommands.afterApply(command)
	}

	/**
	 * Its tag is "setProgress", but apply calls setLoading, the override that creates it.
	 */
	inner class SetProgressCommand(
		val visible: Boolean
	) : ViewCommand<LantatoPeopleListView>(
		"setProgress",
		AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.setLoading(visible)
		}
	}

	/**
	 * apply calls showMessageRes, not showInAppNotification. The shared tag does not tie it to
	 * ShowInAppNotification4Command.
	 */
	inner class ShowInAppNotificationCommand(
		val messageId: Int
	) : ViewCommand<LantatoPeopleListView>(
		"showInAppNotification",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showMessageRes(messageId)
		}
	}

	inner class ShowInAppNotification1Command(
		val messageId: Int,
		val group: InAppNotificationGroup
	) : ViewCommand<LantatoPeopleListView>(
		"showInAppNotification",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showNotificationGroup(messageId, group)
		}
	}

	inner class ShowInAppNotification2Command(
		val message: String
	) : ViewCommand<LantatoPeopleListView>(
		"showInAppNotification",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showText(message)
		}
	}

	inner class ShowInAppNotification3Command(
		val message: String,
		val group: InAppNotificationGroup
	) : ViewCommand<LantatoPeopleListView>(
		"showInAppNotification",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showNotificationWithText(message, group)
		}
	}

	inner class ShowInAppNotification4Command(
		val notification: InAppNotification
	) : ViewCommand<LantatoPeopleListView>(
		"showInAppNotification",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showInAppNotification(notification)
		}
	}

	/**
	 * apply calls showMessageDialog.
	 */
	inner class ShowMessageDialogCommand(
		val messageId: Int
	) : ViewCommand<LantatoPeopleListView>(
		"showMessageDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showMessageDialog(messageId)
		}
	}

	inner class ShowLoginDialogCommand(
		val postAction: DialogPostAction
	) : ViewCommand<LantatoPeopleListView>(
		"showLoginDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showLoginDialog(postAction)
		}
	}

	/**
	 * Despite the class name, apply calls cancelPostAction on the view.
	 */
	inner class ShowSubscriptionRequiredDialogCommand(
		val postAction: DialogPostAction
	) : ViewCommand<LantatoPeopleListView>(
		"showSubscriptionRequiredDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.cancelPostAction(postAction)
		}
	}

	inner class ShowSignUpDialogCommand(
		val postAction: DialogPostAction
	) : ViewCommand<LantatoPeopleListView>(
		"showSignUpDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showSignUpDialog(postAction)
		}
	}

	/**
	 * Despite the class name, apply calls confirmPostAction on the view.
	 */
	inner class ShowSubscriptionThroughSiteCommand(
		val postAction: DialogPostAction
	) : ViewCommand<LantatoPeopleListView>(
		"showSubscriptionThroughSite",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.confirmPostAction(postAction)
		}
	}

	inner class ShowUnsupportedFileFormatDialogCommand(
		val fileName: String,
		val fileFormat: String
	) : ViewCommand<LantatoPeopleListView>(
		"showUnsupportedFileFormatDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showUnsupportedFileFormatDialog(fileName, fileFormat)
		}
	}

	inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoPeopleListView>(
		"showFilesCorruptedDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showFilesCorruptedDialog()
		}
	}

	inner class ShowSimpleOkDialogCommand(
		val messageId: Int
	) : ViewCommand<LantatoPeopleListView>(
		"showSimpleOkDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showErrorRes(messageId)
		}
	}

	/**
	 * Same tag as ShowSimpleOkDialogCommand but a different class, and apply calls showError with
	 * the stored string.
	 */
	inner class ShowSimpleOkDialog1Command(
		val message: String
	) : ViewCommand<LantatoPeopleListView>(
		"showSimpleOkDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showError(message)
		}
	}

	/**
	 * The "dismissAllDialogs" tag maps to dismissAllDialogs on the view.
	 */
	inner class DismissAllDialogsCommand : ViewCommand<LantatoPeopleListView>(
		"dismissAllDialogs",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.dismissAllDialogs()
		}
	}

	/**
	 * One-execution: it stays queued only until one view has run dismissAllPopups.
	 */
	inner class DismissAllPopupsCommand : ViewCommand<LantatoPeopleListView>(
		"dismissAllPopups",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.dismissAllPopups()
		}
	}

	inner class SetKeepScreenOnCommand(
		val keepScreenOn: Boolean
	) : ViewCommand<LantatoPeopleListView>(
		"setKeepScreenOn",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.setKeepScreenOn(keepScreenOn)
		}
	}

	/**
	 * One-execution: a back press requested while detached is performed once on the next attach
	 * and never replayed after that.
	 */
	inner class PerformBackPressedCommand : ViewCommand<LantatoPeopleListView>(
		"performBackPressed",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.performBackPressed()
		}
	}

	/**
	 * Holds the listeners until apply runs. Null values are passed straight through to
	 * showAlertDialogRes.
	 */
	inner class ShowAlertDialogCommand(
		val messageId: Int,
		val positiveButtonId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeButtonId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener:
		DialogInterface.OnCancelListener?
	) : ViewCommand<LantatoPeopleListView>(
		"showAlertDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showAlertDialogRes(
				messageId,
				positiveButtonId,
				positiveListener,
				negativeButtonId,
				negativeListener,
				cancelListener
			)
		}
	}

	/**
	 * String-message counterpart of ShowAlertDialogCommand; apply calls showAlertDialog instead of
	 * showAlertDialogRes.
	 */
	inner class ShowAlertDialog1Command(
		val message: String,
		val positiveButtonId: Int?,
		val positiveListener: DialogInterface.OnClickListener?,
		val negativeButtonId: Int?,
		val negativeListener: DialogInterface.OnClickListener?,
		val cancelListener:
		DialogInterface.OnCancelListener?
	) : ViewCommand<LantatoPeopleListView>(
		"showAlertDialog",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: LantatoPeopleListView) {
			mvpView.showAlertDialog(
				message,
				positiveButtonId,
				positiveListener,
				negativeButtonId,
				negativeListener,
				cancelListener
			)
		}
	}

}
