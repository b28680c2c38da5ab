/*
 * Records each SplashView call made by the presenter as a Moxy ViewCommand and passes it on to the
 * attached views, so that calls made while no view is attached are kept and delivered later. Each
 * override builds its command and hands it to viewCommands.beforeApply. It stops there if no view
 * is attached; otherwise it invokes the same method on every attached view and then calls
 * afterApply. The inner command classes hold the call arguments and repeat the call through apply
 * when Moxy restores state to a newly attached view. Every command uses OneExecutionStateStrategy
 * except SetProgressCommand, which uses AddToEndSingleStrategy.
 */
package com.lantato.app.presentation.splash

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SplashView itself, so the presenter can call view methods on this object whether or
 * not a real view exists. The inherited views holds the attached views, and viewCommands holds the
 * queue that is replayed to a view when it attaches.
 */
class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        // Under OneExecutionStateStrategy, beforeApply appends the command to the end of the
        // queue. Replay therefore follows call order, so a dismissAllDialogs issued after a dialog
        // request still runs after it.
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command queued. A dialog requested while no view
        // is attached is then shown once, by apply, when a view attaches.
        if (hasNotView()) return

        // Live delivery calls each attached view directly; the command object is only used for the
        // queue.
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, formatName) }

        // Under OneExecutionStateStrategy, afterApply removes the command from the queue, so the
        // dialog is not shown again on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction again.
     * Look up the method name, not the class or tag, when tracing this call.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    /**
     * The commands for showNotificationGroup, showNotificationWithText, showText, showMessageRes
     * and showInAppNotification all share the tag "showInAppNotification". Under
     * OneExecutionStateStrategy the shared tag does not merge them, so each call is queued and
     * replayed separately.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNotificationGroup(messageId, group) }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNotificationWithText(message, group) }

        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showText(text) }

        viewCommands.afterApply(command)
    }

    /**
     * The only call whose command outlives delivery. If setLoading(true) and then
     * setLoading(false) are called while detached, AddToEndSingleStrategy leaves only the false
     * command in the queue. Because afterApply keeps it, that last value is applied again on every
     * later attach.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setLoading(inProgress) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMessageRes(messageId) }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMessageDialog(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The command stores all three listeners, so a queued dialog keeps references to them until it
     * is delivered. Any of the nullable button ids and listeners may be passed on as null.
     */
    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant, recorded as ShowAlertDialogCommand. The string variant above uses
     * ShowAlertDialog1Command, and both carry the tag "showAlertDialog".
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

    override fun showMainScreen() {
        val command = ShowMainScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showMainScreen() }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    override fun showAskInternetForDatabaseDialog() {
        val command = ShowAskInternetForDatabaseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showAskInternetForDatabaseDialog() }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialogCommand. showError uses ShowSimpleOkDialog1Command under the
     * same "showSimpleOkDialog" tag.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showErrorRes(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued once like the dialogs, so a screen-on change made while detached is applied to the
     * next attached view only, not to every later one.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setKeepScreenOn(keepScreenOn) }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    /**
     * Moxy calls apply on each queued command when it restores state to a newly attached view. The
     * constructor properties capture the arguments as they were at the time of the call.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<SplashView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<SplashView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showError(message)
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<SplashView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SplashView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<SplashView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showSignUpDialog(action)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<SplashView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.dismissAllDialogs()
        }
    }

    inner class ShowMainScreenCommand : ViewCommand<SplashView>("showMainScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMainScreen()
        }
    }

    inner class ShowAskInternetForDatabaseDialogCommand : ViewCommand<SplashView>("showAskInternetForDatabaseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showAskInternetForDatabaseDialog()
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<SplashView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Holds the string message together with the optional button ids and listeners, and applies
     * them to showAlertDialog.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SplashView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Holds a message resource id rather than text, and applies it through showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SplashView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<SplashView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * apply calls showMessageRes, not showInAppNotification, despite the class name and tag.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<SplashView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val formatName: String) : ViewCommand<SplashView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<SplashView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.performBackPressed()
        }
    }

    /**
     * apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<SplashView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<SplashView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * The only command with AddToEndSingleStrategy. Its beforeApply drops any earlier
     * SetProgressCommand before appending, so the queue holds at most one loading state.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<SplashView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * apply forwards the stored text and group to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<SplashView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * apply forwards the stored text to showText.
     */
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<SplashView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showText(text)
        }
    }

    /**
     * apply forwards the resource id and group to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) : ViewCommand<SplashView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SplashView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * apply calls showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<SplashView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showErrorRes(messageId)
        }
    }
}
