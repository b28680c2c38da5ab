/*
 * Records every call the presenter makes on CreateNewListView as a command object and forwards it
 * to each attached view, so that a view attaching later can be brought up to date by replaying the
 * queued commands in order. Every override keeps the same sequence: build the command, hand it to
 * viewCommands.beforeApply so its strategy can edit the queue, return early when no view is
 * attached, otherwise call the same method on each view, then call afterApply. The queue inside
 * viewCommands and the set of attached views are the state all methods share. Commands with
 * AddToEndSingleStrategy stay queued after running and replace an earlier queued command of the
 * same class, so they are replayed on every attach. Commands with OneExecutionStateStrategy are
 * dropped once they have reached an attached view.
 */
package com.lantato.app.presentation.localFile.setList.createNew

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.localFile.setList.content.SetListContentUiState
import com.lantato.data.ItemType
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named the way Moxy looks view states up: <View>$$State
class `CreateNewListView$$State` : MvpViewState<CreateNewListView>(), CreateNewListView {

    /**
     * Screen-wide state: with AddToEndSingleStrategy only the newest uiState stays queued, so
     * after three calls made while detached, a view that attaches receives just the third one.
     */
    override fun setUiState(uiState: SetListContentUiState) {
        val command = SetUiStateCommand(uiState)
        // Must come before the view check, because this is what puts the command in the queue even
        // when no view is attached; without it a call made while detached would be lost.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and afterApply is skipped, so even a
        // one-shot command stays queued and runs when the next view attaches.
        if (hasNotView()) {
            return
        }

        // Moxy allows more than one view on the same state, and each attached view gets the call
        // directly.
        views.forEach {
            it.setUiState(uiState)
        }

        // Lets the strategy react after delivery: a one-shot command is removed from the queue
        // here, while AddToEndSingleStrategy leaves the queue unchanged.
        viewCommands.afterApply(command)
    }

    inner class SetUiStateCommand(val state: SetListContentUiState)
        : ViewCommand<CreateNewListView>("setUiState", AddToEndSingleStrategy::class.java) {
        /**
         * Moxy calls apply when it replays the queue to a newly attached view; it makes the same
         * call the live path above makes.
         */
        override fun apply(view: CreateNewListView) {
            view.setUiState(state)
        }
    }

    /**
     * One-shot: if no view is attached the dialog request waits in the queue, opens once on the
     * next view that attaches, and is then removed.
     */
    override fun showAddScoreDialog(type: ItemType) {
        val command = ShowAddScoreDialogCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAddScoreDialog(type)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddScoreDialogCommand(val type: ItemType)
        : ViewCommand<CreateNewListView>("showAddScoreDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showAddScoreDialog(type)
        }
    }

    /**
     * Delivered the same one-shot way as showAddScoreDialog; only the view method reached differs.
     */
    override fun showAddListDialog(type: ItemType) {
        val command = ShowAddListDialogCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAddListDialog(type)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddListDialogCommand(val type: ItemType)
        : ViewCommand<CreateNewListView>("showAddListDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showAddListDialog(type)
        }
    }

    /**
     * The popup request is queued once and removed after it reaches a view, so a recreated view
     * does not reopen it from this state.
     */
    override fun openInfoPopup(id: Long) {
        val command = OpenInfoPopupCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openInfoPopup(id)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenInfoPopupCommand(val id: Long)
        : ViewCommand<CreateNewListView>("openInfoPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.openInfoPopup(id)
        }
    }

    override fun openSetList(setList: SetList) {
        val command = OpenSetListCommand(setList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSetList(setList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot. The setList is delivered once and then dropped, so a view that attaches
     * afterwards does not open it again.
     */
    inner class OpenSetListCommand(val setList: SetList)
        : ViewCommand<CreateNewListView>("openSetList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.openSetList(setList)
        }
    }

    /**
     * Unlike most commands here, leave uses AddToEndSingleStrategy, so after it runs it stays
     * queued and any view attaching to this state later, for example after recreation, receives
     * leave() again.
     */
    override fun leave() {
        val command = LeaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.leave()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds no data, so queued LeaveCommand instances are interchangeable and the strategy keeps
     * only the newest.
     */
    inner class LeaveCommand : ViewCommand<CreateNewListView>("leave", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.leave()
        }
    }

    /**
     * Only the latest flag stays queued: setLoading(true) then setLoading(false) while detached
     * leaves just false to replay.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The class and tag say progress, but apply calls setLoading; changing the view method means
     * changing apply here, not the tag.
     */
    inner class SetProgressCommand(val loading: Boolean)
        : ViewCommand<CreateNewListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.setLoading(loading)
        }
    }

