/*
 * Implements SettingContainerView by turning each call into a ViewCommand that is queued and run
 * on every attached view, or kept until a view attaches when none is. Each override pairs with the
 * inner command declared just above it and runs the same steps in one expression: beforeApply, the
 * view check, forwarding, then afterApply. Only SetLoadingCommand uses AddToEndSingleStrategy, so
 * the latest loading value is kept and replayed to each newly attached view; the other 21 commands
 * run once and are then dropped. Every command has its own tag, and several tags and class names
 * differ from the view method their apply calls.
 */
package com.lantato.app.presentation.settings

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SettingContainerView$$State` : MvpViewState<SettingContainerView>(), SettingContainerView {
    /**
     * No arguments; each showDefaultFragment call creates a fresh instance, so two calls while
     * detached replay showDefaultFragment twice.
     */
    inner class ShowDefaultFragmentCommand :
        ViewCommand<SettingContainerView>("showDefaultFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showDefaultFragment()
    }

    /**
     * return@let leaves only the let block, so with no view attached afterApply is skipped and the
     * command stays queued for the next attach; the function still returns Unit.
     */
    override fun showDefaultFragment(): Unit =
        ShowDefaultFragmentCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showDefaultFragment() }; viewCommands.afterApply(it) }

    /**
     * Stores the message string; apply calls showError with it exactly as given.
     */
    inner class ShowErrorCommand(val message: String) :
        ViewCommand<SettingContainerView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showError(message)
    }

    override fun showError(message: String): Unit =
        ShowErrorCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showError(message) }; viewCommands.afterApply(it) }

    /**
     * Runs once per call and is then removed, so a view that attaches after delivery starts
     * without this keep-screen-on value.
     */
    inner class SetKeepScreenOnCommand(val enabled: Boolean) :
        ViewCommand<SettingContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.setKeepScreenOn(enabled)
    }

    override fun setKeepScreenOn(enabled: Boolean): Unit =
        SetKeepScreenOnCommand(enabled).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setKeepScreenOn(enabled) }; viewCommands.afterApply(it) }

    /**
     * apply calls showMessageDialog with the stored res; in the queue the command carries the tag
     * showToast.
     */
    inner class ShowToastCommand(val res: Int) :
        ViewCommand<SettingContainerView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showMessageDialog(res)
    }

    override fun showMessageDialog(res: Int): Unit =
        ShowToastCommand(res).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageDialog(res) }; viewCommands.afterApply(it) }

    /**
     * The notification is kept by reference until the command is delivered and removed.
     */
    inner class ShowInAppNotificationCommand(val inAppNotification: InAppNotification) :
        ViewCommand<SettingContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showInAppNotification(inAppNotification)
    }

    /**
     * With several attached views, each receives the same notification object.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification): Unit =
        ShowInAppNotificationCommand(inAppNotification).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(inAppNotification) }; viewCommands.afterApply(it) }

    /**
     * text and group reach showNotificationWithText in the same order on the immediate path and on
     * replay.
     */
    inner class ShowNotificationWithTextCommand(
        val text: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<SettingContainerView>("showNotificationWithText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showNotificationWithText(text, group)
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup): Unit =
        ShowNotificationWithTextCommand(text, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationWithText(text, group) }; viewCommands.afterApply(it) }

    /**
     * textRes is an Int passed straight to showNotificationGroup together with the group.
     */
    inner class ShowNotificationGroupCommand(val textRes: Int, val group: InAppNotificationGroup) :
        ViewCommand<SettingContainerView>("showNotificationGroup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showNotificationGroup(textRes, group)
    }

    override fun showNotificationGroup(textRes: Int, group: InAppNotificationGroup): Unit =
        ShowNotificationGroupCommand(textRes, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationGroup(textRes, group) }; viewCommands.afterApply(it) }

    /**
     * A new setLoading call removes any queued SetLoadingCommand and appends itself, and
     * afterApply leaves it in place. Example while detached: setLoading(true), showText("a"),
     * setLoading(false) leaves ShowTextCommand then SetLoadingCommand(false), so the next view
     * shows the text and then gets false.
     */
    inner class SetLoadingCommand(val show: Boolean) :
        ViewCommand<SettingContainerView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.setLoading(show)
    }

    /**
     * With two views attached both receive the same show value; the command then stays queued for
     * views that attach later.
     */
    override fun setLoading(show: Boolean): Unit =
        SetLoadingCommand(show).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setLoading(show) }; viewCommands.afterApply(it) }

    /**
     * Resource-id counterpart of ShowErrorCommand with its own tag; id-based and text errors queue
     * independently and replay in call order.
     */
    inner class ShowErrorResCommand(val res: Int) :
        ViewCommand<SettingContainerView>("showErrorRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showErrorRes(res)
    }

    override fun showErrorRes(res: Int): Unit =
        ShowErrorResCommand(res).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showErrorRes(res) }; viewCommands.afterApply(it) }

    /**
     * Each call gets its own command even for equal text, so showText("a") twice while detached
     * shows it twice on attach.
     */
    inner class ShowTextCommand(val text: String) :
        ViewCommand<SettingContainerView>("showText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showText(text)
    }

    override fun showText(text: String): Unit =
        ShowTextCommand(text).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showText(text) }; viewCommands.afterApply(it) }

    /**
     * apply calls dismissAllPopups; it is tagged dismissDialog, separate from HideDialogCommand,
     * whose apply calls dismissAllDialogs.
     */
    inner class DismissDialogCommand :
        ViewCommand<SettingContainerView>("dismissDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.dismissAllPopups()
    }

    /**
     * Called while detached after other commands, the popups are dismissed only after those
     * earlier commands replay.
     */
    override fun dismissAllPopups(): Unit =
        DismissDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllPopups() }; viewCommands.afterApply(it) }

    /**
     * apply calls performBackPressed; tagged hideProgress, so a back press requested while
     * detached happens once on the next attach.
     */
    inner class HideProgressCommand :
        ViewCommand<SettingContainerView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.performBackPressed()
    }

    /**
     * With several views attached, each runs its own back press.
     */
    override fun performBackPressed(): Unit =
        HideProgressCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.performBackPressed() }; viewCommands.afterApply(it) }

    /**
     * apply calls showFilesCorruptedDialog; tagged hideLoading and delivered once per call.
     */
    inner class HideLoadingCommand :
        ViewCommand<SettingContainerView>("hideLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showFilesCorruptedDialog()
    }

    override fun showFilesCorruptedDialog(): Unit =
        HideLoadingCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFilesCorruptedDialog() }; viewCommands.afterApply(it) }

    /**
     * Keeps the message id, two nullable button ids and three nullable listeners; while queued the
     * command keeps those listeners reachable.
     */
    inner class ShowAlertDialogResCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val onPositiveButtonClick: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val onNegativeButtonClick: DialogInterface.OnClickListener?,
        val onDismissAction: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SettingContainerView>("showAlertDialogRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showAlertDialogRes(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction)
    }

    /**
     * Every attached view receives the same listener instances, so with two views a press in
     * either reaches one shared listener object.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        onPositiveButtonClick: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        onNegativeButtonClick: DialogInterface.OnClickListener?,
        onDismissAction: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogResCommand(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAlertDialogRes(messageResId, positiveButtonResId, onPositiveButtonClick, negativeButtonResId, onNegativeButtonClick, onDismissAction) }; viewCommands.afterApply(it) }

    /**
     * String-message form; the six values reach showAlertDialog in declaration order, with nulls
     * passed on as null.
     */
    inner class ShowAlertDialogCommand(
        val message: String,
        val positiveRes: Int?,
        val positiveAction: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeAction: DialogInterface.OnClickListener?,
        val dimissAction: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SettingContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showAlertDialog(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction)
    }

    override fun showAlertDialog(
        message: String,
        positiveRes: Int?,
        positiveAction: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeAction: DialogInterface.OnClickListener?,
        dimissAction: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogCommand(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAlertDialog(message, positiveRes, positiveAction, negativeRes, negativeAction, dimissAction) }; viewCommands.afterApply(it) }

    /**
     * apply calls showUnsupportedFileFormatDialog with title then message; the queue tag is
     * showMessage.
     */
    inner class ShowMessageCommand(val title: String, val message: String) :
        ViewCommand<SettingContainerView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showUnsupportedFileFormatDialog(title, message)
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String): Unit =
        ShowMessageCommand(title, message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showUnsupportedFileFormatDialog(title, message) }; viewCommands.afterApply(it) }

    /**
     * Carries an Int message resource for showMessageRes; one delivery per call.
     */
    inner class ShowMessageResCommand(val messageRes: Int) :
        ViewCommand<SettingContainerView>("showMessageRes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showMessageRes(messageRes)
    }

    override fun showMessageRes(messageRes: Int): Unit =
        ShowMessageResCommand(messageRes).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageRes(messageRes) }; viewCommands.afterApply(it) }

    /**
     * Stores the DialogPostAction and passes that same object to confirmPostAction on delivery.
     */
    inner class ConfirmPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<SettingContainerView>("confirmPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.confirmPostAction(postActionId)
    }

    override fun confirmPostAction(postActionId: DialogPostAction): Unit =
        ConfirmPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.confirmPostAction(postActionId) }; viewCommands.afterApply(it) }

    /**
     * apply calls showSignUpDialog with the stored action; the queue tag is retryPostAction.
     */
    inner class RetryPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<SettingContainerView>("retryPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showSignUpDialog(postActionId)
    }

    override fun showSignUpDialog(postActionId: DialogPostAction): Unit =
        RetryPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSignUpDialog(postActionId) }; viewCommands.afterApply(it) }

    /**
     * Calls cancelPostAction with the stored action; after a confirmPostAction made while
     * detached, the next view receives confirm first and then cancel.
     */
    inner class CancelPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<SettingContainerView>("cancelPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.cancelPostAction(postActionId)
    }

    override fun cancelPostAction(postActionId: DialogPostAction): Unit =
        CancelPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.cancelPostAction(postActionId) }; viewCommands.afterApply(it) }

    /**
     * apply calls showLoginDialog with the stored action; the queue tag is dismissPostAction.
     */
    inner class DismissPostActionCommand(val postActionId: DialogPostAction) :
        ViewCommand<SettingContainerView>("dismissPostAction", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.showLoginDialog(postActionId)
    }

    override fun showLoginDialog(postActionId: DialogPostAction): Unit =
        DismissPostActionCommand(postActionId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showLoginDialog(postActionId) }; viewCommands.afterApply(it) }

    /**
     * apply calls dismissAllDialogs; queued after a showAlertDialog made while detached, the next
     * view shows that dialog and then receives dismissAllDialogs.
     */
    inner class HideDialogCommand :
        ViewCommand<SettingContainerView>("hideDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingContainerView) = view.dismissAllDialogs()
    }

    /**
     * If a view's dismissAllDialogs throws inside forEach, afterApply is never reached, the
     * exception reaches the caller and the command remains queued.
     */
    override fun dismissAllDialogs(): Unit =
        HideDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllDialogs() }; viewCommands.afterApply(it) }
}
