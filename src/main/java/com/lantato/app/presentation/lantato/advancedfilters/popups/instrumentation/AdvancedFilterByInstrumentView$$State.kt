/*
 * Records each call a presenter makes on AdvancedFilterByInstrumentView as a command and forwards
 * it to every attached view, so that a view attaching later gets the UI state replayed. Each
 * override wraps its arguments in a matching inner ViewCommand and hands it to the Moxy command
 * queue. It then calls the same method on each attached view and finally lets the command's
 * strategy react after delivery. The strategy named in each command sets its lifetime:
 * AddToEndSingle commands stay queued as the latest state, while OneExecutionState commands are
 * removed once delivered. On replay the queue calls each command's apply, which calls the matching
 * view method with the stored arguments.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.instrumentation

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts both as the presenter-side view state and as an AdvancedFilterByInstrumentView, so
 * presenter calls look like calls on a real view. Two inherited members are shared by every
 * override below: views, the set of attached views, and viewCommands, the queue. Each override
 * uses them in the same order: beforeApply, then the hasNotView check, then a loop over the views,
 * then afterApply.
 */
class `AdvancedFilterByInstrumentView$$State` : MvpViewState<AdvancedFilterByInstrumentView>(),
    AdvancedFilterByInstrumentView {

    override fun updateInclTypeUI(inclType: InclType) {
        val command = UpdateInclTypeUICommand(inclType)
        // The command enters the queue before any view sees it, so its strategy can first drop an
        // older command of the same kind. If no view is attached, the command is still recorded
        // here for replay.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches. With two views attached, the loop below runs twice.
        if (hasNotView()) return

        for (view in views) {
            view.updateInclTypeUI(inclType)
        }

        // Runs only after every attached view has received the call. For an AddToEndSingle command
        // like this one, the entry stays queued as current state.
        viewCommands.afterApply(command)
    }

    override fun showItems(items: List<String>) {
        // A later showItems call replaces this queued command, so a reattached view gets only the
        // newest list rather than every list sent before.
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showItems(items)
        }

        viewCommands.afterApply(command)
    }

    override fun showSelectedItems(selection: Collection<String>) {
        // The selection is kept as state and replayed on attach. It is a separate kind of command
        // from the items list, so both survive and replay in queue order.
        val command = SetSelectionCommand(selection)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSelectedItems(selection)
        }

        viewCommands.afterApply(command)
    }

    override fun clearSelection() {
        // ClearSelectionCommand and SetSelectionCommand are different kinds, so both can stay
        // queued. For example, clearSelection followed by showSelectedItems replays the clear
        // first and then the selection.
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.clearSelection()
        }

        viewCommands.afterApply(command)
    }

    override fun filterItems(filter: String) {
        // Only the newest filter string stays queued, so a reattached view is filtered by the last
        // text sent. An empty string is queued like any other value.
        val command = FilterItemsCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.filterItems(filter)
        }

        viewCommands.afterApply(command)
    }

    override fun setApplyEnabled(progress: Boolean) {
        // The boolean, named progress here, is wrapped in SetDialogProgressCommand, and the apply
        // method of that command passes it back to setApplyEnabled.
        val command = SetDialogProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setApplyEnabled(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun setProgressVisible(enabled: Boolean) {
        // The boolean is stored in SetClearButtonEnabledCommand as enabled, and that command's
        // apply passes it back to setProgressVisible.
        val command = SetClearButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setProgressVisible(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun onApplySuccess() {
        // CloseDialogCommand is one-shot. If no view is attached when this fires, it waits in the
        // queue, runs once on the next attach, and is then removed.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onApplySuccess()
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // Being AddToEndSingle, hideKeyboard stays queued after delivery, so every view that
        // attaches later has it called again during replay.
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun setLoading(progress: Boolean) {
        // SetProgressCommand is a different kind from SetDialogProgressCommand, so the setLoading
        // and setApplyEnabled booleans are replayed independently of each other.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageRes(notificationId: Int) {
        // The five notification commands share the tag showInAppNotification but use
        // OneExecutionState, which only appends and never merges entries. For example, three
        // notifications sent while detached are all shown on attach, in the order they were sent.
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(titleId: Int, group: InAppNotificationGroup) {
        // Queued under the shared notification tag. The group object is held by the command until
        // a view receives it.
        val command = ShowInAppNotification1Command(titleId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(titleId, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // Same one-shot path as the other notification calls. Only the message text is stored.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        // Both the text and the group are stored and delivered together on one call.
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The whole InAppNotification object is held by the command until delivery.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // One-shot: the dialog is shown once, either now or on the next attach, and never again
        // after that.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The action is stored and handed to the view's showLoginDialog, either now or on the next
        // attach.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Wrapped in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
        // with the stored action.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // One-shot, like the login dialog. The stored action goes to showSignUpDialog.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Wrapped in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
        // the stored action.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        // Title and message are both kept until a view shows them once.
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Takes no arguments, so every queued copy is identical. Each copy still runs once,
        // because one-shot entries are not merged.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // ShowSimpleOkDialogCommand carries a message id and shares its tag with the String
        // variant below. Each is delivered once.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Same path as showErrorRes but stores the message text instead of an id.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // Replayed in queue position, so on attach it runs after any command queued before it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // Same as dismissAllDialogs, one-shot and applied in queue order.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Being one-shot, this flag is not replayed to a view that attaches after it has been
        // delivered once.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // If no view is attached, the back press waits in the queue and is performed on the next
        // attach.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listener objects until a view receives it. Any of the nullable ids
        // or listeners may be null and are passed through as they are.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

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

    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Shares the showAlertDialog tag with ShowAlertDialogCommand. Being one-shot, both kinds
        // can be queued together and each is shown once.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message,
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
     * From here to SetClearButtonEnabledCommand, plus HideKeyboardCommand and SetProgressCommand,
     * the commands use AddToEndSingle. A new command with the same tag replaces the old one, and
     * the command stays queued after delivery.
     */
    inner class UpdateInclTypeUICommand(val inclType: InclType) : ViewCommand<AdvancedFilterByInstrumentView>(
        "updateInclTypeUI",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue replays to an attaching view, passing the stored inclType unchanged.
         */
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.updateInclTypeUI(inclType)
        }
    }

    inner class SetItemsCommand(val items: List<String>) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showItems(items)
        }
    }

    inner class SetSelectionCommand(val selection: Collection<String>) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setSelection",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showSelectedItems(selection)
        }
    }

    inner class ClearSelectionCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "clearSelection",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.clearSelection()
        }
    }

    inner class FilterItemsCommand(val filter: String) : ViewCommand<AdvancedFilterByInstrumentView>(
        "filterItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.filterItems(filter)
        }
    }

    inner class SetDialogProgressCommand(val progress: Boolean) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setDialogProgress",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * The stored progress value is what reaches setApplyEnabled on replay.
         */
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.setApplyEnabled(progress)
        }
    }

    inner class SetClearButtonEnabledCommand(val enabled: Boolean) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setClearButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // The stored enabled value is what reaches setProgressVisible on replay.
            view.setProgressVisible(enabled)
        }
    }

    inner class CloseDialogCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "closeDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // After this runs for a view, the afterApply step of OneExecutionState removes the
            // command, so it is not replayed again.
            view.onApplySuccess()
        }
    }

    inner class HideKeyboardCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.hideKeyboard()
        }
    }

    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.setLoading(progress)
        }
    }

    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // Each of the five notification commands applies to a different view method, despite
            // the shared tag.
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(val titleId: Int, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showNotificationGroup(titleId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // Replay calls cancelPostAction, not a dialog method, with the stored action.
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // Replay calls confirmPostAction with the stored action.
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AdvancedFilterByInstrumentView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterByInstrumentView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            view.performBackPressed()
        }
    }

    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // Passes all six stored values in the same order the override received them, including
            // any nulls.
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

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByInstrumentView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByInstrumentView) {
            // Mirrors ShowAlertDialogCommand but calls the String-message overload.
            view.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }
}
