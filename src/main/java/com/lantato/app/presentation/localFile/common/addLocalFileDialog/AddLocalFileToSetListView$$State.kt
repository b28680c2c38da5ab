/*
 * Buffers each call made on AddLocalFileToSetListView so the presenter can issue it whether or not
 * a view is attached, and replays it to views that attach later. Each override wraps its arguments
 * in a ViewCommand, records it through viewCommands.beforeApply, forwards the call to every
 * attached view, then calls viewCommands.afterApply so the command's strategy decides whether it
 * stays in the replay queue. Commands built with AddToEndSingleStrategy keep only their newest
 * instance and are replayed on every reattach. Commands built with OneExecutionStateStrategy are
 * kept only until some view has run them once.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.ScoreLike
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter holds this object as its view, and views and viewCommands come from MvpViewState.
 * Every override here keeps the same four steps: record, check for a view, forward, then
 * afterApply.
 */
class `AddLocalFileToSetListView$$State` : MvpViewState<AddLocalFileToSetListView>(), AddLocalFileToSetListView {
    override fun closeDialog() {
        val command = CloseDialogCommand()
        // Recording comes before the view check so a call made while no view is attached is still
        // queued and replayed later. Moving it below the check would drop such calls.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so even a one-shot command
        // stays queued until a view attaches and receives it.
        if (hasNotView()) return

        // Each attached view gets the call directly; the queued copy is only for views that attach
        // later.
        for (view in views)
            view.closeDialog()
        // For closeDialog's AddToEndSingleStrategy, afterApply leaves the command queued, so a
        // view that reattaches closes its dialog again.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a view that attaches after another view has already shown this dialog does not
     * show it a second time.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showFilesCorruptedDialog()
        viewCommands.afterApply(command)
    }

    /**
     * title and message are stored in the command, so a view that attaches later shows the same
     * text that was passed here.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showUnsupportedFileFormatDialog(title, message)
        viewCommands.afterApply(command)
    }

    /**
     * notificationId is stored as a plain Int, and replay calls showMessageRes rather than
     * showInAppNotification.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageRes(notificationId)
        viewCommands.afterApply(command)
    }

    /**
     * setLoading is recorded as SetProgressCommand under the tag "setProgress". Only the newest
     * instance is kept: after setLoading(true) then setLoading(false), a reattached view replays
     * only false.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setLoading(inProgress)
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageDialog(messageId)
        viewCommands.afterApply(command)
    }

    /**
     * The group is stored together with the id, so a late view shows the notification in the same
     * group.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showNotificationGroup(notificationId, group)
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showNotificationWithText(message, group)
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showText(message)
        viewCommands.afterApply(command)
    }

    /**
     * The three listeners are stored inside the queued command, so they stay referenced until the
     * command leaves the queue. A view that attaches later is handed these same listener objects.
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
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.afterApply(command)
    }

    /**
     * message is a resource id here, not a String, and it goes through ShowAlertDialogCommand.
     * That command shares the "showAlertDialog" tag with the String variant.
     */
    override fun showAlertDialogRes(
            message: Int,
            positiveTextId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTextId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showAlertDialogRes(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.afterApply(command)
    }

    /**
     * UpdateListCommand holds the same list object it is given; nothing here copies it. Its
     * strategy keeps only the newest list, and any change made to that object later is what a
     * reattached view sees.
     */
    override fun updateList(list: List<out ScoreLike>) {
        val command = UpdateListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.updateList(list)
        viewCommands.afterApply(command)
    }

    /**
     * Even though the name sounds like lasting state, this is one-shot. A view that attaches after
     * the command has run does not get the keep-screen-on flag again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setKeepScreenOn(keepScreenOn)
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showInAppNotification(notification)
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a back press issued while no view is attached runs once on the next attach, not
     * on every reattach.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.performBackPressed()
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.dismissAllDialogs()
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.dismissAllPopups()
        viewCommands.afterApply(command)
    }

    /**
     * Recorded under the tag "showSimpleOkDialog", not under a tag named after showError.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showError(message)
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(message: Int) {
        val command = ShowSimpleOkDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showErrorRes(message)
        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand under the tag
     * "showSubscriptionRequiredDialog". Replay still calls cancelPostAction.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.cancelPostAction(action)
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showLoginDialog(action)
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showSignUpDialog(action)
        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand under the tag
     * "showSubscriptionThroughSite". Replay still calls confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.confirmPostAction(action)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier CloseDialogCommand before adding this one, so at
     * most one is ever queued.
     */
    inner class CloseDialogCommand : ViewCommand<AddLocalFileToSetListView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.closeDialog()
        }
    }

    /**
     * showMessageDialog is queued under the tag "showMessageDialog".
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<AddLocalFileToSetListView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Replay of this command calls cancelPostAction, so its class name and tag do not tell which
     * view method runs.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AddLocalFileToSetListView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AddLocalFileToSetListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The action travels with the command, so a late view opens its sign-up dialog with the same
     * action that was passed in.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AddLocalFileToSetListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AddLocalFileToSetListView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * showUnsupportedFileFormatDialog is queued under the tag "showUnsupportedFileFormatDialog". Any code that looks
     * commands up by tag must use that name.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<AddLocalFileToSetListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AddLocalFileToSetListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Two command classes share the "showSimpleOkDialog" tag. A lookup by tag cannot tell this Int
     * variant from the String one below.
     */
    inner class ShowSimpleOkDialogCommand(val message: Int) : ViewCommand<AddLocalFileToSetListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showErrorRes(message)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AddLocalFileToSetListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<AddLocalFileToSetListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<AddLocalFileToSetListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AddLocalFileToSetListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AddLocalFileToSetListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.performBackPressed()
        }
    }

    /**
     * UpdateListCommand, CloseDialogCommand and SetProgressCommand are the only commands here with
     * AddToEndSingleStrategy. They are therefore the only ones replayed on every reattach.
     */
    inner class UpdateListCommand(val list: List<out ScoreLike>) : ViewCommand<AddLocalFileToSetListView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.updateList(list)
        }
    }

    /**
     * Shares the "showAlertDialog" tag with ShowAlertDialog1Command; this one replays
     * showAlertDialogRes with an Int message.
     */
    inner class ShowAlertDialogCommand(
            val message: Int,
            val positiveTextId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeTextId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AddLocalFileToSetListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showAlertDialogRes(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    inner class ShowAlertDialog1Command(
            val message: String,
            val positiveTextId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeTextId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AddLocalFileToSetListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    /**
     * The tag is "setProgress" while the view method is setLoading; any lookup by tag must use the
     * tag string.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<AddLocalFileToSetListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Five command classes share the "showInAppNotification" tag, and each one replays a different
     * view method.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<AddLocalFileToSetListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<AddLocalFileToSetListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<AddLocalFileToSetListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<AddLocalFileToSetListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Holds the whole InAppNotification object and replays it unchanged.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AddLocalFileToSetListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddLocalFileToSetListView) {
            view.showInAppNotification(notification)
        }
    }
}
