/*
 * Stands between the presenter and any number of attached AllAutomaticFoldersView instances,
 * turning each view call into a ViewCommand kept in viewCommands. Every override builds its
 * command and lets viewCommands record it under that command's strategy. It stops if no view is
 * attached; otherwise it calls the same method on each view and then lets the strategy react to
 * the delivery. The inner command classes hold the call's arguments and repeat the call in apply
 * when Moxy replays the queue to a view that attaches. Commands using OneExecutionStateStrategy
 * leave the queue after delivery, while the three using AddToEndSingleStrategy stay queued.
 */
package com.lantato.app.presentation.folder.all

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.automaticfolder.FolderAttributes
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 */
class `AllAutomaticFoldersView$$State` : MvpViewState<AllAutomaticFoldersView>(), AllAutomaticFoldersView {

    override fun showAutomaticFoldersDialog(path: FolderPath) {
        val command = ShowAutomaticFoldersDialogCommand(path)
        // beforeApply must come first: it queues the command, so a call made while no view is
        // attached is not lost.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is replayed once a view
        // attaches.
        if (hasNotView()) return

        // Attached views receive the call directly with the original arguments; apply is not used
        // on this path.
        for (view in views) view.showAutomaticFoldersDialog(path)

        // Under OneExecutionStateStrategy this removes the command, so a view attaching afterwards
        // does not get the dialog again.
        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are kept by reference in the command, so a replay to a later view sees the
     * list as it is at that time.
     */
    override fun showDisableDeleteSubRulesDialog(attributes: FolderAttributes, attributesList: List<FolderAttributes>) {
        val command = ShowDisableDeleteSubRulesDialogCommand(attributes, attributesList)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showDisableDeleteSubRulesDialog(attributes, attributesList)

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy the new command replaces any earlier SetFolderAttributesCommand
     * and stays after delivery. Calling with list A and then list B leaves only B, which each view
     * attaching later receives.
     */
    override fun setFolderAttributes(folderAttributes: List<FolderAttributes>) {
        val command = SetFolderAttributesCommand(folderAttributes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setFolderAttributes(folderAttributes)

        viewCommands.afterApply(command)
    }

    /**
     * closeDialog also uses AddToEndSingleStrategy, so after delivery it remains queued and is
     * replayed to each view that attaches later.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.closeDialog()

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand, whose apply calls showMessageRes with this id;
     * four other notification commands share its tag.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessageRes(messageId)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification1Command; the group is stored with the id, so replay calls
     * showNotificationGroup with both.
     */
    override fun showNotificationGroup(messageId: Int, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showNotificationGroup(messageId, notificationGroup)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification3Command, whose apply calls showNotificationWithText with
     * the stored text and group.
     */
    override fun showNotificationWithText(message: String, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showNotificationWithText(message, notificationGroup)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification4Command; the whole notification object is held until it is
     * delivered.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showInAppNotification(notification)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowLoginDialogCommand. Its apply calls showLoginDialog, so replay matches
     * this call.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoginDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same action, so replay repeats this very call.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.cancelPostAction(action)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSignUpDialogCommand, whose apply calls showSignUpDialog.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSignUpDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.confirmPostAction(action)

        viewCommands.afterApply(command)
    }

    /**
     * fileName and format are both stored in the command and passed back in the same order on
     * replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUnsupportedFileFormatDialog(fileName, format)

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessageDialog(messageId)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification2Command, whose apply calls showText.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showText(message)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowFilesCorruptedDialogCommand, whose apply calls showFilesCorruptedDialog. It runs once, so
     * a view attaching later does not receive it.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showFilesCorruptedDialog()

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialogCommand, whose apply calls showErrorRes; showError uses a
     * sibling command with the same tag.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showErrorRes(messageRes)

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once it has been delivered, a view attaching later gets no dismissAllDialogs.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.dismissAllDialogs()

        viewCommands.afterApply(command)
    }

    /**
     * The listeners are stored in the command, so while no view is attached this state keeps them
     * referenced until a view receives the call. Null button ids and null listeners pass through
     * unchanged.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?,
                                    positiveListener: DialogInterface.OnClickListener?,
                                    negativeButtonId: Int?,
                                    negativeListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener,
            negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as showAlertDialogRes but takes a literal message, and is recorded as
     * ShowAlertDialog1Command.
     */
    override fun showAlertDialog(message: String, positiveButtonId: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener,
            negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as SetProgressCommand under AddToEndSingleStrategy. Calling setLoading(true) and
     * then setLoading(false) leaves only the false command, so a view attaching later is not shown
     * as loading.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setLoading(inProgress)

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading this is one-shot, so once delivered it is not sent again to a view that
     * attaches later.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setKeepScreenOn(keepScreenOn)

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as PerformBackPressedCommand, whose apply calls performBackPressed.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.performBackPressed()

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialog1Command, whose apply calls showError with the stored text.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like dismissAllDialogs: after delivery it is not replayed.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.dismissAllPopups()

        viewCommands.afterApply(command)
    }

    /**
     * Each command pairs a tag with a strategy class, and apply runs the view call again with the
     * stored arguments during replay.
     */
    inner class ShowAutomaticFoldersDialogCommand(val path: FolderPath) :
        ViewCommand<AllAutomaticFoldersView>("showAutomaticFoldersDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showAutomaticFoldersDialog(path)
        }
    }

    inner class ShowDisableDeleteSubRulesDialogCommand(
        val attributes: FolderAttributes,
        val attributesList: List<FolderAttributes>,
    ) :
        ViewCommand<AllAutomaticFoldersView>("showDisableDeleteSubRulesDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showDisableDeleteSubRulesDialog(attributes, attributesList)
        }
    }

    /**
     * Kept after delivery; the strategy drops it only when another SetFolderAttributesCommand is
     * recorded.
     */
    inner class SetFolderAttributesCommand(val folderAttributes: List<FolderAttributes>) :
        ViewCommand<AllAutomaticFoldersView>("setFolderAttributes", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.setFolderAttributes(folderAttributes)
        }
    }

    /**
     * Carries no data; its presence in the queue is what makes a newly attached view close again.
     */
    inner class CloseDialogCommand :
        ViewCommand<AllAutomaticFoldersView>("closeDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.closeDialog()
        }
    }

