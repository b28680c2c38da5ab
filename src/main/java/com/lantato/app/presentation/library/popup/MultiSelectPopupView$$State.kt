/*
 * Buffers calls a presenter makes on MultiSelectPopupView and relays them to whichever views are
 * attached, so a view that attaches later still receives what it missed. Each interface method
 * wraps its arguments in an inner command object, hands it to the inherited viewCommands queue
 * through beforeApply, forwards the call to every attached view, and then calls afterApply. The
 * strategy on each command class decides what stays queued: setUiState and setLoading commands
 * keep only the newest of their class, while every other command is removed once it has run on
 * attached views. With no view attached, a command stays queued, and MvpViewState replays it
 * through the command's apply method when a view attaches.
 */
package com.lantato.app.presentation.library.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it as its view whether or not a
 * real view is attached; views and viewCommands come from MvpViewState.
 */
class `MultiSelectPopupView$$State` : MvpViewState<MultiSelectPopupView>(), MultiSelectPopupView {

    /**
     * Holds one UI state; under AddToEndSingleStrategy, queuing a new instance removes any earlier
     * SetUiStateCommand, so after setUiState(A), setUiState(B), setUiState(C) with no view
     * attached, an attaching view receives only C.
     */
    inner class SetUiStateCommand(val state: MultiSelectPopupUiState) :
        ViewCommand<MultiSelectPopupView>("setUiState", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue replays the command into a view, so it calls the same method with
         * the same argument as the direct forward in setUiState.
         */
        override fun apply(view: MultiSelectPopupView) {
            view.setUiState(state)
        }
    }

    /**
     * Every override below repeats these four steps in this order: queue the command, check for
     * views, forward the call, then let the strategy finish.
     */
    override fun setUiState(state: MultiSelectPopupUiState) {
        val command = SetUiStateCommand(state)
        // Queues the command before the view check, so it is kept even when no view is attached
        // and can be replayed on attach.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so the command stays in the queue whatever
        // its strategy; a later attach runs it through apply.
        if (hasNotView()) {
            return
        }

        // Forwards the call directly rather than through command.apply; both routes reach the same
        // view method with the same argument.
        for (view in views) {
            view.setUiState(state)
        }

        // For this add-to-end-single command, afterApply leaves it queued, so a view that detaches
        // and reattaches receives the latest state again.
        viewCommands.afterApply(command)
    }

    /**
     * Uses a one-execution command: an attached view shows the dialog now and the command is then
     * removed, so a reattaching view does not show it a second time.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * same action, so a replay reaches the same view method as the direct forward.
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
     * With no view attached, the back press is held until a view attaches and is then performed
     * once.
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
     * Stores the index and group together, so a replay passes the same pair to
     * showNotificationGroup.
     */
    override fun showNotificationGroup(index: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(index, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(index, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own instance, so two calls made with no view attached are both
     * replayed, one after the other.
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

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest loading flag survives in the queue: setLoading(true) then setLoading(false)
     * with no view attached leaves just false to replay, and it stays queued after being applied.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoading(progress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
     * stored action.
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
     * The Int is stored as it is and passed unchanged to showMessageRes, both on forward and on
     * replay.
     */
    override fun showMessageRes(index: Int) {
        val command = ShowInAppNotificationCommand(index)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(index)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResource: Int) {
        val command = ShowMessageDialogCommand(messageResource)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageResource)
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        title: String,
        positiveButtonText: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Captures the title, the nullable button texts and all three nullable listeners; nulls
        // pass through unchanged, and the listener objects stay referenced by the queued command
        // until it runs.
        val command = ShowAlertDialog1Command(
            title,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        titleResource: Int,
        positiveButtonResource: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResource: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same flow as showAlertDialog, but the title is an Int and the command's apply calls
        // showAlertDialogRes.
        val command = ShowAlertDialogCommand(
            titleResource,
            positiveButtonResource,
            positiveListener,
            negativeButtonResource,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                titleResource,
                positiveButtonResource,
                positiveListener,
                negativeButtonResource,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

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
     * Queued as one-execution like the show commands, so a dismiss requested with no view attached
     * runs once on attach, in queue order after any dialog commands queued before it.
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
     * Queues ShowSimpleOkDialogCommand; showError below uses a separate class with the same tag,
     * so the two never replace each other in the queue.
     */
    override fun showErrorRes(messageResource: Int) {
        val command = ShowSimpleOkDialogCommand(messageResource)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageResource)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag uses a one-execution command, so once applied it is not
     * replayed to a view that reattaches later.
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
     * Runs once on attach if requested with no view attached, after any popup commands queued
     * earlier.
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
     * The whole notification object is stored and handed unchanged to showInAppNotification on
     * forward or replay.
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
     * Tagged setProgress although it calls setLoading; AddToEndSingleStrategy matches earlier
     * commands by class, so only an earlier SetProgressCommand is removed when this one is queued.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<MultiSelectPopupView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.setLoading(progress)
        }
    }

    /**
     * The five classes from here to ShowInAppNotification4Command share the tag
     * showInAppNotification but call different view methods; as distinct one-execution classes,
     * every queued instance is kept and run once on its own.
     */
    inner class ShowInAppNotificationCommand(val index: Int) :
        ViewCommand<MultiSelectPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showMessageRes(index)
        }
    }

    /**
     * Replays showNotificationGroup with the stored index and group.
     */
    inner class ShowInAppNotification1Command(val index: Int, val group: InAppNotificationGroup) :
        ViewCommand<MultiSelectPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showNotificationGroup(index, group)
        }
    }

