/*
 * Stands between the set-list presenter and its views. Each SetListContentView call is wrapped in
 * a ViewCommand, recorded in Moxy's command queue under that command's strategy, and then
 * forwarded to every attached view. When no view is attached, the call returns right after
 * recording, so the command stays queued and Moxy replays it through apply once a view attaches.
 * Commands using AddToEndSingleStrategy act as lasting state, where a newer call replaces an older
 * one with the same tag. OneExecutionStateStrategy commands are events that stay queued only until
 * they have run once.
 */
package com.lantato.app.presentation.localFile.setList.content

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implementing the view interface lets the presenter call this object as if it were the view.
 * views holds the currently attached views, and viewCommands is the single queue that every method
 * below records into.
 */
class `SetListContentView$$State` : MvpViewState<SetListContentView>(), SetListContentView {

    // region UiState

    inner class SetUiStateCommand internal constructor(val state: SetListContentUiState)
        : ViewCommand<SetListContentView>(
        "setUiState", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs only on replay, when Moxy restores queued commands to a newly attached view.
         * Live calls reach views through the loop in setUiState instead.
         */
        override fun apply(view: SetListContentView) {
            view.setUiState(state)
        }
    }

    override fun setUiState(state: SetListContentUiState) {
        val command = SetUiStateCommand(state)
        // Recording comes before the view check. Under AddToEndSingleStrategy, any earlier
        // setUiState command leaves the queue and this one is appended. So if setUiState(A) and
        // then setUiState(B) are called while detached, only B is replayed.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. That is what leaves a one-shot command queued until
        // some view can receive it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly; apply is not used on this path.
        for (view in views) {
            view.setUiState(state)
        }

        // For AddToEndSingleStrategy this keeps the command in the queue, so a view that attaches
        // later still receives the latest state.
        viewCommands.afterApply(command)
    }

    // endregion UiState

    // region Dialog

