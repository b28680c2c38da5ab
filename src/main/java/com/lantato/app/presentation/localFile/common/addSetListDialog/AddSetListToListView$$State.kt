/*
 * Records every call made on AddSetListToListView so Moxy can forward it to attached views now and
 * replay it to views that attach later. Each interface method wraps its arguments in a matching
 * inner ViewCommand and passes it to viewCommands.beforeApply. If a view is attached, it then
 * calls the same method on each view in views and finishes with viewCommands.afterApply. The
 * strategy given to each command decides what the queue keeps. The list, close and progress
 * commands use AddToEndSingleStrategy, so the latest one is reapplied on reattach, while every
 * other command uses OneExecutionStateStrategy and runs once. viewCommands and views are state
 * inherited from MvpViewState and shared by all methods here.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenter code calls this object instead of the real view; being both an MvpViewState and an
 * AddSetListToListView lets it stand between the two with the same method signatures.
 */
class `AddSetListToListView$$State` : MvpViewState<AddSetListToListView>(),
    AddSetListToListView {
    /**
     * Stores the list reference given to updateList without copying it, so a reattaching view
     * receives whatever that list object holds at replay time.
     */
    inner class UpdateListCommand(
        val list: List<SetList>,
    ) : ViewCommand<AddSetListToListView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.updateList(list)
        }
    }

    /**
     * Carries no arguments; under AddToEndSingleStrategy the close command stays in the state, so
     * a view that attaches after closeDialog was called is sent closeDialog again.
     */
    inner class CloseDialogCommand : ViewCommand<AddSetListToListView>("closeDialog",
        AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.closeDialog()
        }
    }

    /**
     * Tagged "setProgress" but replays setLoading; the apply body, not the tag, decides which view
     * method runs.
     */
    inner class SetProgressCommand(
        val progress: Boolean,
    ) : ViewCommand<AddSetListToListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.setLoading(progress)
        }
    }

    /**
     * This and the four numbered commands after it share the tag "showInAppNotification" but
     * differ in payload and in the view method they call; each is applied once and then dropped
     * from the queue.
     */
    inner class ShowInAppNotificationCommand(
        val notificationCode: Int,
    ) : ViewCommand<AddSetListToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showMessageRes(notificationCode)
        }
    }

    inner class ShowInAppNotification1Command(
        val notificationCode: Int,
        val group: InAppNotificationGroup,
    ) : ViewCommand<AddSetListToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showNotificationGroup(notificationCode, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String,
    ) : ViewCommand<AddSetListToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup,
    ) : ViewCommand<AddSetListToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification,
    ) : ViewCommand<AddSetListToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(
        val messageResId: Int,
    ) : ViewCommand<AddSetListToListView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<AddSetListToListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Built by cancelPostAction and replays cancelPostAction with the stored action;
     * "showSubscriptionRequiredDialog" is only its tag.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<AddSetListToListView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<AddSetListToListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Built by confirmPostAction and replays confirmPostAction with the stored action under the
     * tag "showSubscriptionThroughSite".
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction,
    ) : ViewCommand<AddSetListToListView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String,
    ) : ViewCommand<AddSetListToListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AddSetListToListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The simple-OK pair splits by argument type: this one replays showErrorRes with a resource
     * id, the next replays showError with ready text, and both carry the tag "showSimpleOkDialog".
     */
    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int,
    ) : ViewCommand<AddSetListToListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(
        val message: String,
    ) : ViewCommand<AddSetListToListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showError(message)
        }
    }

    /**
     * Carries no data; as a one-shot command it is not re-run when a view reattaches, so dialogs
     * opened after that reattach are not dismissed by an old call.
     */
    inner class DismissAllDialogsCommand : ViewCommand<AddSetListToListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<AddSetListToListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot: once applied, a view that reattaches later is not sent this flag again.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean,
    ) : ViewCommand<AddSetListToListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AddSetListToListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.performBackPressed()
        }
    }

    /**
     * The six fields mirror showAlertDialogRes, and the listeners are held as given, nulls
     * included, so a dialog queued while no view is attached still calls back into the same
     * listener objects when it is finally shown.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val titleResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AddSetListToListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showAlertDialogRes(messageResId, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)
        }
    }

    /**
     * Same as the command above except that the message is text rather than a resource id; both
     * share the tag "showAlertDialog".
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val titleResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AddSetListToListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddSetListToListView) {
            view.showAlertDialog(message, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)
        }
    }

    /**
     * Example of the flow every method here follows: with no view attached, beforeApply stores
     * UpdateListCommand(list), hasNotView returns true and the method exits, and when a view
     * attaches Moxy applies the stored command and calls view.updateList(list); with one view
     * attached, that view gets updateList(list) directly and afterApply runs.
     */
    override fun updateList(list: List<SetList>) {
        val command = UpdateListCommand(list)
        // Must run before the hasNotView check, because returning first would lose the command and
        // a view attaching later would never see it.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // Calls the views directly rather than command.apply; the effect on each view is the same
        // because apply does nothing but this call.
        for (view in views) view.updateList(list)

        // Reached only when at least one view was called; it lets the strategy update the queue
        // after delivery, which for a one-shot command means removing it.
        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.closeDialog()

        viewCommands.afterApply(command)
    }

    /**
     * Calling setLoading(true) and then setLoading(false) leaves one SetProgressCommand, the false
     * one, for a reattaching view, because AddToEndSingleStrategy drops the earlier command of the
     * same kind before adding the new one.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setLoading(progress)

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the other notification methods: a notification sent with no view attached is
     * shown on the next attach and not again after that.
     */
    override fun showMessageRes(notificationCode: Int) {
        val command = ShowInAppNotificationCommand(notificationCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showMessageRes(notificationCode)

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(notificationCode: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationCode, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showNotificationGroup(notificationCode, group)

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showText(message)

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showNotificationWithText(message, group)

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showInAppNotification(notification)

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showMessageDialog(messageResId)

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showLoginDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction, so direct
     * delivery and replay reach the same view method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.cancelPostAction(action)

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showSignUpDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction, so direct
     * delivery and replay reach the same view method.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.confirmPostAction(action)

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showUnsupportedFileFormatDialog(title, message)

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showFilesCorruptedDialog()

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showErrorRes(messageResId)

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the dismiss stays queued and runs on the next attach, after any
     * commands that were queued before it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.dismissAllDialogs()

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.dismissAllPopups()

        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setKeepScreenOn(keepScreenOn)

        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while detached is queued and performed once when a view next
     * attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.performBackPressed()

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageResId: Int,
        titleResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Every nullable argument is forwarded unchanged, so a null titleResId, negativeResId or
        // listener reaches the view as null both now and on replay.
        val command = ShowAlertDialogCommand(messageResId, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showAlertDialogRes(messageResId, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        titleResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Text variant: it shares the "showAlertDialog" tag with the resource-id variant but
        // builds ShowAlertDialog1Command, whose apply calls showAlertDialog.
        val command = ShowAlertDialog1Command(message, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showAlertDialog(message, titleResId, positiveListener, negativeResId, negativeListener, cancelListener)

        viewCommands.afterApply(command)
    }
}
