/*
 * Records every MoveToFolderView call from a presenter as a Moxy ViewCommand, sends it to each
 * attached view, and keeps a queue for views that attach later. Each override follows one order:
 * build the command, call beforeApply so its strategy updates the queue, stop if no view is
 * attached, call every view, then call afterApply. The six commands using AddToEndSingleStrategy
 * keep only their latest instance, so mode, items, filter, create-enabled, loading and closePopup
 * are restored on re-attach. The remaining commands use OneExecutionStateStrategy and leave the
 * queue after one delivery.
 */
package com.lantato.app.presentation.folder.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.folder.popup.tree.PathTreeNode
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MoveToFolderView so it can be used wherever the view is expected; MvpViewState
 * provides views, viewCommands and hasNotView.
 */
class `MoveToFolderView$$State` : MvpViewState<MoveToFolderView>(), MoveToFolderView {

    /**
     * Only the latest mode stays queued, so a recreated view is restored to the last mode set.
     */
    inner class SetModeCommand(val mode: MoveToFolderMode) : ViewCommand<MoveToFolderView>("setMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.setMode(mode)
        }

    }

    /**
     * Stores the list reference; a later setItems replaces this command, so only the newest tree
     * is replayed.
     */
    inner class SetItemsCommand(val items: List<PathTreeNode>) : ViewCommand<MoveToFolderView>("setItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.setItems(items)
        }

    }

    /**
     * Replaced by each new filterItems call; the queued filter and items replay in the order they
     * were last set.
     */
    inner class FilterItemsCommand(val filter: String) : ViewCommand<MoveToFolderView>("filterItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.filterItems(filter)
        }

    }

    /**
     * Keeps only the latest enabled state for the create action.
     */
    inner class SetCreateEnabledCommand(val createEnabled: Boolean) : ViewCommand<MoveToFolderView>("setCreateEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.setCreateEnabled(createEnabled)
        }

    }

    /**
     * Uses AddToEndSingleStrategy, so it stays queued after running and a view attaching later
     * also receives closePopup.
     */
    inner class ClosePopupCommand : ViewCommand<MoveToFolderView>("closePopup", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.closePopup()
        }

    }

    /**
     * The tag is setProgress but apply calls setLoading; only the last value stays queued.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<MoveToFolderView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.setLoading(progress)
        }

    }

    /**
     * Five classes, from ShowInAppNotificationCommand to ShowInAppNotification4Command, share the
     * showInAppNotification tag; the tag does not merge them, and each calls its own view method.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<MoveToFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showMessageRes(notificationId)
        }

    }

    /**
     * notificationId goes back as the first argument of showNotificationGroup, with group second.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int,
                                              val group: InAppNotificationGroup) : ViewCommand<MoveToFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showNotificationGroup(notificationId, group)
        }

    }

    /**
     * Carries the text for showText.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<MoveToFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showText(message)
        }

    }

    /**
     * Carries text and group for showNotificationWithText, in that order.
     */
    inner class ShowInAppNotification3Command(val message: String,
                                              val group: InAppNotificationGroup) : ViewCommand<MoveToFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showNotificationWithText(message, group)
        }

    }

    /**
     * Wraps a whole InAppNotification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<MoveToFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showInAppNotification(notification)
        }

    }

    /**
     * Replays showMessageDialog with the stored resource id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<MoveToFolderView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showMessageDialog(messageId)
        }

    }

    /**
     * Keeps the DialogPostAction for one showLoginDialog delivery.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<MoveToFolderView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showLoginDialog(action)
        }

    }

    /**
     * Named for a subscription-required dialog, but its apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<MoveToFolderView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.cancelPostAction(action)
        }

    }

    /**
     * Keeps the action for one showSignUpDialog delivery.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<MoveToFolderView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showSignUpDialog(action)
        }

    }

    /**
     * Named for subscription through a site, but its apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<MoveToFolderView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.confirmPostAction(action)
        }

    }

    /**
     * fileName and format are passed back by position, so their order is what the view receives.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String,
                                                       val format: String) : ViewCommand<MoveToFolderView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }

    }

    /**
     * Has no fields; replays showFilesCorruptedDialog once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<MoveToFolderView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showFilesCorruptedDialog()
        }

    }

    /**
     * Shares the showSimpleOkDialog tag with ShowSimpleOkDialog1Command; this one calls
     * showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<MoveToFolderView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showErrorRes(messageId)
        }

    }

    /**
     * The String variant; apply calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<MoveToFolderView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showError(message)
        }

    }

    /**
     * Has no fields; closes all dialogs on the given view.
     */
    inner class DismissAllDialogsCommand : ViewCommand<MoveToFolderView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.dismissAllDialogs()
        }

    }

    /**
     * Has no fields; closes all popups on the given view.
     */
    inner class DismissAllPopupsCommand : ViewCommand<MoveToFolderView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.dismissAllPopups()
        }

    }

    /**
     * Runs once, so a view attached after delivery does not get the flag again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<MoveToFolderView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * Performs the back press on the view passed to apply.
     */
    inner class PerformBackPressedCommand : ViewCommand<MoveToFolderView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.performBackPressed()
        }

    }

    /**
     * messageId goes back as the first Int argument of showAlertDialogRes; the nullable ids and
     * listeners follow unchanged.
     */
    inner class ShowAlertDialogCommand(val messageId: Int,
                                       val positiveButtonId: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeButtonId: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MoveToFolderView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showAlertDialogRes(messageId,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }

    }

    /**
     * The String counterpart; apply calls showAlertDialog, and the tag matches
     * ShowAlertDialogCommand's.
     */
    inner class ShowAlertDialog1Command(val message: String,
                                        val positiveButtonId: Int?,
                                        val positiveListener: DialogInterface.OnClickListener?,
                                        val negativeButtonId: Int?,
                                        val negativeListener: DialogInterface.OnClickListener?,
                                        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MoveToFolderView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MoveToFolderView) {
            view.showAlertDialog(message,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }

    }

    override fun setMode(mode: MoveToFolderMode) {
        val command = SetModeCommand(mode)
        // beforeApply runs before the no-view check, so a mode set with no view attached is still
        // queued and applied when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // Each view in views gets the call; afterApply below then runs only once.
            view.setMode(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun closePopup() {
        // Even after afterApply, this command stays in the queue because its strategy is
        // AddToEndSingleStrategy.
        val command = ClosePopupCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closePopup()
        }
        viewCommands.afterApply(command)
    }

    override fun setItems(items: List<PathTreeNode>) {
        // The calls setItems(a), filterItems("x"), setItems(b) leave the queue as filter "x" then
        // items b, so a re-attached view gets the filter before the items.
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun filterItems(filter: String) {
        // An empty filter is queued like any other string and replaces the previous filter
        // command.
        val command = FilterItemsCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.filterItems(filter)
        }
        viewCommands.afterApply(command)
    }

    override fun setCreateEnabled(enabled: Boolean) {
        // Repeated calls leave one queued command holding the last value.
        val command = SetCreateEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCreateEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(progress: Boolean) {
        // setLoading(true) then setLoading(false) leaves only the false command, so a view
        // attached later is not shown as loading.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(notificationId: Int) {
        // Queued as ShowInAppNotificationCommand, whose apply calls showMessageRes.
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(notificationId: Int,
                                       group: InAppNotificationGroup) {
        // Both the id and the group travel into ShowInAppNotification1Command.
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // The message string is stored as is for a single replay.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String,
                                       group: InAppNotificationGroup) {
        // Message and group keep their order from here through the command's apply.
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The notification object is kept by reference until it is delivered.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // With no view attached, the dialog request waits and is shown once on attach.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The action object is passed through unchanged to every attached view.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionRequiredDialogCommand, which replays cancelPostAction.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // Delivered once; afterApply drops the command after the views have been called.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionThroughSiteCommand, which replays confirmPostAction.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String,
                                                 format: String) {
        // fileName and format go into the command in the same order the override receives them.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Has no arguments; a request made with no view attached is shown when one attaches.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // Resource-id error path, queued as ShowSimpleOkDialogCommand.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // String error path, queued as ShowSimpleOkDialog1Command.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // A request made with no view attached is kept and carried out once on attach.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // Same handling as dismissAllDialogs, but for popups.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setLoading, this state is not kept after delivery, because its command runs only
        // once.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // A back press with no view attached is kept and performed on the next attach.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(messageId: Int,
                                 positiveButtonId: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The six arguments are captured in order, so nulls stay null and the same listener
        // objects are used on replay.
        val command = ShowAlertDialogCommand(messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(messageId,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(message: String,
                                 positiveButtonId: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same capture as showAlertDialogRes, but with a String message and replayed through
        // showAlertDialog.
        val command = ShowAlertDialog1Command(message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(message,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }
        // afterApply drops this one-execution command once every attached view has shown the
        // dialog.
        viewCommands.afterApply(command)
    }

}
