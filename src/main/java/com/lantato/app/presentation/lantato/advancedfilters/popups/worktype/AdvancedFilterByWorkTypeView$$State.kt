/*
 * Sits between the work-type filter presenter and its views. Each view call is wrapped in a
 * command, recorded in the shared viewCommands queue, and forwarded to every attached view. When
 * no view is attached, the call stops after recording, so the command waits and is replayed when a
 * view attaches. Each command's strategy decides what stays queued: AddToEndSingleStrategy keeps
 * only the newest command of that class, while OneExecutionStateStrategy drops a command once a
 * view has run it. Every method keeps the same order: beforeApply, then the attached-view check,
 * then forwarding, then afterApply.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls these methods as it would on a real
 * view. The inherited views set and viewCommands queue are the state that every method below
 * shares.
 */
class `AdvancedFilterByWorkTypeView$$State` : MvpViewState<AdvancedFilterByWorkTypeView>(), AdvancedFilterByWorkTypeView {
    override fun showErrorRes(@StringRes stringRes: Int) {
        ShowSimpleOkDialogCommand(stringRes).apply {
            // beforeApply must run first so the command is queued even with no view attached;
            // otherwise an error raised during a recreation gap would be lost.
            viewCommands.beforeApply(this)

            // apply is inline, so this return leaves showErrorRes itself. That skips the
            // forwarding and afterApply, and the command stays queued for the next attached view.
            if (hasNotView()) {
                return
            }

            // With several attached views, each one receives the same resource id, in the
            // iteration order of the views set.
            views.forEach { it.showErrorRes(stringRes) }

            // afterApply lets the strategy finish its work; for this one-shot command it removes
            // the command, so it will not replay on a later attach.
            viewCommands.afterApply(this)
        }
    }

    override fun showMessageRes(@StringRes stringRes: Int) {

        // Several notification commands share the showInAppNotification tag, but each is its own
        // class with a one-shot strategy, so none displaces another in the queue.
        ShowInAppNotificationCommand(stringRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showMessageRes(stringRes) }

            viewCommands.afterApply(this)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {

        // The command keeps both strings until some view runs it, so a dialog requested while
        // detached still appears, once, after the next attach.
        ShowUnsupportedFileFormatDialogCommand(title, message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showUnsupportedFileFormatDialog(title, message) }

            viewCommands.afterApply(this)
        }
    }

    override fun showItems(list: List<String>) {

        // Only the newest list survives in the queue. If showItems is called with A and then B
        // while detached, only B is replayed on attach.
        SetItemsCommand(list).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showItems(list) }

