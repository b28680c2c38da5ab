/*
 * Implements BookmarksPopupView by turning each call into a ViewCommand subclass that holds the
 * arguments, so the presenter can call it whether or not a view is attached. setState and
 * setLoading use AddToEndSingleStrategy and keep only their latest command. All other methods use
 * OneExecutionStateStrategy, where each call queues its own entry until a view receives it.
 * viewCommands and views, both inherited from MvpViewState, are the state every method shares.
 * Command class names and tags often differ from the method they replay, so read the pairing from
 * each command's apply, not from its name.
 */
package com.lantato.app.presentation.pdf.viewer.popups.bookmarks

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the attached views. Each call is recorded as a command in viewCommands and
 * forwarded to every attached view. viewCommands replays the kept commands to views that attach
 * later, following each command's strategy.
 */
open class `BookmarksPopupView$$State` : MvpViewState<BookmarksPopupView>(), BookmarksPopupView {

    /**
     * Every method here keeps the same order: record with beforeApply, stop if no view is
     * attached, deliver, then afterApply. Recording first is what lets a view that attaches later
     * still get the call.
     */
    override fun setState(state: State, secondState: State) {
        // The two State values travel in one command, so a replay restores state and secondState
        // from the same call, never one of them from an older call.
        val command = SetStateCommand(state, secondState)
        // Under AddToEndSingleStrategy an earlier SetStateCommand is dropped and this one is added
        // at the end, so only the latest pair is kept.
        viewCommands.beforeApply(command)

        // With no view attached the recorded command stays in viewCommands and runs when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same arguments. With two views attached, both get the
        // call, yet afterApply below runs only once for the command.
        views.forEach {
            it.setState(state, secondState)
        }

        // For one-shot commands afterApply removes the entry, so it is not replayed. The early
        // return skips it, which leaves the command queued until a view receives it.
        viewCommands.afterApply(command)
    }

    /**
     * SetProgressCommand uses AddToEndSingleStrategy, so only the last loading value is kept and
     * replayed to a recreated view.
     */
    override fun setLoading(progress: Boolean) {
        // Example: setLoading(true) then setLoading(false) while no view is attached leaves only
        // the false command queued, so the attaching view sees loading off and never sees the
        // true.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLoading(progress)
        }

