/*
 * Records every call made on the tuner popup view and forwards it to each attached view, so a
 * presenter can call the view before any view exists or after one has gone. Each interface method
 * wraps its arguments in an inner command object, hands that command to the inherited command
 * queue, then calls the same method on every attached view. The strategy class on each command
 * decides what stays queued: state-like setters keep only their latest value, while dialogs,
 * messages and navigation are removed once they have been delivered. When a view later attaches,
 * the base class replays whatever is still queued.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import android.content.DialogInterface
import com.lantato.app.domain.TunerResult
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter sees one view object no matter how many
 * real views are attached (zero, one or more). The inherited views set and viewCommands queue are
 * the only shared state, and every method below touches them in the same beforeApply, deliver,
 * afterApply order.
 */
class `TunerPopupView$$State` : MvpViewState<TunerPopupView>(), TunerPopupView {

    /**
     * Transpose is screen state, so its command uses AddToEndSingleStrategy and a newer call
     * replaces any older queued transpose command.
     */
    override fun setTranspose(transpose: Transpose) {
        val command = SetTransposeCommand(transpose)
        // Queue the command before checking for views; this is what lets a call made while
        // detached still reach the view once it attaches.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, so the command stays
        // in the queue for replay on the next attach.
        if (hasNotView())
            return

        // Calls the view directly with the original arguments instead of calling command.apply;
        // both paths end in the same view method.
        for (t in views) {
            t.setTranspose(transpose)
        }

        // Lets the strategy clean up after delivery. For one-execution commands this removes the
        // command so it is not shown again on the next attach, while add-to-end-single commands
        // stay queued as the latest state.
        viewCommands.afterApply(command)
    }

    /**
     * Same replace-the-old-value queueing as transpose. Only the most recent temperament survives
     * a detached period.
     */
    override fun setTemperament(temperament: MusicTemperament) {
        val command = SetTemperamentCommand(temperament)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.setTemperament(temperament)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example of the single-value rule: with no view attached, setFrequency(1) then
     * setFrequency(2) leave only the command holding 2 in the queue. On attach the view receives
     * setFrequency(2) once and never sees 1.
     */
    override fun setFrequency(
        frequency: Int
    ) {
        val command = SetFrequencyCommand(frequency)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.setFrequency(frequency)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tuner readings can arrive often. Because the strategy keeps one UpdateTunerResultCommand, a
     * detached period does not pile up stale results, and only the newest result is replayed.
     */
    override fun updateTunerResult(tunerResult: TunerResult) {
        val command = UpdateTunerResultCommand(tunerResult)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.updateTunerResult(tunerResult)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution dialog. If it is raised while detached, it is shown once on the next attach
     * and then dropped.
     */
    override fun showMicrophoneInUseDialog() {
        val command = ShowMicrophoneInUseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showMicrophoneInUseDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both names travel inside the command, so the dialog can be rebuilt on a later attach with
     * the same text.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command is ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction. The class name and the method name differ, but replay still reaches this
     * same method.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Back navigation is one-execution. A press requested while no view is attached is delivered
     * to the first view that attaches and is not repeated afterwards.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotification1Command. Five notification commands share the tag
     * showInAppNotification, but they are queued by OneExecutionStateStrategy, so each call is
     * kept and delivered on its own.
     */
    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showNotificationGroup(messageResId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments are needed, so the command carries no data and only records that the dialog
     * must be shown once.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued with both the text and the group, and delivered once through
     * ShowInAppNotification3Command.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Plain-text variant queued as ShowInAppNotification2Command. Two calls made while detached
     * are both replayed, in call order.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The method is setLoading, but its command is SetProgressCommand with tag setProgress. It
     * uses AddToEndSingleStrategy, so a reattached view gets only the last loading flag, for
     * example false after a true and then a false.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command is ShowSubscriptionRequiredDialogCommand, and its apply calls
     * cancelPostAction with the same action. Replay therefore reaches this method and not a
     * separately named dialog method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id message variant that shares the showInAppNotification tag. It is one-execution
     * like the other message calls.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showMessageRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Message dialog is shown once per call. The resource id is stored, not resolved here.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments, including the listener objects, are captured in ShowAlertDialog1Command.
     * The command keeps those references until it is delivered and removed.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Arguments are passed in the same order as the constructor parameters. Swapping the two
        // nullable button ids or the two click listeners would compile silently, because their
        // types match.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showAlertDialog(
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

    /**
     * Resource-title variant. Its command ShowAlertDialogCommand shares the showAlertDialog tag
     * with the string variant, yet both are kept separately under OneExecutionStateStrategy.
     */
    override fun showAlertDialogRes(
        titleResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            titleResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showAlertDialogRes(
                titleResId,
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
     * Login dialog carries the post-action object so the view can act on it after the dialog, and
     * it is delivered once.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dismissal is itself a one-execution command. If called while detached, it runs on attach
     * after any earlier queued commands, in queue order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sign-up dialog follows the same once-only pattern as the login dialog, carrying the action
     * through.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The error resource id is delivered through ShowSimpleOkDialogCommand, whose apply calls
     * showErrorRes.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other setters, keep-screen-on uses OneExecutionStateStrategy. After delivery it
     * is removed, so a view that attaches later is not told the flag again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Popup dismissal is queued once and removed after delivery, like the dialog dismissal above.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * String variant of the simple OK dialog, delivered through ShowSimpleOkDialog1Command and
     * shown once.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes a whole notification object through ShowInAppNotification4Command, the last of the
     * five commands that share the notification tag.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (t in views) {
            t.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The replay path for setLoading. apply runs only when the base class re-delivers queued
     * commands to a newly attached view.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<TunerPopupView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.setLoading(progress)
        }

    }

    /**
     * Replay command for showMessageRes. The tag string is informational here, since the
     * one-execution strategy does not group by tag.
     */
    inner class ShowInAppNotificationCommand(val messageResId: Int) :
        ViewCommand<TunerPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showMessageRes(messageResId)
        }

    }

    /**
     * Holds the resource id and group for showNotificationGroup so both are available at replay
     * time.
     */
    inner class ShowInAppNotification1Command(val messageResId: Int, val group: InAppNotificationGroup) :
        ViewCommand<TunerPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showNotificationGroup(messageResId, group)
        }

    }

    /**
     * Replays showText with the stored message string.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<TunerPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showText(message)
        }

    }

    /**
     * Replays showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<TunerPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showNotificationWithText(message, group)
        }

    }

    /**
     * Replays showInAppNotification with the stored notification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<TunerPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showInAppNotification(notification)
        }

    }

    /**
     * Replays showMessageDialog and is dropped after delivery.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<TunerPopupView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showMessageDialog(messageResId)
        }

    }

    /**
     * Replays showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<TunerPopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showLoginDialog(action)
        }

    }

    /**
     * apply calls cancelPostAction. Renaming either the class or the method leaves the other half
     * of this pairing unchanged.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<TunerPopupView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.cancelPostAction(action)
        }

    }

    /**
     * Replays showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<TunerPopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showSignUpDialog(action)
        }

    }

    /**
     * apply calls confirmPostAction, matching the method that creates this command.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<TunerPopupView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.confirmPostAction(action)
        }

    }

    /**
     * Keeps both strings so the dialog text is identical on replay.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val formatName: String) :
        ViewCommand<TunerPopupView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showUnsupportedFileFormatDialog(fileName, formatName)
        }

    }

    /**
     * Carries no fields, so each queued instance only marks one pending showing.
     */
    inner class ShowFilesCorruptedDialogCommand() :
        ViewCommand<TunerPopupView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showFilesCorruptedDialog()
        }

    }

