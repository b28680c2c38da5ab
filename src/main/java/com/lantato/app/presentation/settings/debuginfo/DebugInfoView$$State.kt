/*
 * Sits between a debug info presenter and its DebugInfoView instances. Each view method is wrapped
 * in a command object, run through Moxy's viewCommands queue and then forwarded to every attached
 * view, so a view that attaches later can replay what it missed. State setters such as update,
 * setUploadDbEnabled and setLoading use AddToEndSingleStrategy, which keeps only the newest
 * command of each class. Every message, dialog and navigation call uses OneExecutionStateStrategy,
 * which keeps a command until a view has run it once. Every method follows one order: build the
 * command, beforeApply, return if no view is attached, forward, then afterApply.
 */
package com.lantato.app.presentation.settings.debuginfo

import android.content.DialogInterface
import com.lantato.app.domain.debuggininformation.DebugInfo
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements DebugInfoView itself, so the presenter calls it exactly as it would call the view;
 * MvpViewState supplies views, viewCommands and hasNotView.
 */
class `DebugInfoView$$State` : MvpViewState<DebugInfoView>(), DebugInfoView {

    /**
     * Holds the DebugInfo so it can be applied again to a view that attaches later; because older
     * UpdateCommands are dropped, a new view sees only the latest info.
     */
    inner class UpdateCommand(val info: DebugInfo) :
        ViewCommand<DebugInfoView>("update", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.update(info)
        }
    }

    override fun update(info: DebugInfo) {
        val command = UpdateCommand(info)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; under AddToEndSingleStrategy it also removes the previous UpdateCommand.
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here, and the queued command is what reaches the
        // view once it attaches.
        if (hasNotView()) return

        // Attached views get the info through a direct call, not through the command's apply,
        // which serves only for replay.
        views.forEach {
            it.update(info)
        }

        // For AddToEndSingleStrategy afterApply leaves the queue as it is, so the command stays
        // and is replayed to every view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the newest flag: setUploadDbEnabled(true) followed by setUploadDbEnabled(false)
     * leaves just the false command queued for replay.
     */
    inner class SetUploadDbEnabledCommand(val enabled: Boolean) :
        ViewCommand<DebugInfoView>("setUploadDbEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.setUploadDbEnabled(enabled)
        }
    }

    override fun setUploadDbEnabled(enabled: Boolean) {
        val command = SetUploadDbEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setUploadDbEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its tag says setProgress but apply calls setLoading; AddToEndSingleStrategy matches earlier
     * commands by class, so the tag text does not affect which command is replaced.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<DebugInfoView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.setLoading(inProgress)
        }
    }

    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the first of five command classes that share the tag showInAppNotification. Each
     * class forwards to a different view method; this one passes its stored index to
     * showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val index: Int) :
        ViewCommand<DebugInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showMessageRes(index)
        }
    }

    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        // Under OneExecutionStateStrategy beforeApply appends the command, so a message sent while
        // no view is attached waits in the queue.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is why a one-shot command survives until a view
        // attaches and runs it.
        if (hasNotView()) return

        views.forEach {
            it.showMessageRes(messageId)
        }

        // afterApply removes the delivered one-shot command, so a view that attaches afterwards
        // does not show the same message again.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the index and the group together and passes both unchanged to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val index: Int, val group: InAppNotificationGroup) :
        ViewCommand<DebugInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showNotificationGroup(index, group)
        }
    }

    override fun showNotificationGroup(index: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(index, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationGroup(index, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds plain text for showText. This strategy does not merge commands, so two identical texts
     * sent while detached are queued and shown twice.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<DebugInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs the text with a group for showNotificationWithText; it shares the
     * showInAppNotification tag but is a separate class.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<DebugInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries a whole InAppNotification object, which stays referenced by the queue until a view
     * has received it.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<DebugInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed through untouched; the view resolves it when the dialog is shown.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<DebugInfoView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction travels with the command, so a login dialog queued while detached still
     * gets its action when replayed.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<DebugInfoView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Its class and tag name a subscription-required dialog, while apply calls cancelPostAction
     * with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<DebugInfoView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<DebugInfoView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Likewise, this command is stored under the showSubscriptionThroughSite tag, while apply
     * calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<DebugInfoView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps title and message together, so the dialog that is built on replay gets both strings.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<DebugInfoView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet every call still makes a new instance; two calls while detached
     * queue two commands, and the view is asked twice.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<DebugInfoView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Forwards a resource id to showErrorRes; the String variant below forwards to showError under
     * the same showSimpleOkDialog tag.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<DebugInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<DebugInfoView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showError(text)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A dismiss issued while detached is replayed in queue order, after any dialogs that were
     * queued before it, so those dialogs are shown first and then dismissed.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<DebugInfoView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Behaves like DismissAllDialogsCommand but calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<DebugInfoView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the state setters above, keep-screen-on is one-shot here; once delivered it is
     * removed, so a view that attaches later does not get the flag from this state.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<DebugInfoView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The back press is queued like any one-shot command, so a view that attaches later still
     * performs it once.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<DebugInfoView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listener objects are held by the queued command until a view receives it and afterApply
     * removes the command.
     */
    inner class ShowAlertDialogCommand(
        val titleId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<DebugInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Passes all six values in declaration order; null button ids and listeners are forwarded
         * as null for the view to handle.
         */
        override fun apply(view: DebugInfoView) {
            view.showAlertDialogRes(
                titleId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialogRes(
        titleId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The same six arguments go both into the command for replay and into the direct calls
        // below.
        val command = ShowAlertDialogCommand(
            titleId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                titleId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Matches ShowAlertDialogCommand except that it holds a title string instead of a resource id;
     * both share the showAlertDialog tag but differ in class.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<DebugInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DebugInfoView) {
            view.showAlertDialog(
                title,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialog(
        title: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            title,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                title,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }

        // Removes the delivered alert command, releasing its listeners from the queue.
        viewCommands.afterApply(command)
    }
}
