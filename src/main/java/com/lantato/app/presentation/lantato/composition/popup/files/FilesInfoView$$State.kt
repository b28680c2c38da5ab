/*
 * Sits between a presenter and its FilesInfoView screens: each view call made here is wrapped in a
 * command object, handed to the command queue, and then applied to every attached view. The
 * queue's strategy decides what is kept. The content list and the loading flag keep only their
 * latest value, while dialogs, messages, screen flags and actions run once and are then dropped.
 * Calls made while no view is attached are only queued, so a view that attaches later receives
 * them in queue order. Each command's apply repeats the same view call its override makes, so a
 * replay matches a live call.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.composition.ContentModel
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and forwards it to all attached views.
 */
class `FilesInfoView$$State` : MvpViewState<FilesInfoView>(), FilesInfoView {

    /**
     * Stored under AddToEndSingleStrategy, which removes any earlier stored command of this class
     * before adding this one. For example, bindData(a) then bindData(b) while no view is attached
     * replays only b.
     */
    inner class BindDataCommand(
        val contents: List<ContentModel>
    ) : ViewCommand<FilesInfoView>("bindData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.bindData(contents)
        }
    }

    /**
     * Same latest-only rule. setLoading(true) then setLoading(false) with no view attached leaves
     * only false to replay, so a reattached view is not handed the stale true.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<FilesInfoView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Queued under OneExecutionStateStrategy, so it is removed once applied and is not replayed to
     * a view that attaches again. It carries a resource id for showMessageRes.
     */
    inner class ShowInAppNotificationCommand(
        val notificationId: Int
    ) : ViewCommand<FilesInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Shares the showInAppNotification tag with four sibling classes, one per notification
     * overload. Being separate classes, each call queues its own entry.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<FilesInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Plain-text variant, applied through showText.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<FilesInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showText(text)
        }
    }

    /**
     * Text plus group, applied through showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<FilesInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Carries a whole InAppNotification object rather than an id or text.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<FilesInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-shot dialog built from a message resource id.
     */
    inner class ShowMessageDialogCommand(
        val messageId: Int
    ) : ViewCommand<FilesInfoView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showMessageDialog(messageId)
        }
    }


    /**
     * Holds the DialogPostAction until the command is applied. If no view is attached, it waits in
     * the queue with the action.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<FilesInfoView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its apply calls cancelPostAction, the same call made by the cancelPostAction override below.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<FilesInfoView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * One-shot, carrying the same kind of post-action as the login variant.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<FilesInfoView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Its apply calls confirmPostAction, matching the confirmPostAction override below.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<FilesInfoView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are passed to the view exactly as given.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<FilesInfoView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilesInfoView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Has no fields, so each call creates a fresh instance and queues its own one-shot entry.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<FilesInfoView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java)        {

        override fun apply(view: FilesInfoView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the showSimpleOkDialog tag with the String variant below. It applies showErrorRes
     * with a resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<FilesInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * String counterpart of the previous command; it applies showError.
     */
    inner class ShowSimpleOkDialog1Command(val text: String) : ViewCommand<FilesInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.showError(text)
        }
    }

    /**
     * If queued while detached, the dismissal runs when a view next attaches.
     */
    inner class DismissAllDialogsCommand : ViewCommand<FilesInfoView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Same one-shot behaviour as the dialog dismissal, applied to popups.
     */
    inner class DismissAllPopupsCommand : ViewCommand<FilesInfoView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Unlike the loading flag, this is not kept after it runs, so a view recreated later does not
     * receive the keep-screen-on value again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<FilesInfoView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested while no view is attached stays queued and fires on the next attach.
     */
    inner class PerformBackPressedCommand : ViewCommand<FilesInfoView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.performBackPressed()
        }
    }

    /**
     * Keeps the listener references until applied, which can be long while no view is attached.
     * Null text ids and listeners pass through unchanged.
     */
    inner class ShowAlertDialogCommand(
            val messageId: Int,
            val positiveTextId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeTextId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FilesInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    /**
     * Differs from the previous command only in taking message text instead of a resource id.
     */
    inner class ShowAlertDialog1Command(
            val message: String,
            val positiveTextId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeTextId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FilesInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FilesInfoView) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }


    /**
     * beforeApply runs first, so the command is stored even when no view is attached; the early
     * return then leaves it queued for replay. With views present, the list goes to each one, and
     * afterApply lets the strategy keep the entry, which AddToEndSingle does.
     */
    override fun bindData(contents: List<ContentModel>) {
        val command = BindDataCommand(contents)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.bindData(contents)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same pattern as bindData, but the one-shot strategy removes the entry in
     * afterApply, after all views have shown the dialog.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showFilesCorruptedDialog()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * With no views, the resource id waits in the queue. Otherwise every view shows it and the
     * entry is then dropped.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showErrorRes(messageId)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Mirrors showErrorRes but queues a separate command class for the text.
     */
    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showError(text)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The value is forwarded to each attached view and then dropped, so the queue does not
     * remember the screen setting.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.setKeepScreenOn(keepScreenOn)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * A dismissal queued while detached is applied before any later-queued dialog command, because
     * replay follows queue order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.dismissAllDialogs()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Same ordering rule as dismissAllDialogs.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.dismissAllPopups()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Forwarded to every attached view, so with two attached views both handle the back press.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.performBackPressed()
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Stores a SetProgressCommand, so the latest flag survives detach and reattach.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.setLoading(inProgress)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * All six arguments are captured in the command so a later replay gets exactly the same dialog
     * setup.
     */
    override fun showAlertDialogRes(
            messageId: Int,
            positiveTextId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTextId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Same flow as showAlertDialogRes, using the text-message command class.
     */
    override fun showAlertDialog(
            message: String,
            positiveTextId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTextId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Queued as ShowInAppNotificationCommand; with no view it waits for the next attach.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showMessageRes(notificationId)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Id and group travel together in one command, so a replay keeps them paired.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showNotificationGroup(notificationId, group)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Plain text, queued once and removed after delivery.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showText(text)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Text and group are kept together, as in showNotificationGroup.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showNotificationWithText(text, group)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The notification object is held in the queue until a view receives it.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showInAppNotification(notification)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot flow, keyed by the message resource id.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showMessageDialog(messageId)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The title and message are queued together and shown once.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showUnsupportedFileFormatDialog(title, message)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Wraps the call in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.confirmPostAction(action)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The action is held until a view shows the login dialog.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showLoginDialog(action)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Wraps the call in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.cancelPostAction(action)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Last override. It follows the same queue-then-forward flow with a one-shot command.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.run {
            this.views.forEach {
                it.showSignUpDialog(action)
            }
            this.viewCommands.afterApply(command)
        }
    }

}
