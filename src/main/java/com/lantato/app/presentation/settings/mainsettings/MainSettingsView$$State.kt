/*
 * Every MainSettingsView call made on this object is wrapped in a command that holds the call's
 * arguments. The command is pushed into the viewCommands queue, forwarded to each attached view,
 * and then handed back to the queue's strategy. Settings values such as sync mode, appearance and
 * loading use add-to-end-single, so the newest value is kept for views that attach later. Dialogs,
 * notifications, dismissals, screen-on and back-press calls use one-execution and leave the queue
 * once delivered. When a view attaches, the library replays the queued commands in order through
 * each command's apply.
 */
package com.lantato.app.presentation.settings.mainsettings

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.SyncMode
import com.lantato.data.entity.Appearance
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each call becomes a command whose strategy decides whether it is kept for views that attach
 * later. Every view attached now receives it immediately.
 */
class `MainSettingsView$$State` : MvpViewState<MainSettingsView>(), MainSettingsView {
    override fun setSyncMode(mode: SyncMode) = SetSyncModeCommand(mode).run {
        // The command is recorded before the view check, so a call made while no view is attached
        // is still delivered once one attaches. Every override below follows this same order.
        viewCommands.beforeApply(this)
        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view attaches and receives it, and is dropped only then.
        if (hasNotView()) return@run
        // With several views attached, each one receives the same call.
        views.forEach { it.setSyncMode(mode) }
        // Once delivered, a one-execution command is removed from the queue here. An
        // add-to-end-single command stays and is replayed on the next attach.
        viewCommands.afterApply(this)
    }

