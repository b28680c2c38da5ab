/*
 * Records each call the presenter makes on SetListNavigationView as a command object and forwards
 * it to every attached view, so that a view attaching later can be restored by replaying the
 * queued commands in order. Every override builds its command, passes it to
 * viewCommands.beforeApply, returns early when no view is attached, otherwise calls the same
 * method on each view, and ends with afterApply. Commands using AddToEndSingleStrategy, such as
 * the set list, selected id, list mode, loading flag and popup coordinates, stay queued so every
 * new view gets their latest values. The remaining commands use OneExecutionStateStrategy:
 * dialogs, notifications, scrolling and navigation run once and are then removed. The command
 * classes are declared after all the overrides, and each apply makes the same call as its
 * override.
 */
package com.lantato.app.presentation.localFile.setList.navigation

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SetListNavigationView itself, so the presenter calls these methods as if on a view
 * while the state decides who receives them.
 */
class `SetListNavigationView$$State` : MvpViewState<SetListNavigationView>(), SetListNavigationView {
    /**
     * The selected id is kept queued: selecting 5 and then 9 while detached replays only 9 to the
     * next view.
     */
    override fun setSelectedSetListId(setListId: Long) {
        val command = SetSelectedSetListIdCommand(setListId)
        // Must come before the view check; this is what queues the command when no view is
        // attached, so the call is not lost.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, afterApply is skipped, and even a one-shot
        // command stays queued for the next attach.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly; Moxy allows several views on one state.
        for (view in views) {
            view.setSelectedSetListId(setListId)
        }

        // For one-shot commands this removes them from the queue now that they were delivered; for
        // AddToEndSingleStrategy the queue is left as it is.
        viewCommands.afterApply(command)
    }

