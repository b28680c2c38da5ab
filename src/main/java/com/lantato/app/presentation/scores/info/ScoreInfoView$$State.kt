/*
 * Records each call made on the score info screen's view as a Moxy ViewCommand and forwards it to
 * the attached views, so a presenter can call the view whether or not one is attached. Each
 * override builds its command and hands it to viewCommands.beforeApply. It then returns early when
 * no view is attached; otherwise it calls the same method on every view in views and then calls
 * viewCommands.afterApply. The command queue is the shared state. The six screen-state calls and
 * setLoading use AddToEndSingleStrategy, which keeps the latest command of each class and replays
 * it to every view that attaches later, while the rest use OneExecutionStateStrategy, which drops
 * a command once it has been delivered.
 */
package com.lantato.app.presentation.scores.info

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.MetadataField
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ScoreInfoView itself, so a presenter holds this object as its view. The inherited
 * views set and viewCommands queue come from MvpViewState, which adds views on attach and replays
 * the queue to them.
 */
class `ScoreInfoView$$State` : MvpViewState<ScoreInfoView>(), ScoreInfoView {

    /**
     * Queued under AddToEndSingleStrategy, which removes any earlier UpdateListCommand before
     * appending this one. For example, updateList(A) then updateList(B) while detached leaves only
     * B queued, and the next attached view receives B alone.
     */
    override fun updateList(metadataFields: List<MetadataField>) {
        val command = UpdateListCommand(metadataFields)
        // Queuing happens before the view check, so a call made with no view attached is not lost
        // but waits in viewCommands for the next attach.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped as well, so the command stays queued
        // whatever its strategy. OneExecution commands are removed only after a later replay
        // delivers them.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly with the original argument; the command
        // object is used only for queuing and later replay.
        for (view in views) {
            view.updateList(metadataFields)
        }

        // Under AddToEndSingleStrategy this leaves the command in the queue for views that attach
        // later. Under OneExecutionStateStrategy it removes the command, so such calls reach only
        // the views attached right now.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list reference passed to updateList and replays it unchanged. The tag "updateList"
     * takes no part in the AddToEndSingleStrategy replacement, which matches on the command class.
     */
    inner class UpdateListCommand(
        val metadataFields: List<MetadataField>
    ) : ViewCommand<ScoreInfoView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.updateList(metadataFields)
        }
    }

    /**
     * Only the latest edit-mode flag is retained. A view attaching after changeEditMode(true) and
     * then changeEditMode(false) is put straight into the false state.
     */
    override fun changeEditMode(editMode: Boolean) {
        val command = ChangeEditModeCommand(editMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeEditMode(editMode)
        }

        viewCommands.afterApply(command)
    }

    inner class ChangeEditModeCommand(
        val editMode: Boolean
    ) : ViewCommand<ScoreInfoView>("changeEditMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.changeEditMode(editMode)
        }
    }

    /**
     * Repeated calls replace each other in the queue, so the last enabled value is what a
     * re-attached view gets.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSaveButtonEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSaveButtonEnabledCommand(
        val enabled: Boolean
    ) : ViewCommand<ScoreInfoView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.setSaveButtonEnabled(enabled)
        }
    }

    /**
     * Follows the same replace-and-replay rule as the other state setters: at most one
     * SetEditButtonVisibleCommand sits in the queue.
     */
    override fun setEditButtonVisible(visible: Boolean) {
        val command = SetEditButtonVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEditButtonVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    inner class SetEditButtonVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<ScoreInfoView>("setEditButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.setEditButtonVisible(visible)
        }
    }

    /**
     * The latest availability flag is kept and replayed on every attach.
     */
    override fun setLANTATOPageAvailable(available: Boolean) {
        val command = SetLANTATOPageAvailableCommand(available)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLANTATOPageAvailable(available)
        }

        viewCommands.afterApply(command)
    }

    inner class SetLANTATOPageAvailableCommand(
        val available: Boolean
    ) : ViewCommand<ScoreInfoView>("setLANTATOPageAvailable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.setLANTATOPageAvailable(available)
        }
    }

    /**
     * Unlike the other dialogs here, this uses AddToEndSingleStrategy. After being shown it
     * remains queued and is shown again to each view that attaches later, until a newer
     * showDuplicatedKeysWarningDialog call replaces it.
     */
    override fun showDuplicatedKeysWarningDialog(duplicatedFields: List<MetadataField>) {
        val command = ShowDuplicatedKeysWarningDialogCommand(duplicatedFields)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDuplicatedKeysWarningDialog(duplicatedFields)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the list of duplicated fields so the warning can be rebuilt on each replay.
     */
    inner class ShowDuplicatedKeysWarningDialogCommand(
        val duplicatedFields: List<MetadataField>
    ) : ViewCommand<ScoreInfoView>("showDuplicatedKeysWarningDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showDuplicatedKeysWarningDialog(duplicatedFields)
        }
    }

    /**
     * setLoading is queued as SetProgressCommand with the tag "setProgress". Under
     * AddToEndSingleStrategy the latest loading flag stays queued and is replayed on each attach.
     */
    override fun setLoading(inProgress: Boolean) {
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

    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<ScoreInfoView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * OneExecutionStateStrategy appends this command. When a view is attached it is shown and
     * removed at once; otherwise it waits and is shown once to the next attaching view.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Five command classes share the tag "showInAppNotification". OneExecutionStateStrategy does
     * not look at the tag, so calls of different kinds are queued side by side and none replaces
     * another.
     */
    inner class ShowInAppNotificationCommand(
        val notificationId: Int
    ) : ViewCommand<ScoreInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * The id and the group are captured together, so the replay calls showNotificationGroup with
     * the same pair.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int, val group: InAppNotificationGroup
    ) : ViewCommand<ScoreInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * The text is stored as given and delivered once.
     */
    override fun showText(text: String) {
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

    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<ScoreInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showText(text)
        }
    }

    /**
     * Text and group are stored together and replayed as one showNotificationWithText call.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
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

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<ScoreInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * The InAppNotification object itself is queued, so it stays referenced until it is delivered
     * when no view is attached.
     */
    override fun showInAppNotification(notification: InAppNotification) {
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

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<ScoreInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Each call is delivered once. Two calls made while detached both reach the next attaching
     * view, in call order.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(
        val messageId: Int
    ) : ViewCommand<ScoreInfoView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * ShowLoginDialogCommand only replays showLoginDialog with the same action. Its name and the
     * tag "showLoginDialog" are the identifiers seen in the queue.
     */
    override fun showLoginDialog(action: DialogPostAction) {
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

    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ScoreInfoView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand with the tag
     * "showSubscriptionRequiredDialog". Replaying that command calls cancelPostAction with the
     * same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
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

    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ScoreInfoView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * This replays showSignUpDialog and is tagged "showSignUpDialog".
     */
    override fun showSignUpDialog(action: DialogPostAction) {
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

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<ScoreInfoView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand with the tag
     * "showSubscriptionThroughSite". Its replay calls confirmPostAction with the stored action,
     * once.
     */
    override fun confirmPostAction(action: DialogPostAction) {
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

    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<ScoreInfoView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are queued together and delivered once as a single showUnsupportedFileFormatDialog call.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<ScoreInfoView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * This call is queued as ShowFilesCorruptedDialogCommand with the tag
     * "showFilesCorruptedDialog". It only invokes showFilesCorruptedDialog on the view.
     */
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

    inner class ShowFilesCorruptedDialogCommand(
    ) : ViewCommand<ScoreInfoView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * showErrorRes and showError share the tag "showSimpleOkDialog" but queue different classes,
     * so each call is kept and delivered once on its own.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(
        val messageId: Int
    ) : ViewCommand<ScoreInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showErrorRes(messageId)
        }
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

    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<ScoreInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showError(message)
        }
    }

    /**
     * A dismissAllDialogs call made while detached still runs on the next attach. It can close a dialog
     * that the attaching view has just restored.
     */
    override fun dismissAllDialogs() {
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

    inner class DismissAllDialogsCommand(
    ) : ViewCommand<ScoreInfoView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * This is queued as DismissAllPopupsCommand with the tag "dismissAllPopups" and delivered once
     * as dismissAllPopups.
     */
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

    inner class DismissAllPopupsCommand(
    ) : ViewCommand<ScoreInfoView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, unlike the AddToEndSingle setters. A view that attaches
     * after the flag was delivered does not receive it again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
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

    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<ScoreInfoView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * This is queued as PerformBackPressedCommand with the tag "performBackPressed". It only
     * invokes performBackPressed.
     */
    override fun performBackPressed() {
        // If this is called while detached, the back press is not performed then but once on the
        // next attach.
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

    inner class PerformBackPressedCommand(
    ) : ViewCommand<ScoreInfoView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.performBackPressed()
        }
    }

    /**
     * The click and cancel listeners are captured in the command, so while no view is attached
     * they stay referenced from the queue until replayed. Null button ids and listeners are passed
     * on unchanged.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the message resource id plus the optional buttons and listeners exactly as they were
     * given to showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ScoreInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * This is the string-message counterpart of showAlertDialogRes. Its command uses the same tag
     * "showAlertDialog" but is a separate class, so both kinds can wait in the queue together.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ScoreInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScoreInfoView) {
            view.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }
}
