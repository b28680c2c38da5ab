/*
 * Records each EditPdfView call as a Moxy command and forwards it to every attached view, so a
 * presenter can call the view while none is attached and a view that attaches later still gets the
 * current state. Each override builds its command and passes it to viewCommands.beforeApply so the
 * queue strategy can file it. It then calls the same method directly on each view in views, and
 * finally calls afterApply. AddToEndSingleStrategy commands keep only the newest of their class in
 * the queue. OneExecutionStateStrategy commands stay queued only until they have been delivered
 * once.
 */
package com.lantato.app.presentation.pdf.edit

import android.content.DialogInterface
import android.graphics.RectF
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.core.docview.Page
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Shares viewCommands and views with MvpViewState, and every override here follows the same four
 * steps in a fixed order. beforeApply must run before the hasNotView check, so a call made with no
 * view attached is still queued. afterApply must run only after delivery, so a one-shot command is
 * dropped only once a view has seen it.
 */
class `EditPdfView$$State` : MvpViewState<EditPdfView>(), EditPdfView {

    /**
     * Queued under AddToEndSingleStrategy, so a newer call removes the older queued command of
     * this class. A view attaching later gets only the last value: true then false leaves just
     * false.
     */
    inner class UpdateSaveButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<EditPdfView>(
            "updateSaveButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * Runs when the queued command is replayed into a view that attaches or re-attaches. A
         * live call goes through the loop in updateSaveButtonEnabled instead.
         */
        override fun apply(view: EditPdfView) {
            view.updateSaveButtonEnabled(enabled)
        }
    }

    override fun updateSaveButtonEnabled(enabled: Boolean) {
        val viewCommand =
            UpdateSaveButtonEnabledCommand(enabled)
        viewCommands.beforeApply(viewCommand)

        // When views is empty the method returns with the command already queued and afterApply
        // skipped, so the command waits to be applied on the next attach.
        if (hasNotView()) {
            return
        }

        // Calls each attached view directly rather than through viewCommand.apply. Both paths end
        // in the same view method with the same arguments.
        for (view in views) {
            view.updateSaveButtonEnabled(enabled)
        }

        // Under AddToEndSingleStrategy this leaves the command in the queue, so it stays the state
        // replayed to future views.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Keeps page, annotations and jumpButtons in one command, so a replay restores them as one
     * set. A later call with empty lists replaces an earlier call with full ones.
     */
    inner class UpdatePageCommand(val page: Page, val annotations: List<BaseAnnotation>, val jumpButtons: List<JumpButton>) :
        ViewCommand<EditPdfView>(
            "updatePage",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.updatePage(page, annotations, jumpButtons)
        }
    }

    /**
     * With no view attached, three calls in a row leave only the third UpdatePageCommand queued,
     * and an attaching view gets that one page.
     */
    override fun updatePage(page: Page, annotations: List<BaseAnnotation>, jumpButtons: List<JumpButton> ) {
        val viewCommand =
            UpdatePageCommand(page, annotations, jumpButtons)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePage(page, annotations, jumpButtons)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Page rotation and slider rotation are separate command classes, so each keeps its own latest
     * value. updatePageRotation(90f) then updateSliderRotation(45f) leaves both queued, while a
     * later updatePageRotation(180f) replaces only the 90f command.
     */
    inner class UpdatePageRotationCommand(val rotation: Float) :
        ViewCommand<EditPdfView>(
            "updatePageRotation",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.updatePageRotation(rotation)
        }
    }

    override fun updatePageRotation(rotation: Float) {
        val viewCommand =
            UpdatePageRotationCommand(rotation)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePageRotation(rotation)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command holds the RectF object that was passed in; no copy is made here.
     */
    inner class UpdatePageCropRectCommand(val cropRect: RectF) :
        ViewCommand<EditPdfView>(
            "updatePageCropRect",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.updatePageCropRect(cropRect)
        }
    }

    override fun updatePageCropRect(cropRect: RectF) {
        val viewCommand =
            UpdatePageCropRectCommand(cropRect)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePageCropRect(cropRect)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class UpdateSliderRotationCommand(val rotation: Float) :
        ViewCommand<EditPdfView>(
            "updateSliderRotation",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.updateSliderRotation(rotation)
        }
    }

    override fun updateSliderRotation(rotation: Float) {
        val viewCommand =
            UpdateSliderRotationCommand(rotation)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateSliderRotation(rotation)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Undo and redo flags travel in one command, so a replay restores both together. (false,
     * false) followed by (true, false) leaves only (true, false) queued.
     */
    inner class UpdateUndoRedoButtonEnabledCommand(val undoEnabled: Boolean, val redoEnabled: Boolean) :
        ViewCommand<EditPdfView>(
            "updateUndoRedoButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.updateUndoRedoButtonEnabled(undoEnabled, redoEnabled)
        }
    }

    override fun updateUndoRedoButtonEnabled(undoEnabled: Boolean, redoEnabled: Boolean) {
        val viewCommand =
            UpdateUndoRedoButtonEnabledCommand(undoEnabled, redoEnabled)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateUndoRedoButtonEnabled(undoEnabled, redoEnabled)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses AddToEndSingleStrategy like the other methods declared in EditPdfView. The queued
     * finish therefore stays in the state after delivery and is applied again to any view that
     * attaches later.
     */
    inner class FinishScreenWithResultCommand(val result: Boolean) :
        ViewCommand<EditPdfView>(
            "finishScreenWithResult",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.finishScreenWithResult(result)
        }
    }

