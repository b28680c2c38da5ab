/*
 * Holds the popup's view state by pairing each view method with an inner command class, whose
 * apply re-issues that same method with the stored arguments. Five setters use
 * AddToEndSingleStrategy: the three shareback flags, the more-options text and setLoading. A
 * re-attached view is therefore given their latest values. Every other command uses
 * OneExecutionStateStrategy and leaves the queue once it is delivered. Several command classes are
 * named differently from the method that records them, so read the apply body, not the class name,
 * to see which view method a replay calls. ShareAcceptOptionsPopupPresenter$$ViewStateProvider
 * creates the instances.
 */
package com.lantato.app.presentation.sharing.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.ShareAccept
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Proxy that the presenter calls instead of the view. Each method records a command, forwards the
 * call to every attached view, and then lets the command's strategy decide whether it stays
 * queued. Views that attach later are replayed the commands still queued.
 */
class `ShareAcceptOptionsPopupView$$State` : MvpViewState<ShareAcceptOptionsPopupView>(),
    ShareAcceptOptionsPopupView {

    /**
     * One-shot: if no view is attached, the popup opens once on the next attach and is not shown
     * again on later re-attaches.
     */
    override fun showLocalFileMoreOptionsPopup(fileId: Long) {
        val viewCommand = ShowLocalFileMoreOptionsPopupCommand(fileId)
        // The command is recorded before the no-view check, so a call made while detached is not
        // lost. The same order holds in every method below.
        viewCommands.beforeApply(viewCommand)

        // With no view attached, this returns early and afterApply is skipped. The command stays
        // queued until a view attaches and it is replayed.
        if (hasNotView()) {
            return
        }

        // Views that are already attached get the call here, directly. The queued command's apply
        // is used only for views that attach later.
        for (view in views) {
            view.showLocalFileMoreOptionsPopup(fileId)
        }

        // For one-shot commands this removes the delivered command from the queue. For
        // AddToEndSingle commands it leaves the command queued as the latest state.
        viewCommands.afterApply(viewCommand)
    }


    /**
     * Replaces the earlier queued visibility command, so a later-attached view receives only the
     * last value rather than every toggle.
     */
    override fun setSharebackOnVisible(visible: Boolean) {
        val viewCommand = SetSharebackOnVisibleCommand(visible)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSharebackOnVisible(visible)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Same replacement as visibility, so only the most recent enabled state is replayed.
     */
    override fun setSharebackOnEnabled(enabled: Boolean) {
        val viewCommand = SetSharebackOnEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSharebackOnEnabled(enabled)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Only the last checked value survives, so a view attached after several calls shows the final
     * state, not intermediate ones.
     */
    override fun setSharebackOnChecked(checked: Boolean) {
        val viewCommand = SetSharebackOnCheckedCommand(checked)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSharebackOnChecked(checked)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The string resource id is queued as-is and resolved by the view when the command is applied.
     */
    override fun setMoreOptionsText(textResId: Int) {
        val viewCommand = SetMoreOptionsTextCommand(textResId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMoreOptionsText(textResId)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The ShareAccept is held by the command until delivery, so a dialog requested while detached
     * still opens with that value.
     */
    override fun showShareAcceptSettingDialog(accept: ShareAccept) {
        val viewCommand = ShowShareAcceptSettingDialogCommand(accept)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showShareAcceptSettingDialog(accept)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * One-shot, like the local-file popup. The list id is kept only until one delivery, and after
     * that a re-attached view does not reopen this popup.
     */
    override fun showSetListMoreOptionsPopup(listId: Long) {
        val viewCommand = ShowSetListMoreOptionsPopupCommand(listId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSetListMoreOptionsPopup(listId)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Its command's apply calls showUnsupportedFileFormatDialog, so replay reproduces this exact
     * call.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val viewCommand = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, with the tag "showSubscriptionThroughSite".
     * That command's apply calls confirmPostAction, so a replay passes the same DialogPostAction
     * back to this method.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as PerformBackPressedCommand, whose apply calls performBackPressed. The one-shot strategy
     * means it is not replayed after delivery.
     */
    override fun performBackPressed() {
        val viewCommand = PerformBackPressedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowInAppNotification1Command under the shared "showInAppNotification" tag. Its
     * apply calls showNotificationGroup with the stored message id and group.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(messageId, group)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowFilesCorruptedDialogCommand, whose apply calls showFilesCorruptedDialog.
     */
    override fun showFilesCorruptedDialog() {
        val viewCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowInAppNotification3Command, which keeps the text and the group together. A
     * replay therefore passes both back to showNotificationWithText in the same order.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowInAppNotification2Command. Each call adds its own one-shot command, so two
     * identical texts sent while detached are replayed as two showText calls.
     */
    override fun showText(text: String) {
        val viewCommand = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showText(text)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * This is the only BaseView call recorded with AddToEndSingle. A view that attaches mid-load
     * therefore still receives the latest progress value.
     */
    override fun setLoading(inProgress: Boolean) {
        val viewCommand = SetProgressCommand(inProgress)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoading(inProgress)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, with the tag
     * "showSubscriptionRequiredDialog". Its apply calls cancelPostAction, so a replay hands the
     * stored action back to this same method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowInAppNotificationCommand. Only the integer resource id is stored, and its
     * apply calls showMessageRes with it.
     */
    override fun showMessageRes(messageId: Int) {
        val viewCommand = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * One-shot: a dialog requested while detached opens on the next attach and is then removed
     * from the queue, so a later re-attach does not open it a second time.
     */
    override fun showMessageDialog(messageResId: Int) {
        val viewCommand = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The listeners are stored in the command. If it is queued while detached, they are kept until
     * the command is replayed on the next attach.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand = ShowAlertDialog1Command(
            message, positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(
                message, positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The same shape as showAlertDialog, but with a message resource id. The two commands share
     * the "showAlertDialog" tag.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand = ShowAlertDialogCommand(
            messageResId, positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                messageResId, positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowLoginDialogCommand, whose apply calls showLoginDialog.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as DismissAllDialogsCommand, whose apply calls dismissAllDialogs.
     */
    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowSignUpDialogCommand, whose apply calls showSignUpDialog with the same
     * DialogPostAction the presenter passed here.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowSimpleOkDialogCommand, whose apply calls showErrorRes. showError below uses
     * ShowSimpleOkDialog1Command under the same "showSimpleOkDialog" tag.
     */
    override fun showErrorRes(messageResId: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageResId)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * One-shot, unlike setLoading: after delivery, a newly attached view does not receive this
     * value again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as DismissAllPopupsCommand, whose apply calls dismissAllPopups.
     */
    override fun dismissAllPopups() {
        val viewCommand = DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * The message string itself is stored, so a replay shows the text exactly as it was passed
     * here, with no resource lookup.
     */
    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Recorded as ShowInAppNotification4Command, which holds a reference to this InAppNotification
     * until the command is delivered and removed.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(viewCommand)
    }


    /**
     * Each command pairs a tag string with a strategy class. apply is what runs on replay, so it
     * must forward the stored arguments unchanged.
     */
    inner class SetSharebackOnVisibleCommand(val visible: Boolean)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setSharebackOnVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setSharebackOnVisible(visible)
        }
    }

    /**
     * AddToEndSingle, so a second call while detached replaces the first. For example, true and
     * then false leaves only the false command to replay.
     */
    inner class SetSharebackOnEnabledCommand(val enabled: Boolean)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setSharebackOnEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setSharebackOnEnabled(enabled)
        }
    }

    /**
     * This is a separate class and tag from the visible and enabled commands. Replacing the
     * checked value therefore leaves the latest visible and enabled commands queued.
     */
    inner class SetSharebackOnCheckedCommand(val checked: Boolean)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setSharebackOnChecked",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setSharebackOnChecked(checked)
        }
    }

    /**
     * Kept as state rather than run once, unlike the popup commands. A view attaching even after
     * delivery still receives the last text id.
     */
    inner class SetMoreOptionsTextCommand(val textResId: Int)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setMoreOptionsText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setMoreOptionsText(textResId)
        }
    }

    /**
     * One-shot: once the setting dialog has been delivered, re-attaching does not reopen it with
     * the old ShareAccept.
     */
    inner class ShowShareAcceptSettingDialogCommand(val accept: ShareAccept)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showShareAcceptSettingDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showShareAcceptSettingDialog(accept)
        }
    }

    /**
     * apply reopens the local-file popup with the stored id. As a one-shot command it leaves the
     * queue after it has been delivered.
     */
    inner class ShowLocalFileMoreOptionsPopupCommand(val fileId: Long)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showLocalFileMoreOptionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showLocalFileMoreOptionsPopup(fileId)
        }
    }

    /**
     * Its apply passes the stored list id to showSetListMoreOptionsPopup. It is removed after
     * delivery, like the other popup commands.
     */
    inner class ShowSetListMoreOptionsPopupCommand(val listId: Long)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSetListMoreOptionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showSetListMoreOptionsPopup(listId)
        }
    }

    /**
     * The tag "setProgress" and AddToEndSingle make this the single queued progress state. A newer
     * call replaces it.
     */
    inner class SetProgressCommand(val inProgress: Boolean)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Calls setLoading, the method that records this command, although the tag reads
         * "setProgress".
         */
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setLoading(inProgress)
        }
    }


    /**
     * Five commands share the "showInAppNotification" tag. Under the one-shot strategy each queued
     * instance is still delivered separately and removed only after its own delivery.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * Holds both the message id and the group, so a replay shows the same resource text in the
     * same group.
     */
    inner class ShowInAppNotification1Command(
        val messageId: Int,
        val group: InAppNotificationGroup
    )
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    /**
     * Its apply calls showText with the stored string. The class name does not match the method
     * that records it.
     */
    inner class ShowInAppNotification2Command(val text: String)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showText(text)
        }
    }

    /**
     * Its apply calls showNotificationWithText, the method that records it, with the stored text
     * and group.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    )
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Its apply calls showInAppNotification with the stored notification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Its apply forwards the stored resource id to showMessageDialog, and the command is removed
     * after that delivery.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Carries the DialogPostAction, so the login dialog opened on replay receives the same action
     * the presenter passed.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag names a subscription dialog, but the call made on replay is cancelPostAction with
     * the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Its apply forwards the stored action to showSignUpDialog. It is one-shot, so it is not
     * replayed after delivery.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Paired with confirmPostAction: its apply calls that method with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps both names, so a replay passes the same file name and format name in the same order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    )
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Takes no arguments, and every queued instance replays the same parameterless call. Two calls
     * made while detached give two replays.
     */
    inner class ShowFilesCorruptedDialogCommand
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the "showSimpleOkDialog" tag with ShowSimpleOkDialog1Command. One takes a resource id
     * and the other a String.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * The string form of the simple OK dialog. Its apply calls showError with the stored message.
     */
    inner class ShowSimpleOkDialog1Command(val message: String)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showError(message)
        }
    }

    /**
     * Takes no arguments. When queued while detached, it is replayed in queue order: after
     * commands recorded before it and before those recorded after it.
     */
    inner class DismissAllDialogsCommand
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Takes no arguments. Like DismissAllDialogsCommand, it runs once at its place in the queue
     * and is then removed.
     */
    inner class DismissAllPopupsCommand
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.dismissAllPopups()
        }
    }

    /**
     * The flag is applied once per call. For example, true and then false while detached queues
     * both, and they are replayed in that order, leaving false applied last.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean)
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Takes no arguments. One queued back press is replayed as one performBackPressed call on the
     * next attach.
     */
    inner class PerformBackPressedCommand
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.performBackPressed()
        }
    }

    /**
     * Both alert commands carry nullable button ids and listeners, and pass them to the view
     * unchanged, including nulls.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    )
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The arguments are passed in constructor order, which is the same as showAlertDialogRes's
         * parameter order.
         */
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showAlertDialogRes(
                messageResId, positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener, cancelListener
            )
        }
    }

    /**
     * The String-message counterpart of ShowAlertDialogCommand. Its apply calls showAlertDialog
     * with every stored value in the same order.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    )
        : ViewCommand<ShareAcceptOptionsPopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareAcceptOptionsPopupView) {
            view.showAlertDialog(
                message, positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener, cancelListener
            )
        }
    }

}
