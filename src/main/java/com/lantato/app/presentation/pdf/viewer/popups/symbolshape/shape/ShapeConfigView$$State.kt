/*
 * Records and forwards view calls for ShapeConfigView. Each override wraps its arguments in a
 * command and passes it to viewCommands.beforeApply. It then stops if hasNotView() reports no
 * attached view; otherwise it calls the same method on every view in views and finishes with
 * afterApply. The command classes at the bottom replay the stored arguments through apply when the
 * queue delivers them to a view that attaches later. updateView and setLoading use
 * AddToEndSingleStrategy, so a late view sees only the latest config and loading flag, while every
 * other command uses OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ShapeConfigView, so callers use it in place of a real view. The overrides come first
 * and the command classes they build follow below.
 */
class `ShapeConfigView$$State` : MvpViewState<ShapeConfigView>(), ShapeConfigView {
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        // title and message keep their positions into ShowUnsupportedFileFormatDialogCommand and
        // come back out in the same order in apply.
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        // Recording comes before the view check. Swapping the two would drop any call made while
        // no view is attached.
        viewCommands.beforeApply(command)
        // The early return skips afterApply, which leaves the command queued for the next view
        // that attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
        // Once every view has received the call, afterApply lets a one-shot command leave the
        // queue so it is not replayed again.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // The DialogPostAction is stored by reference and reaches confirmPostAction unchanged,
        // whether delivered now or on replay.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // A back press asked for while detached is delivered once to the next attaching view.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        // The id and the group are kept in one command, so a replay pairs them exactly as they
        // were passed.
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Has no arguments. Each call adds its own entry, so repeated calls while detached each
        // reach the view.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        // Same pairing idea as showNotificationGroup, with a String in place of the int id.
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        // Queued once per call. Equal texts sent twice while detached are shown twice on attach.
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(inProgress: Boolean) {
        // Example: setLoading(true), setLoading(false), setLoading(true) while detached leave a
        // single command holding true, so the attaching view shows progress.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Stores the action and later replays it through cancelPostAction, in the same way
        // confirmPostAction does.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(resId: Int) {
        // The int passes unchanged to showMessageRes. Messages sent while detached are delivered
        // once each, in call order.
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // A dialog request by int id that is delivered once and then dropped from the queue.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Null button text ids and listeners are stored as null and passed on unchanged. The
        // listeners stay referenced until the command leaves the queue.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Resource-id counterpart of showAlertDialog. Its command class shares the showAlertDialog
        // tag but replays showAlertDialogRes.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun updateView(config: ShapeAnnotationConfig) {
        // Example: updateView with A, then B, then C while detached leaves only C queued, so an
        // attaching view is drawn once from the latest config.
        val command = UpdateViewCommand(config)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateView(config)
        }
        // Under AddToEndSingleStrategy the command stays queued after delivery, so a view that
        // attaches later also receives the latest config.
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // One-shot request carrying the action. It is not kept after it has reached the attached
        // views.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // Queued separately from dismissAllPopups. A pending call to one does not remove a pending
        // call to the other.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // Same one-shot flow as showLoginDialog, but it ends in showSignUpDialog.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // An error raised while no view is attached is shown once on attach, then removed.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Uses OneExecutionStateStrategy rather than AddToEndSingleStrategy, so the value is
        // applied once and is not kept for views that attach afterwards.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // The command has no arguments, yet each call is queued separately, so three calls while
        // detached lead to three dismissals.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // String counterpart of showErrorRes. Both share the showSimpleOkDialog tag.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The notification reference is stored as passed, so a replay shows the object as it is
        // when the command runs.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the config reference as passed. If that object is changed later, a replayed apply uses
     * the changed values.
     */
    inner class UpdateViewCommand(
        val config: ShapeAnnotationConfig
    ) : ViewCommand<ShapeConfigView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.updateView(config)
        }
    }

    /**
     * Holds only the latest flag. The tag reads setProgress while apply calls setLoading.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<ShapeConfigView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * One of five command classes tagged showInAppNotification. This one replays showMessageRes
     * with the stored id.
     */
    inner class ShowInAppNotificationCommand(
        val resId: Int
    ) : ViewCommand<ShapeConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * Replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<ShapeConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Replays showText with the stored String.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<ShapeConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showText(text)
        }
    }

    /**
     * Replays showNotificationWithText with both stored values.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<ShapeConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Replays showInAppNotification with the stored object.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<ShapeConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-shot replay of showMessageDialog by id.
     */
    inner class ShowMessageDialogCommand(
        val messageId: Int
    ) : ViewCommand<ShapeConfigView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ShapeConfigView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its tag reads showSubscriptionRequiredDialog while apply calls cancelPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ShapeConfigView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ShapeConfigView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Its tag reads showSubscriptionThroughSite while apply calls confirmPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<ShapeConfigView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String,
    ) : ViewCommand<ShapeConfigView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Has no fields, so each queued instance replays the same argument-free call.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ShapeConfigView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Int form of the showSimpleOkDialog pair. It replays showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageId: Int
    ) : ViewCommand<ShapeConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * String form of the showSimpleOkDialog pair. It replays showError.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<ShapeConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<ShapeConfigView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<ShapeConfigView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot replay of setKeepScreenOn with the stored value.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<ShapeConfigView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ShapeConfigView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no fields and replays performBackPressed once.
     */
    inner class PerformBackPressedCommand : ViewCommand<ShapeConfigView>(
        "performBackPressed", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.performBackPressed()
        }
    }

    /**
     * Resource-id alert command. It passes all six stored values to showAlertDialogRes in
     * declaration order.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShapeConfigView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener,
            )
        }
    }

    /**
     * String alert command. It passes all six stored values to showAlertDialog in declaration
     * order.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ShapeConfigView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShapeConfigView) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }
}