    /**
     * The mode is replayed too, so a new view receives both the latest mode and the latest list.
     */
    override fun setListMode(mode: LibraryTabMode) {
        val command = SetListModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setListMode(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The list is held in the command and replayed as it is; an empty list is queued and replayed
     * like any other, replacing an earlier list.
     */
    override fun showSetList(setLists: List<SetList>) {
        val command = ShowSetListCommand(setLists)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSetList(setLists)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after it runs, so each view attaching later gets this call again with the last
     * setList and index given.
     */
    override fun updatePopupCoordinatesOnConfigChange(setList: SetList, index: Int) {
        val command = UpdatePopupCoordinatesOnConfigChangeCommand(setList, index)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePopupCoordinatesOnConfigChange(setList, index)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag stays queued: true then false while detached leaves just false to
     * replay.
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
     * One-shot, unlike setSelectedSetListId: the scroll happens once, on the current view or the
     * next one to attach, while the selection itself is replayed every time.
     */
    override fun scrollToSetListById(setListId: Long) {
        val command = ScrollToSetListByIdCommand(setListId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollToSetListById(setListId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the next three notification methods share the tag showInAppNotification but
     * each uses its own command class, all one-shot.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(messageResId, group)
        }

        viewCommands.afterApply(command)
    }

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

    override fun showNotificationWithText(
        message: String,
        group: InAppNotificationGroup
    ) {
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
     * The notification object is held in the queued command until a view attaches, then delivered
     * once.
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
     * One-shot like the other dialogs: queued while detached, shown once, then removed.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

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
     * The command built here is named for a subscription-required dialog, but its apply calls
     * cancelPostAction, so a replay repeats exactly this method.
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
     * As with cancelPostAction, the command class name differs from the view method; apply calls
     * confirmPostAction with the stored action.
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
     * fileName and formatName are stored as given and passed back in the same order on replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(command)
    }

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
     * showError and showErrorRes share the tag showSimpleOkDialog with separate command classes,
     * both one-shot.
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

    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands are replayed in queue order, so a dialog queued while detached and then this call
     * both run on attach: the dialog opens and is then dismissed.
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
     * One-shot, so a view attaching after delivery does not get the flag back from this state.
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
     * Queued if no view is attached, so the back action runs once on the next view that attaches.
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

    override fun showAlertDialogRes(
        messageResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The three listeners are held in the queued command, so a call made while detached keeps
        // them referenced until a view attaches and the command runs.
        val command =
            ShowAlertDialogCommand(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same as showAlertDialogRes but with a message string; both share the tag showAlertDialog
        // with separate command classes.
        val command =
            ShowAlertDialog1Command(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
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
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        // The two lambdas are captured in the command along with setList and index; while detached
        // they wait in the queue until the dialog opens on the next view, after which the command
        // is removed.
        val command =
            ShowOpenFileOrDownloadAllDialogCommand(setList, index, onDownloadAllClick, onOpenFileClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadOrOpenFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onOpenFileClick
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        // Same delivery as showDownloadOrOpenFileDialog; the second callback here is
        // onThisFileClick instead of onOpenFileClick.
        val command =
            ShowDownloadThisFileOrAllDialogCommand(
                setList,
                index,
                onDownloadAllClick,
                onThisFileClick
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadOrThisFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onThisFileClick
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the mode passed to setListMode; when a view is restored, apply repeats that call.
     */
    inner class SetListModeCommand(val mode: LibraryTabMode) :
        ViewCommand<SetListNavigationView>(
            "setListMode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.setListMode(mode)
        }
    }

    /**
     * Stores the list passed to showSetList, so replay shows exactly that list instance.
     */
    inner class ShowSetListCommand(val setLists: List<SetList>) :
        ViewCommand<SetListNavigationView>(
            "showSetList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showSetList(setLists)
        }
    }

    /**
     * Keeps the setList and index together, so one queued entry restores both on the next attach.
     */
    inner class UpdatePopupCoordinatesOnConfigChangeCommand(
        val setList: SetList,
        val index: Int
    ) : ViewCommand<SetListNavigationView>(
        "updatePopupCoordinatesOnConfigChange",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.updatePopupCoordinatesOnConfigChange(setList, index)
        }
    }

    inner class SetSelectedSetListIdCommand(val setListId: Long) :
        ViewCommand<SetListNavigationView>(
            "setSelectedSetListId",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.setSelectedSetListId(setListId)
        }
    }

    /**
     * One-shot, so the scroll is not repeated when a view is recreated.
     */
    inner class ScrollToSetListByIdCommand(val setListId: Long) :
        ViewCommand<SetListNavigationView>(
            "scrollToSetListById",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.scrollToSetListById(setListId)
        }
    }

    /**
     * The class and tag say progress, but apply calls setLoading; changing the view method means
     * changing apply here, not the tag.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SetListNavigationView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Queued with the shared tag showInAppNotification; apply calls showMessageRes with the stored
     * resource id.
     */
    inner class ShowInAppNotificationCommand(val messageResId: Int) :
        ViewCommand<SetListNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showMessageRes(messageResId)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageResId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showNotificationGroup(messageResId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<SetListNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SetListNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<SetListNavigationView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListNavigationView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Despite its name and tag, apply calls cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListNavigationView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListNavigationView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Despite its name and tag, apply calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SetListNavigationView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<SetListNavigationView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Carries no data; apply only calls showFilesCorruptedDialog again.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SetListNavigationView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<SetListNavigationView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SetListNavigationView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<SetListNavigationView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<SetListNavigationView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SetListNavigationView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListNavigationView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<SetListNavigationView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.performBackPressed()
        }
    }

    /**
     * Nullable resource ids and listeners are stored unchanged and forwarded on replay; the view
     * decides what null means.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListNavigationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showAlertDialogRes(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListNavigationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showAlertDialog(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Tag and class name read open-file-or-download-all, while apply calls
     * showDownloadOrOpenFileDialog with the same setList, index and two callbacks.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val setList: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onOpenFileClick: () -> Unit
    ) : ViewCommand<SetListNavigationView>(
        "showOpenFileOrDownloadAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showDownloadOrOpenFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
    }

    /**
     * Tag and class name read download-this-file-or-all, while apply calls
     * showDownloadOrThisFileDialog with the stored arguments.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val setList: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onThisFileClick: () -> Unit
    ) : ViewCommand<SetListNavigationView>(
        "showDownloadThisFileOrAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListNavigationView) {
            view.showDownloadOrThisFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onThisFileClick
            )
        }
    }
}
