/*
 * Records and relays calls made on a SyncDisabledDialogView so that views attached later, or
 * reattached after recreation, still receive the right commands. Each overridden method wraps its
 * arguments in an inner ViewCommand, hands it to viewCommands.beforeApply, invokes the same method
 * on every attached view, then calls afterApply. The strategy class given to each command decides
 * what stays queued. AddToEndSingleStrategy keeps only the newest command of that class for
 * replay, while OneExecutionStateStrategy keeps a command only until it has been delivered once.
 * The order beforeApply, view calls, afterApply must hold for those strategies to keep the queue
 * correct.
 */
package com.lantato.app.presentation.auth.sync.disabled

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object as if it were the view; every call passes through the
 * inherited viewCommands queue before reaching the inherited views collection.
 */
class `SyncDisabledDialogView$$State` :
    MvpViewState<SyncDisabledDialogView>(),
    SyncDisabledDialogView {
    /**
     * The command uses AddToEndSingleStrategy, so repeated calls keep only the latest flag queued.
     * For example, setUiState(false) then setUiState(true) while no view is attached leaves only
     * the true command, which a view receives when it attaches.
     */
    override fun setUiState(uiEnabled: Boolean) {
        val command = SetUiStateCommand(uiEnabled)
        // Queuing has to happen before the early return; otherwise a call made while no view is
        // attached would be lost instead of replayed on attach.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a OneExecutionStateStrategy command
        // stays queued until a view attaches and it is replayed once.
        if (hasNotView()) return
        for (view in views)
            view.setUiState(uiEnabled)
        // For OneExecutionStateStrategy this removes the command that was just delivered; for
        // AddToEndSingleStrategy it leaves the queued command in place for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches earlier queued commands by their class, so queuing a new
     * SetUiStateCommand drops the previous one.
     */
    inner class SetUiStateCommand(val uiEnabled: Boolean) : ViewCommand<SyncDisabledDialogView>(
        "setUiState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.setUiState(uiEnabled)
        }
    }

    /**
     * Delivered once: if no view is attached, the command waits and runs on the next attach, and
     * it is not run again after that.
     */
    override fun showUpdateProfileDialog() {
        val command = ShowUpdateProfileDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showUpdateProfileDialog()
        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, and OneExecutionStateStrategy adds every instance to the queue, so two
     * calls made while detached both wait and both run on attach.
     */
    inner class ShowUpdateProfileDialogCommand :
        ViewCommand<SyncDisabledDialogView>(
            "showUpdateProfileDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showUpdateProfileDialog()
        }
    }

    /**
     * The command is named SetProgressCommand with the tag setProgress, not a name derived from
     * setLoading. Its AddToEndSingleStrategy keeps only the latest flag, so a view attaching
     * mid-load sees true and one attaching afterwards sees false.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.setLoading(loading)
        viewCommands.afterApply(command)
    }

    inner class SetProgressCommand(val loading: Boolean) : ViewCommand<SyncDisabledDialogView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.setLoading(loading)
        }
    }

    /**
     * The resource id is passed to the view unchecked; this method does no validation of it.
     */
    override fun showMessageRes(messageRes: Int) {
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showMessageRes(messageRes)
        viewCommands.afterApply(command)
    }

    /**
     * Five command classes share the tag showInAppNotification. OneExecutionStateStrategy does not
     * use the tag when adding or removing commands, so each call is queued and delivered on its
     * own.
     */
    inner class ShowInAppNotificationCommand(val messageRes: Int) :
        ViewCommand<SyncDisabledDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showMessageRes(messageRes)
        }
    }

    /**
     * The resource id and the group are stored together, so a delayed delivery shows the same
     * pair.
     */
    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showNotificationGroup(messageRes, group)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(
        val messageRes: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SyncDisabledDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showNotificationGroup(messageRes, group)
        }
    }

    /**
     * Text variant of the one-shot message; an empty string is passed to the view as is.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showText(text)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SyncDisabledDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showText(text)
        }
    }

    /**
     * Delivers the text and group once, in queue order relative to the other one-shot commands.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showNotificationWithText(text, group)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SyncDisabledDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Stores the notification reference as given, so a delayed delivery hands the view that same
     * object.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showInAppNotification(notification)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SyncDisabledDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-shot dialog by resource id. After delivery the command is gone from the queue, so it is
     * not replayed to a view that attaches later.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showMessageDialog(messageRes)
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<SyncDisabledDialogView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showMessageDialog(messageRes)
        }
    }

    /**
     * A back press issued while detached is performed on the next attach rather than dropped.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.performBackPressed()
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand : ViewCommand<SyncDisabledDialogView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.performBackPressed()
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showLoginDialog(action)
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SyncDisabledDialogView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The command created here is ShowSubscriptionRequiredDialogCommand, whose apply invokes
     * cancelPostAction. A replay on attach therefore repeats the cancel with the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.cancelPostAction(action)
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SyncDisabledDialogView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * One-shot sign-up dialog; the action is stored so a delayed delivery passes the same value.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showSignUpDialog(action)
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SyncDisabledDialogView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Pairs with ShowSubscriptionThroughSiteCommand, whose apply invokes confirmPostAction, so a
     * delayed delivery performs the confirm on the attaching view.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.confirmPostAction(action)
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SyncDisabledDialogView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are stored and passed in the same order, fileName then format. Because both are
     * String, a call site that swaps them is not caught here.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showUnsupportedFileFormatDialog(fileName, format)
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) : ViewCommand<SyncDisabledDialogView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showFilesCorruptedDialog()
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SyncDisabledDialogView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * An error given as a resource id goes through ShowSimpleOkDialogCommand, tagged
     * showSimpleOkDialog, and is shown only once.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showErrorRes(messageRes)
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
        ViewCommand<SyncDisabledDialogView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showErrorRes(messageRes)
        }
    }

    /**
     * String counterpart of showErrorRes. The two share the tag showSimpleOkDialog but are
     * separate classes and are queued independently.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showError(message)
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SyncDisabledDialogView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showError(message)
        }
    }

    /**
     * Replay follows queue order. If dismissAllDialogs and then showMessageDialog are called while
     * detached, the view first dismisses and then shows the new dialog on attach.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.dismissAllDialogs()
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand : ViewCommand<SyncDisabledDialogView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Handled the same way as dismissAllDialogs, but for popups; it runs once and is not replayed
     * after delivery.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.dismissAllPopups()
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<SyncDisabledDialogView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so once delivered the flag is not replayed. For example,
     * after setKeepScreenOn(true) reaches one view, nothing remains queued for a recreated view.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.setKeepScreenOn(keepScreenOn)
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SyncDisabledDialogView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Every nullable argument is passed through as is; the view decides what a null button label
     * or listener means.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds all six values, including the listener objects, until it is delivered
        // and removed from the queue.
        val command = ShowAlertDialogCommand(
            messageRes,
            positiveRes,
            positiveListener,
            negativeRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showAlertDialogRes(
                messageRes,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SyncDisabledDialogView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SyncDisabledDialogView) {
            view.showAlertDialogRes(
                messageRes,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * String-message counterpart of showAlertDialogRes. Its command class differs, so the two are
     * queued as separate entries even though both carry the tag showAlertDialog.
     */
    override fun showAlertDialog(
        message: String,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveRes,
            positiveListener,
            negativeRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views)
            view.showAlertDialog(
                message,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        viewCommands.afterApply(command)
    }

    /**
     * Stores the listeners by reference, so a replayed dialog is wired to the same listener
     * instances that were given at call time.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SyncDisabledDialogView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Runs when the queue is replayed to a view that attaches after the call, repeating the
         * call that showAlertDialog makes directly on attached views.
         */
        override fun apply(view: SyncDisabledDialogView) {
            view.showAlertDialog(
                message,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }
    }

}