        // For this strategy the entry is not removed after delivery. It stays until a newer
        // SetProgressCommand replaces it.
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Four commands share the tag "showInAppNotification". The shared tag does not merge them:
        // one-shot commands are queued once per call.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        // Example: two notifications sent before any view attaches queue two commands, and the
        // next view shows both in the order they were sent.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // No check is made on messageId here; whatever Int is passed is stored and reaches the
        // view unchanged.
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        // The command name does not follow this method. showNotificationGroup is wrapped in
        // ShowInAppNotification1Command, whose apply calls showNotificationGroup back with both
        // arguments.
        val command = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(messageId, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        // showMessageRes is wrapped in ShowInAppNotificationCommand, and only that command's apply
        // ties it back to showMessageRes, so the two must be changed together.
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        // Both strings are stored as given and replayed in the same order, fileName first and
        // format second.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction once.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        // Example: confirmPostAction called before any view attaches keeps the action queued, and
        // the first attaching view confirms it once.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // showError and showErrorRes both queue under the tag showSimpleOkDialog, through
        // ShowSimpleOkDialog1Command and ShowSimpleOkDialogCommand. Because both are one-shot,
        // each call keeps its own entry.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        // This is the Int counterpart of showError. A String call and an Int call made while no
        // view is attached queue two dialogs, replayed in call order.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        // Text and group travel in ShowInAppNotification3Command, another command tagged
        // showInAppNotification, whose apply calls showNotificationWithText.
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // Only the string is stored here. ShowInAppNotification2Command replays it through
        // showText, not through showNotificationWithText.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // One-shot: with no view attached, the dismissal waits in the queue and runs on the next
        // view that attaches.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view runs dismissAllDialogs. afterApply then drops the command, so a view
        // attaching later does not dismiss its dialogs again.
        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // Queued as ShowLoginDialogCommand, whose apply calls showLoginDialog once.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // One-shot like dismissAllDialogs, but its command calls dismissAllPopups instead.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
        // once.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the same DialogPostAction reference; no per-view copy is
        // made here.
        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // Queued as ShowSignUpDialogCommand, whose apply calls showSignUpDialog once.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // Queued as PerformBackPressedCommand, whose apply calls performBackPressed once.
        val command = PerformBackPressedCommand()
        // PerformBackPressedCommand holds no arguments, yet each call is a separate entry. Two
        // calls made while no view is attached make the next view handle two back presses.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Queued as ShowFilesCorruptedDialogCommand, whose apply calls showFilesCorruptedDialog once.
        val command = ShowFilesCorruptedDialogCommand()
        // No arguments reach the view; the command only records that the dialog was requested.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // One-shot: once delivered it is dropped, so a view attaching afterwards does not receive
        // this value.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Until delivered, the queued command holds all three listeners and whatever they
        // reference.
        val command = ShowAlertDialogCommand(
            messageResId,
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

        // All attached views get the same listener instances, so with two views attached one
        // listener object answers the buttons of both dialogs.
        views.forEach {
            it.showAlertDialogRes(
                messageResId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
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
        // Shares the tag "showAlertDialog" with the resource-id variant. Both are one-shot, so
        // neither replaces the other.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        // This is recorded the same way as the resource-id variant. A String dialog and an Int
        // dialog requested while no view is attached queue as two separate entries.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Here message is a String rather than a resource id; the other five arguments are passed
        // through as given.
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

    /**
     * Its strategy matches the interface annotation: a newer SetStateCommand replaces the stored
     * one instead of adding to the queue.
     */
    inner class SetStateCommand(val state: State, val secondState: State) : ViewCommand<BookmarksPopupView>(
        "setState", AddToEndSingleStrategy::class.java) {

        /**
         * Replays the stored pair through setState, the same call that setState makes on attached
         * views.
         */
        override fun apply(view: BookmarksPopupView) {
            view.setState(state, secondState)
        }
    }

    /**
     * The tag reads "setProgress", but apply calls setLoading.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<BookmarksPopupView>(
        "setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.setLoading(progress)
        }
    }

    /**
     * apply passes the stored InAppNotification back to showInAppNotification. Because the command
     * is one-shot, the entry goes once a view has received it.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<BookmarksPopupView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * This is one-shot, like the commands below it: each showMessageDialog call queues its own
     * entry, holding only the Int id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<BookmarksPopupView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The class is named after the showInAppNotification tag rather than the method it replays;
     * apply calls showNotificationGroup with messageId and group.
     */
    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) : ViewCommand<BookmarksPopupView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    /**
     * Holds only a message id and replays through showMessageRes, even though its tag matches the
     * group and text variants.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<BookmarksPopupView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * Keeps the DialogPostAction passed to showLoginDialog and gives the same reference back on
     * replay.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<BookmarksPopupView>(
        "showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag names a subscription-required dialog, yet apply calls cancelPostAction. Under
     * OneExecutionStateStrategy the tag does not change how the command is kept.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<BookmarksPopupView>(
        "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<BookmarksPopupView>(
        "showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) : ViewCommand<BookmarksPopupView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * Its tag and its call also differ: apply runs confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<BookmarksPopupView>(
        "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Carries no data, yet each call still adds a separate entry while no view is attached.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<BookmarksPopupView>(
        "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays through showErrorRes with the stored resource id; ShowSimpleOkDialog1Command below
     * is the String counterpart.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<BookmarksPopupView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<BookmarksPopupView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Replays the stored String through showError, the same call that showError on the State
         * makes directly.
         */
        override fun apply(view: BookmarksPopupView) {
            view.showError(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<BookmarksPopupView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<BookmarksPopupView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java) {

        /**
         * Calls showText with the stored message; no group is involved.
         */
        override fun apply(view: BookmarksPopupView) {
            view.showText(message)
        }
    }

    /**
     * Has no fields: apply only calls dismissAllDialogs, so a queued entry carries nothing from
     * the time of the call.
     */
    inner class DismissAllDialogsCommand : ViewCommand<BookmarksPopupView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Same shape as DismissAllDialogsCommand, differing only in its tag and in calling
     * dismissAllPopups.
     */
    inner class DismissAllPopupsCommand : ViewCommand<BookmarksPopupView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Example: setKeepScreenOn(true) then setKeepScreenOn(false) while no view is attached queue
     * both commands, so the attaching view applies true, then false, and ends on false.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<BookmarksPopupView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BookmarksPopupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<BookmarksPopupView>(
        "performBackPressed", OneExecutionStateStrategy::class.java) {

        /**
         * Runs the back press on the view it is applied to, once per queued entry.
         */
        override fun apply(view: BookmarksPopupView) {
            view.performBackPressed()
        }
    }

    /**
     * Button ids and listeners are nullable and reach the view exactly as given, including null.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BookmarksPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Passes the six stored values in declaration order to showAlertDialogRes, the same order
         * the State method uses when forwarding directly.
         */
        override fun apply(view: BookmarksPopupView) {
            view.showAlertDialogRes(messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener)
        }
    }

    /**
     * Has the same six fields as ShowAlertDialogCommand, except a String message in place of the
     * resource id.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<BookmarksPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Replays through showAlertDialog, so a String dialog queued while no view was attached is
         * shown later with its original listeners, or with nulls.
         */
        override fun apply(view: BookmarksPopupView) {
            view.showAlertDialog(message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener)
        }
    }
}
