/*
 * Records every SettingsView call as a Moxy ViewCommand, so it reaches views attached now and
 * views attached later. Each interface method builds a command and hands it to
 * viewCommands.beforeApply so its strategy can queue it. It then forwards the call to every
 * attached view and calls afterApply so the strategy can drop or keep the command. When no view is
 * attached, the method returns right after queuing, and Moxy replays the queue on the next attach.
 * Every command uses OneExecutionStateStrategy, so it runs once and leaves the queue, except
 * SetProgressCommand, whose AddToEndSingleStrategy keeps only the latest loading state for
 * re-attachment.
 */
package com.lantato.app.presentation.settings.splitscreen

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the SettingsView the presenter talks to. The inherited views set holds the real
 * views attached right now, and viewCommands holds the queue of pending commands.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    /**
     * Every method below follows this same shape. The order beforeApply, view check, dispatch,
     * afterApply is what lets a command survive while no view is attached.
     */
    override fun showDefaultFragments() {
        val command = ShowDefaultFragmentsCommand()
        // Queues the command before any view sees it; under OneExecutionStateStrategy it stays
        // queued until afterApply removes it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and runs on the next
        // attach. For example, showDefaultFragments called while the screen is detached still
        // takes effect once the view comes back.
        if (hasNotView()) return

        // Every attached view gets the call, not only the most recent one.
        views.forEach {
            it.showDefaultFragments()
        }

        // Removes the one-shot command now that it has run, so a later re-attach does not show the
        // default fragments a second time.
        viewCommands.afterApply(command)
    }

    /**
     * This is the only call in this class whose effect is restored on every re-attach, not just
     * the first.
     */
    override fun setLoading(progress: Boolean) {
        // AddToEndSingleStrategy drops any earlier SetProgressCommand when this one is queued. For
        // example, setLoading(true) then setLoading(false) while detached leaves only the false
        // command, so the view is restored as not loading.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLoading(progress)
        }

        // Under AddToEndSingleStrategy, afterApply leaves the command in the queue, so a view that
        // attaches later still receives the latest loading flag.
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand. Its showInAppNotification tag is shared with four
     * other notification commands, and this has no effect because their strategy does not replace
     * commands by tag.
     */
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
     * Both the id and the group are captured, so a replay after re-attach shows the same group.
     */
    override fun showNotificationGroup(id: Int, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(id, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationGroup(id, notificationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The plain-text variant is replayed through showText with the captured string.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text and group travel together in one command, so they are always replayed as a pair.
     */
    override fun showNotificationWithText(
        text: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationWithText(text, notificationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The whole notification object is held by the command until it has run once on a view.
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
     * A message dialog requested while detached appears on the next attach, once.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept in the command, so the dialog that appears after re-attach
     * carries the same action.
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
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply also calls cancelPostAction,
     * so a replay reaches the same method as this live call.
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
     * The same queue-then-dispatch flow as showLoginDialog, with its own command class and tag.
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
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * captured action.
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
     * Both the file name and the extension are captured for replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, extension)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, extension)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each queued command just reopens the same dialog.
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
     * showError and showErrorRes share the showSimpleOkDialog tag but use different command
     * classes, so a String message and a resource id each replay through their own method.
     */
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
     * The resource id is replayed as is; the view is what resolves it to text.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dismissing is queued too. If no view is attached, the dismissal runs on the next attach,
     * after any commands queued before it.
     */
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
     * Like dismissAllPopups, this runs once; it does not stop dialogs queued later from showing.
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

    /**
     * Unlike setLoading, this uses OneExecutionStateStrategy, so a flag applied once is not
     * re-sent to a view that attaches afterwards.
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

    /**
     * A back press requested while detached is carried out on the next attach.
     */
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
     * The listeners are stored in the command and passed on unchanged when it is replayed, so a
     * dialog shown after re-attach calls back into the same listener objects given here. Null text
     * ids and listeners are passed through as null.
     */
    override fun showAlertDialog(
        title: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments are captured in the same order the view method takes them.
        val command = ShowAlertDialog1Command(
            title,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        // While detached, the dialog is shown on the next attach instead of being lost.
        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                title,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        // Drops the command after it has run, so the dialog is not rebuilt on a later re-attach.
        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id twin of showAlertDialog. It is recorded as ShowAlertDialogCommand,
     * while the String-title form uses ShowAlertDialog1Command.
     */
    override fun showAlertDialogRes(
        titleResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            titleResId,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                titleResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the arguments of one SettingsView call, and its apply replays that
     * call on a single view. The string is the command's tag, and the class sets its queue
     * strategy.
     */
    inner class ShowDefaultFragmentsCommand : ViewCommand<SettingsView>("showDefaultFragments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showDefaultFragments()
        }
    }

    /**
     * Its tag, setProgress, differs from the setLoading method it replays. AddToEndSingleStrategy
     * matches earlier commands by class, so the tag does not affect replacement.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<SettingsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setLoading(progress)
        }
    }

    /**
     * Replays showMessageRes with the stored notification id.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<SettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Replays showNotificationGroup with the stored id and group.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Replays showText with the stored message.
     */
    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<SettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showText(message)
        }
    }

    /**
     * Replays showNotificationWithText with the stored message and group.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Replays showInAppNotification with the stored notification.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SettingsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Replays showMessageDialog with the stored resource id.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<SettingsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Replays showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<SettingsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Replays cancelPostAction with the stored action, under the showSubscriptionRequiredDialog
     * tag.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<SettingsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<SettingsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Replays confirmPostAction with the stored action, under the showSubscriptionThroughSite tag.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<SettingsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Replays showUnsupportedFileFormatDialog with the stored file name and extension.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val extension: String
    ) : ViewCommand<SettingsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }
    }

    /**
     * Holds no state; apply just reopens the corrupted-files dialog.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SettingsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<SettingsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * Replays showError with the stored message text.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<SettingsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showError(message)
        }
    }

    /**
     * Holds no state; apply closes all dialogs on the view it runs against.
     */
    inner class DismissAllDialogsCommand : ViewCommand<SettingsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Holds no state; apply closes all popups on the view it runs against.
     */
    inner class DismissAllPopupsCommand : ViewCommand<SettingsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Replays setKeepScreenOn once with the stored flag.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SettingsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Holds no state; apply triggers the back action on the view.
     */
    inner class PerformBackPressedCommand : ViewCommand<SettingsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.performBackPressed()
        }
    }

    /**
     * Replays showAlertDialogRes with the stored resource-id title, optional button text ids and
     * listeners.
     */
    inner class ShowAlertDialogCommand(
        val titleResId: Int,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showAlertDialogRes(
                titleResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Replays showAlertDialog with the stored String title. It shares the showAlertDialog tag with
     * ShowAlertDialogCommand, but each keeps its own queue entry.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showAlertDialog(
                title,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }
}