            viewCommands.afterApply(this)
        }
    }

    override fun showSelectedItems(list: Collection<String>) {

        // Selection and clearing are separate classes, so both can sit in the queue. For example,
        // showSelectedItems(a), clearSelection(), showSelectedItems(b) leaves [Clear,
        // Selection(b)], and the replay ends with b selected.
        SetSelectionCommand(list).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showSelectedItems(list) }

            viewCommands.afterApply(this)
        }
    }

    override fun clearSelection() {

        // If clearSelection is the newest of the two, as in showSelectedItems(a) then
        // clearSelection(), the queue is [Selection(a), Clear] and the replay ends with nothing
        // selected.
        ClearSelectionCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.clearSelection() }

            viewCommands.afterApply(this)
        }
    }

    override fun filterItems(title: String) {

        // Each call moves the query to the end of the queue, so replay order follows the latest
        // calls. For example, showItems(L1), filterItems("x"), showItems(L2) queues [Filter("x"),
        // Items(L2)], which applies the filter before the new list arrives.
        FilterItemsCommand(title).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.filterItems(title) }

            viewCommands.afterApply(this)
        }
    }

    override fun setApplyEnabled(isEnabled: Boolean) {

        // The value travels in SetDialogProgressCommand, whose apply calls setApplyEnabled. Only
        // the newest value is kept: false followed by true replays just true.
        SetDialogProgressCommand(isEnabled).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.setApplyEnabled(isEnabled) }

            viewCommands.afterApply(this)
        }
    }

    override fun setProgressVisible(isVisible: Boolean) {

        // The flag travels in SetClearButtonEnabledCommand, whose apply calls setProgressVisible.
        // A new view gets only the most recent visibility.
        SetClearButtonEnabledCommand(isVisible).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.setProgressVisible(isVisible) }

            viewCommands.afterApply(this)
        }
    }

    override fun onApplySuccess() {

        // One-shot: if no view is attached when this is called, onApplySuccess runs once on the
        // next attached view and is not repeated on later recreations.
        CloseDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.onApplySuccess() }

            viewCommands.afterApply(this)
        }
    }

    override fun hideKeyboard() {
        // Unlike the one-shot commands, this uses AddToEndSingleStrategy, so it stays queued after
        // running and is repeated for every newly attached view.
        HideKeyboardCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.hideKeyboard() }

            viewCommands.afterApply(this)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The notification object is held by the command until a view runs it, then dropped.
        ShowInAppNotification4Command(notification).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showInAppNotification(notification) }

            viewCommands.afterApply(this)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Only the last loading value is restored. setLoading(true) followed by setLoading(false)
        // while detached replays just false.
        SetProgressCommand(loading).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.setLoading(loading) }

            viewCommands.afterApply(this)
        }
    }

    override fun showFilesCorruptedDialog() {
        ShowFilesCorruptedDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showFilesCorruptedDialog() }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissAllDialogs() {
        // One-shot and queued in call order with the dialog commands. On replay it runs before any
        // dialog command queued after it, so those later dialogs still show.
        DismissAllDialogsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.dismissAllDialogs() }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissAllPopups() {
        // Follows the same ordering as dismissAllDialogs: popups requested after this call still
        // show once replayed.
        DismissAllPopupsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.dismissAllPopups() }

            viewCommands.afterApply(this)
        }
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        // The action travels in ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same DialogPostAction.
        ShowSubscriptionThroughSiteCommand(postAction).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.confirmPostAction(postAction) }

            viewCommands.afterApply(this)
        }
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        // The action travels in ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the same DialogPostAction.
        ShowSubscriptionRequiredDialogCommand(postAction).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.cancelPostAction(postAction) }

            viewCommands.afterApply(this)
        }
    }

    override fun setKeepScreenOn(value: Boolean) {
        // Because this command is one-shot, a view created later does not get the value back. Only
        // the view attached at the call, or the first one attached after it, receives it.
        SetKeepScreenOnCommand(value).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.setKeepScreenOn(value) }

            viewCommands.afterApply(this)
        }
    }

    override fun performBackPressed() {
        // One-shot, so a back press requested while detached fires once on the next attached view
        // and never again.
        PerformBackPressedCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.performBackPressed() }

            viewCommands.afterApply(this)
        }
    }

    override fun showAlertDialogRes(
        @StringRes messageRes: Int,
        @StringRes positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        @StringRes negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments, listeners included, are held by the command until a view runs it.
        // Null button ids and listeners are passed through unchanged for the view to handle.
        ShowAlertDialogCommand(
            messageRes,
            positiveButtonRes,
            positiveListener,
            negativeButtonRes,
            negativeListener,
            cancelListener
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showAlertDialogRes(
                    messageRes,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showAlertDialog(
        message: String,
        @StringRes positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        @StringRes negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same flow as showAlertDialogRes, but the message is a String. The command stores it in a
        // field named title and passes it back as the first argument.
        ShowAlertDialog1Command(
            message,
            positiveButtonRes,
            positiveListener,
            negativeButtonRes,
            negativeListener,
            cancelListener
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showAlertDialog(
                    message,
                    positiveButtonRes,
                    positiveListener,
                    negativeButtonRes,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showMessageDialog(@StringRes stringRes: Int) {

        // One-shot like the other dialogs: the resource id is delivered to one round of attached
        // views and then removed from the queue.
        ShowMessageDialogCommand(stringRes).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showMessageDialog(stringRes) }

            viewCommands.afterApply(this)
        }
    }

    override fun showNotificationGroup(
        @StringRes messageRes: Int,
        group: InAppNotificationGroup
    ) {
        // Both the resource id and the group are stored together so that replay hands the view the
        // same pair.
        ShowInAppNotification1Command(messageRes, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showNotificationGroup(messageRes, group) }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String) {
        // Shares the showSimpleOkDialog tag with showErrorRes, but it is a separate one-shot class
        // carrying a String instead of a resource id.
        ShowSimpleOkDialog1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showError(message) }

            viewCommands.afterApply(this)
        }
    }

    override fun showText(text: String) {
        // Carries raw text rather than a resource id. Its apply calls showText on the view.
        ShowInAppNotification2Command(text).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showText(text) }

            viewCommands.afterApply(this)
        }
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        // Text and group are kept together in one command, so a replay cannot pair the text with a
        // different group.
        ShowInAppNotification3Command(text, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showNotificationWithText(text, group) }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        // The post action is kept until a view shows the login dialog, then dropped with the
        // command.
        ShowLoginDialogCommand(postAction).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showLoginDialog(postAction) }

            viewCommands.afterApply(this)
        }
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        // The post action is kept until a view shows the sign-up dialog, then dropped with the
        // command.
        ShowSignUpDialogCommand(postAction).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { it.showSignUpDialog(postAction) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Because the strategy is AddToEndSingleStrategy, a newer SetItemsCommand replaces this one,
     * so the queued items are always the last list requested.
     */
    inner class SetItemsCommand(val items: List<String>) : ViewCommand<AdvancedFilterByWorkTypeView>(
        "setItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showItems(items)
        }
    }

    /**
     * Its apply calls onApplySuccess. Being one-shot, it never reaches a view attached after it
     * has run.
     */
    inner class CloseDialogCommand :
        ViewCommand<AdvancedFilterByWorkTypeView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.onApplySuccess()
        }
    }

    /**
     * The newest SetSelectionCommand replaces older ones, but it does not replace a queued
     * ClearSelectionCommand.
     */
    inner class SetSelectionCommand(val selection: Collection<String>) : ViewCommand<AdvancedFilterByWorkTypeView>(
        "setSelection",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showSelectedItems(selection)
        }
    }

    /**
     * Holds the last query passed to filterItems and replays it through filterItems.
     */
    inner class FilterItemsCommand(val query: String) : ViewCommand<AdvancedFilterByWorkTypeView>(
        "filterItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.filterItems(query)
        }
    }

    /**
     * Has no payload. Keeping a single instance is enough, because every instance would do the
     * same thing.
     */
    inner class ClearSelectionCommand :
        ViewCommand<AdvancedFilterByWorkTypeView>("clearSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.clearSelection()
        }
    }

    /**
     * apply forwards isEnabled to setApplyEnabled.
     */
    inner class SetDialogProgressCommand(val isEnabled: Boolean) :
        ViewCommand<AdvancedFilterByWorkTypeView>("setDialogProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.setApplyEnabled(isEnabled)
        }
    }

    /**
     * apply forwards visible to setProgressVisible.
     */
    inner class SetClearButtonEnabledCommand(val visible: Boolean) :
        ViewCommand<AdvancedFilterByWorkTypeView>("setClearButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.setProgressVisible(visible)
        }
    }

    /**
     * Stays queued after running, which is why hideKeyboard repeats on each new view.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AdvancedFilterByWorkTypeView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.hideKeyboard()
        }
    }

    /**
     * Tagged showInAppNotification and one-shot; apply calls showInAppNotification with the stored
     * object.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * apply forwards the latest loading flag to setLoading.
     */
    inner class SetProgressCommand(
        val loading: Boolean
    ) : ViewCommand<AdvancedFilterByWorkTypeView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.setLoading(loading)
        }
    }

    /**
     * apply only calls showFilesCorruptedDialog, once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AdvancedFilterByWorkTypeView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Has no payload. apply calls dismissAllDialogs once and the command is then removed.
     */
    inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterByWorkTypeView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Has no payload. apply calls dismissAllPopups once and the command is then removed.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AdvancedFilterByWorkTypeView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.dismissAllPopups()
        }
    }

    /**
     * apply calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * apply calls cancelPostAction with the stored postAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkTypeView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.cancelPostAction(postAction)
        }
    }

    /**
     * apply calls setKeepScreenOn with the stored flag, once.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no payload. apply calls performBackPressed once.
     */
    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterByWorkTypeView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.performBackPressed()
        }
    }

    /**
     * Stores the arguments of showAlertDialogRes and replays them in the same order.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        @StringRes val positiveButtonRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showAlertDialogRes(
                messageRes,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * The title field holds the message string from showAlertDialog. The command shares the
     * showAlertDialog tag with ShowAlertDialogCommand.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        @StringRes val positiveButtonRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showAlertDialog(
                title,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Replays showMessageDialog. Its one-shot strategy keeps the message from reappearing after
     * recreation.
     */
    inner class ShowMessageDialogCommand(
        @StringRes val stringRes: Int
    ) : ViewCommand<AdvancedFilterByWorkTypeView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showMessageDialog(stringRes)
        }
    }

    /**
     * apply calls showSignUpDialog with the stored postAction.
     */
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<AdvancedFilterByWorkTypeView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * Despite the shared notification tag, its apply calls showNotificationGroup with the stored
     * id and group.
     */
    inner class ShowInAppNotification1Command(
        @StringRes val messageRes: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByWorkTypeView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showNotificationGroup(messageRes, group)
        }
    }

    /**
     * apply calls showLoginDialog with the stored postAction.
     */
    inner class ShowLoginDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<AdvancedFilterByWorkTypeView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * apply calls showError with the stored String.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AdvancedFilterByWorkTypeView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showError(message)
        }
    }

    /**
     * apply calls showUnsupportedFileFormatDialog with the stored title and message, in that
     * order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * apply calls showText with the stored text.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showText(text)
        }
    }

    /**
     * apply calls showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        @StringRes val stringRes: Int
    ) : ViewCommand<AdvancedFilterByWorkTypeView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showErrorRes(stringRes)
        }
    }

    /**
     * apply calls showMessageRes with the stored resource id.
     */
    inner class ShowInAppNotificationCommand(
        @StringRes val stringRes: Int
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showMessageRes(stringRes)
        }
    }

    /**
     * apply calls showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByWorkTypeView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByWorkTypeView) {
            view.showNotificationWithText(text, group)
        }
    }
}
