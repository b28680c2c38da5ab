/*
 * Holds the any-category filter dialog's list state and its one-time requests, so a dialog that is
 * detached and reattached gets its screen back. UI state, include type, items, selection, filter
 * text, the apply, progress and loading flags, clearSelection, checkUIState and hideKeyboard use
 * AddToEndSingleStrategy. Each such call replaces the earlier command of its own class and stays
 * queued after delivery. Closing on success, dialogs, messages, notifications, post actions, back
 * press and keep-screen-on use OneExecutionStateStrategy and are dropped once delivered. Several
 * commands are named differently from the view method they call, so the method in apply is what
 * counts.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.advancedfilter.InclType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for AdvancedFilterByAnyCategoryView. Every method follows the same steps: build
 * a command, let viewCommands queue it under its strategy, forward the call to each attached view,
 * then report it applied. Commands still queued are replayed to any view that attaches later.
 */
class `AdvancedFilterByAnyCategoryView$$State` : MvpViewState<AdvancedFilterByAnyCategoryView>(),
    AdvancedFilterByAnyCategoryView {

    /**
     * Each attached view gets setUIState directly; SetUIStateCommand.apply runs only when queued
     * commands are replayed to a view that attaches. Every other method here follows the same
     * path, so a change to how calls are delivered has to be made in each method.
     */
    override fun setUIState(state: AdvancedFilterByAnyCategoryView.UIState) {
        val command = SetUIStateCommand(state)
        // Queue the command before the view check; if it came after the early return, a call made
        // while no view is attached would never reach the next view.
        this.viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped, so it is
        // replayed when a view attaches.
        if (hasNotView()) return
        // Forwards to every attached view, not only the first; with two views attached, both get
        // the state.
        for (view in views) {
            view.setUIState(state)
        }
        // For AddToEndSingle commands afterApply leaves the queue as is, so this state is kept for
        // views that attach later.
        this.viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier SetUIStateCommand and appends this one, so only the
     * last state replays. HINT_VISIBLE then ITEMS_LIST_VISIBLE while detached gives the view only
     * ITEMS_LIST_VISIBLE.
     */
    inner class SetUIStateCommand(val state: AdvancedFilterByAnyCategoryView.UIState) : ViewCommand<AdvancedFilterByAnyCategoryView>(
        "setUIState", AddToEndSingleStrategy::class.java) {

        /**
         * Replays only the newest state, since AddToEndSingleStrategy left a single
         * SetUIStateCommand in the queue.
         */
        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.setUIState(state)
        }

    }

    /**
     * Even with no argument, one CheckUIStateCommand stays queued, so each newly attached view
     * runs the check once.
     */
    override fun checkUIState() {
        // A fresh instance is built on each call, but AddToEndSingleStrategy compares classes, so
        // this instance replaces the one queued before it.
        val command = CheckUIStateCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.checkUIState()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * A new call removes the older CheckUIStateCommand and appends itself, so its replay position
     * follows the last call. Calling setUIState(a), checkUIState(), setUIState(b) leaves
     * CheckUIStateCommand ahead of SetUIStateCommand(b), so an attaching view checks its UI state
     * before b is applied.
     */
    inner class CheckUIStateCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("checkUIState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.checkUIState()
        }

    }

    /**
     * InclType has its own command class, so the latest include type and the latest UI state are
     * both replayed, each at the queue position of its own last call. Calling updateInclTypeUI(x),
     * setUIState(s), updateInclTypeUI(y) leaves SetUIStateCommand(s) before
     * UpdateInclTypeUICommand(y).
     */
    override fun updateInclTypeUI(type: InclType) {
        val command = UpdateInclTypeUICommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.updateInclTypeUI(type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest InclType survives in the queue.
     */
    inner class UpdateInclTypeUICommand(val type: InclType) : ViewCommand<AdvancedFilterByAnyCategoryView>(
        "updateInclTypeUI", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.updateInclTypeUI(type)
        }

    }

    /**
     * A re-queued command moves to the end, so replay follows the latest calls. Calling showItems,
     * then clearSelection, then showItems again replays clearSelection before showItems.
     */
    override fun showItems(items: List<String>) {
        val command = SetItemsCommand(items)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showItems(items)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The queue holds this command and its list until a later SetItemsCommand replaces it.
     */
    inner class SetItemsCommand(val items: List<String>) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("setItems", AddToEndSingleStrategy::class.java) {

        /**
         * On replay the view receives the list object that was passed to showItems.
         */
        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showItems(items)
        }

    }

    /**
     * showSelectedItems and clearSelection are separate classes and never displace each other.
     * Whichever of them was called last sits later in the queue and decides the replayed
     * selection.
     */
    override fun showSelectedItems(selection: Collection<String>) {
        val command = SetSelectionCommand(selection)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showSelectedItems(selection)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Calling showSelectedItems(["a"]), clearSelection(), showSelectedItems(["b"]) while detached
     * leaves ClearSelectionCommand then SetSelectionCommand(["b"]). The second SetSelectionCommand
     * removed the first, so an attaching view clears and then selects b, and a is never replayed.
     */
    inner class SetSelectionCommand(val selection: Collection<String>) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("setSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showSelectedItems(selection)
        }

    }

    override fun clearSelection() {
        val command = ClearSelectionCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.clearSelection()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Stays queued like the other single-state commands, so a reattached view calls clearSelection
     * again unless a later call moved another command after it.
     */
    inner class ClearSelectionCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("clearSelection", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.clearSelection()
        }

    }

    override fun filterItems(filter: String) {
        val command = FilterItemsCommand(filter)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.filterItems(filter)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The last filter string is replayed to each attaching view. Its order against SetItemsCommand
     * follows the later call: filterItems then showItems replays the filter before the items
     * arrive.
     */
    inner class FilterItemsCommand(val filter: String) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("filterItems", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.filterItems(filter)
        }

    }

    /**
     * Only the most recent flag is replayed.
     */
    override fun setApplyEnabled(b: Boolean) {
        // Queued as SetDialogProgressCommand; only that class is replaced by a later call, so
        // queued setProgressVisible and setLoading values are unaffected.
        val command = SetDialogProgressCommand(b)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setApplyEnabled(b)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for setApplyEnabled; its field visible holds the apply-enabled flag, which
     * apply passes back unchanged.
     */
    inner class SetDialogProgressCommand(val visible: Boolean) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("setDialogProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.setApplyEnabled(visible)
        }

    }

    /**
     * Queued as SetClearButtonEnabledCommand, a different class from SetProgressCommand, so
     * setProgressVisible(true) and a later setLoading(false) are both kept and both replayed.
     */
    override fun setProgressVisible(b: Boolean) {
        val command = SetClearButtonEnabledCommand(b)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setProgressVisible(b)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for setProgressVisible; enabled carries the progress flag.
     */
    inner class SetClearButtonEnabledCommand(val enabled: Boolean) :
        ViewCommand<AdvancedFilterByAnyCategoryView>(
            "setClearButtonEnabled",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.setProgressVisible(enabled)
        }

    }

    /**
     * Queued as CloseDialogCommand, which is one-shot. If onApplySuccess is called while detached
     * after setLoading(true), the next attaching view replays setLoading(true) and then
     * onApplySuccess. A view attaching after that gets only setLoading(true) again, because
     * afterApply has dropped the close command.
     */
    override fun onApplySuccess() {
        val command = CloseDialogCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.onApplySuccess()
        }
        this.viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("closeDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.onApplySuccess()
        }

    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.hideKeyboard()
        }
        // For a OneExecutionStateStrategy command, afterApply removes it from the queue, so views
        // that attach later never receive it.
        this.viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so afterApply leaves it queued. A hideKeyboard call made while
     * a view is attached hides the keyboard now, and each view that attaches later hides its
     * keyboard once during replay. Repeated calls keep a single command.
     */
    inner class HideKeyboardCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.hideKeyboard()
        }

    }

    /**
     * setLoading(true) then setLoading(false) while detached leaves only
     * SetProgressCommand(false), so the attaching view only receives false.
     */
    override fun setLoading(b: Boolean) {
        val command = SetProgressCommand(b)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setLoading(b)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for setLoading; its field visible carries the loading flag.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.setLoading(visible)
        }

    }

    override fun showMessageRes(messageId: Int) {
        // One-shot commands are not merged: three message ids sent while detached are all shown on
        // attach, in call order.
        val command = ShowInAppNotificationCommand(messageId)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(messageId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The tag passed to ViewCommand is only a label here. Neither strategy in this class matches
     * on it, so the commands sharing "showInAppNotification" do not displace one another.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showMessageRes(notificationId)
        }

    }

    /**
     * Both the message id and the group travel to the view; a call made while detached is shown
     * once, in its group, by the first view to attach.
     */
    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageId, group)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(messageId, group)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The numbered ShowInAppNotification commands are separate classes, one per method: 1 for
     * showNotificationGroup, 2 for showText, 3 for showNotificationWithText and 4 for
     * showInAppNotification.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showNotificationGroup(notificationId, group)
        }

    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showText(text)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showText(message)
        }

    }

    /**
     * One-shot: the text and group reach the views attached now and are not shown again to a view
     * attaching later.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showNotificationWithText(message, group)
        }

    }

    /**
     * Notification objects are not merged or compared; each call is delivered once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Keeps the InAppNotification object itself until delivery, after which afterApply drops the
     * command from the queue.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showInAppNotification(notification)
        }

    }

    /**
     * Separate from showMessageRes, though both take a message id: ShowMessageDialogCommand
     * replays showMessageDialog, and ShowInAppNotificationCommand replays showMessageRes.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showMessageDialog(messageId)
        }

    }

    override fun showLoginDialog(action: DialogPostAction) {
        // Each DialogPostAction is delivered once, to the views present at the call or to the
        // first view to attach afterwards.
        val command = ShowLoginDialogCommand(action)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * The action is held in the queue until delivered.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showLoginDialog(action)
        }

    }

    /**
     * Queued as ShowSubscriptionRequiredDialogCommand, whose apply hands the stored
     * DialogPostAction back to cancelPostAction.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.cancelPostAction(action)
        }

    }

    /**
     * Like showLoginDialog, each call queues its own command, so two sign-up requests made while
     * detached both replay, in call order.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for showSignUpDialog with the stored DialogPostAction.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showSignUpDialog(action)
        }

    }

    /**
     * Queued as ShowSubscriptionThroughSiteCommand. confirmPostAction, cancelPostAction,
     * showSignUpDialog and showLoginDialog each have their own command, so calls carrying one
     * DialogPostAction do not replace each other.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for confirmPostAction; the tag is only a label and does not affect delivery.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.confirmPostAction(action)
        }

    }

    /**
     * title and format are stored and passed to the view in that order.
     */
    override fun showUnsupportedFileFormatDialog(title: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, format)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, format)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val format: String) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showUnsupportedFileFormatDialog(title, format)
        }

    }

    /**
     * Shown once; a dialog raised while detached appears on the next attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showFilesCorruptedDialog()
        }

    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(messageId)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Is the command for showErrorRes; ShowSimpleOkDialog1Command below is the one for showError.
     * The shared tag does not merge them, so an id error and a text error raised while detached
     * are both shown.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showErrorRes(messageId)
        }

    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showError(message)
        }
        this.viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showError(message)
        }

    }

    /**
     * Delivered in queue order like any command. Calling showAlertDialogRes then dismissAllDialogs
     * while detached reaches the next attaching view as the alert call followed by the dismiss
     * call.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        this.viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.dismissAllDialogs()
        }

    }

    /**
     * A separate one-shot command from dismissAllDialogs; calling one neither queues nor cancels
     * the other.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        this.viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.dismissAllPopups()
        }

    }

    /**
     * Delivered once only: a view recreated after this has run does not get the keepScreenOn value
     * again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        this.viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * performBackPressed is one-shot while setProgressVisible and setLoading are replayed. After a
     * reattach, the last queued setProgressVisible and setLoading values are applied, but this
     * call is not.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Delivered once, so a back press requested while detached is performed by the next view to
     * attach, at its place in the queue.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<AdvancedFilterByAnyCategoryView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.performBackPressed()
        }

    }

    /**
     * The listeners are stored in the command. If no view is attached, they wait in the queue and
     * are handed to the first view that attaches.
     */
    override fun showAlertDialogRes(
        messageId: Int, positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {

        val command = ShowAlertDialogCommand(
            messageId, positiveButtonTextId, positiveListener, negativeButtonTextId,
            negativeListener, cancelListener
        )
        // Queued before the view check, so a dialog requested while detached still appears once on
        // the next attach.
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        // With more than one view attached, each receives the same listener instances, so every
        // dialog shown this way reports to the same listeners.
        for (view in views) {
            view.showAlertDialogRes(
                messageId, positiveButtonTextId, positiveListener, negativeButtonTextId,
                negativeListener, cancelListener
            )
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Any listener passed here is kept by this command's fields until afterApply removes it from
     * the queue.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int, val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Hands the stored listeners to the attaching view, so button clicks on a replayed dialog
         * reach the listeners given to the original call.
         */
        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showAlertDialogRes(
                messageId, positiveButtonTextId, positiveListener, negativeButtonTextId,
                negativeListener, cancelListener
            )
        }

    }

    /**
     * Takes a message string where showAlertDialogRes takes a resource id; the button texts remain
     * resource ids and, like the listeners, may be null.
     */
    override fun showAlertDialog(
        message: String, positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {

        // Arguments are stored in the view method's order so apply can replay the call as made.
        val command = ShowAlertDialog1Command(
            message, positiveButtonTextId, positiveListener, negativeButtonTextId,
            negativeListener, cancelListener
        )
        this.viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(
                message, positiveButtonTextId, positiveListener, negativeButtonTextId,
                negativeListener, cancelListener
            )
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Same delivery as ShowAlertDialogCommand, but with a plain message string instead of a
     * resource id.
     */
    inner class ShowAlertDialog1Command(
        val message: String, val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<AdvancedFilterByAnyCategoryView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Same replay as ShowAlertDialogCommand.apply, but calls showAlertDialog with the stored
         * message string.
         */
        override fun apply(view: AdvancedFilterByAnyCategoryView) {
            view.showAlertDialog(
                message, positiveButtonTextId, positiveListener, negativeButtonTextId,
                negativeListener, cancelListener
            )
        }

    }

}
