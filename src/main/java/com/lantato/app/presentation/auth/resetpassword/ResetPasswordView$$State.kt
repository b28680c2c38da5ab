/*
 * Buffers every ResetPasswordView call between the presenter and its views. Each method wraps its
 * call in a ViewCommand and hands it to the Moxy queue through viewCommands.beforeApply. If no
 * view is attached it returns early, and the queued command is replayed later by MvpViewState.
 * Otherwise it calls the same method on every attached view and then runs viewCommands.afterApply.
 * The strategy named in each command decides what stays queued. AddToEndSingleStrategy keeps only
 * the latest command of its kind, here the email error and the loading flag.
 * OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.lantato.app.presentation.auth.resetpassword

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The class implements ResetPasswordView itself, so the presenter calls these methods as if on a
 * real view. MvpViewState supplies the viewCommands queue, the views collection and hasNotView
 * that every method here shares.
 */
class `ResetPasswordView$$State` : MvpViewState<ResetPasswordView>(), ResetPasswordView {
    /**
     * Queued with AddToEndSingleStrategy, so a newer error replaces the older one. After
     * showEmailError("a") and then showEmailError("b") while detached, only "b" is replayed on
     * attach.
     */
    override fun showEmailError(error: String) {
        val command = ShowEmailErrorCommand(error)
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached. Moving it below the return would lose any update made while detached.
        viewCommands.beforeApply(command)
        // The early return skips afterApply, which leaves the command in the queue until a view
        // attaches and the queue is replayed.
        if (hasNotView()) return
        // A live view gets the call directly. The command's apply is only used when the queue is
        // replayed to a newly attached view.
        views.forEach { it.showEmailError(error) }
        // afterApply runs only after delivery. For one-execution commands this step removes them
        // from the queue, while for AddToEndSingle commands it leaves the latest one queued for
        // future views.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if a view is attached, the command is removed right after delivery, so a view
     * attached later does not get the success again. If none is attached, it waits and runs once
     * on the next attach.
     */
    override fun successfullyResetPassword() {
        val command = SuccessfullyResetPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.successfullyResetPassword() }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the error text so the same string can be re-delivered when the queue is replayed.
     * apply forwards it unchanged.
     */
    inner class ShowEmailErrorCommand(val error: String) : ViewCommand<ResetPasswordView>(
        "showEmailError", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showEmailError(error)
        }
    }

    /**
     * Carries no data. Its only job is to make sure the success call reaches the view once.
     */
    inner class SuccessfullyResetPasswordCommand : ViewCommand<ResetPasswordView>(
        "successfullyResetPassword", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.successfullyResetPassword()
        }
    }

    /**
     * Calling setLoading(true) and then setLoading(false) with no view attached leaves a single
     * SetProgressCommand(false) in the queue. A view attached afterwards gets only the false state
     * instead of both steps.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag reads setProgress while the method is setLoading. apply calls setLoading, so search
     * by either name when tracing this path.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<ResetPasswordView>(
        "setProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Unlike the loading flag, repeated messages are not merged. Two calls while detached leave
     * two commands, which are replayed in call order.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * This tag is shared with four other notification commands below. Under
     * OneExecutionStateStrategy the tag does not merge or replace queued entries, so each call is
     * kept on its own.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<ResetPasswordView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * Both the message id and its group are captured, so a replay delivers the same pair as the
     * original call.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(messageId, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Despite sharing the showInAppNotification tag, apply routes to showNotificationGroup, not
     * showMessageRes.
     */
    inner class ShowInAppNotification1Command(
        val messageId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<ResetPasswordView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    /**
     * String variant of showMessageRes. The text is passed through exactly as given, with no check
     * for emptiness.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(command)
    }

    /**
     * apply calls showText. The class name follows the shared notification tag rather than the
     * method it calls.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<ResetPasswordView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showText(message)
        }
    }

    /**
     * Combines free text with a notification group. Both values stay in the command until the
     * single delivery.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, group) }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<ResetPasswordView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Takes a whole InAppNotification object and stores it in the command until it is delivered
     * once, either now or on the next attach.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<ResetPasswordView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * File name and format are stored as separate strings and handed to the view in the same
     * order.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, format) }
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) : ViewCommand<ResetPasswordView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * One-shot dialog by resource id. Once delivered, a view attached later does not see it again.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<ResetPasswordView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The DialogPostAction travels unchanged to the view. Being one-shot, the dialog is not
     * reopened when a new view attaches after delivery.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<ResetPasswordView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ResetPasswordView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Wrapped in ShowSubscriptionThroughSiteCommand, whose name and tag differ from this method.
     * Its apply still calls confirmPostAction with the same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<ResetPasswordView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ResetPasswordView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Paired with ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction. A
     * search by the showSubscriptionRequiredDialog tag leads here.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<ResetPasswordView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ResetPasswordView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Same one-shot handling as showLoginDialog, with the action passed through untouched.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<ResetPasswordView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ResetPasswordView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Carries no data. Queued while detached, it runs once on the next attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ResetPasswordView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The resource-id error goes through ShowSimpleOkDialogCommand. showError below uses the same
     * showSimpleOkDialog tag for a string message.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<ResetPasswordView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<ResetPasswordView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showError(message)
        }
    }

    /**
     * One-shot. If queued while detached, it is replayed after any dialog commands queued before
     * it, because the queue keeps call order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand : ViewCommand<ResetPasswordView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Handled like dismissAllDialogs but with its own command class, so the two never replace each
     * other in the queue.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<ResetPasswordView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Unlike setLoading, this flag is one-shot. Once delivered it leaves the queue, so a view
     * attached later receives no setKeepScreenOn call at all.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<ResetPasswordView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Queued while detached, the back action runs once on the next attach rather than being lost.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand : ViewCommand<ResetPasswordView>(
        "performBackPressed", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.performBackPressed()
        }
    }

    /**
     * Null button ids and listeners are passed through as they are. This layer does no checks and
     * leaves their handling to the view.
     */
    override fun showAlertDialogRes(
        messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listener objects as well as the ids. While it waits in the queue
        // for a view, those listeners stay reachable.
        val command = ShowAlertDialogCommand(
            messageId, positiveButtonId, positiveListener,
            negativeButtonId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view receives the same listener instances.
        views.forEach {
            it.showAlertDialogRes(
                messageId, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The showAlertDialog tag is shared with ShowAlertDialog1Command. Under one-execution
     * handling, the two kinds still queue independently.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int, val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ResetPasswordView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showAlertDialogRes(
                messageId, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
        }
    }

    /**
     * Takes a String message instead of a resource id, while the button labels remain ids. It is
     * queued and delivered like showAlertDialogRes.
     */
    override fun showAlertDialog(
        message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message, positiveButtonId, positiveListener,
            negativeButtonId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                message, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val message: String, val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ResetPasswordView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ResetPasswordView) {
            view.showAlertDialog(
                message, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
        }
    }
}