    /**
     * This method and the next three notification methods share the tag showInAppNotification but
     * each uses its own command class, all one-shot.
     */
    override fun showMessageRes(messageRes: Int) {
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotificationCommand(val messageRes: Int)
        : ViewCommand<CreateNewListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showMessageRes(messageRes)
        }
    }

    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(id, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(id, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps both id and group so that replay calls showNotificationGroup with the same pair.
     */
    inner class ShowInAppNotification1Command(val id: Int, val group: InAppNotificationGroup)
        : ViewCommand<CreateNewListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showNotificationGroup(id, group)
        }
    }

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

    inner class ShowInAppNotification2Command(val text: String)
        : ViewCommand<CreateNewListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showText(text)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup)
        : ViewCommand<CreateNewListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * The notification object is held inside the queued command until a view attaches, then
     * delivered once.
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

    inner class ShowInAppNotification4Command(val notification: InAppNotification)
        : ViewCommand<CreateNewListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-shot like the other dialogs: queued while detached, shown once, then removed.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<CreateNewListView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showMessageDialog(messageRes)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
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

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<CreateNewListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The command built here is named for a subscription-required dialog, yet its apply calls
     * cancelPostAction, so a replay repeats exactly this method with the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<CreateNewListView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.cancelPostAction(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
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

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<CreateNewListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * As with cancelPostAction, the command class name differs from the view method; apply calls
     * confirmPostAction with the stored action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<CreateNewListView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * title and message are stored as given and passed back in the same order on replay.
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

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<CreateNewListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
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

    inner class ShowFilesCorruptedDialogCommand
        : ViewCommand<CreateNewListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * showErrorRes and showError both use the tag showSimpleOkDialog with separate command
     * classes, both one-shot.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageRes: Int)
        : ViewCommand<CreateNewListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showErrorRes(messageRes)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(text)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val text: String)
        : ViewCommand<CreateNewListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showError(text)
        }
    }

    /**
     * Commands are replayed in queue order, so if showMessageDialog and then dismissAllDialogs are
     * called while detached, the attaching view shows the dialog and then dismisses it.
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

    inner class DismissAllDialogsCommand
        : ViewCommand<CreateNewListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.dismissAllDialogs()
        }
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

    inner class DismissAllPopupsCommand :
        ViewCommand<CreateNewListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, so the flag reaches only the view present when it is sent or the next one to
     * attach; a view created after that does not get it from this state.
     */
    override fun setKeepScreenOn(on: Boolean) {
        val command = SetKeepScreenOnCommand(on)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setKeepScreenOn(on)
        }

        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val on: Boolean)
        : ViewCommand<CreateNewListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.setKeepScreenOn(on)
        }
    }

    /**
     * Queued if no view is attached, so the back action runs once on the next view that attaches.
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

    inner class PerformBackPressedCommand
        : ViewCommand<CreateNewListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.performBackPressed()
        }
    }

    override fun showAlertDialogRes(
        messageRes: Int,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are held inside the queued command, so a call made while detached keeps
        // those listener objects referenced until a view attaches and the command runs.
        val command = ShowAlertDialogCommand(messageRes, positiveRes, positiveListener,
                negativeRes, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialogRes(messageRes, positiveRes, positiveListener,
                    negativeRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * positiveRes, negativeRes and the three listeners may be null; they are forwarded unchanged
     * and the view decides what null means.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CreateNewListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showAlertDialogRes(messageRes, positiveRes, positiveListener,
                    negativeRes, negativeListener, cancelListener)
        }
    }

    /**
     * Same as showAlertDialogRes but with a message string; the two share the tag showAlertDialog
     * with separate command classes.
     */
    override fun showAlertDialog(
        message: String,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveRes, positiveListener,
                negativeRes, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(message, positiveRes, positiveListener,
                    negativeRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CreateNewListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CreateNewListView) {
            view.showAlertDialog(message, positiveRes, positiveListener,
                    negativeRes, negativeListener, cancelListener)
        }
    }
}
