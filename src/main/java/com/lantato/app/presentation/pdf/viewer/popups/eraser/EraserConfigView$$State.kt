/*
 * Records each call made to EraserConfigView as a Moxy ViewCommand and forwards it to whichever
 * views are attached, so a presenter can call view methods whether or not a screen is present.
 * Each override builds its command and lets viewCommands apply the command's strategy to the
 * queue. It then either stops when no view is attached, or calls the same method on every attached
 * view and lets the strategy finish. Commands under AddToEndSingleStrategy stay queued and are
 * replayed to views that attach later. OneExecutionStateStrategy commands leave the queue once a
 * view has run them. Inner command classes hold each call's arguments for replay.
 */
package com.lantato.app.presentation.pdf.viewer.popups.eraser

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.EraserShapeType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Being an EraserConfigView itself lets a presenter hold this object in place of a real view; the
 * viewCommands queue and the views set it uses come from MvpViewState.
 */
class `EraserConfigView$$State` : MvpViewState<EraserConfigView>(), EraserConfigView {

    /**
     * Every override below follows the same order: beforeApply first, so the command is queued
     * even when no view exists, then delivery, then afterApply, which for this one-shot command
     * removes it from the queue again.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        ShowUnsupportedFileFormatDialogCommand(title, message)
            .apply {
                viewCommands.beforeApply(this)

                // Because apply is inline, this return leaves showUnsupportedFileFormatDialog
                // itself and skips afterApply, so the command waits in the queue until a view
                // attaches and Moxy replays it.
                if (hasNotView()) {
                    return
                }

                // Each attached view gets the call directly with the same arguments rather than
                // through the command's apply.
                for (view in views) {
                    view.showUnsupportedFileFormatDialog(title, message)
                }
                // When views were present, afterApply removes this one-shot command now, so a view
                // attaching later does not show the dialog a second time.
                viewCommands.afterApply(this)
            }
    }

    /**
     * Five command classes share the tag "showInAppNotification", but under
     * OneExecutionStateStrategy they do not replace each other, so every call made while detached
     * is replayed in call order.
     */
    override fun showNotificationGroup(
        notificationCode: Int,
        group: InAppNotificationGroup
    ) {
        ShowInAppNotification1Command(notificationCode, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showNotificationGroup(notificationCode, group)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * ShowInAppNotification3Command keeps both the text and the group, so a replayed call passes
     * the same group as the original.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        ShowInAppNotification3Command(text, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showNotificationWithText(text, group)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Example: showText("a") then showText("b") with no view attached leave two queued commands;
     * the next view to attach receives showText("a"), then showText("b"), and both are then
     * removed.
     */
    override fun showText(text: String) {
        ShowInAppNotification2Command(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showText(text)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Shares the tag "showSimpleOkDialog" with showError; each call still queues and replays
     * separately, and the view receives the resource id, not text.
     */
    override fun showErrorRes(messageId: Int) {
        ShowSimpleOkDialogCommand(messageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showErrorRes(messageId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String) {
        ShowSimpleOkDialog1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showError(message)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The listener objects are kept by reference in the queued command, so a dialog replayed to a
     * later view still reports taps and cancels to the listeners given here; every nullable
     * argument is forwarded unchanged, including null.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveText: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        ShowAlertDialogCommand(
            messageResId,
            positiveText,
            positiveListener,
            negativeText,
            negativeListener,
            cancelListener
        ).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showAlertDialogRes(
                    messageResId,
                    positiveText,
                    positiveListener,
                    negativeText,
                    negativeListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Same flow as showAlertDialogRes with a message string; both commands use the tag
     * "showAlertDialog" yet do not displace each other in the queue.
     */
    override fun showAlertDialog(
        message: String,
        positiveText: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // ShowAlertDialog1Command keeps all six values; replay calls showAlertDialog, not
        // showAlertDialogRes.
        ShowAlertDialog1Command(
            message,
            positiveText,
            positiveListener,
            negativeText,
            negativeListener,
            cancelListener
        ).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showAlertDialog(
                    message,
                    positiveText,
                    positiveListener,
                    negativeText,
                    negativeListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Resource-id message dialog under its own tag "showMessageDialog"; delivered once, like the
     * other dialogs.
     */
    override fun showMessageDialog(messageId: Int) {
        ShowMessageDialogCommand(messageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showMessageDialog(messageId)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        ShowInAppNotification4Command(notification).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showInAppNotification(notification)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued as ShowInAppNotificationCommand, which stores this messageId in its notificationCode
     * field and replays it through showMessageRes.
     */
    override fun showMessageRes(messageId: Int) {
        ShowInAppNotificationCommand(messageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showMessageRes(messageId)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The DialogPostAction travels inside the command, so a view that attaches later still
     * receives the same action object.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        ShowSignUpDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showSignUpDialog(action)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Same queuing as showSignUpDialog; two calls while detached replay as two login dialogs.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        ShowLoginDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showLoginDialog(action)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued as ShowSubscriptionRequiredDialogCommand with tag "showSubscriptionRequiredDialog";
     * on replay that command calls cancelPostAction with the stored action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        ShowSubscriptionRequiredDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.cancelPostAction(action)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Likewise queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        ShowSubscriptionThroughSiteCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.confirmPostAction(action)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike most calls here, this one stays queued, because AddToEndSingleStrategy keeps only the
     * newest SetProgressCommand. Example: setLoading(true) then setLoading(false) while detached
     * leave one command, so the next attaching view gets setLoading(false) once, and any view
     * attaching after that gets it again.
     */
    override fun setLoading(isLoading: Boolean) {
        SetProgressCommand(isLoading).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setLoading(isLoading)
            }
            // For this strategy afterApply leaves the command in the queue, which lets the loading
            // flag survive a view detaching and attaching again.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Runs under OneExecutionStateStrategy, so once a view has applied it the flag is gone from
     * the queue and a view attaching afterwards is not told to keep the screen on.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        SetKeepScreenOnCommand(keepScreenOn).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setKeepScreenOn(keepScreenOn)
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A back press requested while detached is not lost; it runs on the next view to attach.
     */
    override fun performBackPressed() {
        PerformBackPressedCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.performBackPressed()
            }
            viewCommands.afterApply(this)
        }
    }

    override fun showFilesCorruptedDialog() {
        // This command is removed after it runs, but the setLoading command stays queued. On
        // reattach the kept loading flag is applied even after showFilesCorruptedDialog ran.
        ShowFilesCorruptedDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showFilesCorruptedDialog()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Also queued while detached, and replay follows queue order, so it runs after any dialog
     * commands queued before it.
     */
    override fun dismissAllDialogs() {
        DismissAllDialogsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.dismissAllDialogs()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued under its own tag, separate from dismissAllDialogs, so the two run independently and
     * in call order when replayed.
     */
    override fun dismissAllPopups() {
        DismissAllPopupsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.dismissAllPopups()
            }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Collapses to the latest call while detached, so the size and shape queued here are what any
     * view attaching later restores.
     */
    override fun updateView(size: Float, shapeType: EraserShapeType) {
        UpdateViewCommand(size, shapeType).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.updateView(size, shapeType)
            }
            viewCommands.afterApply(this)
        }
    }


    /**
     * AddToEndSingleStrategy removes the previous UpdateViewCommand when a new one is queued, so
     * the queue holds at most one and it is kept after running.
     */
    inner class UpdateViewCommand(
        val size: Float,
        val shapeType: EraserShapeType,
    ) : ViewCommand<EraserConfigView>(
        "updateView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EraserConfigView) {
            view.updateView(size, shapeType)
        }
    }

    /**
     * The tag "setProgress" differs from the method name; apply hands inProgress to setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<EraserConfigView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Replays showMessageRes, not a notification method, passing notificationCode as the message
     * id.
     */
    inner class ShowInAppNotificationCommand(val notificationCode: Int) :
        ViewCommand<EraserConfigView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showMessageRes(notificationCode)
        }
    }

    /**
     * Replays showNotificationGroup with both the code and the group captured at call time.
     */
    inner class ShowInAppNotification1Command(
        val notificationCode: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<EraserConfigView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showNotificationGroup(notificationCode, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<EraserConfigView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<EraserConfigView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<EraserConfigView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<EraserConfigView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<EraserConfigView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its apply calls cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<EraserConfigView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<EraserConfigView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EraserConfigView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<EraserConfigView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<EraserConfigView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * This carries no arguments, but each call still queues its own instance, so two calls made
     * before a view attaches run showFilesCorruptedDialog twice.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<EraserConfigView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<EraserConfigView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<EraserConfigView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<EraserConfigView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<EraserConfigView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, unlike SetProgressCommand, which keeps the loading flag queued.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<EraserConfigView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no fields, yet each call queues its own instance, so two back presses while detached
     * replay as two.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<EraserConfigView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EraserConfigView) {
            view.performBackPressed()
        }
    }

    /**
     * messageId holds the messageResId from showAlertDialogRes; apply passes all six values back
     * in their original order.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<EraserConfigView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EraserConfigView) {
            view.showAlertDialogRes(
                messageId,
                positiveText,
                positiveListener,
                negativeText,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Only the message is a String here; the button texts remain nullable Int ids.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<EraserConfigView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EraserConfigView) {
            view.showAlertDialog(
                message,
                positiveText,
                positiveListener,
                negativeText,
                negativeListener,
                cancelListener
            )
        }
    }
}
