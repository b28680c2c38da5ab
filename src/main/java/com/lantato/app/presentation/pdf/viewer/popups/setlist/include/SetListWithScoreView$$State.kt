/*
 * Sits between a presenter and its SetListWithScoreView. Each view method builds a command object
 * holding its arguments, records it in the inherited viewCommands queue, then forwards the call to
 * every attached view. Each wrapper follows the same order: beforeApply first, so the queue sees
 * the command even when no view is attached; an early return when hasNotView() is true; and
 * afterApply only after all views have received the call. The command classes repeat the same call
 * through apply, which lets the queue replay it to a view that attaches later. initPopup and
 * setLoading use AddToEndSingleStrategy, and every other command uses OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SetListWithScoreView itself, so the presenter calls it exactly like a real view.
 * views holds the views that are currently attached, and hasNotView() covers the case where none
 * is attached.
 */
class `SetListWithScoreView$$State` : MvpViewState<SetListWithScoreView>(), SetListWithScoreView {

    override fun initPopup(setLists: List<SetList>) {
        // Example: initPopup(listA) and then initPopup(listB) while detached leave only the
        // command holding listB queued, so a view that attaches is initialised once, with listB.
        val command = InitPopupCommand(setLists)
        // This must come before the view check, because recording first is what keeps the call for
        // a view that attaches later.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued under its strategy until a
        // view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.initPopup(setLists)
        }
        // afterApply runs only after delivery. Under AddToEndSingleStrategy the command stays in
        // the queue as the latest state, so views that attach later receive it too.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the list reference as passed, without copying it. If the caller later changes that
     * list, a replayed apply sees the changed contents.
     */
    inner class InitPopupCommand(val setLists: List<SetList>) : ViewCommand<SetListWithScoreView>("initPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.initPopup(setLists)
        }
    }

    //region BaseView

    override fun setLoading(progress: Boolean) {
        // Example: setLoading(true) and then setLoading(false) with no view attached leave only
        // the false command, so an attaching view receives just the final loading state.
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setLoading(progress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest flag, not the history of toggles. Its tag reads setProgress while
     * apply calls setLoading with the stored value.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<SetListWithScoreView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.setLoading(progress)
        }
    }

    override fun showMessageRes(message: Int) {
        // Each call queues its own one-shot command. Two messages sent while detached are
        // therefore both delivered on attach, in call order, and then dropped.
        val command = ShowInAppNotificationCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageRes(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showInAppNotification tag with four other command classes in this state. Each
     * class still replays only its own view method.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<SetListWithScoreView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showMessageRes(notificationId)
        }
    }

    override fun showUnsupportedFileFormatDialog(filename: String, message: String) {
        // The two strings keep their positions. The command names them fileName and format, and
        // apply passes them back in the same order.
        val command = ShowUnsupportedFileFormatDialogCommand(filename, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showUnsupportedFileFormatDialog(filename, message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) : ViewCommand<SetListWithScoreView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    override fun showMessageDialog(notificationId: Int) {
        // The int id passes through unchanged, both now and on replay. Repeated calls while
        // detached queue one dialog request per call.
        val command = ShowMessageDialogCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMessageDialog(notificationId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<SetListWithScoreView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showAlertDialog(message: String, positiveTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // Null text ids and null listeners are stored as null and passed through unchanged. What a
        // null means is decided by the view.
        val command = ShowAlertDialog1Command(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the String-message form. ShowAlertDialogCommand below is the resource-id form, and
     * both use the showAlertDialog tag while replaying different view methods.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SetListWithScoreView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialogRes(message: Int, positiveTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // Same flow as showAlertDialog, except the message is an int id that goes to
        // showAlertDialogRes. The listener objects stay referenced by the command until it is
        // delivered.
        val command = ShowAlertDialogCommand(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showAlertDialogRes(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(val messageId: Int, val positiveTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SetListWithScoreView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    override fun showErrorRes(er: Int) {
        // An error raised while no view is attached is shown once when a view attaches, then
        // removed by afterApply on the way out of the replay.
        val command = ShowSimpleOkDialogCommand(er)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showErrorRes(er)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the int form of the showSimpleOkDialog pair and replays showErrorRes.
     * ShowSimpleOkDialog1Command carries the String form and replays showError.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<SetListWithScoreView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showError(er: String) {
        val command = ShowSimpleOkDialog1Command(er)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(er)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<SetListWithScoreView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showError(message)
        }
    }

    /**
     * dismissAllDialogs and dismissAllPopups queue separate commands. A pending call to one does not remove
     * a pending call to the other.
     */
    override fun dismissAllDialogs() {
        // The command has no arguments, yet each call still adds a separate entry. Three calls
        // while detached lead to three dismissals on attach.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand : ViewCommand<SetListWithScoreView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<SetListWithScoreView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.dismissAllPopups()
        }
    }

    override fun setKeepScreenOn(isKeepScreenOn: Boolean) {
        // Unlike setLoading, this uses OneExecutionStateStrategy. A value set while detached is
        // applied once on attach and is not kept for views that attach after that.
        val command = SetKeepScreenOnCommand(isKeepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setKeepScreenOn(isKeepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SetListWithScoreView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun performBackPressed() {
        // A back press requested while no view is attached is replayed once to the next attaching
        // view instead of being lost.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand : ViewCommand<SetListWithScoreView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.performBackPressed()
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // The action object is held by the command and handed unchanged to confirmPostAction,
        // whether the call is delivered now or replayed later.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<SetListWithScoreView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.confirmPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Mirrors confirmPostAction: the same DialogPostAction is stored and later passed to
        // cancelPostAction.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<SetListWithScoreView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.cancelPostAction(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // Delivered once with its action object. A sign-up request made while detached waits in
        // the queue for the next view.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<SetListWithScoreView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // Same one-shot flow as showSignUpDialog, but it ends in showLoginDialog with the stored
        // action.
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<SetListWithScoreView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showLoginDialog(action)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The command stores the notification reference rather than a copy, so a replay shows the
        // object as it is at replay time.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<SetListWithScoreView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        // The id and the group travel in one command, so a replay always shows the same pairing
        // that was passed here.
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<SetListWithScoreView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    override fun showText(text: String) {
        // A plain text notification, queued once per call. Identical texts sent twice while
        // detached are shown twice.
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<SetListWithScoreView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showText(text)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Text and group are kept together, like showNotificationGroup, but with a String instead
        // of an int id.
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<SetListWithScoreView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showFilesCorruptedDialog() {
        // Carries no data. Two calls while detached queue two commands, so the dialog is requested
        // twice on attach.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SetListWithScoreView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListWithScoreView) {
            view.showFilesCorruptedDialog()
        }
    }

    //endregion

}