    /**
     * A finish requested while no view is attached is kept and applied as soon as a view attaches.
     */
    override fun finishScreenWithResult(result: Boolean) {
        val viewCommand =
            FinishScreenWithResultCommand(result)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishScreenWithResult(result)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued under the tag "setProgress" while forwarding to setLoading. AddToEndSingleStrategy
     * matches queued commands by class, so each call replaces the previous loading flag regardless
     * of the tag.
     */
    inner class SetProgressCommand(val loading: Boolean) : ViewCommand<EditPdfView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.setLoading(loading)
        }
    }

    /**
     * true then false with no view attached leaves only the false command, so a view attaching
     * afterwards never shows the loading state.
     */
    override fun setLoading(loading: Boolean) {
        val viewCommand = SetProgressCommand(loading)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(loading)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The five notification commands share the tag "showInAppNotification" but are distinct
     * classes, each forwarding to a different view method. Under OneExecutionStateStrategy each is
     * kept only until delivered once, so a notification is not shown again when a view
     * re-attaches.
     */
    inner class ShowInAppNotificationCommand(val messageRes: Int) :
        ViewCommand<EditPdfView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showMessageRes(messageRes)
        }
    }

    inner class ShowInAppNotification1Command(val messageRes: Int, val group: InAppNotificationGroup) :
        ViewCommand<EditPdfView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showNotificationGroup(messageRes, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<EditPdfView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<EditPdfView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<EditPdfView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * If showMessageRes is called twice while no view is attached, both commands stay queued in
     * call order and are delivered one after another on attach. Unlike the AddToEndSingle commands
     * above, neither replaces the other.
     */
    override fun showMessageRes(messageRes: Int) {
        val viewCommand = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(messageRes, group)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showText(text: String) {
        val viewCommand = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showText(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes a ready InAppNotification rather than its parts, and is queued and delivered the same
     * one-shot way as the four variants above.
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

    /**
     * Dialog commands use OneExecutionStateStrategy, so a dialog request is delivered once and is
     * not replayed when the view re-attaches.
     */
    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<EditPdfView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showMessageDialog(messageRes)
        }
    }

    override fun showMessageDialog(messageRes: Int) {
        val viewCommand = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<EditPdfView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand =
            ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply forwards to cancelPostAction, the same method the override below calls for live views,
     * so replay and live delivery reach one view method. The tag is only the command's label.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<EditPdfView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand =
            ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<EditPdfView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand =
            ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply forwards to confirmPostAction, the method the override below calls directly on
     * attached views.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<EditPdfView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand =
            ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Title and message are plain strings passed through unchanged. As a one-shot command the
     * dialog is requested once per call.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<EditPdfView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: EditPdfView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val viewCommand =
            ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Has no fields, yet under OneExecutionStateStrategy every call queues its own instance. Two
     * calls made without a view therefore lead to two deliveries on attach.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<EditPdfView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val viewCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * This command and ShowSimpleOkDialog1Command share a tag but differ in class. This one
     * forwards a resource id to showErrorRes; the other forwards a string to showError.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
        ViewCommand<EditPdfView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showErrorRes(messageRes)
        }
    }

    override fun showErrorRes(messageRes: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<EditPdfView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: EditPdfView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Queued like the dialog commands, so a dismiss issued while no view is attached runs once on
     * the next attach. It runs after any dialog commands queued before it; a dialog queued after
     * it is still shown.
     */
    inner class DismissAllDialogsCommand : ViewCommand<EditPdfView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class DismissAllPopupsCommand : ViewCommand<EditPdfView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.dismissAllPopups()
        }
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
     * setKeepScreenOn is one-shot here: once a view receives it the command is dropped. A view
     * attaching later does not get the flag replayed.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<EditPdfView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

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
     * A back press requested with no view attached waits in the queue and is performed once on the
     * next attach.
     */
    inner class PerformBackPressedCommand : ViewCommand<EditPdfView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.performBackPressed()
        }
    }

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
     * Stores the listener objects themselves, so they stay referenced by the queue until the
     * command is delivered. The nullable button ids and listeners are passed through unchanged, so
     * nulls reach showAlertDialogRes as nulls. The field named message holds a resource id that is
     * forwarded as messageRes.
     */
    inner class ShowAlertDialogCommand(
        val message: Int, val positiveButtonRes: Int?, val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<EditPdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.showAlertDialogRes(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?) {

        val viewCommand = ShowAlertDialogCommand(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same as ShowAlertDialogCommand but carries a message string, forwarded to showAlertDialog.
     * Both share the "showAlertDialog" tag but are separate classes, so neither replaces the other
     * in the queue.
     */
    inner class ShowAlertDialog1Command (
        val message: String, val positiveButtonRes: Int?, val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<EditPdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditPdfView) {
            view.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialog(message: String, positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?, negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {

        val viewCommand = ShowAlertDialog1Command(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(viewCommand)
    }
}
