/*
 * Records every call a presenter makes on ShareOptionsPopupView as a command object and forwards
 * it to whichever views are attached. Each wrapper method builds its command and hands it to
 * viewCommands.beforeApply, so that the command's strategy can queue it. The method returns early
 * when no view is attached; otherwise it calls the same view method on every attached view and
 * then lets afterApply drop or keep the command. Queued commands are what a newly attached view
 * receives, so the strategy in each command class decides whether a call is replayed once,
 * replayed on every attach, or lost.
 */
package com.lantato.app.presentation.sharing.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * A presenter calls this object in place of a real view; MvpViewState supplies the views
 * collection, hasNotView and the replay of viewCommands when a view attaches.
 */
open class `ShareOptionsPopupView$$State` : MvpViewState<ShareOptionsPopupView>(), ShareOptionsPopupView {
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        // Calling beforeApply before the hasNotView check means a call made while no view is
        // attached is still queued by OneExecutionStateStrategy, so it reaches the next view that
        // attaches instead of being lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
        // afterApply runs only after every attached view has been called; for this one-execution
        // command it removes the entry, so a later reattach does not show the dialog again. When
        // the early return is taken this line is skipped and the entry stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * The command class is ShowSubscriptionThroughSiteCommand, and its apply calls
     * confirmPostAction with the same action, so a queued call replays exactly this method.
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
     * A back press requested while no view is attached is not performed at that moment; it waits
     * in the queue and runs once on the view that attaches next.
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

    /**
     * Uses AddToEndSingleStrategy: beforeApply removes an earlier SetLinkOnCheckedCommand before
     * appending this one, and afterApply leaves it in place, so each view that attaches later
     * receives the latest value. Example: setLinkOnChecked(true) followed by
     * setLinkOnChecked(false) leaves only false in the queue.
     */
    override fun setLinkOnChecked(isChecked: Boolean) {
        val command = SetLinkOnCheckedCommand(isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLinkOnChecked(isChecked)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Several notification commands share the tag "showInAppNotification" but are separate
     * classes; being one-execution, each queued call is replayed separately and in call order.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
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
     * The command stores both callbacks, which only the view invokes; while the command waits in
     * the queue for a view, these lambdas and whatever they capture stay referenced.
     */
    override fun showDownloadOrThisFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onThisFileClick: () -> Unit) {
        val command = ShowDownloadThisFileOrAllDialogCommand(setList, position, onDownloadAllClick, onThisFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick)
        }
        viewCommands.afterApply(command)
    }

