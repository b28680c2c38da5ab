/*
 * Records each call the presenter makes on the share dialog view as a Moxy command and passes it
 * on to every attached view, so a view that attaches later can be replayed what it missed. Every
 * public method follows the same path: build a command holding the arguments, hand it to
 * viewCommands.beforeApply, stop there if no view is attached, otherwise call the same method on
 * each view and then call afterApply. Each command's apply reissues its call when the queue
 * replays it. The strategy on each command decides what stays queued: OneExecution commands are
 * held only until delivered once, while the loading flag uses AddToEndSingle so its latest value
 * is kept.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy locates the view state by the "$$State" suffix on the view's class name
class `AcceptShareItemDialogView$$State` : MvpViewState<AcceptShareItemDialogView>(), AcceptShareItemDialogView {
    
    // Command classes
    inner class CloseDialogCommand : ViewCommand<AcceptShareItemDialogView>("closeDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Called by the command queue when replaying to a newly attached view; it repeats the live
         * call exactly, so live and replayed behaviour match.
         */
        override fun apply(view: AcceptShareItemDialogView) {
            view.closeDialog()
        }
    }
    
    /**
     * The id is captured when the command is built, so a replay after reattach shows the dialog
     * for the same shareback the presenter asked for.
     */
    inner class ShowSharebackConfirmDialogCommand(val sharebackId: Long) : ViewCommand<AcceptShareItemDialogView>("showSharebackConfirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showSharebackConfirmDialog(sharebackId)
        }
    }
    
    inner class SetErrorMessageCommand(val message: String) : ViewCommand<AcceptShareItemDialogView>("setErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.setErrorMessage(message)
        }
    }
    
    /**
     * AddToEndSingle removes any earlier SetProgressCommand before adding this one and keeps it
     * after delivery, so setLoading(true) then setLoading(false) leaves only the false command,
     * which any view attached later receives; the tag "setProgress" is only a label and does not
     * have to match the method name.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<AcceptShareItemDialogView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.setLoading(inProgress)
        }
    }
    
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<AcceptShareItemDialogView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showMessageDialog(messageResId)
        }
    }
    
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AcceptShareItemDialogView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showLoginDialog(action)
        }
    }
    
    /**
     * This is the command that cancelPostAction records; its apply calls cancelPostAction rather
     * than showing a dialog, so the class name and tag are just labels and replay repeats the
     * cancel call.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AcceptShareItemDialogView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.cancelPostAction(action)
        }
    }
    
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AcceptShareItemDialogView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showSignUpDialog(action)
        }
    }
    
    /**
     * Recorded by confirmPostAction; as with the class above, apply repeats confirmPostAction with
     * the captured action whatever the class name suggests.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AcceptShareItemDialogView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.confirmPostAction(action)
        }
    }
    
    inner class ShowUnsupportedFileFormatDialogCommand(val firstText: String, val secondText: String) : ViewCommand<AcceptShareItemDialogView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showUnsupportedFileFormatDialog(firstText, secondText)
        }
    }
    
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AcceptShareItemDialogView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showFilesCorruptedDialog()
        }
    }
    
    /**
     * This command and the next share the tag "showSimpleOkDialog" but carry different payloads;
     * under OneExecution the shared tag does not merge them, so both can sit in the queue at once.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<AcceptShareItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showErrorRes(messageResId)
        }
    }
    
    /**
     * String variant of the previous command; its apply goes to showError instead of showErrorRes.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AcceptShareItemDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showError(message)
        }
    }
    
    inner class DismissAllDialogsCommand : ViewCommand<AcceptShareItemDialogView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.dismissAllDialogs()
        }
    }
    
    inner class DismissAllPopupsCommand : ViewCommand<AcceptShareItemDialogView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.dismissAllPopups()
        }
    }
    
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AcceptShareItemDialogView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }
    
    inner class PerformBackPressedCommand : ViewCommand<AcceptShareItemDialogView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.performBackPressed()
        }
    }
    
    /**
     * The listener objects are stored in the command and held until it is delivered, so the
     * callbacks passed before a detach are the ones wired into the dialog shown after reattach;
     * null button ids and listeners are passed through unchanged for the view to handle.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AcceptShareItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }
    
    /**
     * Same as the command above but with a literal message; it replays through showAlertDialog,
     * not showAlertDialogRes, even though both carry the tag "showAlertDialog".
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AcceptShareItemDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }
    
    /**
     * Five command classes share the tag "showInAppNotification" and differ only in their
     * arguments and in which view method apply calls: showMessageRes, showNotificationGroup,
     * showText, showNotificationWithText or showInAppNotification.
     */
    inner class ShowInAppNotificationCommand(val notificationCode: Int) : ViewCommand<AcceptShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showMessageRes(notificationCode)
        }
    }
    
    inner class ShowInAppNotification1Command(val notificationCode: Int, val group: InAppNotificationGroup) : ViewCommand<AcceptShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showNotificationGroup(notificationCode, group)
        }
    }
    
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<AcceptShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showText(text)
        }
    }
    
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<AcceptShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showNotificationWithText(text, group)
        }
    }
    
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AcceptShareItemDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AcceptShareItemDialogView) {
            view.showInAppNotification(notification)
        }
    }
    
    // Implementation of interface methods
    override fun closeDialog() {
        // Same sequence in every method below: beforeApply must run first so the command is queued
        // even with no view; the early return then leaves it waiting for replay; afterApply runs
        // only after a live delivery and, for OneExecution, drops the command so it is not shown a
        // second time.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        // Each attached view gets the call once, while the command itself is queued only once
        // however many views there are.
        for (view in views) {
            view.closeDialog()
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showSharebackConfirmDialog(sharebackId: Long) {
        // If no view is attached, the command waits in the queue and the confirm dialog appears
        // when a view attaches.
        val command = ShowSharebackConfirmDialogCommand(sharebackId)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showSharebackConfirmDialog(sharebackId)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun setErrorMessage(message: String) {
        // OneExecution means the error text is not replayed to a view that attaches after it was
        // delivered.
        val command = SetErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setErrorMessage(message)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun setLoading(inProgress: Boolean) {
        // The command class here is SetProgressCommand, not one named after setLoading; after
        // delivery it stays queued, so a view attached later is told the last loading state.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setLoading(inProgress)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showMessageDialog(messageResId: Int) {
        // Takes a resource id, so the view resolves the text; the state never reads it.
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showMessageDialog(messageResId)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showLoginDialog(action: DialogPostAction) {
        // The action is held in the command, so a queued login dialog still carries the action to
        // run after login.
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
    
    override fun cancelPostAction(action: DialogPostAction) {
        // Records ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction, so
        // the live call and any replay invoke the same view method.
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
    
    override fun showSignUpDialog(action: DialogPostAction) {
        // The action travels with the queued command exactly as in showLoginDialog.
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
    
    override fun confirmPostAction(action: DialogPostAction) {
        // Pairs with ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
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
    
    override fun showUnsupportedFileFormatDialog(firstText: String, secondText: String) {
        // Both strings are kept in order, so a replay passes firstText and secondText to the same
        // parameters.
        val command = ShowUnsupportedFileFormatDialogCommand(firstText, secondText)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showUnsupportedFileFormatDialog(firstText, secondText)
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
    
    override fun showErrorRes(messageResId: Int) {
        // Records ShowSimpleOkDialogCommand; showError below records the String variant under the
        // same tag.
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showErrorRes(messageResId)
        }
        
        viewCommands.afterApply(command)
    }
    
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
    
    override fun dismissAllDialogs() {
        // OneExecution adds to the end of the queue, so a dismiss called after a show while
        // detached is replayed after that show and closes it.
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
    
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setLoading, this is OneExecution, so once delivered the flag is not re-sent and a
        // view attached later does not get the last value from this state.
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
    
    override fun performBackPressed() {
        // Queued like the rest, so a back press requested while detached is performed when a view
        // next attaches.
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
    
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The six arguments are copied in the same order as the ShowAlertDialogCommand
        // constructor; keep both orders aligned or a replay will swap buttons and listeners.
        val command = ShowAlertDialogCommand(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showMessageRes(notificationCode: Int) {
        // The value is named notificationCode in the command but is forwarded unchanged to
        // showMessageRes.
        val command = ShowInAppNotificationCommand(notificationCode)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showMessageRes(notificationCode)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Records ShowAlertDialog1Command, which replays through showAlertDialog with the same six
        // arguments.
        val command = ShowAlertDialog1Command(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showNotificationGroup(notificationCode: Int, group: InAppNotificationGroup) {
        // Code and group are both stored, so a replay shows the notification in the same group.
        val command = ShowInAppNotification1Command(notificationCode, group)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.showNotificationGroup(notificationCode, group)
        }
        
        viewCommands.afterApply(command)
    }
    
    override fun showText(text: String) {
        // Records ShowInAppNotification2Command, which replays through showText.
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
    
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Records ShowInAppNotification3Command; text and group stay paired in the queued command.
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
    
    override fun showInAppNotification(notification: InAppNotification) {
        // The notification object is held by the command until delivery and then passed to the
        // view as it was given.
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
