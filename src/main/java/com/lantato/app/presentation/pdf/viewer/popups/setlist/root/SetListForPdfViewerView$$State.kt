/*
 * Records each call the presenter makes on SetListForPdfViewerView, forwards it to the attached
 * views, and keeps commands in the viewCommands queue so views that attach later can be brought up
 * to date. Every interface method builds its matching command, hands it to beforeApply, calls the
 * same method on all attached views if there are any, and then calls afterApply. The command
 * classes only carry arguments, and in apply they repeat the same view call during replay.
 * State-like calls use AddToEndSingleStrategy and stay queued for replay, while dialogs, messages
 * and one-off actions use OneExecutionStateStrategy. Several command class names differ from the
 * view method they call, so the apply body is the reliable guide to what a command replays.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state that stands in for the real views: each call is recorded as a command, sent to
 * the views attached now, and kept by its strategy for views that attach later.
 */
class `SetListForPdfViewerView$$State` :
    MvpViewState<SetListForPdfViewerView>(),
    SetListForPdfViewerView {

    /**
     * AddToEndSingle keeps only the newest state, so a view that attaches again gets the current
     * UI state and not the whole history.
     */
    inner class SetUiStateCommand(val state: SetListForPdfViewerUiState) : ViewCommand<SetListForPdfViewerView>("setUiState", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the queue is replayed to a view that attaches or re-attaches; it repeats the
         * direct call that setUiState already made to views attached at that moment.
         */
        override fun apply(view: SetListForPdfViewerView) {
            view.setUiState(state)
        }
    }
    /**
     * afterApply does not remove AddToEndSingle commands, so after delivery this request stays
     * queued and a restored view is sent the popup with the last setListId again.
     */
    inner class ShowAddToSetListPopupCommand(val setListId: Long) : ViewCommand<SetListForPdfViewerView>("showAddToSetListPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showAddToSetListPopup(setListId)
        }
    }
    /**
     * Replayed on re-attach, so a recreated view scrolls back to the last score asked for.
     */
    inner class MoveToScoreCommand(val score: Int) : ViewCommand<SetListForPdfViewerView>("moveToScore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.moveToScore(score)
        }
    }

    /**
     * The latest loading flag is kept, so a view attached mid-load still shows progress.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<SetListForPdfViewerView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.setLoading(inProgress)
        }
    }
    /**
     * The five notification commands below share one tag but are one-execution, so each is
     * delivered once and then dropped.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<SetListForPdfViewerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * The int is passed unchanged to showMessageRes, both on replay and on the direct call in
         * showMessageRes below.
         */
        override fun apply(view: SetListForPdfViewerView) {
            view.showMessageRes(notificationId)
        }
    }
    /**
     * Carries both the int id and the group to showNotificationGroup; neither value is checked or
     * changed here.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<SetListForPdfViewerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showNotificationGroup(notificationId, group)
        }
    }
    /**
     * Text form of the notification: the string is stored and passed unchanged to showText.
     */
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<SetListForPdfViewerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showText(text)
        }
    }
    /**
     * Pairs raw text with a group and replays it through showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<SetListForPdfViewerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showNotificationWithText(text, group)
        }
    }
    /**
     * Holds the whole InAppNotification reference rather than its parts, and apply hands that same
     * instance to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<SetListForPdfViewerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showInAppNotification(notification)
        }
    }
    /**
     * Each one-execution command stays queued until it has reached an attached view, then it is
     * removed.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<SetListForPdfViewerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showMessageDialog(messageId)
        }
    }
    /**
     * The DialogPostAction travels with the login request so the view receives it, and the command
     * keeps it referenced until it is delivered.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<SetListForPdfViewerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showLoginDialog(action)
        }
    }
    /**
     * Replays through cancelPostAction; the tag and class name are the only places the
     * subscription-required wording appears, so trace it by the view method.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<SetListForPdfViewerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.cancelPostAction(action)
        }
    }
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<SetListForPdfViewerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showSignUpDialog(action)
        }
    }
    /**
     * Replays through confirmPostAction with the stored action; the cancelPostAction command above
     * takes the same argument type under its own tag.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<SetListForPdfViewerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.confirmPostAction(action)
        }
    }
    /**
     * Both strings are stored, so the dialog can be rebuilt for a view that attaches after the
     * call.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileType: String) : ViewCommand<SetListForPdfViewerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }
    }
    /**
     * Has no fields, but each call still adds its own queue entry: two calls made while no view is
     * attached queue two entries, and the view shows the dialog twice when it attaches.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SetListForPdfViewerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showFilesCorruptedDialog()
        }
    }
    /**
     * Shares the showSimpleOkDialog tag with the next command; this one replays through
     * showErrorRes with an int, and the next through showError with a string.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<SetListForPdfViewerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showErrorRes(messageId)
        }
    }
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<SetListForPdfViewerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showError(message)
        }
    }
    /**
     * Queued commands replay in queue order, so showFilesCorruptedDialog followed by
     * dismissAllDialogs with no view attached replays both, in that order, once a view attaches.
     */
    inner class DismissAllDialogsCommand : ViewCommand<SetListForPdfViewerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.dismissAllDialogs()
        }
    }
    /**
     * A delivered dismiss is dropped from the queue while ShowAddToSetListPopupCommand is kept, so
     * a view that re-attaches afterwards is still sent the popup request.
     */
    inner class DismissAllPopupsCommand : ViewCommand<SetListForPdfViewerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.dismissAllPopups()
        }
    }
    /**
     * One-execution, so a recreated view does not get this flag back from the queue.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SetListForPdfViewerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }
    /**
     * A back press queued while no view is attached is performed as soon as a view attaches; it is
     * not discarded.
     */
    inner class PerformBackPressedCommand : ViewCommand<SetListForPdfViewerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.performBackPressed()
        }
    }
    /**
     * The command holds the listeners until it is delivered, so whatever they capture stays
     * reachable while it waits for a view.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SetListForPdfViewerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }
    /**
     * String-message twin of ShowAlertDialogCommand: it shares the showAlertDialog tag and replays
     * through showAlertDialog with the same nullable button ids and listeners.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SetListForPdfViewerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }
    /**
     * The click lambdas are held the same way until a view takes the command.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(val setList: SetList, val position: Int, val onDownloadAllClick: () -> Unit, val onOpenFileClick: () -> Unit) : ViewCommand<SetListForPdfViewerView>("showOpenFileOrDownloadAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick)
        }
    }
    /**
     * Mirrors ShowOpenFileOrDownloadAllDialogCommand, but its second lambda is onThisFileClick;
     * apply passes setList and position unchanged to showDownloadOrThisFileDialog.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(val setList: SetList, val position: Int, val onDownloadAllClick: () -> Unit, val onThisFileClick: () -> Unit) : ViewCommand<SetListForPdfViewerView>("showDownloadThisFileOrAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListForPdfViewerView) {
            view.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick)
        }
    }

    /**
     * beforeApply must run first: the strategy stores the command before any view is checked, so
     * nothing is lost when no view is attached.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileType: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileType)
        viewCommands.beforeApply(command)
        // With no view, returning here skips afterApply, so a one-execution command stays queued
        // and runs once a view attaches.
        if (hasNotView()) return
        // Views attached now are called directly; the queued copy is only for views that attach
        // later.
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, fileType) }
        // afterApply lets the strategy drop one-execution commands now that they have been
        // delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Wraps the action in ShowSubscriptionThroughSiteCommand, so one-execution rules apply: it
     * goes to every attached view now, or is held until a view attaches.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * With two views attached, both receive performBackPressed, and afterApply then removes the
     * one queued command, so neither view gets it again.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: a newer call replaces the stored popup request, so only the last set list id
     * is replayed.
     */
    override fun showAddToSetListPopup(setListId: Long) {
        val command = ShowAddToSetListPopupCommand(setListId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAddToSetListPopup(setListId) }
        viewCommands.afterApply(command)
    }

    /**
     * Stored as ShowInAppNotification1Command; with no view attached, several such calls queue
     * separately and all of them show on attach, in call order.
     */
    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(messageResId, group) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Queued until a view takes it, then removed, so the dialog appears at most once per call.
     */
    override fun showDownloadOrThisFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onThisFileClick: () -> Unit) {
        val command = ShowDownloadThisFileOrAllDialogCommand(setList, position, onDownloadAllClick, onThisFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Goes through ShowInAppNotification3Command, so the direct call and any later replay both
     * reach showNotificationWithText.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotification2Command; the message is delivered once, either now or when the
     * first view attaches.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(command)
    }

    /**
     * A later call replaces the stored flag; for example true then false replays only false.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowSubscriptionRequiredDialogCommand, whose apply also calls cancelPostAction, so
     * the direct call and a later replay reach the same view method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotificationCommand, which shares its tag with the other notification commands
     * but replays only through showMessageRes.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * Queued as ShowMessageDialogCommand; a view recreated after delivery does not receive this
     * dialog again, because afterApply has already removed it.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * Every nullable argument is stored as given, and null button ids or listeners are passed
     * through to the view unchanged.
     */
    override fun showAlertDialog(message: String, positiveButtonTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * Same queue rules as the other dialog: held while no view is attached, dropped after
     * delivery.
     */
    override fun showDownloadOrOpenFileDialog(setList: SetList, position: Int, onDownloadAllClick: () -> Unit, onOpenFileClick: () -> Unit) {
        val command = ShowOpenFileOrDownloadAllDialogCommand(setList, position, onDownloadAllClick, onOpenFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick) }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of the alert; it stores the same six arguments as showAlertDialog and
     * differs only in the int message and the view method it calls.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * The action object is handed to every attached view, or kept in the queue until the next view
     * attaches.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the stored state, so a view attaching later receives only the newest one.
     */
    override fun setUiState(state: SetListForPdfViewerUiState) {
        val command = SetUiStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setUiState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * beforeApply only adds this command, so dialog commands still waiting in the queue are not
     * cleared; on attach they replay first and this runs after them.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-execution path as showLoginDialog, carrying the action to showSignUpDialog.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last score is kept; calls for 2 then 5 replay just 5.
     */
    override fun moveToScore(score: Int) {
        val command = MoveToScoreCommand(score)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.moveToScore(score) }
        viewCommands.afterApply(command)
    }

    /**
     * Int-id path of the showSimpleOkDialog tag, through ShowSimpleOkDialogCommand and
     * showErrorRes.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once; with no view it waits in the queue and is not replayed after that.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once through DismissAllPopupsCommand; queue order decides whether it runs before
     * or after popup commands that are replayed.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * String path of the showSimpleOkDialog tag, through ShowSimpleOkDialog1Command and showError.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The notification object is held by the command until a view receives it.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }
}
