/*
 * Records each AddToListView call from the presenter as a ViewCommand and relays it to the views
 * Moxy has attached. Every overriding method runs the same steps: build a command holding the
 * arguments, pass it to viewCommands.beforeApply, then, only if a view is attached, call the
 * method on each view and pass the command to afterApply. The inherited viewCommands queue and
 * views set are the state all methods share. List, mode, create-enabled, close and loading calls
 * keep their latest state for later views; notifications, dialogs, dismissals, back press and
 * keep-screen-on run once.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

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
 * Stands in for AddToListView: each call is recorded as a command, sent to every attached view,
 * and kept or dropped by its strategy. A view that attaches later, such as after recreation, is
 * then sent the commands still queued.
 */
class `AddToListView$$State` : MvpViewState<AddToListView>(), AddToListView {

    /**
     * The command stores the list reference it was given, so if the caller later changes that same
     * list object, a replay on attach sees the changed contents.
     */
    override fun setList(list: List<SetList>) {
        // AddToEndSingleStrategy removes an earlier SetListCommand from the queue, so a newly
        // attached view gets only the most recent list, not every update.
        val command = SetListCommand(list)
        // Recording comes before the view check, so the command is queued even while no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped on purpose. The command stays queued and is
        // applied once a view attaches.
        if (hasNotView()) return

        // Each attached view gets the same call in turn; with two views attached, setList runs
        // twice with the same list reference.
        views.forEach {
            it.setList(list)
        }

        // For AddToEndSingleStrategy this leaves the command queued for later views. For
        // OneExecutionStateStrategy it removes the command, so the command runs only once.
        viewCommands.afterApply(command)
    }

