/*
 * Records every call made on AdvancedFilterByWorkStyleView as a Moxy command and forwards it to
 * each attached view, so a view that attaches later still receives what it missed. Each overriding
 * method builds its matching inner command and passes it to viewCommands.beforeApply, which lets
 * the command's strategy update the queue. The method then calls the same method on every view in
 * views and finishes with afterApply. AddToEndSingleStrategy commands keep only the newest
 * instance of their class and replay on every attach; OneExecutionStateStrategy commands are
 * appended and dropped once delivered. Live calls bypass the commands' apply methods, which run
 * only on replay.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The tag string given to each ViewCommand is only a label here: the two strategies used pick
 * queue entries by command class or by instance, not by tag.
 */
class `AdvancedFilterByWorkStyleView$$State` : MvpViewState<AdvancedFilterByWorkStyleView>(),
    AdvancedFilterByWorkStyleView {
    /**
     * The queue keeps only the latest clearSelection but keeps it apart from SetSelectionCommand.
     * For example, showSelectedItems(["A"]) followed by clearSelection() queues [SetSelection(A),
     * ClearSelection], which replays in that order and ends cleared. If showSelectedItems(["B"])
     * is called afterwards, the queue becomes [ClearSelection, SetSelection(B)] and ends on B.
     */
    inner class ClearSelectionCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("clearSelection", AddToEndSingleStrategy::class.java) {
        /**
         * Runs only when the queued state is replayed to a newly attached view; live calls reach
         * the view directly from clearSelection below.
         */
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.clearSelection()
        }
    }

    /**
     * Replays onApplySuccess once. If no view is attached, the command waits in the queue, reaches
     * the next view that attaches, and is then removed so later attachments skip it.
     */
    inner class CloseDialogCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.onApplySuccess()
        }
    }

    /**
     * One-shot like CloseDialogCommand: a dismiss issued while detached is delivered on the next
     * attach only.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * One-shot, so a recreated view does not dismiss its popups again.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Only the newest filter survives. For example, filterItems("a") then filterItems("ab") while
     * detached leaves a single FilterItemsCommand("ab") to replay.
     */
    inner class FilterItemsCommand(val filter: String) :
        ViewCommand<AdvancedFilterByWorkStyleView>("filterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.filterItems(filter)
        }
    }

    /**
     * Stays queued after delivery, so hideKeyboard runs again on each reattach. A newer
     * hideKeyboard call only moves it to the end of the queue.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.hideKeyboard()
        }
    }

    /**
     * One-shot, so a recreated view does not navigate back a second time.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.performBackPressed()
        }
    }

    /**
     * Queued by setProgressVisible and replays setProgressVisible(enabled); a later
     * setProgressVisible call replaces it in the queue.
     */
    inner class SetClearButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setClearButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.setProgressVisible(enabled)
        }
    }

    /**
     * Queued by setApplyEnabled and replays setApplyEnabled(progress), keeping only the newest
     * flag.
     */
    inner class SetDialogProgressCommand(val progress: Boolean) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setDialogProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.setApplyEnabled(progress)
        }
    }

    /**
     * Keeps the latest items list. Replay passes the same list object that showItems received, so
     * if the caller later mutates that list, the replay sees the mutation.
     */
    inner class SetItemsCommand(val items: List<String>) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showItems(items)
        }
    }

    /**
     * One-shot, unlike the AddToEndSingle state commands: a view that reattaches after delivery
     * does not get the keep-screen-on flag again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Queued by setLoading. For example, setLoading(true) then setLoading(false) while detached
     * leaves only SetProgressCommand(false), so the view attaches with loading off.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.setLoading(progress)
        }
    }

    /**
     * Queued by showSelectedItems; it holds the collection as passed and replays showSelectedItems
     * with it.
     */
    inner class SetSelectionCommand(val selection: Collection<String>) :
        ViewCommand<AdvancedFilterByWorkStyleView>("setSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showSelectedItems(selection)
        }
    }

    /**
     * Carries a literal message plus optional button ids and listeners. Any of the optional values
     * may be null and is passed through unchanged. The listeners stay referenced by the queue
     * until a view receives the dialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButton: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showAlertDialog(
                message,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Resource-id variant, replayed through showAlertDialogRes. It shares the showAlertDialog tag
     * with ShowAlertDialog1Command, but under OneExecutionStateStrategy both stay queued and show
     * in call order.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButton: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showAlertDialogRes(
                messageId,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * One-shot: a corrupted-files dialog raised while detached is shown once, on the next attach.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AdvancedFilterByWorkStyleView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showNotificationGroup(code, group). Five notification commands share the
     * showInAppNotification tag but differ in class, and because they are one-shot, none replaces
     * another.
     */
    inner class ShowInAppNotification1Command(
        val code: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByWorkStyleView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showNotificationGroup(
                code,
                group
            )
        }
    }

    /**
     * Replays showText(text) once.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showText(text)
        }
    }

    /**
     * Replays showNotificationWithText(text, group) once.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByWorkStyleView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showNotificationWithText(
                text,
                group
            )
        }
    }

    /**
     * Replays showInAppNotification with the whole notification object it was given.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Replays showMessageRes(code), passing the code on as given.
     */
    inner class ShowInAppNotificationCommand(val code: Int) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showMessageRes(code)
        }
    }

    /**
     * Holds the DialogPostAction to hand to the view's login dialog; delivered once.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Replays showSignUpDialog(action) once.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Queued by showError and replays showError(message). It is tagged showSimpleOkDialog like the
     * resource-id variant below, and both are kept.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showError(message)
        }
    }

    /**
     * Queued by showErrorRes; replays showErrorRes(messageId) once.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByWorkStyleView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Queued by cancelPostAction and replays cancelPostAction(action) once.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkStyleView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Queued by confirmPostAction and replays confirmPostAction(action) once.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkStyleView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Holds the title and message strings for showUnsupportedFileFormatDialog; delivered once.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<AdvancedFilterByWorkStyleView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByWorkStyleView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Every override below follows this order: build the command, register it, return early if no
     * view is attached, call each view, then finish the command. Here the queued command is
     * SetClearButtonEnabledCommand.
     */
    override fun setProgressVisible(visible: Boolean) {
        val command = SetClearButtonEnabledCommand(visible)
        // Must run before the view check, because this registration is what lets a call made while
        // detached be replayed later.
        viewCommands.beforeApply(command)
        // With no views, afterApply is skipped, so even one-shot commands stay queued until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        // Each attached view receives the call directly rather than through command.apply; with
        // two attached views, both receive it.
        for (view in views) {
            view.setProgressVisible(visible)
        }
        // For OneExecutionStateStrategy this removes the command now that it has been delivered;
        // for AddToEndSingleStrategy it leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * Shows the dialog now, or holds it for one delivery on the next attach.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as ShowSubscriptionThroughSiteCommand, which delivers confirmPostAction once.
     */
    override fun confirmPostAction(action: DialogPostAction) {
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

    /**
     * If no view is attached, the back press runs when one attaches instead of being lost.
     */
    override fun performBackPressed() {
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
        code: Int,
        group: InAppNotificationGroup
    ) {
        // Each call adds its own command, so two calls made while detached show two notifications
        // on attach.
        val command = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(code, group)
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

    /**
     * For example, setApplyEnabled(true) then setApplyEnabled(false) while detached leaves only
     * the false state to replay.
     */
    override fun setApplyEnabled(enabled: Boolean) {
        val command = SetDialogProgressCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setApplyEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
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

    /**
     * Queued as ShowInAppNotification2Command.
     */
    override fun showText(text: String) {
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

    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as ShowSubscriptionRequiredDialogCommand, which delivers cancelPostAction once.
     */
    override fun cancelPostAction(action: DialogPostAction) {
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

    /**
     * Queued as ShowInAppNotificationCommand, one of the five one-shot notification commands.
     */
    override fun showMessageRes(code: Int) {
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Selection and clearSelection are separate state commands, so whichever was called last is
     * replayed last.
     */
    override fun showSelectedItems(selection: Collection<String>) {
        val command = SetSelectionCommand(selection)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSelectedItems(selection)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as CloseDialogCommand, so success reaches exactly one delivery pass.
     */
    override fun onApplySuccess() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onApplySuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are captured in the command, so a delayed dialog still reports clicks and
        // cancels to the same listener objects.
        val command = ShowAlertDialog1Command(
            message,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(message, positiveButton, positiveListener, negativeButton, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued item list.
     */
    override fun showItems(items: List<String>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Stored as ShowAlertDialogCommand; the live call below passes the same arguments the
        // command holds.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(messageId, positiveButton, positiveListener, negativeButton, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun clearSelection() {
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearSelection()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A login request made while detached waits for the next attached view.
     */
    override fun showLoginDialog(action: DialogPostAction) {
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

    /**
     * Remains in the queue after delivery, as an AddToEndSingle command.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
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

    /**
     * Replaces any earlier queued filter string.
     */
    override fun filterItems(filter: String) {
        val command = FilterItemsCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.filterItems(filter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as ShowSimpleOkDialogCommand.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A setKeepScreenOn call made while no view is attached still reaches the first view that
     * attaches, then is dropped.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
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

    /**
     * Queued as ShowSimpleOkDialog1Command; repeated calls while detached each produce a dialog.
     */
    override fun showError(message: String) {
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

    /**
     * Queued as ShowInAppNotification4Command and delivered once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }
}
