/*
 * Lets a presenter drive a SyncModeSelectorView through Moxy whether or not a view is currently
 * attached. Each override wraps its arguments in one of the inner ViewCommand classes and
 * registers it with viewCommands.beforeApply. If any views are attached, it calls the same method
 * on each of them and then calls viewCommands.afterApply. With no view attached, the method
 * returns right after beforeApply, so the command stays queued and Moxy replays it later through
 * the command's apply. The strategy class given to each command decides whether the command stays
 * in the queue after it has run.
 */
package com.lantato.app.presentation.auth.sync.selector

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Plays two roles: the presenter calls it as the view, and it keeps the command queue in
 * viewCommands and the set of attached views inherited from MvpViewState.
 */
class `SyncModeSelectorView$$State` : MvpViewState<SyncModeSelectorView>(), SyncModeSelectorView {

    /**
     * Every override below follows this order. beforeApply comes before the early return so the
     * command is queued even with no view attached. afterApply comes only after delivery, so a
     * one-execution command leaves the queue only once it has reached a view.
     */
    override fun showUpdateProfileDialog() {
        val command = ShowUpdateProfileDialogCommand()
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the call, so with two attached views the update-profile dialog
        // is requested twice, once per view.
        for (view in views) {
            view.showUpdateProfileDialog()
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * The command built here is named and tagged showSubscriptionThroughSite, but its apply calls
     * confirmPostAction, so a replay reaches the same view method as this direct call.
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

    override fun performBackPressed() {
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

    /**
     * Five command classes in this file share the tag showInAppNotification. This one stores both
     * the resource id and the group, and its apply calls showNotificationGroup.
     */
    override fun showNotificationGroup(resId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(resId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(resId, group)
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * Uses ShowInAppNotification3Command, which keeps the text and the group together so a replay
     * shows the same text in the same group.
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

    /**
     * Uses ShowInAppNotification2Command, which stores only the text and calls showText on replay.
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

    /**
     * The only command in this class that uses AddToEndSingleStrategy. Queuing it removes an
     * earlier queued command of the same kind, so a view attaching after setLoading(true) and then
     * setLoading(false) receives only false. The command is also kept after it runs, so a view
     * that attaches again still gets the latest loading state.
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

    /**
     * Builds ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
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

    /**
     * Resource-id form of the in-app notification; ShowInAppNotificationCommand calls
     * showMessageRes on replay.
     */
    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command holds the listener objects until it runs. A dialog requested while no
     * view is attached is therefore shown later with the same listeners. Null button ids and null
     * listeners are stored and passed on unchanged.
     */
    override fun showAlertDialog(
            message: String,
            positiveButtonResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveButtonResId,
                positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(message, positiveButtonResId,
                    positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id form of showAlertDialog. ShowAlertDialogCommand and ShowAlertDialog1Command
     * share the tag showAlertDialog but call different view methods on replay.
     */
    override fun showAlertDialogRes(
            messageResId: Int,
            positiveButtonResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageResId, positiveButtonResId,
                positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(messageResId, positiveButtonResId,
                    positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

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

    /**
     * Dismissal is queued like the show commands and replayed in queue order. If showLoginDialog
     * and then dismissAllDialogs are called while detached, an attaching view first shows the
     * dialog and then dismisses it.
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

    /**
     * ShowSimpleOkDialogCommand calls showErrorRes on replay. It shares the tag showSimpleOkDialog
     * with the text form used by showError.
     */
    override fun showErrorRes(resId: Int) {
        val command = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag uses the one-execution strategy. It is delivered once and
     * removed, so a view that attaches later does not get it again.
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

    /**
     * Text form of the simple OK dialog; ShowSimpleOkDialog1Command calls showError on replay.
     */
    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy removes the command once it has run, so a recreated view does not
     * show the update-profile dialog a second time.
     */
    inner class ShowUpdateProfileDialogCommand : ViewCommand<SyncModeSelectorView>(
            "showUpdateProfileDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showUpdateProfileDialog()
        }
    }
    /**
     * Tagged setProgress, while the view method it calls is setLoading. It stores the flag so the
     * latest loading state can be reapplied.
     */
    inner class SetProgressCommand(
            val inProgress: Boolean
    ) : ViewCommand<SyncModeSelectorView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Stores only a resource id and calls showMessageRes when applied.
     */
    inner class ShowInAppNotificationCommand(
        val resId: Int
    ) : ViewCommand<SyncModeSelectorView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * Keeps the resource id and group paired so both reach showNotificationGroup together on
     * replay.
     */
    inner class ShowInAppNotification1Command(
        val resId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SyncModeSelectorView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showNotificationGroup(resId, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<SyncModeSelectorView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showText(text)
        }
    }

    /**
     * Follows the same queue-then-deliver pattern even though it is placed among the command
     * classes. It passes the whole notification object through unchanged.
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

    /**
     * Applies by calling showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SyncModeSelectorView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Holds the complete InAppNotification until apply passes it to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SyncModeSelectorView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Stores the message resource id for showMessageDialog; it is removed after one delivery.
     */
    inner class ShowMessageDialogCommand(
        val messageResId: Int
    ) : ViewCommand<SyncModeSelectorView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Keeps the DialogPostAction so the login dialog shown on replay carries the same follow-up
     * action.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SyncModeSelectorView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Tagged showSubscriptionRequiredDialog, but apply calls cancelPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SyncModeSelectorView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Keeps the DialogPostAction for showSignUpDialog, in the same way as the login command.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SyncModeSelectorView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Tagged showSubscriptionThroughSite, but apply calls confirmPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<SyncModeSelectorView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps the file name and format name so a replayed dialog shows the same pair.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<SyncModeSelectorView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Carries no arguments; replaying it only calls showFilesCorruptedDialog.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SyncModeSelectorView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays through showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        val resId: Int
    ) : ViewCommand<SyncModeSelectorView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showErrorRes(resId)
        }
    }

    /**
     * Replays through showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(
        val text: String
    ) : ViewCommand<SyncModeSelectorView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showError(text)
        }
    }

    /**
     * Carries no arguments; it is queued only so that a dismissal requested while detached still
     * reaches the next attached view.
     */
    inner class DismissAllDialogsCommand : ViewCommand<SyncModeSelectorView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Carries no arguments; apply calls dismissAllPopups once.
     */
    inner class DismissAllPopupsCommand : ViewCommand<SyncModeSelectorView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Stores the flag passed to setKeepScreenOn; it is dropped after one delivery.
     */
    inner class SetKeepScreenOnCommand(
            val keepScreenOn: Boolean
    ) : ViewCommand<SyncModeSelectorView>(
           "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested while no view is attached is performed once, when a view attaches.
     */
    inner class PerformBackPressedCommand : ViewCommand<SyncModeSelectorView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.performBackPressed()
        }
    }

    /**
     * Resource-id alert; the nullable button ids and listeners are passed through exactly as
     * stored.
     */
    inner class ShowAlertDialogCommand(
            val messageResId: Int,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SyncModeSelectorView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId,
                    positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * Text alert; apply forwards the message and the same nullable buttons and listeners to
     * showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
            val message: String,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SyncModeSelectorView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: SyncModeSelectorView) {
            view.showAlertDialog(message, positiveButtonResId,
                    positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }
}