    /**
     * Mode is replaceable state: if setMode(A) and then setMode(B) are called while no view is
     * attached, AddToEndSingleStrategy keeps only the B command, so the next view to attach goes
     * straight to B.
     */
    override fun setMode(mode: AddToListMode) {
        val command = SetModeCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setMode(mode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives in the queue; false followed by true while detached replays
     * just true.
     */
    override fun setCreateEnabled(enabled: Boolean) {
        val command = SetCreateEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setCreateEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * ClosePopupCommand uses AddToEndSingleStrategy like the other AddToListView calls. It stays
     * in the queue, so a view attached afterwards is closed as well.
     */
    override fun closePopup() {
        // The command has no arguments, so every call builds an identical command and the queue
        // keeps at most one ClosePopupCommand.
        val command = ClosePopupCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closePopup()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with AddToEndSingleStrategy, so a reattached view sees only the last progress flag.
     */
    override fun setLoading(progress: Boolean) {
        // The view method is setLoading, while the command class is SetProgressCommand with the
        // tag setProgress; all three carry the same Boolean.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLoading(progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every notification overload uses OneExecutionStateStrategy. It is shown once now, or once on
     * the next attach if no view is present, and is never replayed after that.
     */
    override fun showMessageRes(messageResId: Int) {
        // The resource id is stored in the command's code field, and apply passes it back to
        // showMessageRes.
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        // OneExecutionStateStrategy does not replace earlier entries, so two calls made while
        // detached both wait in the queue and both show, in call order, on the next attach.
        if (hasNotView()) return

        views.forEach {
            it.showMessageRes(messageResId)
        }

        // Removes the command just shown, so the next view to attach is not shown it again.
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        // Each overload needs its own command class to carry its parameters. All of them share the
        // tag "showInAppNotification", and the numeric suffix only tells the classes apart.
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationGroup(messageResId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Plain-text counterpart of showMessageRes; the string travels in
     * ShowInAppNotification2Command.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the whole InAppNotification object through, and the command keeps that reference
     * until it has been applied and removed.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dialog commands are one-shot: a view recreated after the dialog was shown does not get it
     * again.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction travels with the command, so a login dialog shown on a later attach
     * still receives the action given in this call.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand under the tag
     * showSubscriptionRequiredDialog; its apply calls cancelPostAction, the same view method
     * called directly below.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand; when it is replayed, apply calls
     * confirmPostAction with the stored action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Title and message are both kept in the command, so a dialog shown on the next attach has the
     * same text as one shown now.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded under the showSimpleOkDialog tag, and apply calls showErrorRes with the stored
     * resource id.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String counterpart of showErrorRes, kept in ShowSimpleOkDialog1Command under the same tag.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Runs once and is then dropped, so dialogs opened later by a newly attached view are not
     * dismissed by it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        // Queued commands replay in order, so showMessageDialog and then dismissAllDialogs called
        // while detached leave the queue holding both; on attach the dialog opens and is then
        // dismissed, and both commands are removed.
        if (hasNotView()) return

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot like dismissAllDialogs, so popups opened later by a newly attached view are left
     * open.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a back press is never repeated when a view reattaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        // Each call queues its own command while detached, so two back presses made with no view
        // attached become two presses on the next attach.
        if (hasNotView()) return

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the AddToListView flags, this uses OneExecutionStateStrategy, so a recreated view is
     * not sent the flag again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        // Calls of true and then false made while detached both wait and run in that order on
        // attach, which leaves the view with false.
        if (hasNotView()) return

        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of showAlertDialog; null button ids and null listeners are passed
     * through to the view unchanged.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listeners until it runs. Whatever they capture stays reachable
        // while the command waits for a view.
        val command = ShowAlertDialogCommand(
            messageResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        // While detached, the listeners wait in the queue and are handed to the first view that
        // attaches.
        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        // Removing the command after the dialog is shown also ends the queue's hold on the
        // listeners.
        viewCommands.afterApply(command)
    }

    /**
     * String-message variant. It shares the showAlertDialog tag with showAlertDialogRes but is
     * recorded as a separate class, ShowAlertDialog1Command.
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
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string is the command tag, and the strategy class decides whether the command is
     * replayed to later views or dropped after running once.
     */
    inner class SetListCommand(val list: List<SetList>) :
        ViewCommand<AddToListView>("setList", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a newly attached view and forwards the list stored
         * when setList was called.
         */
        override fun apply(view: AddToListView) {
            view.setList(list)
        }
    }

    /**
     * AddToEndSingleStrategy matches queued commands by class, not by tag, so the queue holds at
     * most one SetModeCommand at a time.
     */
    inner class SetModeCommand(val mode: AddToListMode) :
        ViewCommand<AddToListView>("setMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.setMode(mode)
        }
    }

    /**
     * Holds the latest enabled flag; apply hands it back to setCreateEnabled.
     */
    inner class SetCreateEnabledCommand(val enabled: Boolean) :
        ViewCommand<AddToListView>("setCreateEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.setCreateEnabled(enabled)
        }
    }

    /**
     * Holds no data; every instance makes the view close the popup the same way.
     */
    inner class ClosePopupCommand : ViewCommand<AddToListView>("closePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.closePopup()
        }
    }

    /**
     * Tagged setProgress, while apply calls setLoading with the stored flag.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<AddToListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.setLoading(progress)
        }
    }

    /**
     * code is the messageResId passed to showInAppNotification(messageResId).
     */
    inner class ShowInAppNotificationCommand(val code: Int) :
        ViewCommand<AddToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showMessageRes(code)
        }
    }

    /**
     * Shares the showInAppNotification tag with the other notification commands;
     * OneExecutionStateStrategy queues and removes each instance by itself, so the shared tag
     * merges nothing.
     */
    inner class ShowInAppNotification1Command(val code: Int, val group: InAppNotificationGroup) :
        ViewCommand<AddToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showNotificationGroup(code, group)
        }
    }

    /**
     * Carries only the text; apply calls showText.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<AddToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showText(message)
        }
    }

    /**
     * Carries text and group, and apply passes both to showNotificationWithText in that order.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<AddToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Replays the stored InAppNotification object through showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<AddToListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Apply shows the dialog for the stored resource id, then the strategy removes the command.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<AddToListView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Apply calls showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToListView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Apply calls showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AddToListView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Apply passes title first and message second, matching showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<AddToListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Holds no data; apply only asks the view to show the corrupted-files dialog.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AddToListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Two classes share the showSimpleOkDialog tag: this one carries a resource id for
     * showErrorRes, and ShowSimpleOkDialog1Command carries a string for showError.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<AddToListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AddToListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showError(message)
        }
    }

    /**
     * Holds no data; apply only tells the view to dismiss its dialogs.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<AddToListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Holds no data; apply only tells the view to dismiss its popups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AddToListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, unlike the SetModeCommand state, so it is removed after its single run.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AddToListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Holds no data, and each queued instance triggers one back press.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<AddToListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.performBackPressed()
        }
    }

    /**
     * Fields mirror the showAlertDialogRes parameters one for one, in the same order, and apply
     * passes them back in that order.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AddToListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Same shape as ShowAlertDialogCommand, except that the message is a String and apply forwards
     * it to showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AddToListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToListView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

}