    override fun showShareRecipientListDialog(share: Share) {
        val command = ShowShareRecipientListDialogCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareRecipientListDialog(share)
        }
        viewCommands.afterApply(command)
    }

    override fun showShareLinkQrcodeDialog(share: Share) {
        val command = ShowShareLinkQrcodeDialogCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareLinkQrcodeDialog(share)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text and group are held in ShowInAppNotification3Command until applied; every call is shown
     * once, so three calls made while detached produce three notifications on the next attach.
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

    override fun showShareSettingDialog(share: Share) {
        val command = ShowShareSettingDialogCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareSettingDialog(share)
        }
        viewCommands.afterApply(command)
    }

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

    /**
     * Repeated calls are not merged: two calls made while detached open the popup twice on the
     * next attach.
     */
    override fun showLocalFileMoreOptionsPopup(fileId: Long) {
        val command = ShowLocalFileMoreOptionsPopupCommand(fileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLocalFileMoreOptionsPopup(fileId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy the queue holds at most one SetProgressCommand. Example:
     * setLoading(true) then setLoading(false) while detached leaves only false, so the next view
     * receives just setLoading(false), and that entry is re-sent on every later attach too.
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
     * Goes through ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the stored action.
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

    /**
     * The Int is forwarded unchanged to showMessageRes through ShowInAppNotificationCommand; its
     * meaning is decided by the view.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like setLoading, only the latest textId survives in the queue, and it is re-sent to each
     * view that attaches.
     */
    override fun setMoreOptionsText(textId: Int) {
        val command = SetMoreOptionsTextCommand(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setMoreOptionsText(textId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nullable button ids and listeners are stored and forwarded unchanged; this class neither
     * checks nor replaces nulls. The listeners stay referenced by the queued command until it is
     * applied.
     */
    override fun showAlertDialog(
            title: String,
            positiveButtonRes: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonRes: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(title, positiveButtonRes, positiveListener, negativeButtonRes,
                negativeListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(title, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener,
                    onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued the same way as showDownloadOrThisFileDialog, but through
     * ShowOpenFileOrDownloadAllDialogCommand, whose apply passes the second callback as
     * onOpenFileClick.
     */
    override fun showDownloadOrOpenFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onOpenFileClick: () -> Unit) {
        val command = ShowOpenFileOrDownloadAllDialogCommand(setList, position, onDownloadAllClick, onOpenFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Differs from showAlertDialog only in taking the title as an Int and in using
     * ShowAlertDialogCommand.
     */
    override fun showAlertDialogRes(
            titleRes: Int,
            positiveButtonRes: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonRes: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(titleRes, positiveButtonRes, positiveListener, negativeButtonRes,
                negativeListener, onCancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(titleRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener,
                    onCancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility is kept as last-value state, so a view that attaches after
     * setViewAsRecipientVisible(false) still receives false on attach, however long after the call
     * it attaches.
     */
    override fun setViewAsRecipientVisible(visible: Boolean) {
        val command = SetViewAsRecipientVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setViewAsRecipientVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showSetListMoreOptionsPopup(setListId: Long) {
        val command = ShowSetListMoreOptionsPopupCommand(setListId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSetListMoreOptionsPopup(setListId)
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
     * One-execution commands are appended in call order, so ordering matters. Example:
     * showShareSettingDialog(share) and then dismissAllDialogs() while detached leaves both queued
     * in that order; on attach the dialog is shown and then dismissed, and both entries are
     * removed.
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
     * Pairs with setViewAsRecipientVisible: both are last-value state, and on attach they are
     * replayed in the order of their latest calls, since each new call moves its command to the
     * end of the queue.
     */
    override fun setViewAsRecipientText(textId: Int) {
        val command = SetViewAsRecipientTextCommand(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setViewAsRecipientText(textId)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other setters this uses OneExecutionStateStrategy, so the flag is delivered once
     * and not replayed to a view that attaches after it was applied.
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
     * Queued like dismissAllDialogs, so on reattach it runs after any popup commands that were
     * queued before it.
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

    /**
     * String variant of showErrorRes; both are one-execution, and their commands share the tag
     * showSimpleOkDialog.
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
     * Shares the tag "showAlertDialog" with ShowAlertDialog1Command. Under
     * OneExecutionStateStrategy the tag does not decide removal: each instance is removed only
     * after it has been applied itself.
     */
    inner class ShowAlertDialogCommand(
            val titleRes: Int,
            val positiveButtonRes: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonRes: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareOptionsPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Replay calls this instead of the wrapper, so it must call the same view method with the
         * same arguments as showAlertDialogRes does.
         */
        override fun apply(view: ShareOptionsPopupView) {
            view.showAlertDialogRes(
                    titleRes,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    onCancelListener
            )
        }
    }

    inner class ShowAlertDialog1Command(
            val title: String,
            val positiveButtonRes: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonRes: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareOptionsPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.showAlertDialog(
                    title,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    onCancelListener
            )
        }
    }

    /**
     * Carries no data; each dismissAllDialogs call creates its own instance, so several calls made
     * while detached dismiss several times on reattach.
     */
    inner class DismissAllDialogsCommand : ViewCommand<ShareOptionsPopupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.dismissAllDialogs()
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<ShareOptionsPopupView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.performBackPressed()
        }
    }

    /**
     * Applies through showErrorRes, although its tag is showSimpleOkDialog.
     */
    inner class ShowSimpleOkDialogCommand(
            val messageId: Int
    ) : ViewCommand<ShareOptionsPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(
            val message: String
    ) : ViewCommand<ShareOptionsPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showError(message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ShareOptionsPopupView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
            val fileName: String,
            val format: String
    ) : ViewCommand<ShareOptionsPopupView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<ShareOptionsPopupView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<ShareOptionsPopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<ShareOptionsPopupView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowLoginDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<ShareOptionsPopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowMessageDialogCommand(
            val messageId: Int
    ) : ViewCommand<ShareOptionsPopupView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowInAppNotificationCommand(
            val notificationId: Int
    ) : ViewCommand<ShareOptionsPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(
            val notificationId: Int,
            val group: InAppNotificationGroup
    ) : ViewCommand<ShareOptionsPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(
            val text: String
    ) : ViewCommand<ShareOptionsPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
            val text: String,
            val group: InAppNotificationGroup
    ) : ViewCommand<ShareOptionsPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(
            val notification: InAppNotification
    ) : ViewCommand<ShareOptionsPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showInAppNotification(notification)
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<ShareOptionsPopupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Holds the set list, the position and both callbacks until applied; apply passes them in the
     * same order that showDownloadOrThisFileDialog received them.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
            val setList: SetList,
            val position: Int,
            val onDownloadAllClick: () -> Unit,
            val onThisFileClick: () -> Unit
    ) : ViewCommand<ShareOptionsPopupView>("showDownloadThisFileOrAllDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick)
        }
    }

    inner class ShowOpenFileOrDownloadAllDialogCommand(
            val setList: SetList,
            val position: Int,
            val onDownloadAllClick: () -> Unit,
            val onOpenFileClick: () -> Unit
    ) : ViewCommand<ShareOptionsPopupView>("showOpenFileOrDownloadAllDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareOptionsPopupView) {
            view.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick)
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<ShareOptionsPopupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * AddToEndSingleStrategy matches on command class, so a new SetProgressCommand removes the
     * previous one wherever it sits in the queue and is appended at the end.
     */
    inner class SetProgressCommand(
            val inProgress: Boolean
    ) : ViewCommand<ShareOptionsPopupView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Last-value state like SetProgressCommand; because matching is by class, this never replaces
     * a SetViewAsRecipientTextCommand, even though both carry a text id.
     */
    inner class SetMoreOptionsTextCommand(val textId: Int) : ViewCommand<ShareOptionsPopupView>("setMoreOptionsText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setMoreOptionsText(textId)
        }
    }

    inner class SetViewAsRecipientVisibleCommand(val visible: Boolean) : ViewCommand<ShareOptionsPopupView>("setViewAsRecipientVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setViewAsRecipientVisible(visible)
        }
    }

    inner class SetViewAsRecipientTextCommand(
            val textId: Int
    ) : ViewCommand<ShareOptionsPopupView>("setViewAsRecipientText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setViewAsRecipientText(textId)
        }
    }

    /**
     * The constructor names the value checked, while the wrapper passes isChecked; apply sends it
     * to setLinkOnChecked.
     */
    inner class SetLinkOnCheckedCommand(
            val checked: Boolean
    ) : ViewCommand<ShareOptionsPopupView>("setLinkOnChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.setLinkOnChecked(checked)
        }
    }

    inner class ShowLocalFileMoreOptionsPopupCommand(
            val fileId: Long
    ) : ViewCommand<ShareOptionsPopupView>("showLocalFileMoreOptionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showLocalFileMoreOptionsPopup(fileId)
        }
    }

    inner class ShowSetListMoreOptionsPopupCommand(
            val setListId: Long
    ) : ViewCommand<ShareOptionsPopupView>("showSetListMoreOptionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showSetListMoreOptionsPopup(setListId)
        }
    }

    /**
     * Each of the Share commands here holds a Share and opens a different dialog; none replaces
     * another, since all are one-execution.
     */
    inner class ShowShareLinkQrcodeDialogCommand(
            val share: Share
    ) : ViewCommand<ShareOptionsPopupView>("showShareLinkQrcodeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showShareLinkQrcodeDialog(share)
        }
    }

    inner class ShowShareRecipientListDialogCommand(
            val share: Share
    ) : ViewCommand<ShareOptionsPopupView>("showShareRecipientListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showShareRecipientListDialog(share)
        }
    }

    /**
     * Kept until a view applies it once, so a Share passed while detached reaches the view only
     * after it attaches.
     */
    inner class ShowShareSettingDialogCommand(
            val share: Share
    ) : ViewCommand<ShareOptionsPopupView>("showShareSettingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareOptionsPopupView) {
            view.showShareSettingDialog(share)
        }
    }
}
