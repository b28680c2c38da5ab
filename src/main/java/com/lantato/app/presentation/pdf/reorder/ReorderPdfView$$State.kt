/*
 * Buffers and forwards every ReorderPdfView call for a Moxy presenter. Each override wraps its
 * arguments in a ViewCommand and lets viewCommands.beforeApply place it in the queue according to
 * the command's strategy. It then forwards the call to each attached view and calls afterApply.
 * When no view is attached, the early return leaves the command queued, and Moxy replays the queue
 * in order to a view when it attaches. AddToEndSingleStrategy commands replace the earlier command
 * of the same class and stay queued after delivery, so their latest value is restored on reattach.
 * OneExecutionStateStrategy commands are removed by afterApply once they have been delivered.
 */
package com.lantato.app.presentation.pdf.reorder

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.core.ZoomLevel
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records view commands and replays them to every attached view.
class `ReorderPdfView$$State` : MvpViewState<ReorderPdfView>(), ReorderPdfView {

    /**
     * If this is called with map M1 and then M2 while no view is attached, only the command
     * holding M2 stays queued, because AddToEndSingleStrategy drops the earlier command of the
     * same class. A view attaching later receives just M2.
     */
    override fun attachJumpButtonMap(buttons: Map<Int, List<JumpButton>>) {
        val command = AttachJumpButtonMapCommand(buttons)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached and can be replayed when one attaches.
        viewCommands.beforeApply(command)
        // With no view attached this returns before afterApply. For one-execution commands, that
        // early return is what keeps them queued until a view can receive them.
        if (hasNotView()) return
        views.forEach { view -> view.attachJumpButtonMap(buttons) }
        // Under AddToEndSingleStrategy afterApply leaves the command in the queue, which is what
        // lets a recreated view get the latest jump-button map back.
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        // This is one-execution: the call reaches the views attached now or, if there are none,
        // waits in the queue until the next view attaches.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same action on replay.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun finishScreenWithResult(result: Boolean) {
        // FinishScreenWithResultCommand uses AddToEndSingleStrategy and stays queued after
        // delivery, so a view that attaches later, such as a recreated one, receives
        // finishScreenWithResult with the last result again.
        val command = FinishScreenWithResultCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.finishScreenWithResult(result)
        }
        viewCommands.afterApply(command)
    }

    /**
     * performBackPressed is carried by PerformBackPressedCommand under the performBackPressed tag. It is
     * delivered once per call and then dropped.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        // If no view is attached the command is not dropped here; it waits in the queue, runs on
        // the next attach, and is removed only after that delivery.
        if (hasNotView()) return
        views.forEach {
            it.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        // This is recorded as ShowInAppNotification1Command. Three such calls made while detached
        // yield three notifications on attach, because one-execution commands are appended rather
        // than merged.
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNotificationGroup(messageId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showFilesCorruptedDialog is carried by ShowFilesCorruptedDialogCommand. Being one-execution, it is
     * removed after its first delivery, so a view attaching afterwards does not receive it.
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

    override fun attachVisiblePages(pages: List<PdfPageDTO>) {
        // Only the most recent visible-page list survives in the queue. AttachHiddenPagesCommand
        // is a separate class, so the hidden list is kept alongside it rather than replacing it.
        val command = AttachVisiblePagesCommand(pages)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.attachVisiblePages(pages)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        // The five notification commands differ only by argument shape: id, id with group, text,
        // text with group, or a whole InAppNotification. Each one's apply calls the matching view
        // method.
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showText(message)
        }
        viewCommands.afterApply(command)
    }

    override fun attachHiddenPages(pages: List<PdfPageDTO>) {
        // Replacements are appended at the end, so replay follows the order of the latest calls.
        // For example, attachHiddenPages, then attachVisiblePages, then attachHiddenPages again
        // replays visible before hidden.
        val command = AttachHiddenPagesCommand(pages)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.attachHiddenPages(pages)
        }
        viewCommands.afterApply(command)
    }

    override fun scrollHiddenListToPosition(position: Int) {
        // The last requested position stays queued and is passed through without any range check
        // here. A reattached view is therefore scrolled to it again, even if the user has scrolled
        // since.
        val command = ScrollHiddenListToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.scrollHiddenListToPosition(position) }
        viewCommands.afterApply(command)
    }

    override fun attachAnnotationMap(annotations: Map<Int, List<BaseAnnotation>>) {
        val command = AttachAnnotationMapCommand(annotations)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.attachAnnotationMap(annotations) }
        viewCommands.afterApply(command)
    }

    /**
     * setLoading is queued as SetProgressCommand with AddToEndSingleStrategy, so the last true or
     * false is restored on reattach. performBackPressed and showFilesCorruptedDialog are one-execution and are not
     * restored.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    override fun scrollVisibleListToPosition(position: Int) {
        // This position is kept independently of the hidden-list position, because the two are
        // different command classes and AddToEndSingleStrategy replaces only by class.
        val command = ScrollVisibleListToPositionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.scrollVisibleListToPosition(position) }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the stored action.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        // A resource-id message goes through ShowInAppNotificationCommand and is delivered once,
        // like the other notification commands.
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessageRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showWarningDialog(messageId: Int) {
        // Unlike the other dialogs here, the warning uses AddToEndSingleStrategy, so the last
        // warning is shown again each time a view attaches. A second call replaces the first
        // rather than adding another.
        val command = ShowWarningDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showWarningDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command keeps references to the listener objects until it is delivered and removed.
        // While no view is attached, the queue holds them in the meantime.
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
        // Each attached view receives the same listener instances, so with two views attached both
        // dialogs report to the same listeners.
        views.forEach {
            it.showAlertDialog(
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

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The resource-id variant uses ShowAlertDialogCommand. It shares the showAlertDialog tag
        // with the text variant, but both are separate one-execution entries, so neither removes
        // the other.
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
        views.forEach {
            it.showAlertDialogRes(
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

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // A dismiss made while detached is queued in call order. For example, showLoginDialog,
        // then dismissAllDialogs, then showSignUpDialog replays as login shown, dismissed, and
        // then sign-up shown.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // showErrorRes is recorded as ShowSimpleOkDialogCommand, and showError uses
        // ShowSimpleOkDialog1Command; both are delivered once.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // This is one-execution, unlike setLoading, so the flag is not restored to a view that
        // attaches after delivery. Calls made while detached, such as true then false, are both
        // queued and applied in that order.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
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

    override fun setZoomValueOnPicker(zoomLevel: ZoomLevel?) {
        // A null zoom level is queued and forwarded as is. As the latest value, it replaces any
        // earlier level in the replay.
        val command = SetZoomValueOnPickerCommand(zoomLevel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setZoomValueOnPicker(zoomLevel) }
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
     * Each command stores the call's arguments as properties, and its apply repeats the call on a
     * given view. The live call above invokes the views directly; apply is what replays the stored
     * arguments when the queue is reapplied on attach.
     */
    inner class AttachJumpButtonMapCommand(val jumpButtonMap: Map<Int, List<JumpButton>>) :
        ViewCommand<ReorderPdfView>(
            "attachJumpButtonMap",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.attachJumpButtonMap(jumpButtonMap)
        }
    }

    /**
     * The first constructor argument is the command's tag. AddToEndSingleStrategy matches earlier
     * commands by class, not by this tag.
     */
    inner class AttachVisiblePagesCommand(val visiblePages: List<PdfPageDTO>) :
        ViewCommand<ReorderPdfView>(
            "attachVisiblePages",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.attachVisiblePages(visiblePages)
        }
    }

    inner class AttachHiddenPagesCommand(val hiddenPages: List<PdfPageDTO>) :
        ViewCommand<ReorderPdfView>(
            "attachHiddenPages",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.attachHiddenPages(hiddenPages)
        }
    }

    inner class ScrollHiddenListToPositionCommand(val position: Int) :
        ViewCommand<ReorderPdfView>(
            "scrollHiddenListToPosition",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.scrollHiddenListToPosition(position)
        }
    }

    inner class ScrollVisibleListToPositionCommand(val position: Int) :
        ViewCommand<ReorderPdfView>(
            "scrollVisibleListToPosition",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.scrollVisibleListToPosition(position)
        }
    }

    inner class AttachAnnotationMapCommand(val annotationMap: Map<Int, List<BaseAnnotation>>) :
        ViewCommand<ReorderPdfView>(
            "attachAnnotationMap",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.attachAnnotationMap(annotationMap)
        }
    }

    inner class SetZoomValueOnPickerCommand(val zoomLevel: ZoomLevel?) :
        ViewCommand<ReorderPdfView>(
            "setZoomValueOnPicker",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.setZoomValueOnPicker(zoomLevel)
        }
    }

    inner class FinishScreenWithResultCommand(val result: Boolean) :
        ViewCommand<ReorderPdfView>(
            "finishScreenWithResult",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.finishScreenWithResult(result)
        }
    }

    inner class ShowWarningDialogCommand(val messageId: Int) :
        ViewCommand<ReorderPdfView>(
            "showWarningDialog",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.showWarningDialog(messageId)
        }
    }

    /**
     * Its tag is setProgress while the view method is setLoading. The strategy replaces by class,
     * so the tag has no effect on which earlier progress command is dropped.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<ReorderPdfView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Five commands share the showInAppNotification tag. Under OneExecutionStateStrategy each
     * instance is simply appended and removed after its own delivery, so the shared tag does not
     * merge them.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) :
        ViewCommand<ReorderPdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) :
        ViewCommand<ReorderPdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<ReorderPdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<ReorderPdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<ReorderPdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<ReorderPdfView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * apply invokes showLoginDialog.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<ReorderPdfView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply routes the stored action to cancelPostAction; it does not call a method named after
     * this class.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<ReorderPdfView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * apply invokes showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<ReorderPdfView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply routes the stored action to confirmPostAction; it does not call a method named after
     * this class.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<ReorderPdfView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<ReorderPdfView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    /**
     * This takes no arguments. apply invokes showFilesCorruptedDialog.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<ReorderPdfView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The id and text variants of the simple OK dialog share the showSimpleOkDialog tag. apply
     * calls showErrorRes here and showError in ShowSimpleOkDialog1Command.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<ReorderPdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<ReorderPdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.showError(message)
        }
    }

    /**
     * apply invokes dismissAllDialogs. DismissAllPopupsCommand is the one that invokes dismissAllPopups.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<ReorderPdfView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<ReorderPdfView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<ReorderPdfView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * This takes no arguments. apply invokes performBackPressed.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<ReorderPdfView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ReorderPdfView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the nullable button ids and listeners exactly as given. apply passes any nulls
     * through, leaving their handling to the view.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ReorderPdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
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
     * This is the text-message counterpart of ShowAlertDialogCommand; it replays showAlertDialog
     * rather than showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ReorderPdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReorderPdfView) {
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
