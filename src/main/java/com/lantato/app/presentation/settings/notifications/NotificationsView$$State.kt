/*
 * Records each call made to the notifications settings view as a queued command and forwards it to
 * every attached view, so that a view which attaches later can have queued commands replayed. Each
 * interface method builds its command and passes it to viewCommands.beforeApply, so the command's
 * strategy can place it in the shared queue. The method returns early when no view is attached;
 * otherwise it calls the same method on each view and then calls afterApply. The toggle and
 * loading commands use AddToEndSingleStrategy, so only the latest value of each is kept for
 * replay. The dialog, message, screen and navigation commands use OneExecutionStateStrategy, so
 * once delivered they are dropped and never replayed.
 */
package com.lantato.app.presentation.settings.notifications

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it like a view. The views set,
 * viewCommands and hasNotView come from MvpViewState, and every method below follows the same
 * build, beforeApply, deliver, afterApply order.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {

    /**
     * Queues the title and message. With no view attached, afterApply is skipped, so the command
     * stays queued and runs once when a view attaches.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        // beforeApply must run before the early return so that the command is kept even when no
        // view is attached. Moving it after the check would lose calls made while the screen is
        // detached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

        // Lets the strategy drop the command once it has been delivered. For this one-execution
        // command, a view that reattaches later will not show the dialog again.
        viewCommands.afterApply(command)
    }

    /**
     * Wraps the action in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
     * Replay therefore calls the same method as direct delivery, whatever the command's name says.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy. Calling with true and then false while detached leaves only the
     * false command in the queue, so a view attaching later is set to false exactly once.
     */
    override fun setDeviceNotificationsChecked(checked: Boolean) {
        val command = SetDeviceNotificationsCheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDeviceNotificationsChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the back press is queued and performed when a view attaches. After
     * it is delivered, it is removed and not repeated on later attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps both the id and the group in one command, so a replayed command calls
     * showNotificationGroup with the same pair.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments, but each call still creates a new command instance. Two calls made while
     * detached therefore queue two entries, and the dialog is shown twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with the other toggles, only the most recent checked value survives in the queue for a
     * view that attaches later.
     */
    override fun setNotificationOthersChecked(checked: Boolean) {
        val command = SetNotificationOthersCheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNotificationOthersChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message and group travel together in ShowInAppNotification3Command, which shares its tag
     * with the other in-app notification commands.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wraps the plain text in ShowInAppNotification2Command, whose apply calls showText.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wraps inProgress in SetProgressCommand, tagged "setProgress", whose apply calls setLoading.
     * As an AddToEndSingle command, only the newest loading state is replayed.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
     * same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowInAppNotificationCommand, whose apply calls showMessageRes with the id.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued until delivered once, like the other one-execution dialogs.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listeners are stored in the command, so they stay referenced for as long as the command
     * waits in the queue. The nullable ids and listeners are passed through unchanged.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Stores the arguments in the order the view method takes them, and
        // ShowAlertDialog1Command.apply passes them back in that same order.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued value for the next-track toggle before queuing the new one.
     */
    override fun setNotificationNextTrackChecked(checked: Boolean) {
        val command = SetNotificationNextTrackCheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNotificationNextTrackChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog, but the message is a resource id held in
     * ShowAlertDialogCommand.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest score-change toggle value is kept for replay.
     */
    override fun setNotificationScoreChangeChecked(checked: Boolean) {
        val command = SetNotificationScoreChangeCheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNotificationScoreChangeChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The action is kept in the command so that the dialog shown on a later attach receives the
     * same action.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued in call order with the other one-execution commands. A dialog command queued before
     * this one while detached is shown and then dismissed when the queue replays on attach.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showLoginDialog, with its own command class and tag.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSimpleOkDialogCommand, whose apply calls showErrorRes.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the checkbox setters, this uses OneExecutionStateStrategy. The flag is applied once
     * on delivery and is not reapplied to a view that attaches afterwards.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call adds a separate entry while detached, so repeated calls are each replayed.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last after-jump toggle value is kept for a view that attaches later.
     */
    override fun setNotificationAfterJumpChecked(checked: Boolean) {
        val command = SetNotificationAfterJumpCheckedCommand(checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setNotificationAfterJumpChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSimpleOkDialog1Command, the string counterpart of showErrorRes.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowInAppNotification4Command, which carries the whole notification object.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the flag for replay. AddToEndSingleStrategy removes any queued command of this same
     * class before adding the new one, so at most one instance is queued at a time.
     */
    inner class SetDeviceNotificationsCheckedCommand(val checked: Boolean) : ViewCommand<NotificationsView>("setDeviceNotificationsChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setDeviceNotificationsChecked(checked)
        }
    }

    /**
     * Same replace-then-append rule, scoped to this class, so it does not remove the other toggle
     * commands.
     */
    inner class SetNotificationOthersCheckedCommand(val checked: Boolean) : ViewCommand<NotificationsView>("setNotificationOthersChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setNotificationOthersChecked(checked)
        }
    }

    /**
     * One queued instance at most, holding the latest after-jump value.
     */
    inner class SetNotificationAfterJumpCheckedCommand(val checked: Boolean) : ViewCommand<NotificationsView>("setNotificationAfterJumpChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setNotificationAfterJumpChecked(checked)
        }
    }

    /**
     * One queued instance at most, holding the latest next-track value.
     */
    inner class SetNotificationNextTrackCheckedCommand(val checked: Boolean) : ViewCommand<NotificationsView>("setNotificationNextTrackChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setNotificationNextTrackChecked(checked)
        }
    }

    /**
     * One queued instance at most, holding the latest score-change value.
     */
    inner class SetNotificationScoreChangeCheckedCommand(val checked: Boolean) : ViewCommand<NotificationsView>("setNotificationScoreChangeChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setNotificationScoreChangeChecked(checked)
        }
    }

    /**
     * The tag is "setProgress" while the view method is setLoading. Replacement under this
     * strategy is by command class, so the tag text does not affect which entries are removed.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<NotificationsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * The five in-app notification commands share this tag but are distinct classes that call
     * different view methods. Under OneExecutionStateStrategy each is queued separately and
     * removed after it runs.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<NotificationsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<NotificationsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Replays showText with the stored message.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<NotificationsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showText(message)
        }
    }

    /**
     * Replays showNotificationWithText with the stored message and group.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<NotificationsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Replays showInAppNotification with the stored notification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<NotificationsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Replays showMessageDialog once with the stored id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<NotificationsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Replays showLoginDialog once with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<NotificationsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Despite its name, apply calls cancelPostAction, the method that created this command.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<NotificationsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showSignUpDialog once with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<NotificationsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Despite its name, apply calls confirmPostAction, the method that created this command.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<NotificationsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps the title and message until the single delivery.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<NotificationsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Has no fields, so every instance replays the same call.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<NotificationsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showErrorRes. This command shares its tag with ShowSimpleOkDialog1Command but is a
     * separate class.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<NotificationsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Replays showError with the stored string.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<NotificationsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showError(message)
        }
    }

    /**
     * Has no fields. It is removed from the queue after it has dismissed the dialogs once.
     */
    inner class DismissAllDialogsCommand : ViewCommand<NotificationsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Has no fields. It is removed from the queue after it has dismissed the popups once.
     */
    inner class DismissAllPopupsCommand : ViewCommand<NotificationsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Holds the flag only until the first delivery.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<NotificationsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no fields. The back press is performed once, on the first view that receives it.
     */
    inner class PerformBackPressedCommand : ViewCommand<NotificationsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the listener references until it runs, then passes every argument to
     * showAlertDialogRes in declaration order.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<NotificationsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Mirrors ShowAlertDialogCommand but with a string message, and shares its tag while remaining
     * a separate class.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<NotificationsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }
}
