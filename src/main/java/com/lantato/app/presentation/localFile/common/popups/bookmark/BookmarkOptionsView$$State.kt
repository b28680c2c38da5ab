/*
 * Records each call the presenter makes on BookmarkOptionsView, so that views attached now receive
 * it and a view attached later can be brought up to date. Each override wraps its arguments in a
 * ViewCommand and passes it to viewCommands.beforeApply, which applies the command's strategy to
 * the queue. It then calls the same method on every attached view and finishes with afterApply.
 * Commands using AddToEndSingleStrategy stay queued and are replayed on each attach, one per
 * command class. Commands using OneExecutionStateStrategy leave the queue once a view has received
 * them. With no view attached, a call stops after beforeApply, so its command waits for the next
 * view.
 */
package com.lantato.app.presentation.localFile.common.popups.bookmark

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Bookmark
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies the views set and the viewCommands queue used by every override below.
 * Because it also implements BookmarkOptionsView, the presenter can call it exactly as it would
 * call a real view.
 */
class `BookmarkOptionsView$$State` : MvpViewState<BookmarkOptionsView>(), BookmarkOptionsView {
    /**
     * Uses a one-execution command: with a view attached the dialog is shown at once; otherwise it
     * is shown once, on the next attach.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        // beforeApply has to run before the view check, because it is the step that puts the
        // command in the queue; if the order were swapped, a call made while detached would be
        // lost.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. Returning here also skips afterApply, so a
        // one-execution command stays queued until a view attaches and receives it.
        if (hasNotView()) {
            return
        }
        // Several views can be attached at the same time, and each of them receives the call, in
        // the set's iteration order.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
        // Runs only after all views have handled the call. OneExecutionStateStrategy removes the
        // command from the queue at this step, while AddToEndSingleStrategy leaves it there for
        // replay.
        viewCommands.afterApply(command)
    }

    /**
     * The call is recorded as ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction, so a delayed delivery reaches this same method.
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

    /**
     * One-execution command: a back press requested while detached is performed once by the next
     * view that attaches, and is not repeated after that.
     */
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
     * This command and the ones behind showNotificationWithText, showText, showMessageRes and
     * showInAppNotification share the tag "showInAppNotification". They are still separate
     * classes, and each queues independently under the one-execution strategy.
     */
    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(messageResId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier InitViewCommand before adding this one. For
     * example, initView(a) followed by initView(b) leaves only b queued, so a view attaching
     * afterwards receives initView(b) alone.
     */
    override fun initView(bookmark: Bookmark) {
        val command = InitViewCommand(bookmark)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initView(bookmark)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the corrupted-files dialog is delivered once, either now or to the next view
     * that attaches.
     */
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
     * Carries both the text and the group in ShowInAppNotification3Command, which replays
     * showNotificationWithText with the same two values.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification2Command; that command's apply calls showText.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as SetProgressCommand with AddToEndSingleStrategy, so only the latest state
     * survives. For example, setLoading(true) then setLoading(false) leaves a single command
     * holding false, and a reattached view receives setLoading(false).
     */
    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The call is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
     * cancelPostAction with the same action.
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
     * Recorded as ShowInAppNotificationCommand, which replays showMessageRes with the stored
     * resource id.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest list for replay. The command holds the same
     * List reference it was given, so a list changed later by the caller is seen as changed when
     * it is replayed.
     */
    override fun updateAddToDefault(items: List<String>) {
        val command = UpdateAddToDefaultCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAddToDefault(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the message dialog for this resource id is shown once, now or on the next
     * attach.
     */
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
     * The listeners are stored inside ShowAlertDialog1Command. If no view is attached they stay
     * referenced from the queue until a view attaches and the dialog is shown. Nullable button ids
     * and listeners are passed through unchanged.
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
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                message,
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
     * Same path as showAlertDialog, but with a string resource id as the message. Both commands
     * use the tag "showAlertDialog" and are queued separately.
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
            messageResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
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
     * One-execution: the login dialog and its DialogPostAction reach the view once.
     */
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
     * One-execution, so a dismissal requested while detached is applied to the next view when it
     * attaches.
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

    /**
     * Uses AddToEndSingleStrategy, so after the first call a HideSetListOptionsCommand stays
     * queued and every later attach calls hideSetListOptions. showAddToSetList is one-execution
     * and is not replayed.
     */
    override fun hideSetListOptions() {
        val command = HideSetListOptionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideSetListOptions()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the set-list chooser for this bookmark is opened once and is not reopened on
     * a later attach.
     */
    override fun showAddToSetList(bookmark: Bookmark) {
        val command = ShowAddToSetListCommand(bookmark)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddToSetList(bookmark)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the sign-up dialog with its post action is delivered once.
     */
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
     * Recorded as ShowSimpleOkDialogCommand, which replays showErrorRes with the resource id.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the delete confirmation for this bookmark is shown once.
     */
    override fun showDeleteItemDialog(bookmark: Bookmark) {
        val command = ShowDeleteItemDialogCommand(bookmark)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteItemDialog(bookmark)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution, so the flag is not reapplied when a new view attaches. A view only receives
     * it if the call was still pending or arrives while that view is attached.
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

    /**
     * One-execution counterpart of dismissAllDialogs, applied to popups.
     */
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
     * Recorded as ShowSimpleOkDialog1Command, which replays showError with the string message.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Passes the whole InAppNotification object through ShowInAppNotification4Command.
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
     * Queued under AddToEndSingleStrategy, so at most one of these, the newest, is held at a time.
     */
    inner class InitViewCommand(
        val bookmark: Bookmark
    ) : ViewCommand<BookmarkOptionsView>("initView", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls this when a view attaches, repeating initView with the stored bookmark.
         */
        override fun apply(view: BookmarkOptionsView) {
            view.initView(
                bookmark
            )
        }
    }

    /**
     * AddToEndSingle command that holds the last list given to updateAddToDefault.
     */
    inner class UpdateAddToDefaultCommand(
        val items: List<String>
    ) : ViewCommand<BookmarkOptionsView>(
        "updateAddToDefault",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.updateAddToDefault(
                items
            )
        }
    }

    /**
     * Has no fields; because matching is by class, one queued instance is enough for every later
     * attach.
     */
    inner class HideSetListOptionsCommand : ViewCommand<BookmarkOptionsView>(
        "hideSetListOptions",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.hideSetListOptions()
        }
    }

    /**
     * One-execution command holding the bookmark for showAddToSetList.
     */
    inner class ShowAddToSetListCommand(
        val bookmark: Bookmark
    ) : ViewCommand<BookmarkOptionsView>(
        "showAddToSetList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showAddToSetList(
                bookmark
            )
        }
    }

    inner class ShowDeleteItemDialogCommand(
        val bookmark: Bookmark
    ) : ViewCommand<BookmarkOptionsView>(
        "showDeleteItemDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showDeleteItemDialog(
                bookmark
            )
        }
    }

    /**
     * Its tag is "setProgress" but it replays setLoading; AddToEndSingle keeps only the latest
     * visibility.
     */
    inner class SetProgressCommand(
        val visible: Boolean
    ) : ViewCommand<BookmarkOptionsView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.setLoading(
                visible
            )
        }
    }

    /**
     * One-execution command that calls showMessageRes.
     */
    inner class ShowInAppNotificationCommand(
        val messageResId: Int
    ) : ViewCommand<BookmarkOptionsView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showMessageRes(
                messageResId
            )
        }
    }

    /**
     * Replays showNotificationGroup with the resource id and the group.
     */
    inner class ShowInAppNotification1Command(
        val messageResId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<BookmarkOptionsView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showNotificationGroup(
                messageResId,
                group
            )
        }
    }

    /**
     * Replays showText with the stored string.
     */
    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<BookmarkOptionsView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showText(
                message
            )
        }
    }

    /**
     * Replays showNotificationWithText with the text and the group.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<BookmarkOptionsView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showNotificationWithText(
                message,
                group
            )
        }
    }

    /**
     * Replays showInAppNotification with the stored notification object.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<BookmarkOptionsView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showInAppNotification(
                notification
            )
        }
    }

    /**
     * One-execution command holding the resource id for showMessageDialog.
     */
    inner class ShowMessageDialogCommand(
        val messageResId: Int
    ) : ViewCommand<BookmarkOptionsView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showMessageDialog(
                messageResId
            )
        }
    }

    /**
     * One-execution command for showLoginDialog.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<BookmarkOptionsView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showLoginDialog(
                action
            )
        }
    }

    /**
     * Its name and tag differ from the method it calls: apply invokes cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<BookmarkOptionsView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.cancelPostAction(
                action
            )
        }
    }

    /**
     * One-execution command for showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<BookmarkOptionsView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showSignUpDialog(
                action
            )
        }
    }

    /**
     * apply invokes confirmPostAction, although the name and tag say
     * "showSubscriptionThroughSite".
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<BookmarkOptionsView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.confirmPostAction(
                action
            )
        }
    }

    /**
     * Stores both strings so that a late delivery shows the same file and format names.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<BookmarkOptionsView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showUnsupportedFileFormatDialog(
                fileName,
                formatName
            )
        }
    }

    /**
     * Has no fields; it calls showFilesCorruptedDialog once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<BookmarkOptionsView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Calls showErrorRes and shares the tag "showSimpleOkDialog" with ShowSimpleOkDialog1Command.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int
    ) : ViewCommand<BookmarkOptionsView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showErrorRes(
                messageResId
            )
        }
    }

    /**
     * Calls showError with the string message.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<BookmarkOptionsView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showError(
                message
            )
        }
    }

    /**
     * One-execution command that calls dismissAllDialogs.
     */
    inner class DismissAllDialogsCommand : ViewCommand<BookmarkOptionsView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * One-execution command that calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand : ViewCommand<BookmarkOptionsView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-execution command holding the keep-screen-on flag.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<BookmarkOptionsView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.setKeepScreenOn(
                keepScreenOn
            )
        }
    }

    /**
     * One-execution command that calls performBackPressed.
     */
    inner class PerformBackPressedCommand : ViewCommand<BookmarkOptionsView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the resource-id form of the alert together with all nullable buttons and listeners,
     * and calls showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<BookmarkOptionsView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * The string-message form of the alert, which calls showAlertDialog with the same nullable
     * arguments.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<BookmarkOptionsView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: BookmarkOptionsView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }
}
