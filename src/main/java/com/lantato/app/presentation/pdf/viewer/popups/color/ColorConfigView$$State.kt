/*
 * Records every ColorConfigView call as a command object, so a presenter can call the view whether
 * or not a screen is attached. Each override builds its command and passes it to
 * viewCommands.beforeApply, which queues it according to the command's strategy. If at least one
 * view is attached, the override then calls the same method on every attached view and finishes
 * with afterApply. With no view attached it returns right after queueing, and the queued commands
 * are replayed later through each command's apply. Commands using OneExecutionStateStrategy are
 * dropped once delivered, while AddToEndSingleStrategy commands stay queued so a newly attached
 * view gets the latest state.
 */
package com.lantato.app.presentation.pdf.viewer.popups.color

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ColorConfigView itself, so the presenter holds this object instead of a real view.
 * The views set holds the currently attached views, and viewCommands is the queue shared by every
 * method below.
 */
class `ColorConfigView$$State` : MvpViewState<ColorConfigView>(), ColorConfigView {

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        // Queueing must come before the attachment check, or a call made while no view is attached
        // would be lost instead of replayed.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped as well, so a one-execution command stays
        // queued until a view attaches.
        if (hasNotView()) {
            return
        }
        // More than one view can be attached; each one receives the call directly, not through the
        // command's apply.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
        // Runs only after delivery; for a one-execution command it removes the command, so the
        // dialog is not shown again on the next attach.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is recorded as a ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same action.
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

