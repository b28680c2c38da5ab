/*
 * Sits between a presenter and its ShareSwitcherDialogView instances and records calls to them.
 * Each interface call is wrapped in a ViewCommand, handed to the command queue, then forwarded to
 * every attached view. Commands with AddToEndSingleStrategy stay queued after delivery, so a view
 * that attaches later is brought back to the latest frozen warning, popup close and loading state.
 * OneExecutionStateStrategy commands are dropped once delivered; if no view is attached, they wait
 * and run once on the next attach. Every method keeps the same order: build the command,
 * beforeApply, check for views, deliver, afterApply.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share

import android.content.DialogInterface

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command and replays it to attached views according to its strategy.
open class `ShareSwitcherDialogView$$State` : MvpViewState<ShareSwitcherDialogView>(), ShareSwitcherDialogView {
    /**
     * Recorded as a one-shot command. If no view is attached, the dialog request waits in the
     * queue. Otherwise it is shown on each attached view and then removed.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        // beforeApply has to run before the view check so the strategy queues the command even
        // when the method returns early below. Skipping it would lose calls made while no view is
        // attached.
        viewCommands.beforeApply(command)
        // With no view attached, the method stops before afterApply and the command stays queued.
        // The next attached view receives it through the command's apply, which makes the same
        // interface call.
        if (hasNotView()) {
            return
        }
        // Each attached view receives the same arguments, so several attached views show the same
        // dialog.
        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }
        // afterApply lets the strategy act after delivery. For this one-shot command it removes
        // the command, so a view attaching later does not get the dialog again.
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same postAction. Queued delivery and direct delivery therefore reach the same view method.
     */
    override fun confirmPostAction(postAction: com.lantato.app.domain.entity.DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.confirmPostAction(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a back press requested while no view is attached is queued and performed once by
     * the first view that attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * This method, showNotificationWithText, showText, showMessageRes and showInAppNotification
     * all use the tag showInAppNotification, but each has its own command class. The one-shot
     * strategy queues every call separately, so several notifications issued while detached are
     * all delivered in call order.
     */
    override fun showNotificationGroup(messageResId: Int, group: com.lantato.data.entity.notification.InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showNotificationGroup(messageResId, group) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(text: String, group: com.lantato.data.entity.notification.InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so the command stays queued after delivery and a new call
     * replaces the earlier ShowShareFrozenWarningDialogCommand. Calls with 1000 then 2000 leave
     * one queued command holding 2000, and a reattaching view sees only that value.
     */
    override fun showShareFrozenWarningDialog(sessionFrozenUntil: Long) {
        val command = ShowShareFrozenWarningDialogCommand(sessionFrozenUntil)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showShareFrozenWarningDialog(sessionFrozenUntil) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as SetProgressCommand with AddToEndSingleStrategy, so only the last value survives.
     * setLoading(true) followed by setLoading(false) leaves one command holding false, and a view
     * attaching afterwards is restored to not loading.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setLoading(isLoading) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same postAction. When renaming, the command class and the view method must be changed
     * together.
     */
    override fun cancelPostAction(postAction: com.lantato.app.domain.entity.DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.cancelPostAction(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand, whose apply calls showMessageRes with the same
     * resource id.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMessageRes(messageResId) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showMessageDialog(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds references to all three listeners until it is delivered. While no view is
     * attached, the queue keeps them alive until the next attach. Null button ids and null
     * listeners are passed through unchanged.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialog(
                message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps the close command queued after delivery, so a view that
     * attaches later also receives closePopup. A second call replaces the first instead of
     * stacking.
     */
    override fun closePopup() {
        val command = ClosePopupCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.closePopup() }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id counterpart of showAlertDialog. It shares the showAlertDialog tag but uses its
     * own ShowAlertDialogCommand class, so the two variants are queued independently and each runs
     * once.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialogRes(
                messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(postAction: com.lantato.app.domain.entity.DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoginDialog(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a dismiss requested while detached runs once on the next attached view, after any
     * commands that were queued before it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: com.lantato.app.domain.entity.DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSignUpDialog(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialogCommand, whose apply calls showErrorRes. The String variant
     * showError uses the sibling ShowSimpleOkDialog1Command.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorRes(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag uses OneExecutionStateStrategy. After delivery it is not
     * reapplied to a view that attaches later.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialog1Command, whose apply calls showError with the same message.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: com.lantato.data.entity.notification.InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the stored sessionFrozenUntil. Under AddToEndSingleStrategy, beforeApply
     * removes any earlier command of this class, so the queue holds at most one of these at a
     * time.
     */
    inner class ShowShareFrozenWarningDialogCommand internal constructor(val sessionFrozenUntil: Long) :
        ViewCommand<ShareSwitcherDialogView>("showShareFrozenWarningDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showShareFrozenWarningDialog(sessionFrozenUntil)
        }
    }

    /**
     * Carries no data, so replaying it to a reattached view only repeats closePopup.
     */
    inner class ClosePopupCommand internal constructor() :
        ViewCommand<ShareSwitcherDialogView>("closePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.closePopup()
        }
    }

    /**
     * The tag reads setProgress while the view method is setLoading. apply calls setLoading with
     * the captured flag.
     */
    inner class SetProgressCommand internal constructor(val isLoading: Boolean) :
        ViewCommand<ShareSwitcherDialogView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.setLoading(isLoading)
        }
    }

    /**
     * Replays showMessageRes. Five command classes share this tag, and the one-shot strategy does
     * not merge them.
     */
    inner class ShowInAppNotificationCommand internal constructor(val messageResId: Int) :
        ViewCommand<ShareSwitcherDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showMessageRes(messageResId)
        }
    }

    inner class ShowInAppNotification1Command internal constructor(
        val messageResId: Int,
        val group: com.lantato.data.entity.notification.InAppNotificationGroup
    ) :
        ViewCommand<ShareSwitcherDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showNotificationGroup(messageResId, group)
        }
    }

    inner class ShowInAppNotification2Command internal constructor(val text: String) :
        ViewCommand<ShareSwitcherDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command internal constructor(
        val text: String,
        val group: com.lantato.data.entity.notification.InAppNotificationGroup
    ) :
        ViewCommand<ShareSwitcherDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command internal constructor(
        val notification: com.lantato.data.entity.notification.InAppNotification
    ) :
        ViewCommand<ShareSwitcherDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand internal constructor(val messageResId: Int) :
        ViewCommand<ShareSwitcherDialogView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Captures postAction at call time, so the view receives that same object even if the command
     * is delivered later on attach.
     */
    inner class ShowLoginDialogCommand internal constructor(val postAction: com.lantato.app.domain.entity.DialogPostAction) :
        ViewCommand<ShareSwitcherDialogView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * The tag reads showSubscriptionRequiredDialog while apply calls cancelPostAction with the
     * stored postAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand internal constructor(
        val postAction: com.lantato.app.domain.entity.DialogPostAction
    ) :
        ViewCommand<ShareSwitcherDialogView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.cancelPostAction(postAction)
        }
    }

    inner class ShowSignUpDialogCommand internal constructor(val postAction: com.lantato.app.domain.entity.DialogPostAction) :
        ViewCommand<ShareSwitcherDialogView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * The tag reads showSubscriptionThroughSite while apply calls confirmPostAction with the
     * stored postAction.
     */
    inner class ShowSubscriptionThroughSiteCommand internal constructor(
        val postAction: com.lantato.app.domain.entity.DialogPostAction
    ) :
        ViewCommand<ShareSwitcherDialogView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.confirmPostAction(postAction)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand internal constructor(val title: String, val message: String) :
        ViewCommand<ShareSwitcherDialogView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand internal constructor() :
        ViewCommand<ShareSwitcherDialogView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand internal constructor(val messageResId: Int) :
        ViewCommand<ShareSwitcherDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command internal constructor(val message: String) :
        ViewCommand<ShareSwitcherDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand internal constructor() :
        ViewCommand<ShareSwitcherDialogView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand internal constructor() :
        ViewCommand<ShareSwitcherDialogView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Stores the requested flag. Because the command is one-shot, only the view attached at
     * delivery time receives it.
     */
    inner class SetKeepScreenOnCommand internal constructor(val keepScreenOn: Boolean) :
        ViewCommand<ShareSwitcherDialogView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand internal constructor() :
        ViewCommand<ShareSwitcherDialogView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.performBackPressed()
        }
    }

    /**
     * apply passes the nullable button ids and listeners exactly as stored, leaving null handling
     * to the view.
     */
    inner class ShowAlertDialogCommand internal constructor(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareSwitcherDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showAlertDialogRes(
                messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
            )
        }
    }

    /**
     * Same shape as ShowAlertDialogCommand but carries a message String and calls showAlertDialog
     * instead of showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command internal constructor(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShareSwitcherDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShareSwitcherDialogView) {
            view.showAlertDialog(
                message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
            )
        }
    }

}
