/*
 * Records every call a presenter makes on SharingFilterPopupView as a Moxy ViewCommand and
 * forwards it to each attached view, so that calls made while no view is attached are kept and
 * replayed later. Each interface method builds its command and lets viewCommands.beforeApply place
 * it in the queue according to the command's strategy. It then returns early when no view is
 * attached. Otherwise it calls every view directly and lets afterApply finish the strategy. Only
 * SetProgressCommand uses AddToEndSingleStrategy, which keeps the latest value queued; all other
 * commands use OneExecutionStateStrategy and leave the queue once delivered.
 */
package com.lantato.app.presentation.sharing.popup

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers talk to this state while the real views are
 * reached only through the inherited views set and the command queue.
 */
class `SharingFilterPopupView$$State` : MvpViewState<SharingFilterPopupView>(), SharingFilterPopupView {


    /**
     * The same four steps repeat in every method below: queue via beforeApply, stop if detached,
     * call each view, then afterApply. Example: performBackPressed() with no view attached leaves
     * one PerformBackPressedCommand queued; when a view attaches, Moxy applies it once and removes
     * it.
     */
    override fun performBackPressed() {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            PerformBackPressedCommand()
        // Must run before the view check so the command is stored even when no view is attached;
        // moving it after the check would lose calls made while detached.
        viewCommands.beforeApply(viewCommand)
        // Returning here also skips afterApply, which is what keeps a one-shot command in the
        // queue until a view can receive it.
        if (hasNotView()) {
            return
        }
        // Calls the views directly rather than through the command's apply; with two views
        // attached, each gets exactly one call before the command is cleared.
        for (it in views) {
            it.performBackPressed()
        }
        // For OneExecutionStateStrategy this removes the command just delivered, so a later
        // re-attach does not repeat the back press.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued as SetProgressCommand, whose strategy drops any earlier command of that class.
     * Example: setLoading(true) then setLoading(false) while detached leaves only the false
     * command, and a view attaching later receives setLoading(false) once. After delivery the
     * command stays queued, so every re-attached view gets the latest value again.
     */
    override fun setLoading(inProgress: Boolean) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            SetProgressCommand(
                inProgress
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.setLoading(inProgress)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike setLoading, this uses the one-shot strategy: the flag is delivered once and is not
     * replayed to a view that attaches after delivery.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            SetKeepScreenOnCommand(
                keepScreenOn
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Goes through ShowInAppNotificationCommand. That tag is shared with four other notification
     * commands, but under the one-shot strategy each call is still queued and delivered on its
     * own.
     */
    override fun showMessageRes(messageId: Int) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowInAppNotificationCommand(
                messageId
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showMessageRes(messageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Both arguments are captured in the command, so the group passed now is the one the view
     * receives even if delivery waits for an attach.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowInAppNotification1Command(
                messageId,
                group
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showNotificationGroup(messageId, group)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * showError and showErrorRes share the showSimpleOkDialog tag but use separate command
     * classes. A text call and a resource call made while detached are replayed in the order they
     * were made.
     */
    override fun showError(message: String) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowSimpleOkDialog1Command(
                message
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showError(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Resource-id counterpart of showError, queued through ShowSimpleOkDialogCommand.
     */
    override fun showErrorRes(messageId: Int) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowSimpleOkDialogCommand(
                messageId
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showErrorRes(messageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowInAppNotification3Command(
                message,
                group
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction on the
     * view; follow this mapping when tracing the view call from the command name.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowSubscriptionRequiredDialogCommand(
                action
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.cancelPostAction(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowLoginDialogCommand(
                action
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showLoginDialog(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowSubscriptionThroughSiteCommand(
                action
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.confirmPostAction(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowSignUpDialogCommand(
                action
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showSignUpDialog(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Both strings are passed to the view unchanged; this layer does no check for an empty name or
     * extension.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileExtension: String) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowUnsupportedFileFormatDialogCommand(
                fileName,
                fileExtension
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showUnsupportedFileFormatDialog(fileName, fileExtension)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no data, so two calls while detached queue two commands and the view is asked twice
     * on attach.
     */
    override fun showFilesCorruptedDialog() {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The whole notification object is held by the queued command until it is delivered to a view.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowInAppNotification4Command(
                notification
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showInAppNotification(notification)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Plain-text variant, queued through ShowInAppNotification2Command.
     */
    override fun showText(message: String) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowInAppNotification2Command(
                message
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showText(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each call is queued separately under the one-shot strategy. Example: showMessageDialog(5) twice
     * while detached delivers two calls on attach, then both leave the queue.
     */
    override fun showMessageDialog(messageId: Int) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowMessageDialogCommand(
                messageId
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showMessageDialog(messageId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The three listeners are stored in the queued command. While no view is attached, they stay
     * referenced by this state until the command is replayed and removed.
     */
    override fun showAlertDialog(
        title: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowAlertDialog1Command(
                title,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showAlertDialog(
                title,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same flow as showAlertDialog but with a title resource id; nullable button ids and listeners
     * pass through untouched, null included.
     */
    override fun showAlertDialogRes(
        titleId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            ShowAlertDialogCommand(
                titleId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.showAlertDialogRes(
                titleId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued like any other one-shot command, so a dismiss made while detached is replayed on
     * attach after every command queued before it.
     */
    override fun dismissAllDialogs() {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.dismissAllDialogs()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Separate from dismissAllDialogs, with its own command and tag; what counts as a popup is
     * left to the view's implementation.
     */
    override fun dismissAllPopups() {
        val viewCommand: ViewCommand<SharingFilterPopupView?> =
            DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }
        for (it in views) {
            it.dismissAllPopups()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The only command here with AddToEndSingleStrategy; its tag is setProgress, while the view
     * method it calls is setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SharingFilterPopupView?>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            // The !! makes apply throw if Moxy passes a null view; every command below relies on
            // the same non-null view.
            mvpView!!.setLoading(inProgress)
        }
    }


    /**
     * Five classes share the showInAppNotification tag, each calling a different view method:
     * showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) :
        ViewCommand<SharingFilterPopupView?>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageId: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<SharingFilterPopupView?>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<SharingFilterPopupView?>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<SharingFilterPopupView?>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SharingFilterPopupView?>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showInAppNotification(notification)
        }
    }


    /**
     * Its showMessageDialog tag is not shared with any other command in this state.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<SharingFilterPopupView?>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingFilterPopupView?>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction with the stored action; the showSubscriptionRequiredDialog tag
     * is used by no other command here.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingFilterPopupView?>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingFilterPopupView?>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SharingFilterPopupView?>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileExtension: String) :
        ViewCommand<SharingFilterPopupView?>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showUnsupportedFileFormatDialog(fileName, fileExtension)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SharingFilterPopupView?>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showFilesCorruptedDialog()
        }
    }

    /**
     * Resource-id half of the showSimpleOkDialog pair; apply calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<SharingFilterPopupView?>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showErrorRes(messageId)
        }
    }

    /**
     * Text half of the showSimpleOkDialog pair; apply calls showError with the stored message.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SharingFilterPopupView?>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<SharingFilterPopupView?>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<SharingFilterPopupView?>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SharingFilterPopupView?>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<SharingFilterPopupView?>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.performBackPressed()
        }
    }


    /**
     * Shares the showAlertDialog tag with ShowAlertDialog1Command, but carries a title resource id
     * and calls showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(
        val titleId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SharingFilterPopupView?>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showAlertDialogRes(
                titleId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * String-title variant; apply calls showAlertDialog with the same six values that were stored
     * when the command was queued.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SharingFilterPopupView?>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SharingFilterPopupView?) {
            mvpView!!.showAlertDialog(
                title,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }
}
