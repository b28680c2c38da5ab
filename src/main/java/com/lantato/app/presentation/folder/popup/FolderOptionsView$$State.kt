/*
 * Records every call a presenter makes on FolderOptionsView as a Moxy ViewCommand. It sends each
 * call on to every attached view and keeps it in a queue, so a view that attaches later can be
 * brought up to date. Each override builds its command and gives it to viewCommands.beforeApply,
 * whose strategy updates the queue. It returns early when no view is attached; otherwise it calls
 * the same method on every entry of views and then calls afterApply. OneExecutionStateStrategy
 * commands are dropped once they have run, while AddToEndSingleStrategy commands replace the
 * earlier command of their class and stay queued.
 */
package com.lantato.app.presentation.folder.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements FolderOptionsView itself, so it can be used wherever that interface is expected,
 * while MvpViewState supplies views, viewCommands and hasNotView.
 */
class `FolderOptionsView$$State` : MvpViewState<FolderOptionsView>(), FolderOptionsView {

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        // beforeApply comes before the early return so the command is queued even with no view
        // attached; since afterApply is then skipped, a one-execution command stays queued until a
        // view attaches and replays it.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view gets the call, but the command is queued and completed only once:
        // with two views, both get setKeepScreenOn while afterApply runs a single time.
        for (v in views) {
            v.setKeepScreenOn(keepScreenOn)
        }
        // For SetKeepScreenOnCommand, which uses OneExecutionStateStrategy, afterApply removes it
        // from the queue, so a view attached afterwards does not receive the flag again.
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // messageId is copied into the command so that a replay shows the same resource.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // Carries no data; if no view is attached it waits in the queue, so a view attaching later
        // still dismisses its popups once.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(
        message: String,
        clipboardText: String
    ) {
        // The two strings are stored in this order and passed back in the same order on replay;
        // swapping them in either place would swap them on the view.
        val command = ShowUnsupportedFileFormatDialogCommand(
            message,
            clipboardText
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showUnsupportedFileFormatDialog(
                message,
                clipboardText
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // showError uses the String variant, ShowSimpleOkDialog1Command; the Int variant belongs
        // to showErrorRes, and the two share the showSimpleOkDialog tag.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // Like dismissAllPopups, this has no arguments, so every queued instance behaves the same
        // when replayed.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
        // the same action, so a replay reaches this same method despite the different name.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // With no view attached, the corrupted-files dialog waits in the queue and is shown once
        // when a view attaches.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(inProgress: Boolean) {
        // SetProgressCommand uses AddToEndSingleStrategy: setLoading(true) followed by
        // setLoading(false) leaves only the false command queued, so a view attached later ends up
        // not loading.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        groupId: Int,
        group: InAppNotificationGroup
    ) {
        // groupId is stored in the command's messageId field and comes back as the first argument
        // of showNotificationGroup.
        val command = ShowInAppNotification1Command(
            groupId,
            group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showNotificationGroup(
                groupId,
                group
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // The resource-id variant of showError, queued as ShowSimpleOkDialogCommand.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The DialogPostAction is kept in the command, so a replayed login dialog receives the
        // same action object.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
        // the same action.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // As with showLoginDialog, the action object is carried through to the replayed call.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // A back press that arrives with no view attached is kept in the queue and performed when
        // a view next attaches.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        // showText is queued as ShowInAppNotification2Command, whose messageId field holds the
        // text itself rather than a resource id.
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showText(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        // text and group go into the command's messageId and group fields and come back to
        // showNotificationWithText in that order.
        val command = ShowInAppNotification3Command(
            text,
            group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showNotificationWithText(
                text,
                group
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        // The Int-only notification call; ShowInAppNotificationCommand's apply calls
        // showMessageRes.
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showMessageRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The whole InAppNotification object is kept in the command and passed back unchanged on
        // replay.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    override fun showRenameFolder(folderPath: FolderPath) {
        // The FolderPath is held by reference in the command, so a replay uses that same object.
        val command = ShowRenameFolderCommand(folderPath)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showRenameFolder(folderPath)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        title: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments are captured, including the nullable button ids and listeners; null
        // values stay null, and a replay calls the same listener objects.
        val command = ShowAlertDialog1Command(
            title,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showAlertDialog(
                title,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        titleResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The resource-id counterpart of showAlertDialog; ShowAlertDialogCommand and
        // ShowAlertDialog1Command share the showAlertDialog tag but are separate classes.
        val command = ShowAlertDialogCommand(
            titleResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showAlertDialogRes(
                titleResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAddToListPopup(
        itemType: ItemType,
        itemIds: LongArray
    ) {
        // itemIds is the caller's LongArray itself, so changes made to that array before a replay
        // show up in the replayed call.
        val command = ShowAddToListPopupCommand(
            itemType,
            itemIds
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showAddToListPopup(
                itemType,
                itemIds
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showMoveToFolder(folderPath: FolderPath) {
        // Handled like showRenameFolder: the path is queued and delivered once.
        val command = ShowMoveToFolderCommand(folderPath)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showMoveToFolder(folderPath)
        }
        viewCommands.afterApply(command)
    }

    override fun updateFolderOptions(
        showGoToAds: Boolean,
        showAutomatic: Boolean,
        showRemove: Boolean,
        showRename: Boolean,
        showShare: Boolean
    ) {
        // UpdateFolderOptionsCommand is one of this class's two AddToEndSingleStrategy commands,
        // so only the latest set of five flags stays queued; calls with showRename true and then
        // false leave just the false one for a newly attached view.
        val command = UpdateFolderOptionsCommand(
            showGoToAds,
            showAutomatic,
            showRemove,
            showRename,
            showShare
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.updateFolderOptions(
                showGoToAds,
                showAutomatic,
                showRemove,
                showRename,
                showShare
            )
        }
        viewCommands.afterApply(command)
    }

    override fun sendFiles(sendFiles: List<String>, unsupportedFiles: List<String>) {
        // Both lists are stored as given; an empty list is passed through unchanged to the view.
        val command = SendFilesCommand(
            sendFiles,
            unsupportedFiles
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.sendFiles(
                sendFiles,
                unsupportedFiles
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAutomaticFolders(folderPath: FolderPath) {
        // Like the other folder-path calls, this one is delivered once and then dropped from the
        // queue.
        val command = ShowAutomaticFoldersCommand(folderPath)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (v in views) {
            v.showAutomaticFolders(folderPath)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the FolderPath for showMoveToFolder; it is removed after running, so a view created
     * later does not receive showMoveToFolder again.
     */
    inner class ShowMoveToFolderCommand(val folderPath: FolderPath) : ViewCommand<FolderOptionsView>(
        "showMoveToFolder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FolderOptionsView) {
            view.showMoveToFolder(folderPath)
        }
    }

    /**
     * Same shape as ShowMoveToFolderCommand, but apply calls showRenameFolder.
     */
    inner class ShowRenameFolderCommand(val folderPath: FolderPath) : ViewCommand<FolderOptionsView>(
        "showRenameFolder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FolderOptionsView) {
            view.showRenameFolder(folderPath)
        }
    }

    /**
     * Same shape again, with apply calling showAutomaticFolders.
     */
    inner class ShowAutomaticFoldersCommand(val folderPath: FolderPath) : ViewCommand<FolderOptionsView>(
        "showAutomaticFolders",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FolderOptionsView) {
            view.showAutomaticFolders(folderPath)
        }
    }

    /**
     * apply passes the five flags in constructor order; adding a flag means changing the interface
     * call, the constructor and this apply together.
     */
    inner class UpdateFolderOptionsCommand(val showGoToAds: Boolean, val showAutomatic: Boolean, val showRemove: Boolean, val showRename: Boolean, val showShare: Boolean) :
        ViewCommand<FolderOptionsView>("updateFolderOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.updateFolderOptions(showGoToAds, showAutomatic, showRemove, showRename, showShare)
        }
    }

    /**
     * Keeps the item type and the id array for one showAddToListPopup delivery.
     */
    inner class ShowAddToListPopupCommand(val itemType: ItemType, val itemIds: LongArray) :
        ViewCommand<FolderOptionsView>(
            "showAddToListPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FolderOptionsView) {
            view.showAddToListPopup(itemType, itemIds)
        }
    }

    /**
     * apply calls showAlertDialogRes rather than showAlertDialog because titleResId is an Int; its
     * tag matches ShowAlertDialog1Command's.
     */
    inner class ShowAlertDialogCommand(val titleResId: Int, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<FolderOptionsView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FolderOptionsView) {
            view.showAlertDialogRes(titleResId, positiveButtonResId,positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * Carries both file lists for a single sendFiles delivery.
     */
    inner class SendFilesCommand(val sendFiles: List<String>, val unsupportedFiles: List<String>) :
        ViewCommand<FolderOptionsView>("sendFiles", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.sendFiles(sendFiles, unsupportedFiles)
        }
    }

    /**
     * The String-title variant; apply calls showAlertDialog.
     */
    inner class ShowAlertDialog1Command(val title: String, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<FolderOptionsView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FolderOptionsView) {
            view.showAlertDialog(title, positiveButtonResId,positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * The tag is setProgress while the view method is setLoading; the tag plays no part in
     * AddToEndSingleStrategy, which matches queued commands by class.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<FolderOptionsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Five classes, from ShowInAppNotificationCommand to ShowInAppNotification4Command, share the
     * showInAppNotification tag; each calls a different view method, set by the override that
     * created it.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) :
        ViewCommand<FolderOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * messageId here is the group id given to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) :
        ViewCommand<FolderOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    /**
     * Despite its name, messageId is the String handed to showText.
     */
    inner class ShowInAppNotification2Command(val messageId: String) :
        ViewCommand<FolderOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showText(messageId)
        }
    }

    /**
     * messageId is the text given to showNotificationWithText, paired with its group.
     */
    inner class ShowInAppNotification3Command(val messageId: String, val group: InAppNotificationGroup) :
        ViewCommand<FolderOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showNotificationWithText(messageId, group)
        }
    }

    /**
     * Wraps a full InAppNotification for showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val message: InAppNotification) :
        ViewCommand<FolderOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showInAppNotification(message)
        }
    }

    /**
     * Replays showMessageDialog with the stored resource id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<FolderOptionsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Replays showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<FolderOptionsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Named for a subscription-required dialog, but its apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<FolderOptionsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<FolderOptionsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Named for subscription through a site, but its apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<FolderOptionsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * apply passes message first and clipboardText second, matching the override.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val message: String, val clipboardText: String) :
        ViewCommand<FolderOptionsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showUnsupportedFileFormatDialog(message, clipboardText)
        }
    }

    /**
     * Has no fields; apply only calls showFilesCorruptedDialog.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<FolderOptionsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the showSimpleOkDialog tag with ShowSimpleOkDialog1Command; this one calls
     * showErrorRes with an Int.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<FolderOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * The String variant; apply calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<FolderOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.showError(message)
        }
    }

    /**
     * Has no fields; apply closes all dialogs on the given view.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<FolderOptionsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Has no fields; apply closes all popups on the given view.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<FolderOptionsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Like every command here except UpdateFolderOptionsCommand and SetProgressCommand, it runs
     * once and is then dropped from the queue.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<FolderOptionsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * On replay, apply acts on the view passed to it, which is the view being attached.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<FolderOptionsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FolderOptionsView) {
            view.performBackPressed()
        }
    }
}
