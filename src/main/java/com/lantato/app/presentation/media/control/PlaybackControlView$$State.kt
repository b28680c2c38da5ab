/*
 * Each PlaybackControlView call here is wrapped in a command object that holds its arguments, run
 * through the shared viewCommands queue, and forwarded to every attached view. Commands built on
 * AddToEndSingleStrategy keep only the newest instance of their class in the queue. A view that
 * attaches later therefore gets the current progress, player state, button visibility, track title
 * and loading flag once each. Commands built on OneExecutionStateStrategy are one-shot: dialogs,
 * messages, popups, screen-on and back presses are dropped from the queue once they have been
 * applied. Every method keeps the same order: beforeApply, then forwarding, then afterApply. With
 * no view attached it returns before afterApply, so the command stays queued.
 */
package com.lantato.app.presentation.media.control

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.data.entity.TrackInfo
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command so it can be replayed to views attached later.
class `PlaybackControlView$$State` : MvpViewState<PlaybackControlView>(), PlaybackControlView {

    /**
     * Holds the PlaybackQueue reference passed to setPlaybackProgress. Under
     * AddToEndSingleStrategy each new instance replaces the older one in the queue, so a late view
     * sees only the latest progress, not every update.
     */
    class SetPlaybackProgressCommand(val queue: PlaybackQueue)
        : ViewCommand<PlaybackControlView>("setPlaybackProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queued command is replayed to a view and repeats the original call with
         * the stored arguments; every command class below follows this pattern.
         */
        override fun apply(view: PlaybackControlView) {
            view.setPlaybackProgress(queue)
        }
    }

