/*
 * Records each call a presenter makes on the share-link QR code dialog view as a Moxy command, so
 * that views attached later still get the calls they missed. Each override builds a command, hands
 * it to the viewCommands queue, forwards the call to each attached view, and then lets the queue
 * drop or keep the command according to its strategy. The inner command classes hold the call's
 * arguments and replay them through apply when Moxy restores a view. Title, image, access key and
 * progress commands stay queued, with only the newest of each kind kept. All the other commands
 * run once and are then discarded.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view that presenter code calls. MvpViewState supplies views (the attached views),
 * hasNotView and viewCommands (the command queue), and every method below shares them.
 */
class `ShareLinkQrcodeDialogView$$State` : MvpViewState<ShareLinkQrcodeDialogView>(),
        ShareLinkQrcodeDialogView {
    /**
     * Every override keeps the same order: beforeApply first, so the queue holds the command even
     * when no view is attached; then the early return; then the direct call on each view; and last
     * afterApply, where the command's strategy may remove it from the queue.
     */
    override fun setTitleText(title: String) {
        val command = SetTitleTextCommand(title)
        // With AddToEndSingleStrategy this removes any queued SetTitleTextCommand before appending
        // the new one. For example, calling setTitleText("A") and then setTitleText("B") while
        // detached leaves only "B" to replay.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply and leaves the command in the queue, so a view attached
        // later receives it through SetTitleTextCommand.apply.
        if (hasNotView()) {
            return
        }
        // With several views attached, each one receives the title directly, in the iteration
        // order of views.
        for (view in views) {
            view.setTitleText(title)
        }
        // For AddToEndSingleStrategy afterApply keeps the command queued, so a view that attaches
        // again is shown the latest title.
        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps a reference to the Bitmap. A newer setQrcodeImage call replaces
     * that command and drops the reference to the previous image.
     */
    override fun setQrcodeImage(image: Bitmap) {
        val command = SetQrcodeImageCommand(image)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setQrcodeImage(image)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same replace-and-keep handling as the title, so only the newest access key is
     * replayed to a newly attached view.
     */
    override fun setAccessKeyText(accessKey: String) {
        val command = SetAccessKeyTextCommand(accessKey)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAccessKeyText(accessKey)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShareTextCommand uses OneExecutionStateStrategy. If no view is attached, the share stays
     * queued and runs on the next view to attach, and is then removed. If views are attached,
     * afterApply removes it right after the loop, so it is never repeated.
     */
    override fun shareText(text: String, subject: String) {
        val command = ShareTextCommand(text, subject)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.shareText(text, subject)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Handled like shareText: it runs once on each currently attached view or, if none, once on
     * the next view to attach.
     */
    override fun shareFile(file: File, mimeType: String) {
        val command = ShareFileCommand(file, mimeType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.shareFile(file, mimeType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Closing is one-shot as well, so a view that attaches after the close has run is not closed
     * again by a replay.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command is SetProgressCommand with the tag "setProgress" and AddToEndSingleStrategy. For
     * example, setLoading(true) followed by setLoading(false) while detached replays only false.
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
     * This is the first of five notification overrides. Each uses its own command class, but all
     * five share the tag "showInAppNotification" and are one-shot, so a message sent while
     * detached appears once on the next attach.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message id and group are both held in the queued command until it runs.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(messageId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling, with a literal text instead of an Int message id.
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

    /**
     * Passes a whole InAppNotification object. As with the other notification calls, at most one
     * later view gets a replay.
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
     * The DialogPostAction reaches the view unchanged. The login call, the sign-up call and the
     * two post-action calls below are all one-shot.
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

    /**
     * cancelPostAction is recorded as a ShowSubscriptionRequiredDialogCommand, and that command's
     * apply calls cancelPostAction, so a replay reaches the same method the presenter called.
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
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored action.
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
     * Both strings are stored in the command and passed on in the same order on replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, extension)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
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
     * showErrorRes and showError both queue one-shot commands with the tag "showSimpleOkDialog",
     * so each error dialog is shown once.
     */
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

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A dismiss issued while detached runs on the next attach in queue order: after commands
     * queued before it and before those queued after it.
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
     * Nothing merges back presses here. Two calls made while detached give two back presses on the
     * next attach.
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
     * Unlike setLoading, this flag is one-shot, so a view that attaches after the call has run
     * does not get the flag again.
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
     * The nullable button ids and listeners are stored and forwarded as given, nulls included.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // While no view is attached, the queued command keeps all three listeners referenced until
        // a view attaches and the command runs.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the text variant of showAlertDialogRes, with the same handling of buttons and
     * listeners. Both commands use the tag "showAlertDialog" and run once.
     */
    override fun showAlertDialog(
        text: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            text,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                text,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replay side of setTitleText: Moxy calls apply on a newly attached view, in queue order, with
     * the title captured at call time. As an inner class, it also holds a reference to this state
     * object.
     */
    inner class SetTitleTextCommand(val title: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "setTitleText",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.setTitleText(title)
        }
    }

    /**
     * apply passes the stored Bitmap to setQrcodeImage. The command stays queued until a newer one
     * of the same kind replaces it.
     */
    inner class SetQrcodeImageCommand(val image: Bitmap) : ViewCommand<ShareLinkQrcodeDialogView>(
            "setQrcodeImage",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.setQrcodeImage(image)
        }
    }

    inner class SetAccessKeyTextCommand(val accessKey: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "setAccessKeyText",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.setAccessKeyText(accessKey)
        }
    }

    /**
     * One-shot command: once apply has run during a restore, the queue removes it.
     */
    inner class ShareTextCommand(val text: String, val subject: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "shareText",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.shareText(text, subject)
        }
    }

    inner class ShareFileCommand(val file: File, val mimeType: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "shareFile",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.shareFile(file, mimeType)
        }
    }

    inner class CloseDialogCommand : ViewCommand<ShareLinkQrcodeDialogView>(
            "closeDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.closeDialog()
        }
    }

    /**
     * Its tag "setProgress" differs from the method name, but apply still forwards the stored flag
     * to setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<ShareLinkQrcodeDialogView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * First of five command classes that share the tag "showInAppNotification". They differ only
     * in which view method apply calls and with what arguments.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply forwards the stored action to cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply forwards the stored action to confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val extension: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ShareLinkQrcodeDialogView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * apply calls showErrorRes with the stored message id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val text: String) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showError(text)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<ShareLinkQrcodeDialogView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<ShareLinkQrcodeDialogView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * With OneExecutionStateStrategy the flag is delivered once and is not kept in the queue.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<ShareLinkQrcodeDialogView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<ShareLinkQrcodeDialogView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.performBackPressed()
        }
    }

    /**
     * Stores all six arguments, nulls included, and apply passes them to showAlertDialogRes in the
     * same order.
     */
    inner class ShowAlertDialogCommand(
            val messageId: Int,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showAlertDialogRes(
                    messageId,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener
            )
        }
    }

    /**
     * Same as ShowAlertDialogCommand but with text in place of the message id, and apply calls
     * showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
            val text: String,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareLinkQrcodeDialogView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareLinkQrcodeDialogView) {
            view.showAlertDialog(
                    text,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener
            )
        }
    }

}
