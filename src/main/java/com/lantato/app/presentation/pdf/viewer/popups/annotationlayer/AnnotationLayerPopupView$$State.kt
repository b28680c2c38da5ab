/*
 * Records each call a presenter makes on AnnotationLayerPopupView as a ViewCommand and forwards it
 * to every attached view, so that a view attaching later can be brought up to date. Each public
 * method builds its command and passes it to viewCommands.beforeApply, where the command's
 * strategy places it in the queue. The method returns early when no view is attached; otherwise it
 * calls the same method on each view, and afterApply lets the strategy drop the command. Only
 * SetUiStateCommand and SetProgressCommand use AddToEndSingleStrategy and stay queued as the
 * latest value. Every other command uses OneExecutionStateStrategy and leaves the queue once
 * executed.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.AnnotationLayer
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `AnnotationLayerPopupView$$State` : MvpViewState<AnnotationLayerPopupView>(),
    AnnotationLayerPopupView {

    /**
     * AddToEndSingleStrategy keeps only the newest SetUiStateCommand. Calling this with state A
     * and then B while detached leaves just B, so the attaching view replays one setUiState(B).
     */
    override fun setUiState(state: AnnotationLayerPopupUiState) {
        val command = SetUiStateCommand(state)
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command in the queue. That is how calls made
        // while no view is attached survive until one attaches; every method below relies on it.
        if (hasNotView()) return
        // Every attached view receives the call, not only the first one.
        for (view in views) {
            view.setUiState(state)
        }
        // For AddToEndSingleStrategy this leaves the command queued, so a view attaching later
        // still receives the current state.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: with a view attached, the request runs once and afterApply removes it, so a
     * re-attached view does not open the dialog again. With no view attached, it waits in the
     * queue for the next attach.
     */
    override fun showShareSwitcherDialog() {
        val command = ShowShareSwitcherDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showShareSwitcherDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached queue two commands, and the next view to attach refreshes twice,
     * because OneExecutionStateStrategy does not collapse duplicates.
     */
    override fun refreshSharesSection() {
        val command = RefreshSharesSectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.refreshSharesSection()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the same AnnotationLayer reference passed here, and hands it to the view
     * whenever the command finally runs.
     */
    override fun showRenameLayerDialog(layer: AnnotationLayer) {
        val command = ShowRenameLayerDialogCommand(layer)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRenameLayerDialog(layer)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded under the tag setProgress with AddToEndSingleStrategy. Calling setLoading(true) and
     * then setLoading(false) while detached leaves only the false command, so an attaching view
     * does not receive a stale loading state.
     */
    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand, whose apply passes the same resource id back to
     * showMessageRes.
     */
    override fun showMessageRes(@StringRes notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both the text resource id and the group are captured now and replayed together, in their
     * original order, by ShowInAppNotification1Command.
     */
    override fun showNotificationGroup(
        @StringRes textId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(textId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(textId, group)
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

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as a one-shot like the other notification methods. Notifications raised while
     * detached are all shown on the next attach, in the order they were raised, and then removed.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(@StringRes messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction travels inside the command, so the view that finally shows the dialog
     * receives the same action object.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(postAction)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command's class and its tag, showSubscriptionRequiredDialog, carry a different name, but
     * its apply calls cancelPostAction with the stored action.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(postAction)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored action.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are captured now. The view receives them in the same order only when the
     * command executes on an attached view.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileUrl: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileUrl)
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

    /**
     * Both error methods are recorded under the tag showSimpleOkDialog. The resource-id form uses
     * ShowSimpleOkDialogCommand and the string form uses ShowSimpleOkDialog1Command.
     */
    override fun showErrorRes(@StringRes messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Because the queue replays in insertion order, a dismiss requested while detached runs on the
     * next attach after any dialog commands queued before it. Dialogs queued after it still open.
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

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag uses OneExecutionStateStrategy. Once applied it is removed from
     * the queue, so a view attaching afterwards does not receive it again.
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

    /**
     * If requested while detached, the back press is performed by the next view that attaches, not
     * dropped.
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
     * All six arguments, including the listener objects, are kept by the command until it runs.
     * The button ids and listeners may be null and are passed through unchanged.
     */
    override fun showAlertDialogRes(
        @StringRes messageId: Int,
        @StringRes positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        @StringRes negativeButtonId: Int?,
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
        if (hasNotView()) return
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
     * Works like showAlertDialogRes but takes a literal message. Both record the tag
     * showAlertDialog through different command classes.
     */
    override fun showAlertDialog(
        message: String,
        @StringRes positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        @StringRes negativeButtonId: Int?,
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
        if (hasNotView()) return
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

    /**
     * Each inner command stores the call's arguments, and its apply repeats the call on whichever
     * view Moxy replays the queue into. The first constructor argument to ViewCommand is the tag
     * and the second is the strategy class.
     */
    inner class SetUiStateCommand(val state: AnnotationLayerPopupUiState) :
        ViewCommand<AnnotationLayerPopupView>("setUiState", AddToEndSingleStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.setUiState(state)
        }
    }

    /**
     * Queued once per call and removed after it runs on a view.
     */
    inner class RefreshSharesSectionCommand :
        ViewCommand<AnnotationLayerPopupView>("refreshSharesSection", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.refreshSharesSection()
        }
    }

    /**
     * Holds the layer reference only while queued. afterApply removes the command after the first
     * view shows the dialog.
     */
    inner class ShowRenameLayerDialogCommand(val layer: AnnotationLayer) :
        ViewCommand<AnnotationLayerPopupView>("showRenameLayerDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showRenameLayerDialog(layer)
        }
    }

    inner class ShowShareSwitcherDialogCommand :
        ViewCommand<AnnotationLayerPopupView>(
            "showShareSwitcherDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showShareSwitcherDialog()
        }
    }

    /**
     * The tag setProgress differs from the method name, but apply still calls setLoading.
     * AddToEndSingleStrategy matches on command class, so only SetProgressCommand instances
     * replace each other.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<AnnotationLayerPopupView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.setLoading(visible)
        }
    }

    /**
     * This class and the three numbered variants below share the tag showInAppNotification. Under
     * OneExecutionStateStrategy the shared tag does not merge them, so each stays queued until it
     * is executed.
     */
    inner class ShowInAppNotificationCommand(
        @StringRes val notificationId: Int
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showMessageRes(notificationId)
        }
    }

    /**
     * Its apply calls showNotificationGroup, keeping the id and group in the order the view method
     * expects.
     */
    inner class ShowInAppNotification1Command(
        @StringRes val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showText(message)
        }
    }

    /**
     * The message field here is the text argument of showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(@StringRes val messageId: Int) :
        ViewCommand<AnnotationLayerPopupView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AnnotationLayerPopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showLoginDialog(action)
        }
    }

    /**
     * The name of this class does not match the method it replays: apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AnnotationLayerPopupView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AnnotationLayerPopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showSignUpDialog(action)
        }
    }

    /**
     * Its apply calls confirmPostAction, not a method named after the class.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AnnotationLayerPopupView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.confirmPostAction(action)
        }
    }

    /**
     * fileFormat holds whatever was passed as the second argument to
     * showUnsupportedFileFormatDialog, which names it fileUrl. It goes back in the same position.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val fileFormat: String
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AnnotationLayerPopupView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showFilesCorruptedDialog()
        }
    }

    /**
     * Its apply calls showErrorRes, so the tag showSimpleOkDialog names the command, not the view
     * method.
     */
    inner class ShowSimpleOkDialogCommand(@StringRes val messageId: Int) :
        ViewCommand<AnnotationLayerPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showErrorRes(messageId)
        }
    }

    /**
     * The string counterpart of ShowSimpleOkDialogCommand. Its apply calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AnnotationLayerPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<AnnotationLayerPopupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<AnnotationLayerPopupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.dismissAllPopups()
        }
    }

    /**
     * Being one-shot, a later attach does not restore this flag. Only setUiState and setLoading
     * are replayed as standing state.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AnnotationLayerPopupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<AnnotationLayerPopupView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(baseView: AnnotationLayerPopupView) {
            baseView.performBackPressed()
        }
    }

    /**
     * The listeners, and anything they capture, stay reachable for as long as the command sits in
     * the queue, that is, until a view executes it.
     */
    inner class ShowAlertDialogCommand(
        @StringRes val messageId: Int,
        @StringRes val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AnnotationLayerPopupView) {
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
     * Shares the tag showAlertDialog with ShowAlertDialogCommand. It differs only in taking a
     * String message instead of a resource id, and its apply calls showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        @StringRes val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AnnotationLayerPopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AnnotationLayerPopupView) {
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
