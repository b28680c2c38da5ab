/*
 * Keeps the automatic-folders screen's view calls in Moxy's command queue, so that screen state
 * survives when a view detaches and attaches again. Every override follows the same path. It wraps
 * its arguments in a matching inner ViewCommand, lets viewCommands.beforeApply place that command
 * in the queue according to its strategy, forwards the call to each attached view, then calls
 * afterApply. Commands under AddToEndSingleStrategy hold lasting screen state such as items, flags
 * and progress, and stay queued for replay. Commands under OneExecutionStateStrategy carry one-off
 * events such as dialogs, messages and navigation, and leave the queue once delivered. Several
 * commands share a tag string.
 */
package com.lantato.app.presentation.folder.type

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.automaticfolder.util.FolderRule
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every view call as a command so it can be replayed to views that attach later,
 * according to each command's strategy.
 */
class `AutomaticFoldersView$$State` : MvpViewState<AutomaticFoldersView>(), AutomaticFoldersView {

    /**
     * Queued under AddToEndSingleStrategy with its own tag, so only the latest pair of flags is
     * kept and replayed to a view that attaches later.
     */
    inner class InitDoNotGroupExistingFoldersCommand(val doNotGroup: Boolean, val groupExisting: Boolean) :
        ViewCommand<AutomaticFoldersView>("initDoNotGroupExistingFolders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.initDoNotGroupExistingFolders(doNotGroup, groupExisting)
        }
    }

    /**
     * This record-then-deliver order is the template for every override below. For example, with
     * no view attached, calls with (true, false) and then (false, false) leave one queued command
     * carrying (false, false), which the next view receives when it attaches.
     */
    override fun initDoNotGroupExistingFolders(
        doNotGroup: Boolean,
        groupExisting: Boolean
    ) {
        val command = InitDoNotGroupExistingFoldersCommand(doNotGroup, groupExisting)
        // beforeApply must run before the hasNotView check; otherwise a call made while no view is
        // attached would be lost instead of waiting in the queue.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued; for one-shot commands this
        // is what delivers them once a view attaches.
        if (hasNotView()) return
        // Views attached right now get the call directly here, not through the command's apply
        // method.
        views.forEach { it.initDoNotGroupExistingFolders(doNotGroup, groupExisting) }
        // Runs after every attached view has been called: under OneExecutionStateStrategy it
        // removes the command so it is not replayed, while AddToEndSingle commands remain queued.
        viewCommands.afterApply(command)
    }

    /**
     * Its tag "setAddButtonEnabled" is unique, so each new value replaces the queued one and a
     * reattached view restores only the last enabled state.
     */
    inner class SetAddButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<AutomaticFoldersView>("setAddButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.setAddButtonEnabled(enabled)
        }
    }

    override fun setAddButtonEnabled(enabled: Boolean) {
        val command = SetAddButtonEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setAddButtonEnabled(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference it was given without copying it, and only the newest list is
     * replayed to views that attach later.
     */
    inner class SetItemsCommand(val items: List<FolderRule>) :
        ViewCommand<AutomaticFoldersView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.setItems(items)
        }
    }

    /**
     * An empty list is queued like any other list and replaces an earlier non-empty one.
     */
    override fun setItems(items: List<FolderRule>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setItems(items) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the dialog commands below, closeDialog uses AddToEndSingleStrategy, so the command
     * stays queued after delivery and a view that attaches later receives closeDialog again.
     */
    inner class CloseDialogCommand :
        ViewCommand<AutomaticFoldersView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.closeDialog()
        }
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the rules collection reaches views once, and a view that attaches after delivery
     * does not reopen the popup.
     */
    inner class ShowFolderRulesPopupCommand(
        val rules: Collection<FolderRule>
    ) : ViewCommand<AutomaticFoldersView>("showFolderRulesPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showFolderRulesPopup(rules)
        }
    }

    override fun showFolderRulesPopup(rules: Collection<FolderRule>) {
        val command = ShowFolderRulesPopupCommand(rules)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFolderRulesPopup(rules) }
        viewCommands.afterApply(command)
    }

    /**
     * Named after setProgress but forwards inProgress to setLoading; its tag "setProgress" lets a
     * later value replace an earlier one, so a reattached view sees only the latest loading state.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<AutomaticFoldersView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.setLoading(inProgress)
        }
    }

    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag "showInAppNotification" is shared by this command and the four numbered notification
     * commands below. All five are one-shot, so every call queued while no view is attached is
     * delivered once, in call order.
     */
    inner class ShowInAppNotificationCommand(val code: Int) :
        ViewCommand<AutomaticFoldersView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showMessageRes(code)
        }
    }

    /**
     * Example: showMessageRes(1) and showMessageRes(2) made while no view is attached stay as two
     * queued commands; on attach the view gets both in that order, then both are removed.
     */
    override fun showMessageRes(code: Int) {
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(code) }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs the code with a notification group and forwards both to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val code: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showNotificationGroup(code, group)
        }
    }

    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(code, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Plain-text variant that passes the string to showText as given.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<AutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Forwards the text together with its group to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a whole InAppNotification object to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<AutomaticFoldersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot message dialog keyed by messageCode; a reattach after delivery does not show it
     * again.
     */
    inner class ShowMessageDialogCommand(val messageCode: Int) :
        ViewCommand<AutomaticFoldersView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showMessageDialog(messageCode)
        }
    }

    override fun showMessageDialog(messageCode: Int) {
        val command = ShowMessageDialogCommand(messageCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageCode) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the DialogPostAction with the command, so whichever view finally shows the login
     * dialog receives that same action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AutomaticFoldersView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Despite its name and its tag "showSubscriptionRequiredDialog", apply calls cancelPostAction
     * with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AutomaticFoldersView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot sign-up dialog that carries its DialogPostAction through the queue.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AutomaticFoldersView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag is "showSubscriptionThroughSite", but apply forwards the action to
     * confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AutomaticFoldersView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are passed to views unchanged; the command does not check them.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) : ViewCommand<AutomaticFoldersView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, format) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries no data, so each call queues a separate one-shot instance.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AutomaticFoldersView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Named as a simple OK dialog but calls showErrorRes with the code; it shares the tag
     * "showSimpleOkDialog" with the text variant below.
     */
    inner class ShowSimpleOkDialogCommand(val code: Int) :
        ViewCommand<AutomaticFoldersView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showErrorRes(code)
        }
    }

    override fun showErrorRes(code: Int) {
        val command = ShowSimpleOkDialogCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(code) }
        viewCommands.afterApply(command)
    }

    /**
     * Text counterpart of the command above, routed to showError.
     */
    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<AutomaticFoldersView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AutomaticFoldersView) {
            view.showError(text)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Replay follows queue order. A showMessageDialog and then a dismissAllDialogs made while no
     * view is attached reach the new view in that order, so the dialog opens and is then
     * dismissed.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<AutomaticFoldersView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * Popup counterpart of dismissAllDialogs, and one-shot as well.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AutomaticFoldersView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches after delivery does not get the flag again; unlike
     * setLoading, this state is not restored on reattach.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AutomaticFoldersView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * If called while no view is attached, the back press is performed once when a view attaches.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<AutomaticFoldersView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * Any of the five optional parts may be null. The command holds the listener objects for as
     * long as it sits in the queue.
     */
    inner class ShowAlertDialogCommand(
        val code: Int,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButton: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AutomaticFoldersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showAlertDialogRes(
                code,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Resource-code variant; the code, button values and listeners go to views unchanged, nulls
     * included.
     */
    override fun showAlertDialogRes(
        code: Int,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            code,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialogRes(
                code,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text variant that shares the tag "showAlertDialog" with ShowAlertDialogCommand. Both are
     * one-shot, so sharing the tag does not make one replace the other.
     */
    inner class ShowAlertDialog1Command(
        val text: String,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButton: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AutomaticFoldersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AutomaticFoldersView) {
            view.showAlertDialog(
                text,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Same flow as showAlertDialogRes, but with literal text instead of a code.
     */
    override fun showAlertDialog(
        text: String,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            text,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                text,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
        // Once this one-shot alert is removed here, the queue no longer holds its listeners.
        viewCommands.afterApply(command)
    }
}
