/*
 * Records each call a presenter makes on SharingView as a Moxy ViewCommand and forwards it to the
 * attached views, so that calls made while no view is attached are not lost. Every method follows
 * one sequence: build a command holding the arguments, hand it to viewCommands.beforeApply so its
 * strategy updates the queue, return if no view is attached, otherwise call the same method on
 * each attached view and then call viewCommands.afterApply. Commands using
 * OneExecutionStateStrategy run once and then leave the queue. The two using
 * AddToEndSingleStrategy, UI state and progress, stay queued and are replayed to every view that
 * attaches later.
 */
package com.lantato.app.presentation.sharing

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SharingView itself, so a presenter calls it exactly as it would call a real view. The
 * views set and the viewCommands queue come from MvpViewState, which replays queued commands
 * through each command's apply when a view attaches.
 */
class `SharingView$$State` : MvpViewState<SharingView>(), SharingView {

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        // Must run before the hasNotView check because it is the only step that queues the
        // command; moving it below the return would drop every call made while detached.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a one-shot command stays queued and
        // runs once on the next attach instead of being lost.
        if (hasNotView()) return
        // Live views get the method called directly; command.apply is only used when the queue is
        // replayed.
        views.forEach { view ->
            view.showInAppNotification(notification)
        }
        // Under OneExecutionStateStrategy this removes the command that was just queued, so a view
        // attaching later does not see the same notification a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Carries a whole InAppNotification object. Its tag string is the same as that of four other
     * notification commands in this class; their classes, and so the view method each one calls,
     * differ.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<SharingView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Called only on replay, with the notification held since the original call.
         */
        override fun apply(view: SharingView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so queuing a new one removes the earlier SetUiStateCommand and
     * only the latest pair survives. For example, setUiState(true, A) followed by
     * setUiState(false, B) while detached leaves one command, and the next view receives only
     * (false, B).
     */
    inner class SetUiStateCommand(
        val isActive: Boolean,
        val tab: SharingTab
    ) : ViewCommand<SharingView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.setUiState(isActive, tab)
        }
    }

    /**
     * afterApply leaves this command in the queue even after live views received it, so any view
     * attaching afterwards is brought to the same tab and active flag.
     */
    override fun setUiState(isActive: Boolean, tab: SharingTab) {
        val command = SetUiStateCommand(isActive, tab)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setUiState(isActive, tab)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Point is stored as given at call time; if the command is replayed on a later attach, the
     * popup is placed at those same coordinates.
     */
    inner class ShowSharingSortPopupCommand(
        val tab: SharingTab,
        val sortType: SharingSortType,
        val point: Point
    ) : ViewCommand<SharingView>("showSharingSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showSharingSortPopup(tab, sortType, point)
        }
    }

    override fun showSharingSortPopup(tab: SharingTab, sortType: SharingSortType, point: Point) {
        val command = ShowSharingSortPopupCommand(tab, sortType, point)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSharingSortPopup(tab, sortType, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores filterTypes exactly as passed, with no copy made in this class, and hands that list
     * to the view on replay.
     */
    inner class ShowSharingFilterPopupCommand(
        val filterTypes: List<SharingFilterType>,
        val point: Point
    ) :
        ViewCommand<SharingView>("showSharingFilterPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showSharingFilterPopup(filterTypes, point)
        }
    }

    override fun showSharingFilterPopup(filterTypes: List<SharingFilterType>, point: Point) {
        val command = ShowSharingFilterPopupCommand(filterTypes, point)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSharingFilterPopup(filterTypes, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and class name say progress, while the view method is setLoading.
     * AddToEndSingleStrategy keeps only the newest flag: setLoading(true) followed by
     * setLoading(false) leaves just false to replay, so a view attaching after loading ended is
     * told false.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SharingView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * The queued progress flag outlives afterApply, unlike the one-shot commands around it.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Despite its name, this command dispatches showMessageRes with a resource id.
     */
    inner class ShowInAppNotificationCommand(val resId: Int) :
        ViewCommand<SharingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showMessageRes(resId)
        }
    }

    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showMessageRes(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs a resource id with a notification group and dispatches showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val resId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SharingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showNotificationGroup(resId, group)
        }
    }

    override fun showNotificationGroup(
        resId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(resId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showNotificationGroup(resId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dispatches showText with a plain string.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SharingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs plain text with a notification group and dispatches showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<SharingView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a message dialog requested while detached is shown once on the next attach, not on
     * every attach.
     */
    inner class ShowMessageDialogCommand(val resId: Int) :
        ViewCommand<SharingView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showMessageDialog(resId)
        }
    }

    override fun showMessageDialog(resId: Int) {
        val command = ShowMessageDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showMessageDialog(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the DialogPostAction, so the login dialog opened on replay gets the same action as the
     * original call.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Despite the tag and class name, apply calls cancelPostAction, and that is all this command
     * does on replay.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingView) {
            view.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Likewise named after a dialog, but it dispatches confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SharingView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the file name and format strings for showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<SharingView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data. Each call builds a new instance, so two calls made while detached queue two
     * commands and the view receives the dialog call twice.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SharingView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Named as a simple OK dialog but dispatches showErrorRes. It shares its tag with
     * ShowSimpleOkDialog1Command, which takes text instead of a resource id.
     */
    inner class ShowSimpleOkDialogCommand(val resId: Int) :
        ViewCommand<SharingView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showErrorRes(resId)
        }
    }

    override fun showErrorRes(resId: Int) {
        val command = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showErrorRes(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<SharingView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showError(text)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showError(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queue order matters while detached: a dialog command queued before this one is replayed
     * first and is then dismissed by this one during the same attach.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SharingView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<SharingView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike progress, this uses OneExecutionStateStrategy. The flag reaches only the views
     * attached at call time, or the first view to attach; a view attaching after that is not told
     * again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SharingView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the back press is queued and performed once when a view attaches.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SharingView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Any of the button ids and listeners may be null and are passed through unchanged. The
     * command holds the listener objects for as long as it stays queued.
     */
    inner class ShowAlertDialogCommand(
        val resId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SharingView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showAlertDialogRes(
                resId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialogRes(
        resId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            resId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        // Queued before the view check like every other call, so an alert requested while detached
        // appears on the next attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showAlertDialogRes(
                resId,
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
     * Text variant of ShowAlertDialogCommand. It shares that command's tag and calls
     * showAlertDialog instead of showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command(
        val text: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SharingView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingView) {
            view.showAlertDialog(
                text,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialog(
        text: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            text,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showAlertDialog(
                text,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }
}
