/*
 * Records each call made on PdfFloatingBarView as a command and relays it to every attached view,
 * so that a view attaching later can be brought up to date. Every method follows one path: build
 * the command, pass it to viewCommands.beforeApply so its strategy can place it in the queue, stop
 * if no view is attached, and otherwise call the same method on each view in views and then
 * afterApply. Floating bar state, translation and loading use AddToEndSingleStrategy and keep only
 * their latest call for replay. Every other command uses OneExecutionStateStrategy and leaves the
 * queue once it has run.
 */
package com.lantato.app.presentation.pdf.floatingbar

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.pdf.floatingbar.coordinates.BottomBarZone
import com.lantato.app.presentation.pdf.floatingbar.coordinates.FloatingBarZone
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for PdfFloatingBarView: callers talk to this object instead of a view, and the
 * command queue in viewCommands is what attaching views are restored from.
 */
class `PdfFloatingBarView$$State` : MvpViewState<PdfFloatingBarView>(), PdfFloatingBarView {

    /**
     * Carries one UI state snapshot. Under AddToEndSingleStrategy, beforeApply removes any earlier
     * UpdateFloatingBarUiStateCommand, so after calls with states A then B the queue holds only B,
     * and a newly attached view receives B alone.
     */
    inner class UpdateFloatingBarUiStateCommand(val state: FloatingBarUIState) : ViewCommand<PdfFloatingBarView>("updateFloatingBarUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.updateFloatingBarUiState(state)
        }
    }

    /**
     * The state is queued before delivery, so the latest state is kept and replayed on attach even
     * when no view is attached.
     */
    override fun updateFloatingBarUiState(state: FloatingBarUIState) {
        val command = UpdateFloatingBarUiStateCommand(state)
        // beforeApply must run first: it is the only step that records the command, and the early
        // return below skips everything after it.
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. The command stays queued
        // and is applied when a view attaches, so the call is not lost.
        if (hasNotView()) return

        // views may hold more than one view, and each receives the same call with the same
        // arguments.
        for (view in views) {
            view.updateFloatingBarUiState(state)
        }

        // For AddToEndSingleStrategy, afterApply leaves the command queued so it can be replayed.
        // For the one-shot commands below, this is the step that removes it.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps both zones together, so a replay restores the floating bar and bottom bar positions
     * from one call. A newer translation replaces the older one in the queue.
     */
    inner class TranslateFloatingBarCommand(val zone: FloatingBarZone, val bottomBarZone: BottomBarZone) : ViewCommand<PdfFloatingBarView>("translateFloatingBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.translateFloatingBar(zone, bottomBarZone)
        }
    }

    /**
     * Only the most recent translateFloatingBar arguments survive in the queue, so a view that
     * attaches after several moves is placed directly at the final zones.
     */
    override fun translateFloatingBar(zone: FloatingBarZone, bottomBarZone: BottomBarZone) {
        val command = TranslateFloatingBarCommand(zone, bottomBarZone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.translateFloatingBar(zone, bottomBarZone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply forwards to setLoading. With AddToEndSingleStrategy, a call with false after one with
     * true leaves only false queued, so a reattached view does not get a stale loading state.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<PdfFloatingBarView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.setLoading(progress)
        }
    }

    /**
     * The loading flag is sticky: the last value is delivered again to every view that attaches
     * later.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot command whose apply calls showMessageRes with the resource id.
     * OneExecutionStateStrategy removes it after it runs, so the message is not shown again on
     * reattach.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<PdfFloatingBarView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * If no view is attached, the message waits in the queue, is shown once on the next attach and
     * is then dropped.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the showInAppNotification tag with the other notification commands. Under
     * OneExecutionStateStrategy each call is still queued separately, so two calls made while
     * detached both run on attach, in call order.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<PdfFloatingBarView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text variant of the notification commands; apply calls showText with the string exactly as
     * passed.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<PdfFloatingBarView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showText(message)
        }
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs a text message with its InAppNotificationGroup, so both reach showNotificationWithText
     * unchanged when the command runs.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<PdfFloatingBarView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showNotificationWithText(message, group)
        }
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the whole InAppNotification object, and the reference stays in the queue until the
     * command has run on a view.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<PdfFloatingBarView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot dialog by message id: it is shown once and then removed, so a view that attaches
     * later does not reopen it.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<PdfFloatingBarView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the DialogPostAction, so the view receives it together with the login dialog request.
     * Like the other dialogs, it runs once.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<PdfFloatingBarView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply forwards the action to cancelPostAction. The command is queued under the
     * showSubscriptionRequiredDialog tag with OneExecutionStateStrategy.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<PdfFloatingBarView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Cancelling a post action is one-shot: if it arrives with no view attached, it runs once on
     * the next attach.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the login dialog pattern, forwarding the DialogPostAction to showSignUpDialog once.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<PdfFloatingBarView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply forwards the action to confirmPostAction. The command is queued under the
     * showSubscriptionThroughSite tag and removed after it runs once.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<PdfFloatingBarView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps both the file path and the format string, and passes both through unchanged to the
     * view.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val filePath: String, val format: String) : ViewCommand<PdfFloatingBarView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showUnsupportedFileFormatDialog(filePath, format)
        }
    }

    override fun showUnsupportedFileFormatDialog(filePath: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(filePath, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(filePath, format)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet every call made while detached is queued on its own and run on
     * attach, because the one-shot strategy never merges commands.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<PdfFloatingBarView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * apply calls showErrorRes with the resource id. It is one-shot, so the error is not repeated
     * when the view reattaches.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<PdfFloatingBarView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String counterpart of the error command above, forwarding the message to showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<PdfFloatingBarView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dismissal runs once. If it arrives while detached, it runs on the next attach after any
     * dialog commands queued before it, since one-shot commands are appended in call order.
     */
    inner class DismissAllDialogsCommand : ViewCommand<PdfFloatingBarView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as dismissAllDialogs, applied to popups.
     */
    inner class DismissAllPopupsCommand : ViewCommand<PdfFloatingBarView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so once the flag has been applied to a view it is not
     * replayed to views that attach later.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<PdfFloatingBarView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot back navigation: if queued while detached, it fires once when a view attaches.
     */
    inner class PerformBackPressedCommand : ViewCommand<PdfFloatingBarView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the message id, the optional button ids and the listeners. Null ids or listeners are
     * passed to showAlertDialogRes as they are, and the listener references stay in the queue
     * until the command runs.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<PdfFloatingBarView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<PdfFloatingBarView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfFloatingBarView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * As with showAlertDialogRes, the dialog is shown once per call and is not restored on
     * reattach.
     */
    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }

        // afterApply removes this one-shot command from the queue now that every attached view has
        // shown the dialog.
        viewCommands.afterApply(command)
    }
}
