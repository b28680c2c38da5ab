/*
 * Records each call on AdvancedFilterByTimePeriodView as a Moxy ViewCommand and forwards it to the
 * views attached at that moment, so a view that attaches later can be updated from the saved
 * state. Each override wraps its arguments in one inner command and passes it to
 * viewCommands.beforeApply, where the command's strategy files it. It then calls the same method
 * on every attached view and finally calls afterApply. List, selection, filter, button, progress
 * and keyboard commands use AddToEndSingleStrategy and stay saved. Dialogs, notifications,
 * closing, back press and keep-screen-on are one-shot. The companion object holds the tag string
 * given to each command.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object as if it were the view, whether or not a view is attached.
 * Attached views get each call at once, and views that attach later get the saved commands in the
 * order they sit in the saved state.
 */
class `AdvancedFilterByTimePeriodView$$State` :
    MvpViewState<AdvancedFilterByTimePeriodView>(),
    AdvancedFilterByTimePeriodView {

    /**
     * Saved as SetItemsCommand with AddToEndSingleStrategy, so a view that attaches later receives
     * only the newest list of item strings.
     */
    override fun showItems(items: List<String>) {
        val command = SetItemsCommand(items)
        // Recording comes before the view check so the command reaches the saved state even while
        // no view is attached. Placing it after the check would lose calls made during detachment.
        viewCommands.beforeApply(command)

        // With no view attached the method ends here and afterApply is not called. A one-shot
        // command therefore waits in the saved state for the next view to attach.
        if (hasNotView()) {
            return
        }

        // Every currently attached view receives the call.
        views.forEach {
            it.showItems(items)
        }

        // OneExecutionStateStrategy drops the command at this step and AddToEndSingleStrategy
        // keeps it. If a view's method throws, this step is skipped and the command remains saved.
        viewCommands.afterApply(command)
    }
    /**
     * Selection and clearing are separate saved commands, so their order in the state decides what
     * a new view ends up with. For example, showSelectedItems(["a"]) then clearSelection() while
     * detached replays as "a" selected and then cleared. A later showSelectedItems(["b"]) removes
     * the old selection command and appends the new one after the clear, so replay clears and then
     * selects "b".
     */
    override fun showSelectedItems(selection: Collection<String>) {
        val command = SetSelectionCommand(selection)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSelectedItems(selection)
        }

        viewCommands.afterApply(command)
    }
    /**
     * ClearSelectionCommand stays saved after it runs, so any view attaching later also replays
     * the clear, in its place relative to the saved selection command.
     */
    override fun clearSelection() {
        val command = ClearSelectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.clearSelection()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Only the newest filter string is kept. For example, filterItems("2") then filterItems("20")
     * while detached replays just "20".
     */
    override fun filterItems(filter: String) {
        val command = FilterItemsCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.filterItems(filter)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The flag is stored in SetDialogProgressCommand, tagged "setDialogProgress", whose apply
     * calls setApplyEnabled with it.
     */
    override fun setApplyEnabled(visible: Boolean) {
        val command = SetDialogProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setApplyEnabled(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The flag is stored in SetClearButtonEnabledCommand, tagged "setClearButtonEnabled", whose
     * apply calls setProgressVisible with it.
     */
    override fun setProgressVisible(enabled: Boolean) {
        val command = SetClearButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setProgressVisible(enabled)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Wrapped in CloseDialogCommand, tagged "closeDialog", which is one-shot. onApplySuccess
     * therefore runs once, on the views attached now or on the next one to attach.
     */
    override fun onApplySuccess() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onApplySuccess()
        }

        viewCommands.afterApply(command)
    }
    /**
     * HideKeyboardCommand uses AddToEndSingleStrategy, so after its first call it stays saved and
     * every view that attaches later runs hideKeyboard during replay.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Saved in SetProgressCommand. For example, setLoading(true) then setLoading(false) while
     * detached leaves only setLoading(false) for the next view.
     */
    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLoading(visible)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The Int goes into ShowInAppNotificationCommand, whose apply calls showMessageRes.
     * Notifications are one-shot, so several issued while detached are all replayed, in call
     * order.
     */
    override fun showMessageRes(messageType: Int) {
        val command = ShowInAppNotificationCommand(messageType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageRes(messageType)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Carried by ShowInAppNotification2Command and shown once.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showText(text)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Text and group travel together in ShowInAppNotification3Command.
     */
    override fun showNotificationWithText(text: String, messageType: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, messageType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(text, messageType)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Despite the parameter names, the Int and the group are stored in
     * ShowInAppNotification1Command and passed back in the same order.
     */
    override fun showNotificationGroup(text: Int, messageType: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(text, messageType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(text, messageType)
        }

        viewCommands.afterApply(command)
    }
    /**
     * The whole InAppNotification object is stored in ShowInAppNotification4Command and replayed
     * once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }
    /**
     * One-shot, so the message dialog is not reopened each time a view reattaches.
     */
    override fun showMessageDialog(messageId: Int) {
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
    /**
     * The DialogPostAction is stored as given and reaches the view unchanged.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Stored in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
     * same action.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }
    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Stored in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same action.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }
    /**
     * Both strings are stored in ShowUnsupportedFileFormatDialogCommand and passed back in the
     * order given.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }
    /**
     * showErrorRes and showError use commands that share the "showSimpleOkDialog" tag, one holding
     * an Int and one holding a String.
     */
    override fun showErrorRes(messageId: Int) {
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
    override fun showError(message: String) {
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
    /**
     * dismissAllDialogs and dismissAllPopups are separate one-shot commands. If both are called
     * while detached, they replay in call order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }
    override fun dismissAllPopups() {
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
    /**
     * Keep-screen-on is one-shot. true then false while detached are both kept and run in that
     * order on the next view.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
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
    /**
     * A back press requested while detached is performed once, on the next view to attach.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }
    /**
     * Any button text id or listener may be null and is passed on untouched. The queued command
     * keeps the listener objects until it has run on a view.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButtonTextRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageRes, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialogRes(messageRes, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        }

        viewCommands.afterApply(command)
    }
    /**
     * String-message counterpart of showAlertDialogRes, stored in ShowAlertDialog1Command under
     * the same tag.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(message, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Holds the item list passed to showItems and replays it through showItems.
     */
    inner class SetItemsCommand(val items: List<String>) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_ITEMS, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showItems(items)
        }
    }


    /**
     * Accepts any Collection and hands the same object back to showSelectedItems.
     */
    inner class SetSelectionCommand(val selection: Collection<String>) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_SELECTION, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showSelectedItems(selection)
        }
    }


    /**
     * Has no fields; replay simply calls clearSelection.
     */
    inner class ClearSelectionCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_CLEAR_SELECTION, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.clearSelection()
        }
    }


    inner class FilterItemsCommand(val filter: String) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_FILTER_ITEMS, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.filterItems(filter)
        }
    }


    /**
     * Named and tagged for dialog progress, but apply calls setApplyEnabled with the saved flag.
     */
    inner class SetDialogProgressCommand(val visible: Boolean) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_DIALOG_PROGRESS, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.setApplyEnabled(visible)
        }
    }


    /**
     * Named and tagged for a clear button, but apply calls setProgressVisible with the saved flag.
     */
    inner class SetClearButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_CLEAR_BUTTON_ENABLED, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.setProgressVisible(enabled)
        }
    }


    /**
     * One-shot and tagged "closeDialog", but apply calls onApplySuccess.
     */
    inner class CloseDialogCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_CLOSE_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.onApplySuccess()
        }
    }


    /**
     * Uses AddToEndSingleStrategy, so it remains saved and is replayed to each view that attaches
     * later.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_HIDE_KEYBOARD, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.hideKeyboard()
        }
    }


    /**
     * Tagged "setProgress"; apply calls setLoading with the saved flag.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_PROGRESS, AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.setLoading(visible)
        }
    }


    /**
     * One of five notification commands sharing TAG_SHOW_IN_APP_NOTIFICATION; this one replays
     * showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val code: Int) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_IN_APP_NOTIFICATION, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showMessageRes(code)
        }
    }


    inner class ShowInAppNotification1Command(val code: Int, val group: InAppNotificationGroup) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_IN_APP_NOTIFICATION, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showNotificationGroup(code, group)
        }
    }


    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_IN_APP_NOTIFICATION, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showText(text)
        }
    }


    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_IN_APP_NOTIFICATION, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showNotificationWithText(text, group)
        }
    }


    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_IN_APP_NOTIFICATION, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showInAppNotification(notification)
        }
    }


    /**
     * One-shot; replays showMessageDialog with the stored id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_MESSAGE_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showMessageDialog(messageId)
        }
    }


    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_LOGIN_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showLoginDialog(action)
        }
    }


    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_SUBSCRIPTION_REQUIRED_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.cancelPostAction(action)
        }
    }


    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_SIGN_UP_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showSignUpDialog(action)
        }
    }


    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_SUBSCRIPTION_THROUGH_SITE, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.confirmPostAction(action)
        }
    }


    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_UNSUPPORTED_FILE_FORMAT_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }


    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_FILES_CORRUPTED_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showFilesCorruptedDialog()
        }
    }


    /**
     * Shares TAG_SHOW_SIMPLE_OK_DIALOG with ShowSimpleOkDialog1Command and replays showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_SIMPLE_OK_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showErrorRes(messageId)
        }
    }


    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_SIMPLE_OK_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showError(message)
        }
    }


    inner class DismissAllDialogsCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_DISMISS_ALL_DIALOGS, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.dismissAllDialogs()
        }
    }


    inner class DismissAllPopupsCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_DISMISS_ALL_POPUPS, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, unlike the loading and keyboard commands, so a view attaching after it has run
     * does not receive it.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SET_KEEP_SCREEN_ON, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }


    inner class PerformBackPressedCommand :
        ViewCommand<AdvancedFilterByTimePeriodView>(TAG_PERFORM_BACK_PRESSED, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.performBackPressed()
        }
    }

    /**
     * Fields are kept in the view method's parameter order, and apply passes them straight back.
     * The nullable ones stay null if they were given as null.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveButtonTextRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_ALERT_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showAlertDialogRes(messageRes, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val onCancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByTimePeriodView>(TAG_SHOW_ALERT_DIALOG, OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByTimePeriodView) {
            view.showAlertDialog(message, positiveButtonTextRes, positiveListener, negativeButtonTextRes, negativeListener, onCancelListener)
        }
    }

    /**
     * Tag strings handed to each ViewCommand. A tag's value does not always match the view method
     * its command replays; for example, TAG_SET_PROGRESS goes with setLoading.
     */
    companion object {
        private const val TAG_SET_ITEMS = "setItems"
        private const val TAG_SET_SELECTION = "setSelection"
        private const val TAG_CLEAR_SELECTION = "clearSelection"
        private const val TAG_FILTER_ITEMS = "filterItems"
        private const val TAG_SET_DIALOG_PROGRESS = "setDialogProgress"
        private const val TAG_SET_CLEAR_BUTTON_ENABLED = "setClearButtonEnabled"
        private const val TAG_CLOSE_DIALOG = "closeDialog"
        private const val TAG_HIDE_KEYBOARD = "hideKeyboard"
        private const val TAG_SET_PROGRESS = "setProgress"
        /**
         * Shared by five commands: ShowInAppNotificationCommand and the numbered
         * ShowInAppNotification1 to 4 commands.
         */
        private const val TAG_SHOW_IN_APP_NOTIFICATION = "showInAppNotification"
        private const val TAG_SHOW_MESSAGE_DIALOG = "showMessageDialog"
        private const val TAG_SHOW_LOGIN_DIALOG = "showLoginDialog"
        private const val TAG_SHOW_SUBSCRIPTION_REQUIRED_DIALOG = "showSubscriptionRequiredDialog"
        private const val TAG_SHOW_SIGN_UP_DIALOG = "showSignUpDialog"
        private const val TAG_SHOW_SUBSCRIPTION_THROUGH_SITE = "showSubscriptionThroughSite"
        private const val TAG_SHOW_UNSUPPORTED_FILE_FORMAT_DIALOG = "showUnsupportedFileFormatDialog"
        private const val TAG_SHOW_FILES_CORRUPTED_DIALOG = "showFilesCorruptedDialog"
        /**
         * Shared by ShowSimpleOkDialogCommand and ShowSimpleOkDialog1Command, which replay
         * showErrorRes and showError.
         */
        private const val TAG_SHOW_SIMPLE_OK_DIALOG = "showSimpleOkDialog"
        private const val TAG_DISMISS_ALL_DIALOGS = "dismissAllDialogs"
        private const val TAG_DISMISS_ALL_POPUPS = "dismissAllPopups"
        private const val TAG_SET_KEEP_SCREEN_ON = "setKeepScreenOn"
        private const val TAG_PERFORM_BACK_PRESSED = "performBackPressed"
        /**
         * Shared by ShowAlertDialogCommand and ShowAlertDialog1Command, the resource-id and String
         * forms of the alert dialog.
         */
        private const val TAG_SHOW_ALERT_DIALOG = "showAlertDialog"
    }
}