    /**
     * Its apply calls setLoading with the stored flag; only the latest instance is kept in the
     * queue.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<AllAutomaticFoldersView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Shares the showAlertDialog tag with ShowAlertDialog1Command; its apply calls
     * showAlertDialogRes with the resource id.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AllAutomaticFoldersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showAlertDialogRes(
                messageId, positiveButtonId, positiveListener, negativeButtonId,
                negativeListener, cancelListener
            )
        }
    }

    /**
     * Its apply calls showAlertDialog with the stored string and the same button and listener
     * arguments.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AllAutomaticFoldersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showAlertDialog(
                message, positiveButtonId, positiveListener, negativeButtonId,
                negativeListener, cancelListener
            )
        }
    }

    /**
     * notificationId holds the messageId given to showMessageRes, and apply calls that method with
     * it.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<AllAutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val notificationGroup: InAppNotificationGroup
    ) :
        ViewCommand<AllAutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val notificationGroup: InAppNotificationGroup
    ) :
        ViewCommand<AllAutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showNotificationWithText(message, notificationGroup)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<AllAutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<AllAutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showText(message)
        }
    }

    /**
     * apply forwards to showMessageDialog.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<AllAutomaticFoldersView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AllAutomaticFoldersView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its apply calls cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AllAutomaticFoldersView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AllAutomaticFoldersView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Its apply calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AllAutomaticFoldersView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
        ViewCommand<AllAutomaticFoldersView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AllAutomaticFoldersView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Its apply calls showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
        ViewCommand<AllAutomaticFoldersView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showErrorRes(messageRes)
        }
    }

    /**
     * Its apply calls showError with the stored message.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AllAutomaticFoldersView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<AllAutomaticFoldersView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Its apply calls setKeepScreenOn with the stored flag.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AllAutomaticFoldersView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<AllAutomaticFoldersView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.performBackPressed()
        }
    }

    /**
     * Carries no data; its apply calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AllAutomaticFoldersView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AllAutomaticFoldersView) {
            view.dismissAllPopups()
        }
    }
}
