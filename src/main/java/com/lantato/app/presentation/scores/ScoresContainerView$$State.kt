/*
 * Implements ScoresContainerView by pairing each view method with one inner ViewCommand that
 * stores the call's arguments and can replay them through apply. Every override follows the same
 * steps as showScores: build the command, record it, stop if no view is attached, otherwise call
 * each view and then report completion with afterApply. SetProgressCommand is the only command
 * under AddToEndSingleStrategy, so the loading flag is the only value kept for views that attach
 * later; every other command is delivered once. Several command names and tags differ from the
 * view method they call, so the apply body shows which method each one reaches.
 */
package com.lantato.app.presentation.scores

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view for the presenter: every call is recorded in viewCommands as a command and then
 * forwarded to all attached views, so a view that attaches later can be brought up to date from
 * that queue.
 */
class `ScoresContainerView$$State` : MvpViewState<ScoresContainerView>(), ScoresContainerView {

    /**
     * The config is held here until a view is attached, then applied once and dropped.
     */
    inner class ShowScoresCommand(val config: LibraryViewConfig) : ViewCommand<ScoresContainerView>("showScores", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showScores(config)
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest setProgress command. A new call replaces any
     * queued one, and the command stays queued after delivery, so each newly attached view gets
     * the current loading flag again. For example, setLoading(true) then setLoading(false) leaves
     * only false for a later view.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<ScoresContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.setLoading(progress)
        }
    }

    /**
     * Several commands share the tag showInAppNotification, but under OneExecutionStateStrategy
     * the tag does not merge them. Each call is queued and delivered on its own, in call order.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<ScoresContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Carries the numeric id together with an InAppNotificationGroup; apply passes both, in that
     * order, to showNotificationGroup, the same pair the override forwards to attached views.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<ScoresContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Holds a plain string rather than a resource id; apply hands it to showText, so a message
     * queued while detached appears as text on the next attach.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<ScoresContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showText(message)
        }
    }

    /**
     * Pairs a text message with a group; the group object stays referenced by the queue until the
     * command is delivered and removed.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<ScoresContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Holds the InAppNotification passed in by reference and gives that same instance to
     * showInAppNotification on delivery.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<ScoresContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Tag showMessageDialog; a message id sent while detached produces exactly one
     * showMessageDialog call on the next attach, after which the command is gone.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<ScoresContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The DialogPostAction is handed unchanged to showLoginDialog, so the view receives the same
     * action object whether delivery is immediate or happens after attach.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<ScoresContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction with the stored action, so cancelPostAction calls sit in the
     * queue under the tag showSubscriptionRequiredDialog.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<ScoresContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Stores the action for showSignUpDialog; sign-up and login requests are separate commands
     * with separate tags and replay in the order they were made.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<ScoresContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction with the stored action; in the queue such calls appear under
     * the tag showSubscriptionThroughSite.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<ScoresContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps title and message as separate strings and passes them in that order to
     * showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<ScoresContainerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Each call builds a new instance, so two calls made while detached are both queued and both
     * applied on attach.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<ScoresContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the tag showSimpleOkDialog with ShowSimpleOkDialog1Command; apply calls showErrorRes
     * with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<ScoresContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Text form of the same error path: apply calls showError, and id-based and text-based errors
     * made while detached replay in call order.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<ScoresContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showError(message)
        }
    }

    /**
     * Each call queues its own instance, so repeated calls while detached are replayed the same
     * number of times.
     */
    inner class DismissAllDialogsCommand : ViewCommand<ScoresContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * No arguments; a dismissAllPopups call made while detached is carried out on the next attach,
     * after any commands queued before it.
     */
    inner class DismissAllPopupsCommand : ViewCommand<ScoresContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Under OneExecutionStateStrategy a recreated view does not receive this again, so the
     * keep-screen-on flag is not restored automatically after recreation.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<ScoresContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested while no view is attached runs once when the next view attaches,
     * however long after the call that is.
     */
    inner class PerformBackPressedCommand : ViewCommand<ScoresContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.performBackPressed()
        }
    }

    /**
     * The command holds the three listeners until it is delivered, so a call made while no view is
     * attached keeps them referenced until a view attaches. Null button ids and listeners are
     * passed through unchanged.
     */
    inner class ShowAlertDialogCommand(val messageId: Int,
                                       val positiveButtonId: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeButtonId: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<ScoresContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Text counterpart of ShowAlertDialogCommand: it takes a message string instead of an id and
     * calls showAlertDialog with the same five nullable arguments in the same order.
     */
    inner class ShowAlertDialog1Command(val message: String,
                                        val positiveButtonId: Int?,
                                        val positiveListener: DialogInterface.OnClickListener?,
                                        val negativeButtonId: Int?,
                                        val negativeListener: DialogInterface.OnClickListener?,
                                        val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<ScoresContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoresContainerView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    override fun showScores(config: LibraryViewConfig) {
        val command = ShowScoresCommand(config)
        // The command is recorded before the view check, so a call made while detached is not
        // lost.
        viewCommands.beforeApply(command)
        // With no view attached this returns before afterApply, so the command stays queued and is
        // applied to the next view that attaches. OneExecutionStateStrategy then removes it after
        // that single delivery.
        if (hasNotView()) return
        // Every attached view receives the call, not only the most recently attached one.
        views.forEach {
            it.showScores(config)
        }
        // For one-shot commands this removes the command from the queue once every attached view
        // has run it. Without this step the command would replay on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Example while detached: setLoading(true), showError("x"), setLoading(false) leaves
     * ShowSimpleOkDialog1Command followed by SetProgressCommand(false), because the newer progress
     * command drops the old one and is appended at the end; the next view shows the error and then
     * gets loading false.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * When one view is already attached and another attaches later, only the first receives this
     * call, since afterApply has removed the command before the second attaches.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call builds its own command, even for equal text: showText("a") twice while detached
     * calls showText("a") twice on the next attach.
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

    /**
     * message and group are captured once, so the immediate forwarding and any later replay use
     * the same two values.
     */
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
     * The same InAppNotification instance goes to every attached view and is also the one held by
     * the queued command.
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
     * If a view's showMessageDialog throws, the loop stops, afterApply is not reached, the
     * exception reaches the caller and the command stays queued for a later attach.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays in queue position: called after a dismissAllDialogs made while detached, the next
     * view first dismisses its dialogs and then shows the login dialog.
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
     * Builds ShowSubscriptionRequiredDialogCommand, whose apply also calls cancelPostAction, so
     * the immediate and the replayed path reach the same view method.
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

    /**
     * Like the other post-action methods, the action is stored in the command and passed on
     * unchanged; no action is run here.
     */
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
     * Both paths call confirmPostAction with the same action object; nothing here checks or
     * changes it.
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
     * Both strings are captured at call time; a detached call shows this dialog once on the next
     * attach with exactly those values.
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

    /**
     * With zero attached views hasNotView is true and the request waits in the queue; with several
     * views each receives showFilesCorruptedDialog.
     */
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
     * Mixing showErrorRes and showError while detached replays both, as ShowSimpleOkDialogCommand
     * and ShowSimpleOkDialog1Command, in the order they were called.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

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
     * Dismissal is queued like any other command: showMessageDialog then dismissAllDialogs while
     * detached makes the next view show that dialog and then receive the dismissal.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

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
     * setKeepScreenOn(true) then setKeepScreenOn(false) while detached queues both; the next view
     * applies true and then false, ending with false.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every attached view receives the same listener objects, so with two views a button press in
     * either reaches one shared listener instance.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message string goes to the views as given, alongside the same nullable button ids and
     * listeners as showAlertDialogRes.
     */
    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

}
