/*
 * Stands in for LantatoNavigationView on the presenter side: each interface call becomes a
 * ViewCommand object holding its arguments, and Moxy later replays queued objects through their
 * apply methods. Each recording override and the apply of the command it builds must call the same
 * view method. The link is by class, not by name, so confirmPostAction records
 * ShowSubscriptionThroughSiteCommand. Only the menu-selection and progress commands use the
 * single-latest strategy and stay queued after delivery; all the others are one-execution. Queued
 * commands keep call order, so a replay repeats the calls in the order the presenter made them.
 */
package com.lantato.app.presentation.lantato.navigation

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps a queue of view calls, so a presenter can call the view while none is attached. Every
 * override builds a command, records it, forwards it to each attached view, then lets the
 * command's strategy tidy the queue. The command class, not the method name, fixes the tag and
 * strategy used.
 */
class `LantatoNavigationView$$State` : MvpViewState<LantatoNavigationView>(), LantatoNavigationView {

    /**
     * The command's apply passes these by name, fileName as title and format as message.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        // Record first: the strategy decides which earlier queued commands are dropped before this
        // one is added.
        viewCommands.beforeApply(command)
        // With no view attached, return before afterApply so the command stays queued and is
        // applied when a view attaches.
        if (hasNotView()) return
        // Attached views are called directly; the queue only serves views that attach later.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
        // For one-execution commands this removes the entry, so a view attaching later does not
        // see it again.
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand; that class is the only one here whose apply
     * calls confirmPostAction, so a view attaching late still receives the action once.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Held while no view is attached, the back press is performed once by the next view to attach
     * rather than at call time.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification1Command, which keeps the id and the group together so a
     * replay shows the same grouped notification.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call queues its own instance: two calls made while detached
     * give two dialogs when a view attaches.
     */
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
     * Recorded as ShowInAppNotification3Command; it pairs message text with the group, where
     * showNotificationGroup pairs an id.
     */
    override fun showNotificationWithText(
        message: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification2Command, which holds only the text.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued with the single-latest strategy, so a reattached view gets only the last progress
     * state, not every toggle.
     */
    override fun setLoading(inProgress: Boolean) {
        // Example: setLoading(true) then setLoading(false) while detached leaves one queued
        // command holding false, so the next view to attach shows no progress.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // When several views are attached, each is switched to the same state in one pass
            // before afterApply runs once.
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same action object.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand, whose apply calls showMessageRes with the id, not
     * showInAppNotification, which takes a whole InAppNotification instead.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A message dialog requested while detached appears once when a view attaches and is not shown
     * again when the view is recreated later.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three listeners stay referenced by the queued command until a view receives the dialog.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Null button ids and listeners are stored as given and passed through to the view
        // unchanged.
        val command =
            ShowAlertDialog1Command(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // Every attached view receives the same listener instances; nothing here creates a
            // separate listener per view.
            view.showAlertDialog(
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

    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Recorded as ShowAlertDialogCommand; it shares the showAlertDialog tag with the text
        // variant, yet as one-execution commands each leaves the queue on its own.
        val command =
            ShowAlertDialogCommand(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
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
     * Only the newest selection survives in the queue; a view attaching later is told just the
     * current menu item.
     */
    override fun setSelectedMenuItem(menuItem: LantatoNavigationFragment.MenuItem) {
        val command = SetSelectedMenuItemCommand(menuItem)
        // Example: COMPOSERS then WORK_TYPES chosen while detached leaves only the WORK_TYPES
        // command, which the next view applies.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // LantatoNavigationFragment answers this by marking the row whose tag equals the item
            // as selected and clearing every other row.
            view.setSelectedMenuItem(menuItem)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // Recorded as ShowLoginDialogCommand, so the post action travels with the dialog even when
        // the view attaches after this call.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation: delivered to the attached views, or held for the first view to attach,
     * then discarded.
     */
    override fun openCompositionPage(compositionId: Long) {
        // Example: openCompositionPage(42) with no view attached queues one command; the first
        // view to attach opens composition 42 and the command is then deleted, so a later attach
        // opens nothing.
        val command = OpenCompositionPageCommand(compositionId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            // In LantatoNavigationFragment this pushes CompositionPageFragment into
            // leftContentLayout, and on tablets a compositions list into rightContentLayout.
            view.openCompositionPage(compositionId)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // Kept in call order with the other commands, so when replayed it runs after any dialog
        // command queued before it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // Recorded as ShowSignUpDialogCommand carrying the same DialogPostAction object that was
        // passed in.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageResId: Int) {
        // Recorded as ShowSimpleOkDialogCommand with a resource id; showError records the text
        // variant under the same tag.
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this is one-shot, so a view attaching after delivery gets no
     * keep-screen-on state replayed.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // One-shot like dismissAllDialogs: if queued while detached it runs once on attach, after
        // the commands queued before it.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Recorded as ShowSimpleOkDialog1Command, which keeps the message string instead of a
        // resource id.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The queued command keeps a reference to the whole notification object until a view
        // applies it.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Single-latest strategy: queuing this drops any earlier SetSelectedMenuItemCommand still
     * waiting.
     */
    inner class SetSelectedMenuItemCommand(
        val menuItem: LantatoNavigationFragment.MenuItem
    ) : ViewCommand<LantatoNavigationView>(
        "setSelectedMenuItem",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Replays the call recorded by the setSelectedMenuItem override with the stored item.
            view.setSelectedMenuItem(menuItem)
        }
    }

    /**
     * Removed after delivery, so recreating the view never repeats the navigation.
     */
    inner class OpenCompositionPageCommand(
        val compositionId: Long
    ) : ViewCommand<LantatoNavigationView>(
        "openCompositionPage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Each replay calls openCompositionPage with the id captured at recording time, not a
            // later value.
            view.openCompositionPage(compositionId)
        }
    }

    /**
     * Stays queued after delivery; each new call replaces the queued one, so every reattached view
     * sees the latest value.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<LantatoNavigationView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Tagged setProgress, but the view method replayed is setLoading with the stored flag,
            // so it restores the latest progress state on attach.
            view.setLoading(inProgress)
        }
    }

    /**
     * Five commands share the tag showInAppNotification; one-execution removal works per instance,
     * so none cancels another.
     */
    inner class ShowInAppNotificationCommand(
        val notificationId: Int
    ) : ViewCommand<LantatoNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Replay goes to showMessageRes, the method whose override records this class.
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Holds an id and a group; replay calls showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<LantatoNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Holds only text; replay calls showText.
     */
    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<LantatoNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showText(message)
        }
    }

    /**
     * Holds text and a group; replay calls showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<LantatoNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Holds the full InAppNotification; replay calls showInAppNotification, and it is the only
     * notification command carrying a whole entity instead of a separate id, text or group.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<LantatoNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Uses its own showMessageDialog tag, separate from the showSimpleOkDialog commands that
     * replay showErrorRes and showError.
     */
    inner class ShowMessageDialogCommand(
        val messageResId: Int
    ) : ViewCommand<LantatoNavigationView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Replays showLoginDialog with the post action stored at the time of the call.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<LantatoNavigationView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its only recorder in this class is cancelPostAction, and its apply calls cancelPostAction
     * with the stored action, so the class name and the view call differ.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<LantatoNavigationView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showSignUpDialog with the stored DialogPostAction.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<LantatoNavigationView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Its only recorder in this class is confirmPostAction, and its apply calls confirmPostAction
     * with the stored action, so the class name and the view call differ.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<LantatoNavigationView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are held until a view applies the command, then dropped by the one-execution
     * strategy.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) : ViewCommand<LantatoNavigationView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Named arguments fix the mapping: the stored file name becomes title and the stored
            // format becomes message.
            view.showUnsupportedFileFormatDialog(title = fileName, message = format)
        }
    }

    /**
     * No fields, so two queued instances look alike, yet each is applied and removed separately.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoNavigationView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the showSimpleOkDialog tag with ShowSimpleOkDialog1Command; this one replays
     * showErrorRes with a resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int
    ) : ViewCommand<LantatoNavigationView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * Text counterpart of ShowSimpleOkDialogCommand; replay calls showError.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<LantatoNavigationView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.showError(message)
        }
    }

    /**
     * Argument-free one-shot; replay calls dismissAllDialogs on the attaching view.
     */
    inner class DismissAllDialogsCommand : ViewCommand<LantatoNavigationView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Argument-free one-shot; replay calls dismissAllPopups on the attaching view.
     */
    inner class DismissAllPopupsCommand : ViewCommand<LantatoNavigationView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot like the dialog commands; after delivery the flag is not replayed to a new view.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<LantatoNavigationView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Replays the stored flag, true or false, exactly as given.
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Replayed to a view that attaches after the call, so the back press happens in that view,
     * once.
     */
    inner class PerformBackPressedCommand : ViewCommand<LantatoNavigationView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the message as a resource id; the button ids and listeners may be null.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoNavigationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Passes the stored listeners as they are, so clicks on a replayed dialog reach the
            // objects captured when the call was recorded.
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
     * Same tag as the resource-id variant, but this one carries the message text itself.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoNavigationView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(
            view: LantatoNavigationView
        ) {
            // Replays showAlertDialog with all six stored values in recording order.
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
