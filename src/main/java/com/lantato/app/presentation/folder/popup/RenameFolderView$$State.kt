/*
 * Records every call a presenter makes on a RenameFolderView and forwards it to the attached
 * views, so that a view attaching later or being recreated gets those calls replayed. Each
 * interface method wraps its arguments in an inner ViewCommand. It lets the shared viewCommands
 * queue apply that command's strategy, delivers the call to every view in views, and then runs the
 * strategy's after-apply step. Folder name, save-enabled state, closing and loading use
 * AddToEndSingleStrategy, so only the newest command of each class stays queued. Dialogs,
 * notifications, back presses and the rest use OneExecutionStateStrategy and leave the queue once
 * delivered.
 */
package com.lantato.app.presentation.folder.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RenameFolderView itself so that calls on it can be queued. The views collection and
 * the viewCommands queue are inherited from MvpViewState, and every override below follows the
 * same order: before-apply, view check, deliver, after-apply.
 */
class `RenameFolderView$$State` : MvpViewState<RenameFolderView>(), RenameFolderView {
    /**
     * Example of the shared pattern. With no view attached, the command is queued and the method
     * returns before afterApply, so OneExecutionStateStrategy keeps it and it reaches the next
     * attached view. With two views attached, both show the dialog and the command is then
     * removed.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val cmd = ShowUnsupportedFileFormatDialogCommand(title, message)
        // Runs before the view check so that the queue records the call even when nothing can show
        // it yet.
        viewCommands.beforeApply(cmd)
        // Returning here skips afterApply, which leaves the command in the queue to be replayed
        // once a view attaches.
        if (hasNotView()) return
        for(v in views) v.showUnsupportedFileFormatDialog(title, message)
        // For a one-execution command this removes it from the queue; without this step the dialog
        // would be shown again on every reattach.
        viewCommands.afterApply(cmd)
    }
    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is carried by ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the stored action. The command's name therefore differs from the
        // view method it replays.
        val cmd = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.confirmPostAction(action)
        viewCommands.afterApply(cmd)
    }
    override fun performBackPressed() {
        val cmd = PerformBackPressedCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.performBackPressed()
        viewCommands.afterApply(cmd)
    }
    override fun setFolderName(folderName: String) {
        // Under AddToEndSingleStrategy a new SetFolderNameCommand replaces the earlier queued one.
        // After setFolderName("A") and then setFolderName("B"), only "B" is replayed to a
        // recreated view.
        val cmd = SetFolderNameCommand(folderName)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.setFolderName(folderName)
        viewCommands.afterApply(cmd)
    }
    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val cmd = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showNotificationGroup(code, group)
        viewCommands.afterApply(cmd)
    }
    override fun showFilesCorruptedDialog() {
        val cmd = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showFilesCorruptedDialog()
        viewCommands.afterApply(cmd)
    }
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val cmd = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showNotificationWithText(text, group)
        viewCommands.afterApply(cmd)
    }
    override fun showText(text: String) {
        val cmd = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showText(text)
        viewCommands.afterApply(cmd)
    }
    override fun setSaveEnabled(enabled: Boolean) {
        // Stays queued after delivery, so a recreated view gets back the last flag; calling true
        // and then false leaves only false in the queue.
        val cmd = SetSaveEnabledCommand(enabled)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.setSaveEnabled(enabled)
        viewCommands.afterApply(cmd)
    }
    override fun setLoading(progress: Boolean) {
        // setLoading is recorded as SetProgressCommand, whose apply calls setLoading with the
        // stored flag.
        val cmd = SetProgressCommand(progress)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.setLoading(progress)
        viewCommands.afterApply(cmd)
    }
    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction travels as ShowSubscriptionRequiredDialogCommand; that command only
        // holds the action and calls cancelPostAction on replay.
        val cmd = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.cancelPostAction(action)
        viewCommands.afterApply(cmd)
    }
    override fun showMessageRes(code: Int) {
        val cmd = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showMessageRes(code)
        viewCommands.afterApply(cmd)
    }
    override fun showMessageDialog(messageId: Int) {
        val cmd = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showMessageDialog(messageId)
        viewCommands.afterApply(cmd)
    }
    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // The listener objects are held inside the queued command until it is delivered, so they
        // are kept alive while no view is attached.
        val cmd = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.afterApply(cmd)
    }
    override fun closePopup() {
        // ClosePopupCommand uses AddToEndSingleStrategy and is not removed after delivery, so a
        // view that attaches afterwards also receives closePopup.
        val cmd = ClosePopupCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.closePopup()
        viewCommands.afterApply(cmd)
    }
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // Same shape as showAlertDialog but passes a message id. Both commands use the tag
        // showAlertDialog, yet they are separate classes and are queued independently.
        val cmd = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.afterApply(cmd)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val cmd = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showLoginDialog(action)
        viewCommands.afterApply(cmd)
    }

    override fun dismissAllDialogs() {
        val cmd = DismissAllDialogsCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.dismissAllDialogs()
        viewCommands.afterApply(cmd)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val cmd = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showSignUpDialog(action)
        viewCommands.afterApply(cmd)
    }

    override fun showErrorRes(messageId: Int) {
        // showErrorRes and showError both map to showSimpleOkDialog commands, one holding a
        // resource id and the other a string.
        val cmd = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showErrorRes(messageId)
        viewCommands.afterApply(cmd)
    }

    override fun setKeepScreenOn(value: Boolean) {
        // Uses OneExecutionStateStrategy, so once delivered the value is not replayed to a
        // recreated view.
        val cmd = SetKeepScreenOnCommand(value)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.setKeepScreenOn(value)
        viewCommands.afterApply(cmd)
    }

    override fun dismissAllPopups() {
        val cmd = DismissAllPopupsCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.dismissAllPopups()
        viewCommands.afterApply(cmd)
    }

    override fun showError(message: String) {
        val cmd = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showError(message)
        viewCommands.afterApply(cmd)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val cmd = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for(v in views) v.showInAppNotification(notification)
        viewCommands.afterApply(cmd)
    }

    /**
     * Each command stores its arguments in val fields so that apply can repeat the same call later
     * on any view.
     */
    inner class SetFolderNameCommand(val folderName: String): ViewCommand<RenameFolderView>("setFolderName", AddToEndSingleStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.setFolderName(folderName) } }
    inner class SetSaveEnabledCommand(val enabled: Boolean): ViewCommand<RenameFolderView>("setSaveEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.setSaveEnabled(enabled) } }
    inner class ClosePopupCommand: ViewCommand<RenameFolderView>("closePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.closePopup() } }
    inner class SetProgressCommand(val progress: Boolean): ViewCommand<RenameFolderView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.setLoading(progress) } }
    /**
     * The five ShowInAppNotification command classes share one tag but differ in class and in the
     * view method they call. Each call therefore queues its own command until a view receives it.
     */
    inner class ShowInAppNotificationCommand(val code: Int): ViewCommand<RenameFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showMessageRes(code) } }
    inner class ShowInAppNotification1Command(val code: Int, val group: InAppNotificationGroup): ViewCommand<RenameFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showNotificationGroup(code, group) } }
    inner class ShowInAppNotification2Command(val text: String): ViewCommand<RenameFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showText(text) } }
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup): ViewCommand<RenameFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showNotificationWithText(text, group) } }
    inner class ShowInAppNotification4Command(val notification: InAppNotification): ViewCommand<RenameFolderView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showInAppNotification(notification) } }
    inner class ShowMessageDialogCommand(val messageId: Int): ViewCommand<RenameFolderView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showMessageDialog(messageId) } }
    inner class ShowLoginDialogCommand(val action: DialogPostAction): ViewCommand<RenameFolderView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showLoginDialog(action) } }
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction): ViewCommand<RenameFolderView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.cancelPostAction(action) } }
    inner class ShowSignUpDialogCommand(val action: DialogPostAction): ViewCommand<RenameFolderView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showSignUpDialog(action) } }
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction): ViewCommand<RenameFolderView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.confirmPostAction(action) } }
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String): ViewCommand<RenameFolderView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showUnsupportedFileFormatDialog(title, message) } }
    inner class ShowFilesCorruptedDialogCommand: ViewCommand<RenameFolderView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showFilesCorruptedDialog() } }
    inner class ShowSimpleOkDialogCommand(val messageId: Int): ViewCommand<RenameFolderView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showErrorRes(messageId) } }
    inner class ShowSimpleOkDialog1Command(val message: String): ViewCommand<RenameFolderView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showError(message) } }
    inner class DismissAllDialogsCommand: ViewCommand<RenameFolderView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.dismissAllDialogs() } }
    inner class DismissAllPopupsCommand: ViewCommand<RenameFolderView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.dismissAllPopups() } }
    inner class SetKeepScreenOnCommand(val value: Boolean): ViewCommand<RenameFolderView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.setKeepScreenOn(value) } }
    /**
     * A back press that arrives with no view attached is kept and performed once on the next
     * attached view.
     */
    inner class PerformBackPressedCommand: ViewCommand<RenameFolderView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.performBackPressed() } }
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<RenameFolderView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) } }
    /**
     * Holds the string form of the alert, and its apply calls showAlertDialog, while
     * ShowAlertDialogCommand above calls showAlertDialogRes with a message id.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<RenameFolderView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(v: RenameFolderView) { v.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) } }
}
