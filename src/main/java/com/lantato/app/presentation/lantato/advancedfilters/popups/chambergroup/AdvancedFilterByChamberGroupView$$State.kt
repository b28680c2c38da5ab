/*
 * Buffers every call the presenter makes on AdvancedFilterByChamberGroupView and forwards it to
 * each attached view. Each method wraps its arguments in a ViewCommand and hands it to
 * viewCommands.beforeApply so the command's strategy can queue it. If at least one view is
 * attached, the method then calls the same view method on every view and lets afterApply prune the
 * queue. With no view attached, the method returns after queuing, and the queued command is
 * replayed when a view attaches. AddToEndSingleStrategy commands keep only the latest state per
 * command type, while OneExecutionStateStrategy commands are delivered once and then dropped.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.advancedfilter.ChamberInstrument
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were the view. The
 * views and viewCommands members used below come from MvpViewState.
 */
class `AdvancedFilterByChamberGroupView$$State` :
        MvpViewState<AdvancedFilterByChamberGroupView>(), AdvancedFilterByChamberGroupView {

    override fun showMessageRes(id: Int) {
        // Wrapped in ShowInAppNotificationCommand, which calls showMessageRes again when it is
        // replayed.
        val command = ShowInAppNotificationCommand(id)
        // Queuing comes first so the command is kept even when the next check finds no view.
        viewCommands.beforeApply(command)

        // When no view is attached the command stays queued, and both the loop and afterApply are
        // skipped.
        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(id)
        }
        // For a one-shot command this removes it from the queue, so a later reattach does not show
        // the same notification a second time.
        viewCommands.afterApply(command)
    }

    override fun closeDialog() {
        // CloseDialogCommand uses AddToEndSingleStrategy and is not removed after delivery. A view
        // that attaches later receives closeDialog again until a newer command of the same type
        // replaces it.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun updateInclTypeUI(inclType: InclType) {
        // Only the newest include type stays queued. For example, calling with one value and then
        // another while detached replays just the second value.
        val command = UpdateInclTypeUICommand(inclType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateInclTypeUI(inclType)
        }
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // The command is named ShowSubscriptionThroughSiteCommand, but its apply calls
        // confirmPostAction with the same action.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun setDialogProgress(progress: Boolean) {
        // Kept as state. For example, true followed by false leaves only false in the queue for a
        // view that attaches later.
        val command = SetDialogProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setDialogProgress(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // One-shot. If no view is attached, the dismissal waits in the queue and runs once on the
        // next attach.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setAddButtonEnabled and the other boolean setters, this command is one-shot. The
        // flag is delivered once and is not reapplied to a view that attaches afterwards.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // The string variant of the showSimpleOkDialog tag; showErrorRes sends the resource-id
        // variant.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Five command types carry the showInAppNotification tag; this one carries a whole
        // InAppNotification object.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    override fun setItems(items: List<ChamberInstrument>) {
        // The command holds the same list object it was given, not a snapshot. Only the newest
        // list is kept, so three calls while detached replay just the third list.
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setItems(items)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // One-shot. A reattached view is not asked to dismiss its dialogs again.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Text and group travel together in ShowInAppNotification3Command and reach
        // showNotificationWithText together on replay.
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    override fun updateErrorUI(errorType: AdvancedFilterByChamberGroupView.CombinationErrorType) {
        // The latest error type replaces any queued UpdateErrorUICommand, so a reattached view
        // receives only the current combination error state.
        val command = UpdateErrorUICommand(errorType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateErrorUI(errorType)
        }
        viewCommands.afterApply(command)
    }

    override fun setAddButtonEnabled(isEnabled: Boolean) {
        // The enabled flag is kept as the last value of this command type and is restored on
        // reattach.
        val command = SetAddButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAddButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // One-shot. The sign-up dialog opens once for this action, even if a view attaches later.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Wrapped in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
        // with the same action.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // One-shot. The action waits in the queue until a view can show the login dialog, then it
        // is dropped.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // The command captures all three listeners. While it waits in the queue it holds
        // references to them, until it is applied and removed.
        val command = ShowAlertDialogCommand(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // The string-message variant; it shares the showAlertDialog tag with the resource-id
        // variant above.
        val command = ShowAlertDialog1Command(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun showAddChamberInstrumentDialog() {
        // One-shot, so opening the add-instrument dialog is not repeated when the view reattaches.
        val command = ShowAddChamberInstrumentDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAddChamberInstrumentDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setAllowAdditionalSwitchChecked(checked: Boolean) {
        // The switch keeps its last checked value in the queue and gets it back on reattach.
        val command = SetAllowAdditionalSwitchCheckedCommand(checked)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAllowAdditionalSwitchChecked(checked)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(progress: Boolean) {
        // SetProgressCommand is tagged setProgress but applies setLoading. It is a separate type
        // from SetDialogProgressCommand, so the two flags never replace each other.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(progress)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(id: Int) {
        // The resource-id counterpart of showError. The command is ShowSimpleOkDialogCommand, and
        // its apply calls showErrorRes.
        val command = ShowSimpleOkDialogCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(id)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        // The resource id and group are stored in ShowInAppNotification1Command for a single
        // delivery.
        val command = ShowInAppNotification1Command(id, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(id, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        // The plain-text notification is the only argument of ShowInAppNotification2Command.
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(primaryText: String, secondaryText: String) {
        // The command holds both texts until its single delivery and then removes them from the
        // queue.
        val command = ShowUnsupportedFileFormatDialogCommand(primaryText, secondaryText)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(primaryText, secondaryText)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // One-shot and without arguments. Repeated calls while detached each queue their own
        // command.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, like showFilesCorruptedDialog. The command applies performBackPressed to the view.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }
        // Removing the command here stops a back press from being replayed to a view that attaches
        // later.
        viewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag. The strategy class decides how
     * beforeApply and afterApply treat the command in the queue.
     */
    inner class SetItemsCommand(val items: List<ChamberInstrument>) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "setItems",
            AddToEndSingleStrategy::class.java
    ) {

        /**
         * Replay applies the stored list to whichever view is attached at that moment.
         */
        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setItems(items)
        }
    }

    /**
     * Stores the dialog's progress flag. A newer instance of this type removes the older one from
     * the queue.
     */
    inner class SetDialogProgressCommand(val dialogProgress: Boolean) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "setDialogProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setDialogProgress(dialogProgress)
        }
    }

    /**
     * Holds the error type until a newer UpdateErrorUICommand takes its place.
     */
    inner class UpdateErrorUICommand(val errorType: AdvancedFilterByChamberGroupView.CombinationErrorType) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "updateErrorUI",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.updateErrorUI(errorType)
        }
    }

    /**
     * It stays in the queue after delivery, so a view attaching later also receives closeDialog.
     */
    inner class CloseDialogCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "closeDialog",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.closeDialog()
        }
    }

    /**
     * Keeps the last include type for replay on reattach.
     */
    inner class UpdateInclTypeUICommand(val inclType: InclType) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "updateInclTypeUI",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.updateInclTypeUI(inclType)
        }
    }

    /**
     * Keeps the last enabled flag for the add button.
     */
    inner class SetAddButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "setAddButtonEnabled",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setAddButtonEnabled(isEnabled)
        }
    }

    /**
     * Keeps the last checked value of the switch.
     */
    inner class SetAllowAdditionalSwitchCheckedCommand(val checked: Boolean) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "setAllowAdditionalSwitchChecked",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setAllowAdditionalSwitchChecked(checked)
        }
    }

    /**
     * The one-shot strategy removes this command in afterApply right after it reaches the views.
     */
    inner class ShowAddChamberInstrumentDialogCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showAddChamberInstrumentDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showAddChamberInstrumentDialog()
        }
    }

    /**
     * The tag is setProgress, while the view method it calls is setLoading.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setLoading(progress)
        }
    }

    /**
     * The first of five commands tagged showInAppNotification. Each one forwards to a different
     * view method, and this one forwards to showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val id: Int) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showMessageRes(id)
        }
    }

    /**
     * Forwards the id and group to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val id: Int, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showNotificationGroup(id, group)
        }
    }

    /**
     * Forwards plain text to showText.
     */
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showText(text)
        }
    }

    /**
     * Forwards text and group to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Forwards the notification object to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Applies showMessageDialog with the given message id and is dropped after one delivery.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Carries the action to showLoginDialog once.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag names a subscription-required dialog, while apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Carries the action to showSignUpDialog once.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The tag names a subscription-through-site dialog, while apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Holds the primary and secondary texts in the same order the view method expects them.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val primaryText: String, val secondaryText: String) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showUnsupportedFileFormatDialog(primaryText, secondaryText)
        }
    }

    /**
     * Has no payload; each queued instance produces one showFilesCorruptedDialog call.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The resource-id form of the showSimpleOkDialog tag, applied through showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * The string form of the showSimpleOkDialog tag, applied through showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AdvancedFilterByChamberGroupView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showError(message)
        }
    }

    /**
     * Delivered once, then removed from the queue.
     */
    inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Delivered once, then removed from the queue.
     */
    inner class DismissAllPopupsCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot like the dialog commands, even though it carries a boolean setting.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<AdvancedFilterByChamberGroupView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterByChamberGroupView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds all six arguments. Any of the five nullable ones may be null, and apply passes them to
     * showAlertDialogRes unchanged.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterByChamberGroupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    /**
     * Same shape as ShowAlertDialogCommand, except the message is a String and apply calls
     * showAlertDialog.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<AdvancedFilterByChamberGroupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: AdvancedFilterByChamberGroupView) {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }
}
