/*
 * Records each NowPlayingView call as a Moxy ViewCommand and forwards it to every attached view,
 * so a presenter can call its view at any time, even while no view is attached. Each method builds
 * a command, hands it to viewCommands.beforeApply so the command's strategy edits the queue,
 * returns early if no view is attached, and otherwise calls the same method on each view and then
 * afterApply. Playback-state commands use AddToEndSingleStrategy: only the latest command of each
 * class stays queued and is replayed on every attach. Dialogs, notifications, navigation and
 * screen-on use OneExecutionStateStrategy and stay queued only until they have run once. The inner
 * command classes' apply methods are what that replay calls.
 */
package com.lantato.app.presentation.media.popups

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.PlaybackQueue
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements NowPlayingView itself, so the presenter holds this object as its view; views and
 * viewCommands are inherited from MvpViewState.
 */
class `NowPlayingView$$State` : MvpViewState<NowPlayingView>(), NowPlayingView {
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        // beforeApply runs before the view check so that the command is kept even when no view is
        // attached: a one-shot command is appended, and an add-to-end-single command first drops
        // the queued command of the same class.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command issued with no view stays in the
        // queue and runs on the next attach.
        if (hasNotView()) return
        // Each attached view gets the direct call; the command object itself is only applied to
        // views when the queue is replayed.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
        // For a one-shot command afterApply takes it out of the queue, so it is not repeated when
        // a recreated view attaches; an add-to-end-single command is left in place.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is queued as ShowSubscriptionThroughSiteCommand under the tag
        // "showSubscriptionThroughSite"; that command's apply calls confirmPostAction, so a replay
        // ends in the same method.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // Each call creates a new instance, and the one-shot strategy does not merge duplicates,
        // so two calls made while detached would replay as two back presses.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        messageId: Int,
        group: InAppNotificationGroup
    ) {
        // All five notification variants share the tag "showInAppNotification" but are different
        // classes; the one-shot strategy adds each to the queue regardless of tag, so none
        // replaces another.
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(messageId, group)
        }
        viewCommands.afterApply(command)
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

    override fun setVideoVisibility(visible: Boolean, queue: PlaybackQueue) {
        // Example: setVideoVisibility(true, q1) then setVideoVisibility(false, q2) while detached;
        // beforeApply removes the first command, so the next attach sees only false with q2.
        val command = SetVideoVisibilityCommand(visible, queue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setVideoVisibility(visible, queue)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        message: String,
        group: InAppNotificationGroup
    ) {
        // The text-plus-group variant, replayed once through ShowInAppNotification3Command.
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(inProgress: Boolean) {
        // setLoading is queued as SetProgressCommand with the tag "setProgress"; only the latest
        // flag survives, so a view that attaches mid-load still receives the current value.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    override fun repeatModeChanged(repeatMode: Int) {
        // The Int is passed through unchanged; its meaning is set by the view.
        val command = RepeatModeChangedCommand(repeatMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.repeatModeChanged(repeatMode)
        }
        viewCommands.afterApply(command)
    }

    override fun setPlayerState(playerState: Int, playing: Boolean) {
        // Both arguments travel in one command, so a later call replaces state and playing
        // together.
        val command = SetPlayerStateCommand(playerState, playing)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPlayerState(playerState, playing)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is queued as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun bindInfo(queue: PlaybackQueue) {
        // bindInfo and updateProgress are separate classes, so neither evicts the other. Replay
        // follows the order of the latest calls: bindInfo(q1), updateProgress(q1), bindInfo(q2)
        // leaves updateProgress(q1) then bindInfo(q2) in the queue.
        val command = BindInfoCommand(queue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.bindInfo(queue)
        }
        viewCommands.afterApply(command)
    }

    override fun updateProgress(queue: PlaybackQueue) {
        val command = UpdateProgressCommand(queue)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateProgress(queue)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // One-shot, so a dialog shown once is not shown again when a recreated view attaches.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are stored in the command; while no view is attached it keeps references
        // to them until the next attach applies and removes it.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same flow with a resource id; both alert commands use the tag "showAlertDialog" but are
        // separate classes, and each call is queued.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The DialogPostAction is kept in the command, so the same action object reaches the view
        // on replay.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * dismissAllDialogs and dismissAllPopups use different commands and tags. Both are one-shot, so a
     * dismissal issued while no view is attached runs once, after the commands queued before it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // One-shot like the login dialog; if both are issued while detached, they replay in call
        // order.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // The resource-id error is queued as ShowSimpleOkDialogCommand, whose apply calls
        // showErrorRes.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Queued one-shot, so once it has run, a view attached later is not given this flag again.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // Separate from DismissAllDialogsCommand; dismissing popups leaves queued dialog commands
        // untouched.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // Queued as ShowSimpleOkDialog1Command; a one-shot with the same tag as the resource
        // variant, so both can be pending at once.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The declared supertype only widens the local's type; queueing is the same as in the
        // other methods.
        val command: ViewCommand<NowPlayingView> = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue calls on attach; it keeps the given PlaybackQueue reference and
     * calls bindInfo with it.
     */
    inner class BindInfoCommand(val queue: PlaybackQueue)
        :ViewCommand<NowPlayingView>("bindInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.bindInfo(queue)
        }
    }

    /**
     * Eviction by AddToEndSingleStrategy compares command classes, so each such class stands for
     * one slot in the replayed state.
     */
    inner class RepeatModeChangedCommand(val repeatMode: Int)
        :ViewCommand<NowPlayingView>("repeatModeChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.repeatModeChanged(repeatMode)
        }
    }

    inner class UpdateProgressCommand(val queue: PlaybackQueue)
        :ViewCommand<NowPlayingView>("updateProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.updateProgress(queue)
        }
    }

    /**
     * Replaying this on attach restores the last reported state and playing flag in one call.
     */
    inner class SetPlayerStateCommand(val playerState: Int, val playing: Boolean)
        :ViewCommand<NowPlayingView>("setPlayerState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.setPlayerState(playerState, playing)
        }
    }

    inner class SetVideoVisibilityCommand(val visible: Boolean, val queue: PlaybackQueue)
        :ViewCommand<NowPlayingView>("setVideoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.setVideoVisibility(visible, queue)
        }
    }

    /**
     * The tag "setProgress" differs from the method name setLoading, but the strategy compares
     * classes, so replacement still works.
     */
    inner class SetProgressCommand(val inProgress: Boolean)
        :ViewCommand<NowPlayingView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Calls showMessageRes; the class name does not match the method it ends in.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int)
        :ViewCommand<NowPlayingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup)
        :ViewCommand<NowPlayingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String)
        :ViewCommand<NowPlayingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup)
        :ViewCommand<NowPlayingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * The InAppNotification object is held as given until this command runs.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification)
        :ViewCommand<NowPlayingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int)
        :ViewCommand<NowPlayingView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction)
        :ViewCommand<NowPlayingView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Calls cancelPostAction, not a method named after the class.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction)
        :ViewCommand<NowPlayingView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction)
        :ViewCommand<NowPlayingView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction)
        :ViewCommand<NowPlayingView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ):ViewCommand<NowPlayingView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * No fields; every call still makes a fresh instance, so duplicates queue separately.
     */
    inner class ShowFilesCorruptedDialogCommand
        : ViewCommand<NowPlayingView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int)
        : ViewCommand<NowPlayingView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Calls showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(val message: String)
        : ViewCommand<NowPlayingView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand
        :ViewCommand<NowPlayingView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * One-shot, applied once on attach if issued while detached.
     */
    inner class DismissAllPopupsCommand
        :ViewCommand<NowPlayingView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.dismissAllPopups()
        }
    }

    /**
     * With OneExecutionStateStrategy this value is dropped from the queue after running, unlike
     * the playback-state commands.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean)
        : ViewCommand<NowPlayingView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * One-shot: a performBackPressed issued while no view is attached runs once on the next attach and
     * is not repeated.
     */
    inner class PerformBackPressedCommand
        : ViewCommand<NowPlayingView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.performBackPressed()
        }
    }

    /**
     * Resource-id alert: calls showAlertDialogRes and holds all three listeners until applied.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ):ViewCommand<NowPlayingView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * String-message alert: calls showAlertDialog; nullable button ids and listeners are passed
     * through unchanged, null included.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ):ViewCommand<NowPlayingView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NowPlayingView) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }
}