    /**
     * State and playing flag are stored together, so a replay restores both from the same call
     * rather than mixing values from different calls.
     */
    class SetPlayerStateCommand(val state: Int, val isPlaying: Boolean)
        : ViewCommand<PlaybackControlView>("setPlayerState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setPlayerState(state, isPlaying)
        }
    }

    /**
     * If visibility is set to true and then to false, only the false command is left queued, so a
     * newly attached view hides the button.
     */
    class SetFullScreenButtonVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PlaybackControlView>("setFullScreenButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setFullScreenButtonVisibility(isVisible)
        }
    }

    /**
     * Replayed as last set, like the full-screen button flag, under the same keep-newest strategy.
     */
    class SetExpandVideoButtonVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PlaybackControlView>("setExpandVideoButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setExpandVideoButtonVisibility(isVisible)
        }
    }

    /**
     * A single flag covers both previous and next; the newest value replaces any queued one.
     */
    class SetPrevNextVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<PlaybackControlView>("setPrevNextVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setPrevNextVisibility(isVisible)
        }
    }

    /**
     * Stores the whole TrackInfo rather than a title string, so the view builds the title itself
     * on replay.
     */
    class SetCurrentTrackTitleCommand(val track: TrackInfo)
        : ViewCommand<PlaybackControlView>("setCurrentTrackTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setCurrentTrackTitle(track)
        }
    }

    /**
     * beforeApply runs first so the strategy can swap out the older progress command before the
     * call goes out, and afterApply runs only after every view has been called.
     */
    override fun setPlaybackProgress(queue: PlaybackQueue) {
        val command = SetPlaybackProgressCommand(queue)
        viewCommands.beforeApply(command)
        // When hasNotView() is true the method returns here and skips afterApply, leaving the
        // command queued for the next view that attaches; the other methods below use the same
        // branch.
        if (!hasNotView()) views.forEach { it.setPlaybackProgress(queue) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Example: setPlayerState(3, true) followed by setPlayerState(1, false) leaves only the (1,
     * false) command queued, so a replay restores state 1 with playback stopped.
     */
    override fun setPlayerState(state: Int, isPlaying: Boolean) {
        val command = SetPlayerStateCommand(state, isPlaying)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setPlayerState(state, isPlaying) } else return
        viewCommands.afterApply(command)
    }

    override fun setFullScreenButtonVisibility(isVisible: Boolean) {
        val command = SetFullScreenButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setFullScreenButtonVisibility(isVisible) } else return
        viewCommands.afterApply(command)
    }

    override fun setExpandVideoButtonVisibility(isVisible: Boolean) {
        val command = SetExpandVideoButtonVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setExpandVideoButtonVisibility(isVisible) } else return
        viewCommands.afterApply(command)
    }

    override fun setPrevNextVisibility(isVisible: Boolean) {
        val command = SetPrevNextVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setPrevNextVisibility(isVisible) } else return
        viewCommands.afterApply(command)
    }

    override fun setCurrentTrackTitle(track: TrackInfo) {
        val command = SetCurrentTrackTitleCommand(track)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setCurrentTrackTitle(track) } else return
        viewCommands.afterApply(command)
    }

    /**
     * setLoading is recorded as SetProgressCommand, so the command class and its tag do not match
     * the method name.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setLoading(inProgress) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Replays setLoading with the stored flag. Only the newest loading flag stays queued, so a
     * view attaching mid-load sees the spinner state in effect at that moment.
     */
    class SetProgressCommand(val inProgress: Boolean)
        : ViewCommand<PlaybackControlView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Under OneExecutionStateStrategy this is removed after it is applied, so a message shown once
     * is not shown again to a view that attaches later.
     */
    class ShowInAppNotificationCommand(val notificationId: Int)
        : ViewCommand<PlaybackControlView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * If no view is attached, the message waits in the queue; the first view to attach shows it
     * once, and afterwards the message is removed.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showMessageRes(notificationId) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showInAppNotification" with the other numbered notification commands but is
     * its own class; it replays showNotificationGroup with both the id and the group.
     */
    class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup)
        : ViewCommand<PlaybackControlView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showNotificationGroup(notificationId, group) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Carries a plain text message instead of a resource id and replays it through showText.
     */
    class ShowInAppNotification2Command(val text: String)
        : ViewCommand<PlaybackControlView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showText(text) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Pairs text with a group and replays showNotificationWithText; it is one-shot like the other
     * notification commands.
     */
    class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup)
        : ViewCommand<PlaybackControlView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showNotificationWithText(text, group) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Passes the whole InAppNotification object through to the view unchanged.
     */
    class ShowInAppNotification4Command(val notification: InAppNotification)
        : ViewCommand<PlaybackControlView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showInAppNotification(notification) } else return
        viewCommands.afterApply(command)
    }

    /**
     * The message id is passed through unchanged; whether it is a resource is left to the view.
     */
    class ShowMessageDialogCommand(val messageId: Int)
        : ViewCommand<PlaybackControlView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showMessageDialog(messageId) } else return
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept with the command, so the view that finally shows the login
     * dialog receives the same action object.
     */
    class ShowLoginDialogCommand(val action: DialogPostAction)
        : ViewCommand<PlaybackControlView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showLoginDialog(action) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Despite its class name and tag, this replays cancelPostAction with the stored action.
     */
    class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction)
        : ViewCommand<PlaybackControlView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand; the view gets cancelPostAction, both on
     * the direct call and on replay.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.cancelPostAction(action) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Replays showSignUpDialog with the stored post action, one time only.
     */
    class ShowSignUpDialogCommand(val action: DialogPostAction)
        : ViewCommand<PlaybackControlView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showSignUpDialog(action) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Despite its class name and tag, this replays confirmPostAction with the stored action.
     */
    class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction)
        : ViewCommand<PlaybackControlView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.confirmPostAction(action) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Keeps title and message as two separate strings and passes them in the same order on replay.
     */
    class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String)
        : ViewCommand<PlaybackControlView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showUnsupportedFileFormatDialog(title, message) } else return
        viewCommands.afterApply(command)
    }

    /**
     * This carries no arguments, so every queued instance makes the same showFilesCorruptedDialog call.
     */
    class ShowFilesCorruptedDialogCommand
        : ViewCommand<PlaybackControlView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Each call creates a new instance, and this strategy appends without removing others. Two
     * calls made while no view is attached therefore leave two commands queued, and both are
     * replayed.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showFilesCorruptedDialog() } else return
        viewCommands.afterApply(command)
    }

    /**
     * Replays showErrorRes under the tag "showSimpleOkDialog"; the command name does not match the
     * method.
     */
    class ShowSimpleOkDialogCommand(val messageId: Int)
        : ViewCommand<PlaybackControlView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showErrorRes(messageId) } else return
        viewCommands.afterApply(command)
    }

    /**
     * The string form of the same error call, with the same tag and one-shot strategy.
     */
    class ShowSimpleOkDialog1Command(val message: String)
        : ViewCommand<PlaybackControlView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showError(message) } else return
        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, each instance only triggers dismissAllDialogs; replay follows queue
     * order, so it runs after any one-shot dialog commands queued before it.
     */
    class DismissAllDialogsCommand
        : ViewCommand<PlaybackControlView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Called with no view attached, the dismissal waits in the queue and is applied when a view
     * attaches.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.dismissAllDialogs() } else return
        viewCommands.afterApply(command)
    }

    class DismissAllPopupsCommand
        : ViewCommand<PlaybackControlView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.dismissAllPopups() } else return
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the set commands above, this uses OneExecutionStateStrategy, so the keep-on flag is
     * not reapplied to a view that attaches after it has been delivered.
     */
    class SetKeepScreenOnCommand(val keepOn: Boolean)
        : ViewCommand<PlaybackControlView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.setKeepScreenOn(keepOn)
        }
    }

    override fun setKeepScreenOn(keepOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepOn)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.setKeepScreenOn(keepOn) } else return
        viewCommands.afterApply(command)
    }

    /**
     * Queued while no view is attached, a back press is performed by the first view that attaches,
     * then removed.
     */
    class PerformBackPressedCommand
        : ViewCommand<PlaybackControlView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.performBackPressed() } else return
        viewCommands.afterApply(command)
    }

    /**
     * Button ids are nullable and passed through as given; the listener objects stay referenced by
     * the command until it has been applied.
     */
    class ShowAlertDialogCommand(val titleId: Int,
                                 val positiveButtonId: Int?,
                                 val positiveListener: DialogInterface.OnClickListener?,
                                 val negativeButtonId: Int?,
                                 val negativeListener: DialogInterface.OnClickListener?,
                                 val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<PlaybackControlView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showAlertDialogRes(titleId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialogRes(titleId: Int,
                                    positiveButtonId: Int?,
                                    positiveListener: DialogInterface.OnClickListener?,
                                    negativeButtonId: Int?,
                                    negativeListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        // The same six arguments are stored in the command and also forwarded directly, so the
        // live call and a later replay match.
        val command = ShowAlertDialogCommand(titleId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showAlertDialogRes(titleId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) } else return
        viewCommands.afterApply(command)
    }

    /**
     * The same as ShowAlertDialogCommand but with a title string instead of a title id, and it
     * replays showAlertDialog.
     */
    class ShowAlertDialog1Command(val title: String,
                                  val positiveButtonId: Int?,
                                  val positiveListener: DialogInterface.OnClickListener?,
                                  val negativeButtonId: Int?,
                                  val negativeListener: DialogInterface.OnClickListener?,
                                  val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<PlaybackControlView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PlaybackControlView) {
            view.showAlertDialog(title, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * If no view is attached, the listeners stay held in the queued command until a view attaches
     * and the dialog is shown.
     */
    override fun showAlertDialog(title: String,
                                 positiveButtonId: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonId: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(title, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (!hasNotView()) views.forEach { it.showAlertDialog(title, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener) } else return
        viewCommands.afterApply(command)
    }
}
