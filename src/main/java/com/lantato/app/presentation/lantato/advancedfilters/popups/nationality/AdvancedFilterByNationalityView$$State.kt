/*
 * Records every presenter-to-view call for the nationality filter popup as a command object and
 * forwards it to the views attached at that moment, so calls made while no view is attached are
 * not lost. Each overridden view method builds its matching inner command and hands it to the
 * inherited viewCommands queue through beforeApply. It then calls the same method on each attached
 * view and finally calls afterApply. The strategy given to each command decides what stays in the
 * queue. AddToEndSingle commands stay and are replayed on every attach, with a newer call
 * replacing the queued one of the same command class. OneExecution commands are dropped once they
 * have been delivered.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls it as if it were the view; views and
 * viewCommands come from MvpViewState, and every method below keeps the same four-step order,
 * which a new method must follow too.
 */
class `AdvancedFilterByNationalityView$$State` : MvpViewState<AdvancedFilterByNationalityView>(), AdvancedFilterByNationalityView {
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // The command stores the argument so a later attach can replay the same call through its
        // apply.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        // Queued before the view check, so the call is kept even when nothing is attached yet.
        viewCommands.beforeApply(command)
        // With no view attached this returns before afterApply, so even a OneExecution command
        // stays queued and is delivered once on the next attach.
        if (hasNotView()) return
        // Loops over every attached view, so each one attached gets the call once.
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        // Runs only after live delivery; for OneExecution commands it removes the command so it is
        // not replayed, while AddToEndSingle commands stay queued.
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AdvancedFilterByNationalityView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        /**
         * Called when the queue is replayed to a newly attached view; it calls the same view
         * method as the outer override, so live and replayed delivery match.
         */
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun showError(message: String) {
        // showError is sent through a command tagged showSimpleOkDialog; the 1 suffix only keeps
        // it apart from ShowSimpleOkDialogCommand, which showErrorRes uses with the same tag.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like the other dialog commands, so it is removed from the queue after its first
     * delivery.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AdvancedFilterByNationalityView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showError(message)
        }
    }

    override fun clearSelection() {
        // Sticky: clearSelection stays queued and is re-run on every attach, but repeated calls
        // leave just one ClearSelectionCommand.
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.clearSelection()
        }
        viewCommands.afterApply(command)
    }

    /**
     * ClearSelectionCommand and SetSelectionCommand are separate classes, so both can sit in the
     * queue and their order decides the replayed result. Calling showSelectedItems([a]) and then
     * clearSelection() replays as cleared. A later showSelectedItems([b]) removes the old
     * SetSelectionCommand and appends the new one, so replay ends with b selected.
     */
    inner class ClearSelectionCommand : ViewCommand<AdvancedFilterByNationalityView>("clearSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.clearSelection()
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // One-shot: the login dialog is shown once, either to the views attached now or to the
        // next one to attach.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByNationalityView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showLoginDialog(action)
        }
    }

    override fun onApplySuccess() {
        // onApplySuccess is carried by CloseDialogCommand; since it is one-shot, a view that
        // attaches again later is not told a second time.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onApplySuccess()
        }
        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand : ViewCommand<AdvancedFilterByNationalityView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.onApplySuccess()
        }
    }

    override fun showNotificationGroup(headerId: Int, group: InAppNotificationGroup) {
        // Tagged showInAppNotification like four other commands in this class; each is its own
        // command class, so every call is queued and delivered on its own.
        val command = ShowInAppNotification1Command(headerId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(headerId, group)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(val headerId: Int, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByNationalityView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showNotificationGroup(headerId, group)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // The sign-up dialog request is one-shot and waits in the queue when no view is attached.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByNationalityView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showUnsupportedFileFormatDialog(resoureLink: String, fileName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(resoureLink, fileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(resoureLink, fileName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are held until delivery, and the command is dropped once the attached views
     * have received it.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val resoureLink: String, val fileName: String) : ViewCommand<AdvancedFilterByNationalityView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showUnsupportedFileFormatDialog(resoureLink, fileName)
        }
    }

    override fun showAlertDialog(message: String, positiveTextId: Int?, onPositiveClicked: DialogInterface.OnClickListener?, negativeTextId: Int?, onNegativeClick: DialogInterface.OnClickListener?, onCancelClick: DialogInterface.OnCancelListener?) {
        // The listeners are stored in the command, so while it waits for a view it keeps them, and
        // whatever they reference, alive.
        val command = ShowAlertDialog1Command(message, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(message, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val message: String, val positiveTextId: Int?, val onPositiveClicked: DialogInterface.OnClickListener?, val negativeTextId: Int?, val onNegativeClick: DialogInterface.OnClickListener?, val onCancelClick: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterByNationalityView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showAlertDialog(message, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        }
    }

    override fun showSelectedItems(items: Collection<String>) {
        // Sticky: only the most recent selection stays queued, so a reattached view is shown the
        // last collection passed in.
        val command = SetSelectionCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSelectedItems(items)
        }
        viewCommands.afterApply(command)
    }

    inner class SetSelectionCommand(val items: Collection<String>) : ViewCommand<AdvancedFilterByNationalityView>("setSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showSelectedItems(items)
        }
    }

    override fun dismissAllDialogs() {
        // One-shot, so a dismissal asked for while detached runs once on the next attach, after
        // any commands queued before it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterByNationalityView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.dismissAllDialogs()
        }
    }

    override fun showItems(items: List<String>) {
        // Sticky: a new list replaces the queued SetItemsCommand, so a reattached view gets only
        // the latest list.
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showItems(items)
        }
        viewCommands.afterApply(command)
    }

    inner class SetItemsCommand(val items: List<String>) : ViewCommand<AdvancedFilterByNationalityView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showItems(items)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is carried by ShowSubscriptionThroughSiteCommand and delivered once.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByNationalityView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.confirmPostAction(action)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Uses the same shared tag as the other notification commands; text and group are kept
        // together for a single delivery.
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByNationalityView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun setApplyEnabled(enabled: Boolean) {
        // setApplyEnabled is stored as SetDialogProgressCommand. Calling it with false and then
        // with true leaves only the true command, which is re-applied on each attach.
        val command = SetDialogProgressCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setApplyEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetDialogProgressCommand(val enabled: Boolean) : ViewCommand<AdvancedFilterByNationalityView>("setDialogProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.setApplyEnabled(enabled)
        }
    }

    /**
     * One-shot commands are not deduplicated. Two showMessageDialog calls while detached queue two
     * commands, and both are delivered on the next attach.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the message resource id until a view has shown it, after which afterApply removes it.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByNationalityView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun setProgressVisible(enabled: Boolean) {
        // setProgressVisible goes through SetClearButtonEnabledCommand, a class separate from the
        // SetProgressCommand used by setLoading, so the two flags are kept and replayed
        // independently.
        val command = SetClearButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setProgressVisible(enabled)
        }
        viewCommands.afterApply(command)
    }

    inner class SetClearButtonEnabledCommand(val enabled: Boolean) : ViewCommand<AdvancedFilterByNationalityView>("setClearButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.setProgressVisible(enabled)
        }
    }

    override fun dismissAllPopups() {
        // One-shot dismissal of popups, delivered to the attached views once.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<AdvancedFilterByNationalityView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.dismissAllPopups()
        }
    }

    override fun filterItems(title: String) {
        // Sticky: only the latest filter title is replayed. For example, filterItems("a") then
        // filterItems("ab") leaves just "ab" to reapply on attach.
        val command = FilterItemsCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.filterItems(title)
        }
        viewCommands.afterApply(command)
    }

    inner class FilterItemsCommand(val title: String) : ViewCommand<AdvancedFilterByNationalityView>("filterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.filterItems(title)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Passes the notification object through unchanged and delivers it once.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AdvancedFilterByNationalityView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showErrorRes(messageId: Int) {
        // The resource-id counterpart of showError; it shares the showSimpleOkDialog tag but is
        // queued as its own command.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByNationalityView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike the sticky progress commands. A showFilesCorruptedDialog call is delivered once and is
     * not reapplied on later attaches.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AdvancedFilterByNationalityView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showAlertDialogRes(messageId: Int, positiveTextId: Int?, onPositiveClicked: DialogInterface.OnClickListener?, negativeTextId: Int?, onNegativeClick: DialogInterface.OnClickListener?, onCancelClick: DialogInterface.OnCancelListener?) {
        // The resource-id version of showAlertDialog, with the same tag and one-shot strategy; it
        // likewise holds the listeners until it is delivered.
        val command = ShowAlertDialogCommand(messageId, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(messageId, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(val messageId: Int, val positiveTextId: Int?, val onPositiveClicked: DialogInterface.OnClickListener?, val negativeTextId: Int?, val onNegativeClick: DialogInterface.OnClickListener?, val onCancelClick: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterByNationalityView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showAlertDialogRes(messageId, positiveTextId, onPositiveClicked, negativeTextId, onNegativeClick, onCancelClick)
        }
    }

    override fun showText(message: String) {
        // showText is sent as ShowInAppNotification2Command, another one-shot command under the
        // shared showInAppNotification tag.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<AdvancedFilterByNationalityView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showText(message)
        }
    }

    override fun hideKeyboard() {
        // Sticky with no arguments: once called, the command stays queued, so every later attach
        // hides the keyboard again.
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand : ViewCommand<AdvancedFilterByNationalityView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.hideKeyboard()
        }
    }

    override fun performBackPressed() {
        // One-shot: a back press requested while detached fires once when a view attaches, not on
        // every reattach.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterByNationalityView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.performBackPressed()
        }
    }

    override fun setLoading(visible: Boolean) {
        // Sticky: the latest loading flag is reapplied on attach; setLoading(true) followed by
        // setLoading(false) leaves only false.
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class SetProgressCommand(val visible: Boolean) : ViewCommand<AdvancedFilterByNationalityView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.setLoading(visible)
        }
    }

    override fun showMessageRes(headerId: Int) {
        // showMessageRes uses the ShowInAppNotificationCommand class, one of five one-shot
        // commands under the same tag.
        val command = ShowInAppNotificationCommand(headerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(headerId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotificationCommand(val headerId: Int) : ViewCommand<AdvancedFilterByNationalityView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.showMessageRes(headerId)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is carried by ShowSubscriptionRequiredDialogCommand and delivered once,
        // in the same way as confirmPostAction.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByNationalityView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByNationalityView) {
            view.cancelPostAction(action)
        }
    }

}
