/*
 * Sits between a presenter and the pitcher popup views. Each PitcherView call becomes a
 * ViewCommand that is registered in viewCommands, passed in a loop to every attached view, and
 * then finalised with afterApply. The pitcher settings use AddToEndSingleStrategy, so the queue
 * keeps only the newest command of each of those classes and a view that attaches later is rebuilt
 * from them. Those settings are note, transpose, frequency, octave, temperament, play or pause
 * mode and the loading flag. Dialogs, notifications, back press, the screen flag and both dismiss
 * calls use OneExecutionStateStrategy and run once, either at once or on the next attachment.
 * Returning before afterApply when no view is attached is what keeps a command pending.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PitcherView itself, so a presenter calls it as though it were the view. The inherited
 * views field holds the attached views, and viewCommands holds the queue that MvpViewState replays
 * to a newly attached view.
 */
class `PitcherView$$State` : MvpViewState<PitcherView>(), PitcherView {

    /**
     * Note changes are sticky. Calling setNote with one note and then another while detached
     * leaves only the second SetNoteCommand queued, and the next attached view receives that
     * second note.
     */
    override fun setNote(note: MusicNote) {
        val viewCommand = SetNoteCommand(note)
        viewCommands.beforeApply(viewCommand)

        // An empty views set ends the call here, before afterApply, so the command is left pending
        // for the next attachment.
        if (hasNotView()) return

        // Each attached view receives the same note instance. Thanks to the check above, this loop
        // never runs over an empty set.
        for (view in views) {
            view.setNote(note)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Each setting has its own command class. Replay therefore restores every latest value in the
     * order of the latest calls: setNote, setTranspose, setNote replays transpose first and then
     * the second note.
     */
    override fun setTranspose(transpose: Transpose) {
        val viewCommand = SetTransposeCommand(transpose)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setTranspose(transpose)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The frequency is stored as given, with no range check. setFrequency(10) followed by
     * setFrequency(20) while detached replays only 20.
     */
    override fun setFrequency(frequency: Int) {
        val viewCommand = SetFrequencyCommand(frequency)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setFrequency(frequency)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The octave is not validated here either. Zero or a negative value reaches the view
     * unchanged.
     */
    override fun setOctave(octave: Int) {
        val viewCommand = SetOctaveCommand(octave)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setOctave(octave)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The temperament object is held by reference in the queue until a newer setTemperament call
     * replaces it.
     */
    override fun setTemperament(temperament: MusicTemperament) {
        val viewCommand = SetTemperamentCommand(temperament)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setTemperament(temperament)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The play or pause mode is sticky, so a reattached view shows the icon for the last
     * PitcherMode passed, not any earlier one.
     */
    override fun setPlayPauseButtonModeIcon(mode: PitcherMode) {
        val viewCommand = SetPlayPauseButtonModeIconCommand(mode)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setPlayPauseButtonModeIcon(mode)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Loading follows the same rule. setLoading(true) then setLoading(false) while detached leaves
     * only SetProgressCommand(false), so an attaching view does not start in a loading state.
     */
    override fun setLoading(progress: Boolean) {
        val viewCommand = SetProgressCommand(progress)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(progress)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * This resource-id message is one of five command classes under the "showInAppNotification"
     * tag. Each queued one runs once, in the order it was called.
     */
    override fun showMessageRes(messageId: Int) {
        val viewCommand = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The notification object is queued as is and handed back unchanged when it is replayed.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showMessageDialog(messageId: Int) {
        val viewCommand = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * There are no arguments to capture. Each call still adds its own command, so two calls while
     * detached show the dialog twice on attachment.
     */
    override fun showFilesCorruptedDialog() {
        val viewCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * confirmPostAction is held as ShowSubscriptionThroughSiteCommand. That command's apply calls
     * confirmPostAction again, so a replay reaches the same method.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * cancelPostAction is held as ShowSubscriptionRequiredDialogCommand, whose apply calls
     * cancelPostAction with the stored action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The text error and the resource error use separate command classes under one
     * "showSimpleOkDialog" tag, so a queued instance of each is replayed.
     */
    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showErrorRes(messageId: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Here the two strings are named title and message. They are captured in order and passed back
     * in the same order on replay.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val viewCommand = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Back press is one-shot. If no view is attached, it fires once on the next attachment and is
     * then discarded.
     */
    override fun performBackPressed() {
        val viewCommand = PerformBackPressedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The screen flag uses the one-shot strategy. A view that attaches after delivery does not get
     * the value again, unlike the note or octave.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The message, the nullable button ids and all three nullable listeners are captured together.
     * A dialog requested while detached therefore appears later with the same callbacks.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand = ShowAlertDialog1Command(
            message, positiveButtonId, positiveListener, negativeButtonId,
            negativeListener, cancelListener
        )
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message, positiveButtonId, positiveListener, negativeButtonId,
                negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The resource form of the alert uses its own class, ShowAlertDialogCommand, so it never
     * replaces a queued text alert.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand = ShowAlertDialogCommand(
            messageId, positiveButtonId, positiveListener, negativeButtonId,
            negativeListener, cancelListener
        )
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                messageId, positiveButtonId, positiveListener, negativeButtonId,
                negativeListener, cancelListener
            )
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued in call order with the dialogs. showMessageDialog followed by dismissAllDialogs while
     * detached replays the dialog first and then dismisses it.
     */
    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun dismissAllPopups() {
        val viewCommand = DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * notificationId and notifyGroup are captured together and replayed in the same pairing.
     */
    override fun showNotificationGroup(notificationId: Int, notifyGroup: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification1Command(notificationId, notifyGroup)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(notificationId, notifyGroup)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showText(notificationText: String) {
        val viewCommand = ShowInAppNotification2Command(notificationText)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showText(notificationText)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Text and group travel in one command, so a replay cannot mix the text of one call with the
     * group of another.
     */
    override fun showNotificationWithText(notificationText: String, notifyGroup: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification3Command(notificationText, notifyGroup)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(notificationText, notifyGroup)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply only forwards the captured note. The strategy given in the constructor decides how
     * long the command stays queued.
     */
    inner class SetNoteCommand(val note: MusicNote) : ViewCommand<PitcherView>("setNote", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setNote(note)
        }
    }

    inner class SetTransposeCommand(val transpose: Transpose) : ViewCommand<PitcherView>("setTranspose", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setTranspose(transpose)
        }
    }

    /**
     * Replays the stored Int exactly as it was passed in.
     */
    inner class SetFrequencyCommand(val frequency: Int) : ViewCommand<PitcherView>("setFrequency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setFrequency(frequency)
        }
    }

    inner class SetOctaveCommand(val octave: Int) : ViewCommand<PitcherView>("setOctave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setOctave(octave)
        }
    }

    inner class SetTemperamentCommand(val temperament: MusicTemperament) : ViewCommand<PitcherView>("setTemperament", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setTemperament(temperament)
        }
    }

    /**
     * The mode value is replayed as stored, with no mapping to an icon in this class.
     */
    inner class SetPlayPauseButtonModeIconCommand(val mode: PitcherMode) : ViewCommand<PitcherView>("setPlayPauseButtonModeIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setPlayPauseButtonModeIcon(mode)
        }
    }

    /**
     * The tag reads "setProgress", but apply calls setLoading with the captured flag.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<PitcherView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setLoading(progress)
        }
    }

    /**
     * Runs once. After it has been applied, the strategy removes it, so a reattached view does not
     * show the message again.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<PitcherView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(val notificationId: Int, val notifyGroup: InAppNotificationGroup) : ViewCommand<PitcherView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showNotificationGroup(notificationId, notifyGroup)
        }
    }

    inner class ShowInAppNotification2Command(val notificationText: String) : ViewCommand<PitcherView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showText(notificationText)
        }
    }

    inner class ShowInAppNotification3Command(val notificationText: String, val notifyGroup: InAppNotificationGroup) : ViewCommand<PitcherView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showNotificationWithText(notificationText, notifyGroup)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<PitcherView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<PitcherView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<PitcherView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The name and tag point to a subscription dialog, but apply calls cancelPostAction. A replay
     * follows apply.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<PitcherView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<PitcherView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The name and tag point to the site, but apply calls confirmPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<PitcherView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Holds title and message in constructor order. Swapping them here would swap what the view
     * receives.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<PitcherView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<PitcherView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<PitcherView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<PitcherView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<PitcherView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<PitcherView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<PitcherView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no fields. Each queued instance causes exactly one performBackPressed call on the view
     * it is applied to.
     */
    inner class PerformBackPressedCommand : ViewCommand<PitcherView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the listener references until the command has run once. After that, the one-shot
     * strategy removes it from the queue.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<PitcherView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * The text counterpart of ShowAlertDialogCommand. Each field maps to the parameter of the same
     * name in showAlertDialog.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<PitcherView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PitcherView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }
}