    override fun performBackPressed() {
        // Has no arguments; when no view is attached the back press is held in the queue until a
        // view attaches rather than discarded.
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

    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        // Shares the tag showInAppNotification with four other notification commands. Under the
        // one-execution strategy each is still queued separately and replayed in call order.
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

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        // Queued as a ShowInAppNotification3Command, which keeps both the text and the group until
        // delivery.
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

    override fun showText(text: String) {
        // Recorded as ShowInAppNotification2Command; only the text is stored and replayed.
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

    override fun setLoading(progress: Boolean) {
        // SetProgressCommand uses AddToEndSingleStrategy. Calling setLoading(true) and then
        // setLoading(false) while detached leaves only the false command queued. It also stays
        // queued after delivery, so a view attached later is set to not loading as well.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the same action.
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

    override fun showMessageRes(notificationId: Int) {
        // showMessageRes is recorded as ShowInAppNotificationCommand; the view receives the same
        // notificationId on replay.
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

    override fun updateView(config: ColorAnnotationConfig) {
        // This and SetProgressCommand are the only commands here with AddToEndSingleStrategy. Each
        // new config replaces the queued one, so a re-attached view is redrawn only with the
        // latest config.
        val command = UpdateViewCommand(config)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateView(config)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(message: Int) {
        // One-execution, so two calls made while detached show two message dialogs on attach, in
        // call order.
        val command = ShowMessageDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are stored in the command, so a replayed dialog gets the same click and
        // cancel callbacks. Any of them may be null and is passed through unchanged.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextId,
            positiveButtonClickListener,
            negativeButtonTextId,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveButtonClickListener,
                negativeButtonTextId,
                negativeButtonClickListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same shape as ShowAlertDialog1Command but carries a message resource id. Both commands
        // use the tag showAlertDialog.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonTextId,
            positiveButtonClickListener,
            negativeButtonTextId,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveButtonClickListener,
                negativeButtonTextId,
                negativeButtonClickListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The action is kept in the command, so a login dialog requested while detached still
        // carries it when shown.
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

    override fun dismissAllDialogs() {
        // Queued like any other one-execution call. It does not clear dialog commands already
        // waiting in the queue, and those replay in call order.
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

    override fun showErrorRes(message: Int) {
        // showErrorRes is recorded as ShowSimpleOkDialogCommand; the String overload showError
        // uses ShowSimpleOkDialog1Command instead.
        val command = ShowSimpleOkDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // SetKeepScreenOnCommand is one-execution, so all calls made while detached replay in
        // order. For example, true then false replays both and leaves the flag false, and nothing
        // is kept for a later attach.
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

    override fun dismissAllPopups() {
        // Distinct from dismissAllDialogs: this command replays dismissAllPopups on the view.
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

    override fun showError(message: String) {
        // Stores the message text itself rather than a resource id.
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

    override fun showInAppNotification(notificationGroup: InAppNotification) {
        // The parameter named notificationGroup is an InAppNotification; it is stored in the
        // command's notification field.
        val command = ShowInAppNotification4Command(notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showMessageRes. The tag is only a label here, because the one-execution strategy
     * queues each call without looking at tags.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<ColorConfigView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showMessageRes(notificationId)
        }
    }

    /**
     * Replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<ColorConfigView>("showInAppNotification",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Replays showText with the stored text.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<ColorConfigView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showText(text)
        }
    }

    /**
     * Replays showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<ColorConfigView>("showInAppNotification",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showNotificationWithText(text, group)
        }
    }

    /**
     * Replays showInAppNotification with the stored notification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<ColorConfigView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showInAppNotification(notification)
        }
    }

    /**
     * Tagged setProgress, but apply calls setLoading. Under AddToEndSingleStrategy a newer
     * SetProgressCommand replaces the queued one, and the command is kept after delivery.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<ColorConfigView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.setLoading(progress)
        }
    }

    /**
     * Holds the config that a newly attached view is redrawn with; only the most recent one stays
     * queued.
     */
    inner class UpdateViewCommand(val config: ColorAnnotationConfig) :
        ViewCommand<ColorConfigView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.updateView(config)
        }
    }

    /**
     * Replays showAlertDialogRes with the resource id and the same nullable button ids and
     * listeners captured at call time.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ColorConfigView>("showAlertDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveButtonClickListener,
                negativeButtonTextId,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * Replays showAlertDialog with the message text and the listeners captured at call time.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ColorConfigView>("showAlertDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveButtonClickListener,
                negativeButtonTextId,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * Delivers showMessageDialog with the stored resource id, once.
     */
    inner class ShowMessageDialogCommand(val message: Int) :
        ViewCommand<ColorConfigView>("showMessageDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showMessageDialog(message)
        }
    }

    /**
     * Delivers showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<ColorConfigView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showLoginDialog(action)
        }
    }

    /**
     * Replays cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<ColorConfigView>("showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.cancelPostAction(action)
        }
    }

    /**
     * Delivers showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<ColorConfigView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showSignUpDialog(action)
        }
    }

    /**
     * Replays confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<ColorConfigView>("showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.confirmPostAction(action)
        }
    }

    /**
     * Delivers showUnsupportedFileFormatDialog. Both strings are held until a view receives them.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<ColorConfigView>("showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Carries no data and delivers showFilesCorruptedDialog once. If the call is made several times while
     * detached, each one is replayed.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<ColorConfigView>("showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showErrorRes with the stored resource id; it shares the tag showSimpleOkDialog with
     * ShowSimpleOkDialog1Command.
     */
    inner class ShowSimpleOkDialogCommand(val message: Int) :
        ViewCommand<ColorConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showErrorRes(message)
        }
    }

    /**
     * Replays showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<ColorConfigView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.showError(message)
        }
    }

    /**
     * Delivers dismissAllDialogs once.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<ColorConfigView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.dismissAllDialogs()
        }
    }

    /**
     * Delivers dismissAllPopups once. The two dismiss commands replay different view methods.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<ColorConfigView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.dismissAllPopups()
        }
    }

    /**
     * One-execution despite holding a flag, so once delivered it is dropped and not re-applied to
     * a later view.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<ColorConfigView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Delivers performBackPressed once. Every call made while detached is replayed, not just the last.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<ColorConfigView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ColorConfigView) {
            mvpView.performBackPressed()
        }
    }
}