    /**
     * Add-to-end-single, so repeated calls while no view is attached leave a single queued
     * command. For example, true and then false leaves only the command carrying false.
     */
    override fun setSyncAllowed(syncAllowed: Boolean) = SetSyncAllowedCommand(syncAllowed).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.setSyncAllowed(syncAllowed) }
        viewCommands.afterApply(this)
    }

    /**
     * The flag is fixed in the command at call time. A later call with the opposite value replaces
     * what a newly attached view receives instead of adding a second entry.
     */
    override fun setDisabledOnCellular(disabledOnCellular: Boolean) = SetDisabledOnCellularCommand(disabledOnCellular).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.setDisabledOnCellular(disabledOnCellular) }
        viewCommands.afterApply(this)
    }

    /**
     * The boolean is captured before the view check, so the automatic-download setting reaches a
     * view that attaches after this call.
     */
    override fun setSyncFileDownloadAutomatically(syncFileDownloadAutomatically: Boolean) =
            SetSyncFileDownloadAutomaticallyCommand(syncFileDownloadAutomatically).run {
                viewCommands.beforeApply(this)
                if (hasNotView()) return@run
                views.forEach { it.setSyncFileDownloadAutomatically(syncFileDownloadAutomatically) }
                viewCommands.afterApply(this)
            }

    /**
     * Kept for replay like the sync settings above, so a newly attached view is sent the most
     * recent delete-option visibility rather than the first one set.
     */
    override fun setDeleteOptionsVisible(deleteOptionsVisible: Boolean) =
            SetDeleteOptionsVisibleCommand(deleteOptionsVisible).run {
                viewCommands.beforeApply(this)
                if (hasNotView()) return@run
                views.forEach { it.setDeleteOptionsVisible(deleteOptionsVisible) }
                viewCommands.afterApply(this)
            }

    /**
     * No arguments are captured. Two calls made while detached queue two commands, and the next
     * view to attach receives the dialog call twice, in order.
     */
    override fun showDownloadAllFilesNowDialog() = ShowDownloadAllFilesNowDialogCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showDownloadAllFilesNowDialog() }
        viewCommands.afterApply(this)
    }

    /**
     * The DialogPostAction is held in the command until a view receives it.
     */
    override fun confirmPostAction(action: DialogPostAction) = ShowSubscriptionThroughSiteCommand(action).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(this)
    }

    /**
     * Routed through ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
     * with the same action object. The class name and tag do not change which view method runs.
     */
    override fun cancelPostAction(action: DialogPostAction) = ShowSubscriptionRequiredDialogCommand(action).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(this)
    }

    /**
     * One-execution. If called while detached, the login dialog call reaches the next attached
     * view once, and later attaches do not receive it.
     */
    override fun showLoginDialog(action: DialogPostAction) = ShowLoginDialogCommand(action).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(this)
    }

    /**
     * Handled the same way as showLoginDialog. The action is stored in the command and given to
     * showSignUpDialog unchanged.
     */
    override fun showSignUpDialog(action: DialogPostAction) = ShowSignUpDialogCommand(action).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(this)
    }

    /**
     * Both strings are fixed when the call is made. A queued command therefore shows the file name
     * and extension given at that moment, even if it is delivered later.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) = ShowUnsupportedFileFormatDialogCommand(fileName, extension).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, extension) }
        viewCommands.afterApply(this)
    }

    /**
     * The command keeps a reference to the passed Appearance, so a replay hands a newly attached
     * view that same instance.
     */
    override fun setAppearance(appearance: Appearance) = SetAppearanceCommand(appearance).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.setAppearance(appearance) }
        viewCommands.afterApply(this)
    }

    /**
     * The id is not resolved here. The view receives the raw Int, and each call is delivered once.
     */
    override fun showMessageDialog(messageId: Int) = ShowMessageDialogCommand(messageId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showMessageDialog(messageId) }
        viewCommands.afterApply(this)
    }

    /**
     * The listeners stay referenced by the queued command until a view receives it. If no view
     * attaches, they stay alive as long as this state does.
     */
    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }
        viewCommands.afterApply(this)
    }

    /**
     * Resource-id variant of showAlertDialog. The view's showAlertDialogRes receives the six
     * arguments in the order given here, nulls included.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) }
        viewCommands.afterApply(this)
    }

    /**
     * Built as ShowSimpleOkDialogCommand, whose apply calls showErrorRes. The String variant
     * showError below uses a sibling class with the same tag.
     */
    override fun showErrorRes(messageId: Int) = ShowSimpleOkDialogCommand(messageId).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(this)
    }

    /**
     * Add-to-end-single, so the latest progress value is restored on every newly attached view.
     */
    override fun setLoading(progress: Boolean) = SetProgressCommand(progress).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.setLoading(progress) }
        viewCommands.afterApply(this)
    }

    /**
     * A corrupted-files notice requested while detached is shown once, when the next view
     * attaches.
     */
    override fun showFilesCorruptedDialog() = ShowFilesCorruptedDialogCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(this)
    }

    /**
     * Text counterpart of showErrorRes. The string is captured at call time and passed to the
     * view's showError unchanged.
     */
    override fun showError(text: String) = ShowSimpleOkDialog1Command(text).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showError(text) }
        viewCommands.afterApply(this)
    }

    /**
     * One-execution. If requested while detached, dialog commands queued before it are replayed
     * first on attach, and this dismissal follows them in queue order.
     */
    override fun dismissAllDialogs() = DismissAllDialogsCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(this)
    }

    /**
     * Same queue handling as dismissAllDialogs, applied to popups instead of dialogs.
     */
    override fun dismissAllPopups() = DismissAllPopupsCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(this)
    }

    /**
     * One-execution, so a view attached after delivery is not told the keep-screen-on state again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) = SetKeepScreenOnCommand(keepScreenOn).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(this)
    }

    /**
     * If this is queued while no view is attached, the back press is performed as soon as one
     * attaches.
     */
    override fun performBackPressed() = PerformBackPressedCommand().run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(this)
    }

    /**
     * showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification build ShowInAppNotificationCommand and then the classes numbered 1 to
     * 4, in that order. All of them are one-execution.
     */
    override fun showMessageRes(id: Int) = ShowInAppNotificationCommand(id).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showMessageRes(id) }
        viewCommands.afterApply(this)
    }

    /**
     * The id and group are stored together, so a replay calls showNotificationGroup with the exact
     * pair that was passed here.
     */
    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) = ShowInAppNotification1Command(id, group).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showNotificationGroup(id, group) }
        viewCommands.afterApply(this)
    }

    override fun showText(text: String) = ShowInAppNotification2Command(text).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showText(text) }
        viewCommands.afterApply(this)
    }

    /**
     * The text and group stay referenced by the queued command until a view receives it.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) = ShowInAppNotification3Command(text, group).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(this)
    }

    /**
     * The whole InAppNotification object is carried by the command and passed to the view as is.
     */
    override fun showInAppNotification(notification: InAppNotification) = ShowInAppNotification4Command(notification).run {
        viewCommands.beforeApply(this)
        if (hasNotView()) return@run
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(this)
    }

    /**
     * All five overloads share the tag "showInAppNotification". The one-execution strategy does
     * not merge by tag, so each call is queued and delivered separately.
     */
    inner class ShowInAppNotificationCommand(
            val id: Int
    ) : ViewCommand<MainSettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Runs once for each attached view on a live call, and again when the library replays a
         * queued copy to a view that attaches.
         */
        override fun apply(view: MainSettingsView) {
            view.showMessageRes(id)
        }
    }

    inner class ShowInAppNotification1Command(
            val id: Int,
            val group: InAppNotificationGroup
    ) : ViewCommand<MainSettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Forwards both stored values, which keeps the pairing of id and group intact across a
         * delayed delivery.
         */
        override fun apply(view: MainSettingsView) {
            view.showNotificationGroup(id, group)
        }
    }

    inner class ShowInAppNotification2Command(
            val text: String
    ) : ViewCommand<MainSettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Plain-text form of the notification. The string stored at construction is what the
            // view shows.
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
            val text: String,
            val group: InAppNotificationGroup
    ) : ViewCommand<MainSettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Unlike ShowInAppNotification1Command, this one pairs the group with literal text
            // instead of an id.
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(
            val notification: InAppNotification
    ) : ViewCommand<MainSettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Delivered once per attached view. A view that attaches after delivery does not receive
         * it.
         */
        override fun apply(view: MainSettingsView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(
            val messageId: Int
    ) : ViewCommand<MainSettingsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Calls showMessageDialog with the id captured when the command was created.
         */
        override fun apply(view: MainSettingsView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<MainSettingsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The stored action is handed to the view and kept only until this one-execution command
         * leaves the queue.
         */
        override fun apply(view: MainSettingsView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<MainSettingsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        /**
         * apply forwards the stored action to cancelPostAction. The tag string only labels the
         * command in the queue.
         */
        override fun apply(view: MainSettingsView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
            val action: DialogPostAction
    ) : ViewCommand<MainSettingsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(
            val action: DialogPostAction
    ) : ViewCommand<MainSettingsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        /**
         * apply forwards the stored action to confirmPostAction, pairing with the
         * confirmPostAction override above.
         */
        override fun apply(view: MainSettingsView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * A null extension is passed through as is.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
            val fileName: String,
            val extension: String
    ) : ViewCommand<MainSettingsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Both stored strings go to the view in the same order the override received them.
         */
        override fun apply(view: MainSettingsView) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }
    }

    /**
     * Commands without parameters still go through the same queue, so repeated calls are each
     * delivered once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<MainSettingsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        /**
         * With no fields, every instance behaves the same. Each call still creates its own
         * instance, so each call is a separate queue entry.
         */
        override fun apply(view: MainSettingsView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(
            val messageId: Int
    ) : ViewCommand<MainSettingsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Shares the tag showSimpleOkDialog with ShowSimpleOkDialog1Command. This Int form goes to
         * showErrorRes.
         */
        override fun apply(view: MainSettingsView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(
            val text: String
    ) : ViewCommand<MainSettingsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        /**
         * String form of the shared showSimpleOkDialog tag, delivered to showError.
         */
        override fun apply(view: MainSettingsView) {
            view.showError(text)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<MainSettingsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        /**
         * Holds no data. Every call creates a new instance, so two dismiss requests queue and run
         * twice.
         */
        override fun apply(view: MainSettingsView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<MainSettingsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        /**
         * Mirrors DismissAllDialogsCommand, applied to popups.
         */
        override fun apply(view: MainSettingsView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(
            val keepScreenOn: Boolean
    ) : ViewCommand<MainSettingsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // The stored flag goes to the view once. A view that attaches after delivery is not
            // sent it again.
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<MainSettingsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        /**
         * Runs once for each attached view, so with two views attached the back action is
         * performed twice.
         */
        override fun apply(view: MainSettingsView) {
            view.performBackPressed()
        }
    }

    /**
     * Null button ids and null listeners are passed to the view unchanged.
     */
    inner class ShowAlertDialogCommand(
            val messageId: Int,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MainSettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Calls the resource-id method showAlertDialogRes, not showAlertDialog, with every
            // stored field including null ones.
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * The numeric suffix only separates the String overload from the resource-id overload. Both
     * carry the tag "showAlertDialog" and are delivered independently.
     */
    inner class ShowAlertDialog1Command(
            val message: String,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MainSettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Calls the String method showAlertDialog with the stored message and the five
            // optional values unchanged.
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Add-to-end-single like the other MainSettingsView setters. A reattached view is sent the
     * latest appearance again.
     */
    inner class SetAppearanceCommand(
            val appearance: Appearance
    ) : ViewCommand<MainSettingsView>("setAppearance", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Replayed to each newly attached view with the appearance stored when the command was
            // created.
            view.setAppearance(appearance)
        }
    }

    /**
     * Add-to-end-single drops any earlier queued command tagged "setSyncMode". If setSyncMode(A)
     * and then setSyncMode(B) are called with no view attached, the view that attaches gets only
     * B.
     */
    inner class SetSyncModeCommand(
            val mode: SyncMode
    ) : ViewCommand<MainSettingsView>("setSyncMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Passes the stored SyncMode to the view. Because of add-to-end-single, only the
            // newest mode is still queued to be replayed.
            view.setSyncMode(mode)
        }
    }

    inner class SetSyncAllowedCommand(
            val syncAllowed: Boolean
    ) : ViewCommand<MainSettingsView>("setSyncAllowed", AddToEndSingleStrategy::class.java) {
        /**
         * Add-to-end-single keeps only the newest SetSyncAllowedCommand queued, so every attaching
         * view receives the current flag.
         */
        override fun apply(view: MainSettingsView) {
            view.setSyncAllowed(syncAllowed)
        }
    }

    inner class SetDisabledOnCellularCommand(
            val disabledOnCellular: Boolean
    ) : ViewCommand<MainSettingsView>("setDisabledOnCellular", AddToEndSingleStrategy::class.java) {
        /**
         * Like SetSyncAllowedCommand, only the latest cellular flag remains for replay after
         * repeated calls.
         */
        override fun apply(view: MainSettingsView) {
            view.setDisabledOnCellular(disabledOnCellular)
        }
    }

    inner class SetSyncFileDownloadAutomaticallyCommand(
            val syncFileDownloadAutomatically: Boolean
    ) : ViewCommand<MainSettingsView>("setSyncFileDownloadAutomatically", AddToEndSingleStrategy::class.java) {
        /**
         * The automatic-download flag is replayed on each attach, so the view always starts from
         * the last value sent.
         */
        override fun apply(view: MainSettingsView) {
            view.setSyncFileDownloadAutomatically(syncFileDownloadAutomatically)
        }
    }

    inner class SetDeleteOptionsVisibleCommand(
            val deleteOptionsVisible: Boolean
    ) : ViewCommand<MainSettingsView>("setDeleteOptionsVisible", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the latest delete-option visibility. Earlier values are dropped from the queue
         * when a newer one arrives.
         */
        override fun apply(view: MainSettingsView) {
            view.setDeleteOptionsVisible(deleteOptionsVisible)
        }
    }

    /**
     * One-execution, so this command is dropped after delivery. A newly attached view does not
     * show the dialog again.
     */
    inner class ShowDownloadAllFilesNowDialogCommand : ViewCommand<MainSettingsView>("showDownloadAllFilesNowDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // Shows the dialog on each attached view at delivery. afterApply then removes the
            // command.
            view.showDownloadAllFilesNowDialog()
        }
    }

    /**
     * Unlike the other BaseView calls here, progress is kept for replay. If setProgress(true) and
     * then setProgress(false) are called, a reattached view receives only false.
     */
    inner class SetProgressCommand(
            val progress: Boolean
    ) : ViewCommand<MainSettingsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainSettingsView) {
            // apply calls setLoading with the stored flag. The tag and class name say progress,
            // but only the view method matters for delivery.
            view.setLoading(progress)
        }
    }

}
