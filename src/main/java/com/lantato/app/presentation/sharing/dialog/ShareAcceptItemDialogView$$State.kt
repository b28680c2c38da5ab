/*
 * Buffers and forwards every ShareAcceptItemDialogView call through Moxy's view state, so a
 * presenter can call the view whether or not one is attached. Each override wraps its arguments in
 * a ViewCommand, hands it to viewCommands.beforeApply, calls the same method on every attached
 * view, then calls afterApply. Most commands use OneExecutionStateStrategy and are delivered once
 * and dropped. The two that use AddToEndSingleStrategy, for loading and UI state, stay queued and
 * are replayed to any view that attaches later.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands between the presenter and its views: the presenter calls these overrides, while Moxy
 * attaches and detaches the real dialog views and replays queued commands to each one that
 * attaches.
 */
class `ShareAcceptItemDialogView$$State` : MvpViewState<ShareAcceptItemDialogView>(), ShareAcceptItemDialogView {
    /**
     * Every override below follows this template; only the command class and the forwarded
     * arguments differ, so a new view method needs both a matching override here and a command
     * class.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        // Recording comes first so the command is kept even when no view is attached; a one-time
        // command then waits in the queue until a view attaches and receives it.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here and the command stays queued. afterApply is
        // skipped, so a one-time command is not yet removed.
        if (hasNotView()) {
            return
        }
        run {
            // Each attached view receives the call directly; the run block only adds a scope.
            for (v in views) {
                v.setKeepScreenOn(keepScreenOn)
            }
        }
        // afterApply lets the strategy finish: a one-time command is removed from the queue here,
        // while an AddToEndSingle command stays for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * The listener objects are stored inside the command, so they stay referenced while it waits
     * for a view, and on replay the same instances reach that view.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // ShowAlertDialog1Command is the text variant; ShowAlertDialogCommand below carries a
        // resource id instead.
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showAlertDialog with showAlertDialog but uses its own command class, so the
     * two remain separate queued commands.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading uses AddToEndSingleStrategy: each call drops the earlier SetProgressCommand and
     * queues the new one. For example, setLoading(true) then setLoading(false) while detached
     * leaves only false, which a view receives when it attaches.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.setLoading(isLoading)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so each call queues an identical command; two calls made while
     * detached deliver the dialog request twice.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showFilesCorruptedDialog()
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * This and the next four methods all use the tag showInAppNotification with different command
     * classes. Under the one-time strategy the tag does not merge them, so each queued call is
     * delivered.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification) {
        val command = ShowInAppNotification4Command(inAppNotification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showInAppNotification(inAppNotification)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showMessageRes(messageId)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showText(message)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(title: String, inAppNotification: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(title, inAppNotification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showNotificationWithText(title, inAppNotification)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageId: Int, inAppNotification: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, inAppNotification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showNotificationGroup(messageId, inAppNotification)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dismissal is one-time too: if it is issued while no view is attached, it is delivered once
     * to the next view that attaches and then removed.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.dismissAllDialogs()
            }
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.dismissAllPopups()
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * The arguments are stored as fileName and fileFormat in the command, and replay passes them
     * back in the same order.
     */
    override fun showUnsupportedFileFormatDialog(name: String, shortName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(name, shortName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showUnsupportedFileFormatDialog(name, shortName)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sign-up and login prompts take a DialogPostAction that the command keeps, so a prompt queued
     * while detached still carries the same action object when delivered.
     */
    override fun showSignUpDialog(dialogPostAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showSignUpDialog(dialogPostAction)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand under the tag
     * showSubscriptionRequiredDialog. That command's apply calls cancelPostAction with the same
     * DialogPostAction, so replay matches this direct call.
     */
    override fun cancelPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.cancelPostAction(dialogPostAction)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * Likewise, confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, whose apply
     * calls confirmPostAction.
     */
    override fun confirmPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.confirmPostAction(dialogPostAction)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(dialogPostAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showLoginDialog(dialogPostAction)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * closeDialog is declared in ShareAcceptItemDialogView and takes the interface's one-time
     * strategy, so a close requested while detached is applied to the next view that attaches.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.closeDialog()
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * setUiState uses AddToEndSingleStrategy, so the queue holds at most the latest
     * SetUiStateCommand. A view that attaches, for example after being recreated, gets that latest
     * state even if the presenter sent several while detached.
     */
    override fun setUiState(uiState: ShareAcceptItemDialogUiState) {
        val command = SetUiStateCommand(uiState)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.setUiState(uiState)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * showMessageDialog uses its own tag and class, separate from the in-app notification commands
     * that also take a message id.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showMessageDialog(messageId)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError share the tag showSimpleOkDialog but use separate command
     * classes, one carrying a resource id and the other a string.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showErrorRes(messageId)
            }
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.showError(message)
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while detached is kept and performed once on the next attached view
     * rather than lost.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        run {
            for (v in views) {
                v.performBackPressed()
            }
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command classes are inner classes of this view state, and each apply replays on a later
     * view exactly the call that created it. The first constructor argument is the tag and the
     * second is the strategy class.
     */
    inner class DismissAllDialogsCommand : ViewCommand<ShareAcceptItemDialogView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.dismissAllDialogs()
        }
    }

    inner class ShowSignUpDialogCommand constructor(public val action: DialogPostAction) : ViewCommand<ShareAcceptItemDialogView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showSignUpDialog(action)
        }
    }

    inner class ShowSimpleOkDialogCommand constructor(public val messageId: Int) : ViewCommand<ShareAcceptItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command constructor(public val message: String) : ViewCommand<ShareAcceptItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showError(message)
        }
    }

    inner class SetKeepScreenOnCommand constructor(public val keepScreenOn: Boolean) : ViewCommand<ShareAcceptItemDialogView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<ShareAcceptItemDialogView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.dismissAllPopups()
        }
    }

    /**
     * fileName holds the method's name argument and fileFormat holds its shortName.
     */
    inner class ShowUnsupportedFileFormatDialogCommand constructor(public val fileName: String, public val fileFormat: String) : ViewCommand<ShareAcceptItemDialogView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand constructor(public val action: DialogPostAction) : ViewCommand<ShareAcceptItemDialogView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.confirmPostAction(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand constructor(public val action: DialogPostAction) : ViewCommand<ShareAcceptItemDialogView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.cancelPostAction(action)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ShareAcceptItemDialogView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showFilesCorruptedDialog()
        }
    }

    inner class ShowLoginDialogCommand constructor(public val action: DialogPostAction) : ViewCommand<ShareAcceptItemDialogView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showLoginDialog(action)
        }
    }

    /**
     * The five notification command classes differ only in their fields and in the view method
     * apply calls: showInAppNotification, showNotificationGroup, showText,
     * showNotificationWithText, and showMessageRes for ShowInAppNotificationCommand.
     */
    inner class ShowInAppNotification4Command constructor(public val notification: InAppNotification) : ViewCommand<ShareAcceptItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showInAppNotification(notification)
        }
    }

    inner class ShowInAppNotification1Command constructor(public val messageId: Int, public val inAppNotification: InAppNotificationGroup) : ViewCommand<ShareAcceptItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showNotificationGroup(messageId, inAppNotification)
        }
    }

    inner class ShowInAppNotification2Command constructor(public val message: String) : ViewCommand<ShareAcceptItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showText(message)
        }
    }

    inner class ShowInAppNotification3Command constructor(public val title: String, public val inAppNotification: InAppNotificationGroup) : ViewCommand<ShareAcceptItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showNotificationWithText(title, inAppNotification)
        }
    }

    inner class ShowMessageDialogCommand constructor(public val messageId: Int) : ViewCommand<ShareAcceptItemDialogView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showMessageDialog(messageId)
        }
    }

    inner class ShowInAppNotificationCommand constructor(public val messageId: Int) : ViewCommand<ShareAcceptItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showMessageRes(messageId)
        }
    }

    /**
     * Besides SetUiStateCommand, this is the only command here with AddToEndSingleStrategy; its
     * progress field is what setLoading received.
     */
    inner class SetProgressCommand constructor(public val progress: Boolean) : ViewCommand<ShareAcceptItemDialogView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.setLoading(progress)
        }
    }

    inner class CloseDialogCommand : ViewCommand<ShareAcceptItemDialogView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.closeDialog()
        }
    }

    /**
     * Holds the ShareAcceptItemDialogUiState object as passed, and replay hands every later view
     * that same object.
     */
    inner class SetUiStateCommand constructor(public val uiState: ShareAcceptItemDialogUiState) : ViewCommand<ShareAcceptItemDialogView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.setUiState(uiState)
        }
    }

    /**
     * Text variant of the alert: all six arguments, including the nullable button ids and
     * listeners, are kept as given and forwarded unchanged to showAlertDialog.
     */
    inner class ShowAlertDialog1Command constructor(
        public val message: String,
        public val positiveButtonId: Int?,
        public val positiveListener: DialogInterface.OnClickListener?,
        public val negativeButtonId: Int?,
        public val negativeListener: DialogInterface.OnClickListener?,
        public val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareAcceptItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Resource-id variant; apply calls showAlertDialogRes, not showAlertDialog, with the same six
     * values.
     */
    inner class ShowAlertDialogCommand constructor(
        public val messageId: Int,
        public val positiveButtonId: Int?,
        public val positiveListener: DialogInterface.OnClickListener?,
        public val negativeButtonId: Int?,
        public val negativeListener: DialogInterface.OnClickListener?,
        public val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareAcceptItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Carries no data, and each queued instance causes one performBackPressed call.
     */
    inner class PerformBackPressedCommand : ViewCommand<ShareAcceptItemDialogView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ShareAcceptItemDialogView) {
            mvpView.performBackPressed()
        }
    }
}