    /**
     * Replays showText with the stored text.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<MultiSelectPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showText(text)
        }
    }

    /**
     * Replays showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<MultiSelectPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Replays showInAppNotification with the stored notification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<MultiSelectPopupView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Replays showMessageDialog with the stored resource Int.
     */
    inner class ShowMessageDialogCommand(val messageResource: Int) :
        ViewCommand<MultiSelectPopupView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showMessageDialog(messageResource)
        }
    }

    /**
     * Replays showLoginDialog with the stored action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<MultiSelectPopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Tagged showSubscriptionRequiredDialog; apply calls cancelPostAction, matching the direct
     * forward in cancelPostAction above.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<MultiSelectPopupView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<MultiSelectPopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Tagged showSubscriptionThroughSite; apply calls confirmPostAction, matching the direct
     * forward in confirmPostAction above.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<MultiSelectPopupView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps file name and format as two strings, passed in the same order on replay.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<MultiSelectPopupView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    /**
     * Has no fields, so every instance replays identically.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<MultiSelectPopupView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays showErrorRes with a resource Int; shares its tag with ShowSimpleOkDialog1Command,
     * which carries a String instead.
     */
    inner class ShowSimpleOkDialogCommand(val messageResource: Int) :
        ViewCommand<MultiSelectPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showErrorRes(messageResource)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<MultiSelectPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.showError(message)
        }
    }

    /**
     * Dismisses dialogs once; after running on an attached view it is removed and never reapplied.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<MultiSelectPopupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Dismisses popups once, then leaves the queue.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<MultiSelectPopupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Stores the flag so the value in effect when the command was queued is the one applied on
     * replay.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<MultiSelectPopupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Back press is replayed at most once, then dropped from the queue.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<MultiSelectPopupView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MultiSelectPopupView) {
            view.performBackPressed()
        }
    }

    /**
     * Every field is a val, so a replay uses the arguments captured at queue time; the listener
     * fields hold references to the caller's objects.
     */
    inner class ShowAlertDialogCommand(
        val titleResource: Int,
        val positiveButtonResource: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResource: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<MultiSelectPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the six stored values to showAlertDialogRes in constructor order.
         */
        override fun apply(view: MultiSelectPopupView) {
            view.showAlertDialogRes(
                titleResource,
                positiveButtonResource,
                positiveListener,
                negativeButtonResource,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Same shape as ShowAlertDialogCommand but with a String title; both carry the tag
     * showAlertDialog yet are separate classes.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveButtonText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<MultiSelectPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the six stored values to showAlertDialog in constructor order.
         */
        override fun apply(view: MultiSelectPopupView) {
            view.showAlertDialog(
                title,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }
    }
}