    inner class ShowAddScoreDialogCommand internal constructor(val type: ItemType)
        : ViewCommand<SetListContentView>(
        "showAddScoreDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            // Replays the stored ItemType exactly as it was passed in.
            view.showAddScoreDialog(type)
        }
    }

    override fun showAddScoreDialog(type: ItemType) {
        val command = ShowAddScoreDialogCommand(type)
        // Dialog requests are one-shot. OneExecutionStateStrategy appends the command here and
        // removes it in afterApply, so a view attached later does not reopen a dialog that has
        // already been shown.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddScoreDialog(type)
        }

        // This line is reached only when at least one view took the call. Removing the command
        // here stops the dialog from being shown again on a later attach.
        viewCommands.afterApply(command)
    }

    inner class ShowAddListDialogCommand internal constructor(val list: SetList)
        : ViewCommand<SetListContentView>(
        "showAddListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showAddListDialog(list)
        }
    }

    override fun showAddListDialog(list: SetList) {
        // The command keeps the same SetList reference it was given, so a replay passes that
        // object to the view.
        val command = ShowAddListDialogCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAddListDialog(list)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenInfoPopupCommand internal constructor(val infoId: Long)
        : ViewCommand<SetListContentView>(
        "openInfoPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.openInfoPopup(infoId)
        }
    }

    /**
     * infoId is forwarded unchanged; nothing here checks its value.
     */
    override fun openInfoPopup(infoId: Long) {
        val command = OpenInfoPopupCommand(infoId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openInfoPopup(infoId)
        }

        viewCommands.afterApply(command)
    }

    inner class LeaveCommand internal constructor()
        : ViewCommand<SetListContentView>(
        "leave", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.leave()
        }
    }

    override fun leave() {
        val command = LeaveCommand()
        // A leave requested while no view is attached stays queued and fires on the next attach,
        // because the early return skips its removal.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.leave()
        }

        viewCommands.afterApply(command)
    }

    // endregion Dialog

    // region In-App notifications

    inner class SetProgressCommand internal constructor(val visible: Boolean)
        : ViewCommand<SetListContentView>(
        "setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * The tag is setProgress while the view method is setLoading. AddToEndSingleStrategy
         * matches on the tag, so each setLoading call replaces the previous one in the queue.
         */
        override fun apply(view: SetListContentView) {
            view.setLoading(visible)
        }
    }

    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible)
        // For example, setLoading(true) followed by setLoading(false) while detached leaves only
        // the false command, so the attaching view receives just setLoading(false).
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoading(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotificationCommand internal constructor(val code: Int)
        : ViewCommand<SetListContentView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Five commands in this region share the showInAppNotification tag. Under
         * OneExecutionStateStrategy each one is appended and removed on its own, so several
         * pending notifications replay in the order they were called.
         */
        override fun apply(view: SetListContentView) {
            view.showMessageRes(code)
        }
    }

    override fun showMessageRes(code: Int) {
        // code is an Int handed to showMessageRes unchanged; this class does not interpret it.
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(code)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command internal constructor(val code: Int, val group: InAppNotificationGroup)
        : ViewCommand<SetListContentView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            // Replays the code together with its InAppNotificationGroup, in the same argument
            // order as the live call.
            view.showNotificationGroup(code, group)
        }
    }

    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(code, group)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command internal constructor(val text: String)
        : ViewCommand<SetListContentView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showText(text)
        }
    }

    /**
     * Text variant of the notification calls; it carries the string itself rather than a code.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showText(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command internal constructor(val text: String, val group: InAppNotificationGroup)
        : ViewCommand<SetListContentView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Combines the text with a group. The command holds both until it has run on a view.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command internal constructor(val notification: InAppNotification)
        : ViewCommand<SetListContentView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The whole InAppNotification object is queued and passed through as is.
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

    inner class ShowMessageDialogCommand internal constructor(val messageRes: Int)
        : ViewCommand<SetListContentView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showMessageDialog(messageRes)
        }
    }

    /**
     * One-shot, like the notifications, so a message dialog shown once is not shown again to a
     * view that attaches later.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(command)
    }

    // endregion In-App notifications

    // region Premium

    inner class ShowLoginDialogCommand internal constructor(val action: DialogPostAction)
        : ViewCommand<SetListContentView>(
        "showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The DialogPostAction travels unchanged with the command, so the view receives the same
     * action object on a live call or a replay.
     */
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

    inner class ShowSubscriptionRequiredDialogCommand internal constructor(val action: DialogPostAction)
        : ViewCommand<SetListContentView>(
        "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Replay calls cancelPostAction, matching the live path in cancelPostAction below. The tag
         * showSubscriptionRequiredDialog has no effect on when this runs, since the command is
         * one-shot.
         */
        override fun apply(view: SetListContentView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * What cancelling the action means is left entirely to the view; this method only queues the
     * call and forwards it.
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

    inner class ShowSignUpDialogCommand internal constructor(val action: DialogPostAction)
        : ViewCommand<SetListContentView>(
        "showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Same queue-then-forward pattern as showLoginDialog, with its own tag.
     */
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

    inner class ShowSubscriptionThroughSiteCommand internal constructor(val action: DialogPostAction)
        : ViewCommand<SetListContentView>(
        "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        /**
         * Replay calls confirmPostAction under the showSubscriptionThroughSite tag, mirroring the
         * live call below.
         */
        override fun apply(view: SetListContentView) {
            view.confirmPostAction(action)
        }
    }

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

    // endregion Premium

    // region Files view

    inner class ShowUnsupportedFileFormatDialogCommand internal constructor(val fileName: String,
                                                                            val format: String)
        : ViewCommand<SetListContentView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            // Both arguments are Strings and reach the view in the order fileName, then format.
            // Swapping them at a call site would still compile.
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand internal constructor()
        : ViewCommand<SetListContentView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Carries no data, so a queued copy shows the same dialog whenever it is replayed.
     */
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

    inner class ShowSimpleOkDialogCommand internal constructor(val messageRes: Int)
        : ViewCommand<SetListContentView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        /**
         * showErrorRes and showError below share the showSimpleOkDialog tag. One takes an Int
         * resource and the other a ready-made message String.
         */
        override fun apply(view: SetListContentView) {
            view.showErrorRes(messageRes)
        }
    }

    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command internal constructor(val message: String)
        : ViewCommand<SetListContentView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.showError(message)
        }
    }

    /**
     * message is queued as given, with no check for empty text.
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

    // endregion Files view

    // region Dialogs

    inner class DismissAllDialogsCommand internal constructor()
        : ViewCommand<SetListContentView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * If issued while detached, it stays queued and runs on the next attach after any commands
     * queued before it. For example, showAddScoreDialog followed by dismissAllDialogs replays in
     * that order, so the dialog opens and is then closed.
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

    inner class DismissAllPopupsCommand internal constructor()
        : ViewCommand<SetListContentView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Works like dismissAllDialogs but calls dismissAllPopups, so queued popup requests ahead of
     * it replay before it.
     */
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

    // endregion Dialogs

    // region System

    inner class SetKeepScreenOnCommand internal constructor(val keepScreenOn: Boolean)
        : ViewCommand<SetListContentView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Unlike setUiState this is one-shot, so a view that attaches after the call has already run
     * on a view does not receive the keepScreenOn value.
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

    // endregion System

    // region Inherit

    inner class PerformBackPressedCommand internal constructor()
        : ViewCommand<SetListContentView>(
        "performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            view.performBackPressed()
        }
    }

    /**
     * A back press requested while detached is queued and performed once on the next attach.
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

    inner class ShowAlertDialogCommand internal constructor(val messageRes: Int,
                                                            val positiveButtonRes: Int?,
                                                            val positiveListener: DialogInterface.OnClickListener?,
                                                            val negativeButtonRes: Int?,
                                                            val negativeListener: DialogInterface.OnClickListener?,
                                                            val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<SetListContentView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The nullable button resources and listeners are passed through exactly as given, nulls
         * included. Deciding what a null button means is left to the view.
         */
        override fun apply(view: SetListContentView) {
            view.showAlertDialogRes(messageRes,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener)
        }
    }

    override fun showAlertDialogRes(messageRes: Int,
                                 positiveButtonRes: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonRes: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        // The command holds the listeners until it runs, which keeps them and anything they
        // capture reachable while it is queued.
        val command = ShowAlertDialogCommand(messageRes,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(messageRes,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command internal constructor(val message: String,
                                                             val positiveButtonRes: Int?,
                                                             val positiveListener: DialogInterface.OnClickListener?,
                                                             val negativeButtonRes: Int?,
                                                             val negativeListener: DialogInterface.OnClickListener?,
                                                             val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<SetListContentView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Text variant of showAlertDialogRes; it shares the showAlertDialog tag but carries a
         * String message instead of a resource id.
         */
        override fun apply(view: SetListContentView) {
            view.showAlertDialog(message,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener)
        }
    }

    override fun showAlertDialog(message: String,
                                 positiveButtonRes: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonRes: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        // Argument order matches the interface method, so replay and the live call pass identical
        // values to the view.
        val command = ShowAlertDialog1Command(message,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(message,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener)
        }

        viewCommands.afterApply(command)
    }

    // endregion Inherit

    // region ListFragment

    inner class ShowOpenFileOrDownloadAllDialogCommand internal constructor(val list: SetList,
                                                                            val position: Int,
                                                                            val onDownloadAllClick: () -> Unit,
                                                                            val onOpenFileClick: () -> Unit)
        : ViewCommand<SetListContentView>(
        "showOpenFileOrDownloadAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            // Both callbacks are stored in the command and handed to the view. position is
            // forwarded without any check against the list's contents.
            view.showDownloadOrOpenFileDialog(list, position, onDownloadAllClick, onOpenFileClick)
        }
    }

    override fun showDownloadOrOpenFileDialog(list: SetList,
                                                 position: Int,
                                                 onDownloadAllClick: () -> Unit,
                                                 onOpenFileClick: () -> Unit) {
        // The lambdas stay referenced by the queued command until it has run on a view.
        val command = ShowOpenFileOrDownloadAllDialogCommand(list, position, onDownloadAllClick, onOpenFileClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadOrOpenFileDialog(list, position, onDownloadAllClick, onOpenFileClick)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDownloadThisFileOrAllDialogCommand internal constructor(val list: SetList,
                                                                            val position: Int,
                                                                            val onDownloadAllClick: () -> Unit,
                                                                            val onThisFileClick: () -> Unit)
        : ViewCommand<SetListContentView>(
        "showDownloadThisFileOrAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListContentView) {
            // Same shape as the open-file dialog, but the second callback is onThisFileClick,
            // passed last.
            view.showDownloadOrThisFileDialog(list, position, onDownloadAllClick, onThisFileClick)
        }
    }

    override fun showDownloadOrThisFileDialog(list: SetList,
                                                 position: Int,
                                                 onDownloadAllClick: () -> Unit,
                                                 onThisFileClick: () -> Unit) {
        // Recorded before the view check, so a call made while detached still shows this dialog
        // once on the next attach.
        val command = ShowDownloadThisFileOrAllDialogCommand(list, position, onDownloadAllClick, onThisFileClick)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDownloadOrThisFileDialog(list, position, onDownloadAllClick, onThisFileClick)
        }

        viewCommands.afterApply(command)
    }

    // endregion ListFragment
}
