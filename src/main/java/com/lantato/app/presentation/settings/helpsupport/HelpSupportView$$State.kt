/*
 * Records every HelpSupportView call as a Moxy ViewCommand and forwards it to each attached view,
 * so calls made while no view is attached are not lost. Each interface method builds a command
 * holding its arguments and lets viewCommands apply that command's strategy in beforeApply. If no
 * view is attached it returns early; otherwise it calls the same method on every view in views and
 * then runs afterApply. The inner command classes carry the arguments and replay the call through
 * apply when Moxy restores the queue to a newly attached view.
 */
package com.lantato.app.presentation.settings.helpsupport

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view while it
 * queues each call according to the command's strategy.
 */
class `HelpSupportView$$State` : MvpViewState<HelpSupportView>(), HelpSupportView {

    /**
     * Order matters: beforeApply queues the command first, so if the early return below fires, the
     * call is still replayed when a view attaches.
     */
    override fun openSupportRequest() {
        val command = OpenSupportRequestCommand()
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped, which leaves the
        // command queued under its one-execution strategy until a view attaches.
        if (hasNotView()) return

        // views may hold more than one view; each one gets the same call with the same argument.
        for (it in views) {
            it.openSupportRequest()
        }

        // For a one-execution command this removes it from the queue, so a view attached later
        // does not run it a second time.
        viewCommands.afterApply(command)
    }

    /**
     * This is the only method here using AddToEndSingleStrategy. beforeApply removes any earlier
     * SetProgressCommand before adding this one, so setLoading(true) then setLoading(false) while
     * detached leaves only false to replay. The command is not removed after execution, so a
     * reattached view gets the latest loading flag again.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like every method here except setLoading, its command is replayed at most once, to the next
     * attached view, when none is attached now.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    override fun openReportOffensiveContent() {
        val command = OpenReportOffensiveContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.openReportOffensiveContent()
        }

        viewCommands.afterApply(command)
    }

    override fun openDebuggingInformation() {
        val command = OpenDebuggingInformationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.openDebuggingInformation()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both the id and the group are stored in the command, so a replay passes the same pair as the
     * direct call.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message string is held in the queued command until a view runs it.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both tag and group are stored in the command, so a replay passes the same pair.
     */
    override fun showNotificationWithText(
        tag: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(tag, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showNotificationWithText(tag, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionRequiredDialogCommand whose apply calls cancelPostAction with the
     * same action, so the replayed call matches the direct one.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionThroughSiteCommand whose apply calls confirmPostAction with the
     * same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings travel in the command, so a replay shows the same file name and format.
     */
    override fun showUnsupportedFileFormatDialog(
        fileName: String,
        format: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showSimpleOkDialog" with showError, but each call is queued as its own
     * command.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the dismissal waits in the queue and runs once on the next attached
     * view.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses the one-execution strategy, not the single-latest one: calling true then false while
     * detached queues both, and they replay in that order.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * While detached, the back press is queued and runs once on the next attached view instead of
     * being dropped.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The notification object is held by reference in the queued command until a view runs it.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Any listeners are held by the queued command until a view runs it, so they outlive this call
     * when no view is attached. Null ids and listeners are passed through unchanged.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialogRes, but it carries a message string instead of a resource id;
     * both commands use the tag "showAlertDialog".
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (it in views) {
            it.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and the strategy class passed to ViewCommand decide how viewCommands queues this
     * command.
     */
    inner class OpenSupportRequestCommand : ViewCommand<HelpSupportView>(
        "openSupportRequest",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Moxy calls this when it replays the queue. It calls the view directly, not this state,
         * so a replay is not queued again.
         */
        override fun apply(view: HelpSupportView) {
            view.openSupportRequest()
        }
    }

    /**
     * Holds the loading flag. Its strategy keeps at most one instance in the queue and leaves it
     * there after execution.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<HelpSupportView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The tag is "setProgress", but the replay calls setLoading.
         */
        override fun apply(view: HelpSupportView) {
            view.setLoading(progress)
        }
    }

    /**
     * Five command classes share the tag "showInAppNotification". Under OneExecutionStateStrategy
     * each call is queued as its own command, so the shared tag does not merge them.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<HelpSupportView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class OpenReportOffensiveContentCommand : ViewCommand<HelpSupportView>(
        "openReportOffensiveContent",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.openReportOffensiveContent()
        }
    }

    inner class OpenDebuggingInformationCommand : ViewCommand<HelpSupportView>(
        "openDebuggingInformation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.openDebuggingInformation()
        }
    }

    /**
     * apply replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<HelpSupportView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * apply replays showText with the stored message.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<HelpSupportView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.showText(message)
        }
    }

    /**
     * tag is private here, unlike the other command fields, but apply still passes it through.
     */
    inner class ShowInAppNotification3Command(
        private val tag: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<HelpSupportView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showNotificationWithText(tag, group)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<HelpSupportView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Keeps the DialogPostAction reference until the login dialog call is replayed.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Despite the tag "showSubscriptionRequiredDialog", apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<HelpSupportView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Despite the tag "showSubscriptionThroughSite", apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Stores the file name and format given to showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) : ViewCommand<HelpSupportView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<HelpSupportView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showErrorRes. The string variant below shares the tag "showSimpleOkDialog".
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<HelpSupportView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Replays showError with the stored message string.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<HelpSupportView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<HelpSupportView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<HelpSupportView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Each call keeps its own flag, because this strategy does not replace earlier instances.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<HelpSupportView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Replays the back press once, then afterApply drops it.
     */
    inner class PerformBackPressedCommand : ViewCommand<HelpSupportView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: HelpSupportView) {
            view.performBackPressed()
        }
    }

    /**
     * apply replays showInAppNotification with the stored notification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<HelpSupportView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: HelpSupportView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Stores all six arguments of showAlertDialogRes, including nullable listeners, so the
     * replayed dialog matches the original call.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HelpSupportView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Passes every stored value positionally; the order must match the showAlertDialogRes
         * signature.
         */
        override fun apply(view: HelpSupportView) {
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
     * Mirrors ShowAlertDialogCommand but stores a message string and replays showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HelpSupportView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The argument order must match the showAlertDialog signature.
         */
        override fun apply(view: HelpSupportView) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }
}
