/*
 * Buffers each call made on AttributionLicensesView and passes it on to the views currently
 * attached, so a presenter can issue commands whether or not a screen is showing. Each override
 * wraps its arguments in an inner ViewCommand, hands it to viewCommands.beforeApply, forwards the
 * call to every attached view, then calls viewCommands.afterApply. The strategy class given to
 * each command decides what stays queued. AddToEndSingleStrategy keeps only the latest command
 * with the same tag, for replay on the next attach. OneExecutionStateStrategy keeps a command only
 * until it has run on a view once.
 */
package com.lantato.app.presentation.settings.licenses

import android.content.DialogInterface
import com.lantato.app.domain.AttributionLicenseModel
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each view command and forwards it to the attached views.
 */
class `AttributionLicensesView$$State` : MvpViewState<AttributionLicensesView>(), AttributionLicensesView {

    /**
     * The loading flag uses AddToEndSingleStrategy under the tag "setProgress". Calling
     * setLoading(true) then setLoading(false) with no view attached leaves only the false command
     * queued, so a view attaching later receives setLoading(false) once and never the stale true.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached; that record is what a later attach replays.
        viewCommands.beforeApply(command)

        // With no view, return before afterApply, so the strategy has not treated the command as
        // delivered and it stays queued.
        if (hasNotView()) return

        // The call reaches every attached view with the same arguments, not just one of them.
        views.forEach { it.setLoading(progress) }

        // afterApply lets the strategy react to delivery; under AddToEndSingleStrategy the command
        // stays queued so it can be replayed after a detach.
        viewCommands.afterApply(command)
    }

    /**
     * The list is queued under "attachLicenses" with AddToEndSingleStrategy, so a recreated view
     * is handed only the most recent list, and each new call replaces the previous one rather than
     * stacking.
     */
    override fun attachLicenses(models: List<AttributionLicenseModel>) {
        val command = AttachLicensesCommand(models)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.attachLicenses(models) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot message: under OneExecutionStateStrategy a call made while detached is delivered on
     * the next attach and then dropped, so it shows once rather than on every reattach.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageRes(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * This and the overrides for showText, showNotificationWithText and showInAppNotification
     * share the "showInAppNotification" tag with showMessageRes. Under OneExecutionStateStrategy
     * each queued call is kept and delivered separately, so none replaces another.
     */
    override fun showNotificationGroup(
        textResId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(textResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationGroup(textResId, group) }

        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showText(text) }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationWithText(text, group) }

        viewCommands.afterApply(command)
    }

    /**
     * The InAppNotification object itself is held in the queued command until a view receives it.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageDialog(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is stored in the command, so a login dialog requested while detached is
     * shown with the same action on attach.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Wraps the call in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction,
     * so a replay reaches the same method as the live call.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Likewise, ShowSubscriptionThroughSiteCommand replays as confirmPostAction with the stored
     * action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(
        title: String,
        message: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * There are no arguments, so each call makes a fresh command; two calls while detached queue
     * two commands and the dialog is requested twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError share the "showSimpleOkDialog" tag but queue independently under
     * OneExecutionStateStrategy.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorRes(messageResId) }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * A dismiss requested while detached runs when a view next attaches, after any commands queued
     * before it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag is one-shot: a value set while detached reaches the next
     * attached view only, and a view recreated later is not told again unless this is called
     * again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setKeepScreenOn(keepScreenOn) }

        viewCommands.afterApply(command)
    }

    /**
     * A back press queued while detached fires on the next attach and is then discarded.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    /**
     * All six arguments, including the nullable button ids and listeners, are captured so a queued
     * dialog is rebuilt with the same buttons and callbacks; nulls pass through unchanged.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The String-message counterpart of showAlertDialogRes, sharing its "showAlertDialog" tag and
     * its one-shot delivery.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays setLoading. The tag string is what AddToEndSingleStrategy matches on, so changing it
     * alters which earlier commands a new call replaces.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<AttributionLicensesView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * Called by Moxy both for live delivery bookkeeping and when replaying the queue to a
         * newly attached view.
         */
        override fun apply(view: AttributionLicensesView) {
            view.setLoading(progress)
        }
    }

    /**
     * Holds the list reference passed to attachLicenses; the same list object is replayed to later
     * views.
     */
    inner class AttachLicensesCommand(val models: List<AttributionLicenseModel>) : ViewCommand<AttributionLicensesView>(
        "attachLicenses",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.attachLicenses(models)
        }
    }

    /**
     * Its fields are the exact arguments of the original call, replayed through showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val messageResId: Int) : ViewCommand<AttributionLicensesView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showMessageRes(messageResId)
        }
    }

    inner class ShowInAppNotification1Command(val textResId: Int, val group: InAppNotificationGroup) : ViewCommand<AttributionLicensesView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showNotificationGroup(textResId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<AttributionLicensesView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<AttributionLicensesView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AttributionLicensesView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<AttributionLicensesView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AttributionLicensesView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag names a subscription dialog, while apply calls cancelPostAction; the tag matters
     * only for queue handling.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AttributionLicensesView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AttributionLicensesView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AttributionLicensesView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<AttributionLicensesView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Carries no data, so every instance replays identically.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AttributionLicensesView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<AttributionLicensesView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AttributionLicensesView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<AttributionLicensesView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<AttributionLicensesView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AttributionLicensesView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AttributionLicensesView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.performBackPressed()
        }
    }

    /**
     * These fields keep the listener objects referenced for as long as the command sits in the
     * queue.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AttributionLicensesView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AttributionLicensesView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AttributionLicensesView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        /**
         * Replays showAlertDialog with the stored message and the nullable buttons and listeners
         * exactly as they were given.
         */
        override fun apply(view: AttributionLicensesView) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }
}
