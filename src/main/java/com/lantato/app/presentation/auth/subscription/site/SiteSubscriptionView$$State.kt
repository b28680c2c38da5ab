/*
 * Buffers the calls a presenter makes on SiteSubscriptionView and forwards them to every attached
 * view, following the Moxy view-state pattern. Each interface method wraps its arguments in an
 * inner ViewCommand, gives it to the viewCommands queue, calls the same method on each attached
 * view, and then lets the queue's strategy react to the delivery. When no view is attached, the
 * method returns right after queuing, and the queued command is replayed on the next view that
 * attaches. StartSubscriptionCommand and SetProgressCommand use AddToEndSingleStrategy, so only
 * the latest call of each kind is kept as lasting state. Every other command uses
 * OneExecutionStateStrategy, so it runs once and then leaves the queue.
 */
package com.lantato.app.presentation.auth.subscription.site

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.User
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter holds this object and calls it as if it were the view. The inherited views set and
 * viewCommands queue are the state that every method below reads and changes.
 */
class `SiteSubscriptionView$$State` : MvpViewState<SiteSubscriptionView>(), SiteSubscriptionView {

    /**
     * Each method follows the same order: queue first, then deliver. Queuing before the view check
     * is what lets a call made while detached survive the early return.
     */
    override fun startSubscription(user: User) {
        val command = StartSubscriptionCommand(user)
        // Under AddToEndSingleStrategy the queue removes any earlier StartSubscriptionCommand
        // before appending this one. Repeated calls therefore leave a single entry, holding the
        // latest user.
        viewCommands.beforeApply(command)
        // hasNotView is true when the views set is empty. Returning here skips afterApply, so the
        // command stays queued for the next attach.
        if (hasNotView()) return
        // Delivery calls the view directly instead of going through command.apply. The effect is
        // the same, because apply makes exactly this call.
        views.forEach { view -> view.startSubscription(user) }
        // For the single strategy afterApply keeps the command queued. A view that attaches later
        // therefore still receives startSubscription.
        viewCommands.afterApply(command)
    }

    inner class StartSubscriptionCommand(val user: User) :
        ViewCommand<SiteSubscriptionView>("startSubscription", AddToEndSingleStrategy::class.java) {

        /**
         * Moxy calls this when it replays the queue to a newly attached view. It re-issues the
         * stored call with the stored user.
         */
        override fun apply(view: SiteSubscriptionView) {
            view.startSubscription(user)
        }
    }