    /**
     * Replays showErrorRes. It shares the showSimpleOkDialog tag with the string variant below.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<TunerPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showErrorRes(messageResId)
        }

    }

    /**
     * Replays showError with the stored message.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<TunerPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showError(message)
        }

    }

    /**
     * Replays dismissAllDialogs once.
     */
    inner class DismissAllDialogsCommand() :
        ViewCommand<TunerPopupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.dismissAllDialogs()
        }

    }

    /**
     * Replays dismissAllPopups once.
     */
    inner class DismissAllPopupsCommand() :
        ViewCommand<TunerPopupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.dismissAllPopups()
        }

    }

    /**
     * Replays the keep-screen-on flag once and is then removed from the queue.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<TunerPopupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * Replays performBackPressed once.
     */
    inner class PerformBackPressedCommand() :
        ViewCommand<TunerPopupView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.performBackPressed()
        }

    }

    /**
     * Replay path for showAlertDialogRes. Constructor field order must match the order used in
     * showAlertDialogRes, or buttons and listeners would swap.
     */
    inner class ShowAlertDialogCommand(val titleResId: Int, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<TunerPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showAlertDialogRes(
                titleResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

    }

    /**
     * Replay path for showAlertDialog, with the message string in place of a title resource.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<TunerPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

    }

    /**
     * Single-value replay of transpose. The view receives only the last value set.
     */
    inner class SetTransposeCommand(val transpose: Transpose) :
        ViewCommand<TunerPopupView>("setTranspose", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.setTranspose(transpose)
        }

    }

    /**
     * Single-value replay of temperament, under the same rule as transpose.
     */
    inner class SetTemperamentCommand(val temperament: MusicTemperament) :
        ViewCommand<TunerPopupView>("setTemperament", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.setTemperament(temperament)
        }

    }

    /**
     * Single-value replay of frequency, as in the example at setFrequency.
     */
    inner class SetFrequencyCommand(val frequency: Int) :
        ViewCommand<TunerPopupView>("setFrequency", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.setFrequency(frequency)
        }

    }

    /**
     * Single-value replay of the latest tuner result.
     */
    inner class UpdateTunerResultCommand(val tunerResult: TunerResult) :
        ViewCommand<TunerPopupView>("updateTunerResult", AddToEndSingleStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.updateTunerResult(tunerResult)
        }

    }

    /**
     * Replays the microphone-in-use dialog once and then drops it.
     */
    inner class ShowMicrophoneInUseDialogCommand() :
        ViewCommand<TunerPopupView>("showMicrophoneInUseDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(
            mvpView: TunerPopupView
        ) {
            mvpView.showMicrophoneInUseDialog()
        }

    }

}