    /**
     * Worked example: setLoading(true) and then setLoading(false) while detached leaves one queued
     * SetProgressCommand(false). The next view to attach gets only setLoading(false).
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setLoading(progress) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag reads "setProgress", but the command replays setLoading. The single strategy matches
     * commands by their class when it replaces an entry, so the tag has no part in that choice.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<SiteSubscriptionView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.setLoading(progress)
        }
    }


    /**
     * If a view is attached, it shows the message now and afterApply removes the command, so a
     * later reattach does not show it again. If no view is attached, the message waits and is
     * shown once on the next attach.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessageRes(notificationId) }
        viewCommands.afterApply(command)
    }

    /**
     * The four numbered commands below share the tag "showInAppNotification". Under
     * OneExecutionStateStrategy each call still queues its own instance, and the instances replay
     * in call order.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SiteSubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showMessageRes(notificationId)
        }
    }

    
    /**
     * Both the id and the group are captured, so a deferred notification is shown with the same
     * group it was sent with.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showNotificationGroup(notificationId, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) :
        ViewCommand<SiteSubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Text-only notification. A call made while detached is shown once, when the next view
     * attaches.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showText with the captured string.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SiteSubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showText(text)
        }
    }

    /**
     * Pairs free text with a group. Otherwise it is queued and delivered like
     * showNotificationGroup.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showNotificationWithText with both stored values.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<SiteSubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Passes a whole InAppNotification object through. The queue keeps a reference to it until the
     * command has run.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showInAppNotification with the stored object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SiteSubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showInAppNotification(notification)
        }
    }


    /**
     * The dialog takes a message id. Like every one-execution command, it is removed once it has
     * been delivered.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showMessageDialog(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showMessageDialog with the stored id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<SiteSubscriptionView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showMessageDialog(messageId)
        }
    }


    /**
     * The DialogPostAction is kept with the command, so a login dialog shown after a late attach
     * carries the same follow-up action.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showLoginDialog with the captured action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SiteSubscriptionView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showLoginDialog(action)
        }
    }


    /**
     * Recorded under ShowSubscriptionRequiredDialogCommand with the tag
     * "showSubscriptionRequiredDialog". On replay that command calls cancelPostAction, not a
     * dialog method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Its apply calls cancelPostAction, so it follows this method, whatever its name says.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SiteSubscriptionView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.cancelPostAction(action)
        }
    }


    /**
     * The sign-up dialog keeps its post action in the same way as showLoginDialog.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showSignUpDialog with the captured action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SiteSubscriptionView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showSignUpDialog(action)
        }
    }


    /**
     * Recorded under ShowSubscriptionThroughSiteCommand. Replay ends in confirmPostAction with the
     * same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Its apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SiteSubscriptionView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.confirmPostAction(action)
        }
    }


    /**
     * Both strings travel with the command, so a deferred dialog still shows the file name and
     * format given at call time.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showUnsupportedFileFormatDialog(fileName, format) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showUnsupportedFileFormatDialog with the stored file name and format.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
        ViewCommand<SiteSubscriptionView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }


    /**
     * This command takes no arguments, yet each call queues its own instance. Two calls while
     * detached therefore produce two showFilesCorruptedDialog calls when a view attaches.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SiteSubscriptionView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showFilesCorruptedDialog()
        }
    }


    /**
     * An error given as a message id is queued under the tag "showSimpleOkDialog".
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showErrorRes with the stored id.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<SiteSubscriptionView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * The string variant of showErrorRes. It shares the "showSimpleOkDialog" tag, which plays no
     * part in one-execution queuing.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SiteSubscriptionView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.showError(message)
        }
    }


    /**
     * When queued while detached, this command runs at its own place in the replay order. It comes
     * after the commands queued before it and before the commands queued after it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * Replays dismissAllDialogs.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SiteSubscriptionView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.dismissAllDialogs()
        }
    }


    /**
     * Queued and ordered the same way as dismissAllDialogs.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * Replays dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SiteSubscriptionView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.dismissAllPopups()
        }
    }



    /**
     * This uses the one-execution strategy, unlike setLoading. Once delivered, the flag is not
     * re-sent from this queue to a view that attaches later.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * Replays setKeepScreenOn with the stored flag.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SiteSubscriptionView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SiteSubscriptionView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }


    /**
     * A back press requested while detached is delivered once the next view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view -> view.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * Replays performBackPressed.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SiteSubscriptionView>("performBackPressed", OneExecutionStateStrategy::class.java) {
            override fun apply(view: SiteSubscriptionView) {
                view.performBackPressed()
            }
        }


    /**
     * The message comes as a string resource id. Button text ids and all three listeners are
     * nullable and passed through unchanged.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listener objects, so the queue keeps them alive until the command
        // has run on a view.
        val command =
            ShowAlertDialogCommand(
                messageId,
                positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // This argument list mirrors ShowAlertDialogCommand.apply. Keep the two in step when the
        // view signature changes.
        views.forEach { view ->
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener,
                cancelListener
            )
        }
        // For the one-execution strategy, afterApply removes this command, so the alert is not
        // replayed on a later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Its tag "showAlertDialog" is shared with ShowAlertDialog1Command.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SiteSubscriptionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
            /**
             * Replays showAlertDialogRes with all six stored values in their original order.
             */
            override fun apply(view: SiteSubscriptionView) {
                view.showAlertDialogRes(
                    messageId,
                    positiveButtonTextId, positiveListener,
                    negativeButtonTextId, negativeListener,
                    cancelListener
                )
            }
        }


    /**
     * The text variant of showAlertDialogRes. Queuing, listener retention and delivery are the
     * same.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The captured listeners stay referenced by the queue until this command runs.
        val command =
            ShowAlertDialog1Command(
                message,
                positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Must match ShowAlertDialog1Command.apply argument for argument.
        views.forEach { view ->
            view.showAlertDialog(
                message,
                positiveButtonTextId, positiveListener,
                negativeButtonTextId, negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the literal message instead of a resource id.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SiteSubscriptionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
            /**
             * Replays showAlertDialog with the stored message, button ids and listeners.
             */
            override fun apply(view: SiteSubscriptionView) {
                view.showAlertDialog(
                    message,
                    positiveButtonTextId, positiveListener,
                    negativeButtonTextId, negativeListener,
                    cancelListener
                )
            }
        }
}
