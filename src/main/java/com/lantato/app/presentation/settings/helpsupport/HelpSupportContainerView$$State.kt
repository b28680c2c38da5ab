/*
 * Keeps a queue of HelpSupportContainerView calls for Moxy and forwards each call to every
 * attached view. Every override follows the same path: it builds a command holding the arguments
 * and hands it to viewCommands.beforeApply so its strategy can place it in the queue. It then
 * returns early if no view is attached; otherwise it calls the same method on each attached view
 * and then viewCommands.afterApply. The early return skips afterApply, so a command issued with no
 * view attached stays queued and is replayed through its apply method when a view attaches. All
 * inner command classes except SetProgressCommand use OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.settings.helpsupport

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `HelpSupportContainerView$$State` : MvpViewState<HelpSupportContainerView>(), HelpSupportContainerView {

    /**
     * Uses AddToEndSingleStrategy, which drops an earlier SetProgressCommand before adding the new
     * one. For example, setLoading(true) then setLoading(false) while detached leaves a single
     * command with inProgress false.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        // beforeApply runs before the view check so the call is recorded even when nothing can
        // show it yet.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here leaves afterApply unreached,
        // so the command waits in the queue for the next attach.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly here; the command object only records the call for
        // replay.
        for (view in views) {
            view.setLoading(loading)
        }
        // Under OneExecutionStateStrategy, afterApply takes the command back out of the queue, so
        // a call already delivered live is not replayed on a later attach. Under
        // AddToEndSingleStrategy the command stays in the queue.
        viewCommands.afterApply(command)
    }

    /**
     * Text variant of the alert. Its command is ShowAlertDialog1Command, which shares the tag
     * "showAlertDialog" with ShowAlertDialogCommand of the resource-id variant; its apply calls
     * showAlertDialog.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonText: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments are stored as given, and null button texts or listeners are passed on
        // as null when the command is replayed.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonText,
            positiveClickListener,
            negativeButtonText,
            negativeClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonText,
                positiveClickListener,
                negativeButtonText,
                negativeClickListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog but with a message resource id. The queued command holds the
     * listeners until it runs, so a dialog requested while detached keeps them referenced
     * meanwhile.
     */
    override fun showAlertDialogRes(
        messageCode: Int,
        positiveButtonText: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageCode,
            positiveButtonText,
            positiveClickListener,
            negativeButtonText,
            negativeClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageCode,
                positiveButtonText,
                positiveClickListener,
                negativeButtonText,
                negativeClickListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * dismissAllPopups and dismissAllDialogs are separate view methods, each with its own command.
     */
    override fun dismissAllPopups() {
        // Each call makes a new command, so two calls while detached queue two dismissals, and
        // both run when a view attaches.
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
     * Reached from HelpSupportContainerPresenter.onFirstViewAttach. When a view is attached it is
     * delivered at once and removed by afterApply, so a later reattach does not show the page a
     * second time.
     */
    override fun showHelpSupportPage() {
        val command = ShowHelpSupportPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHelpSupportPage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showHelpSupportPage on a view that attaches after the call was queued with no view
     * present.
     */
    inner class ShowHelpSupportPageCommand :
        ViewCommand<HelpSupportContainerView>("showHelpSupportPage", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showHelpSupportPage()
        }
    }

    /**
     * Carries the setLoading argument as inProgress. It is the only command here that stays queued
     * after running, so every view that attaches later gets the last loading state again.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<HelpSupportContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.setLoading(inProgress)
        }
    }

    /**
     * Built only by showAlertDialogRes; apply passes the stored resource id, button texts and
     * listeners back to showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(
        val messageCode: Int,
        val positiveButtonText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HelpSupportContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showAlertDialogRes(
                messageCode,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<HelpSupportContainerView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.dismissAllPopups()
        }
    }

    /**
     * Built by setKeepScreenOn. Unlike SetProgressCommand it is removed after running, so a view
     * attaching later does not get the value again unless setKeepScreenOn is called again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<HelpSupportContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Tagged "showSimpleOkDialog" and built by showErrorRes; apply replays showErrorRes with the
     * stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageCode: Int) :
        ViewCommand<HelpSupportContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showErrorRes(messageCode)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        // Both strings travel in the command, so a replayed dialog names the same file and format
        // as the original call.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageCode: Int) {
        val command = ShowMessageDialogCommand(messageCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageCode)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
        ViewCommand<HelpSupportContainerView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * Holds the literal message text rather than a resource id; built only by showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonText: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HelpSupportContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showAlertDialog(
                message,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Separate from dismissAllPopups; each is queued and delivered on its own.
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

    inner class DismissAllDialogsCommand :
        ViewCommand<HelpSupportContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.dismissAllDialogs()
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Every call queues its own command, so setKeepScreenOn(true) then setKeepScreenOn(false)
        // while detached gives an attaching view true and then false, in that order.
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
     * The DialogPostAction reference is held until apply, so a late login dialog receives the same
     * action object the caller passed.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showLoginDialog(action)
        }
    }

    inner class ShowMessageDialogCommand(val messageCode: Int) :
        ViewCommand<HelpSupportContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showMessageDialog(messageCode)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Queued as ShowSubscriptionThroughSiteCommand with tag "showSubscriptionThroughSite";
        // that command's apply calls confirmPostAction, so a replay reaches the same view method
        // as a live call.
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
     * Built by showMessageRes and replays showMessageRes. Five command classes here share the tag
     * "showInAppNotification". OneExecutionStateStrategy adds and removes each command by itself,
     * so calls sharing a tag still queue and run separately.
     */
    inner class ShowInAppNotificationCommand(val notificationCode: Int) :
        ViewCommand<HelpSupportContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showMessageRes(notificationCode)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Mirrors confirmPostAction: queued as ShowSubscriptionRequiredDialogCommand, whose apply
        // calls cancelPostAction.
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

    override fun showSignUpDialog(action: DialogPostAction) {
        // Like showLoginDialog, this keeps the DialogPostAction in its command until a view can
        // take it.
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
     * Commands run in queue order, so a queued performBackPressed lands after any earlier queued calls.
     */
    override fun performBackPressed() {
        // With no view attached the back press is only queued. It fires when a view next attaches,
        // not at the moment of the call.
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

    inner class PerformBackPressedCommand :
        ViewCommand<HelpSupportContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.performBackPressed()
        }
    }

    /**
     * Has no arguments, but each call still queues a separate instance.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<HelpSupportContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showFilesCorruptedDialog()
        }
    }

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

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.confirmPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showSignUpDialog(action)
        }
    }

    /**
     * Command numbering follows neither method names nor call order. showInAppNotification uses
     * ShowInAppNotification4Command, showNotificationGroup uses 1, showText uses 2,
     * showNotificationWithText uses 3, and showMessageRes uses the unnumbered
     * ShowInAppNotificationCommand.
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
     * Pairs the code with its InAppNotificationGroup so showNotificationGroup is replayed with
     * both.
     */
    inner class ShowInAppNotification1Command(
        val notificationCode: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<HelpSupportContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showNotificationGroup(notificationCode, notificationGroup)
        }
    }

    /**
     * Holds plain text and replays showText.
     */
    inner class ShowInAppNotification2Command(val notificationText: String) :
        ViewCommand<HelpSupportContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showText(notificationText)
        }
    }

    override fun showNotificationGroup(notificationCode: Int, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationCode, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(notificationCode, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(notificationText: String, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(notificationText, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(notificationText, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(notificationText: String) {
        val command = ShowInAppNotification2Command(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(notificationText)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(notificationCode: Int) {
        val command = ShowInAppNotificationCommand(notificationCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(notificationCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds text plus group and replays showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val notificationText: String,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<HelpSupportContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showNotificationWithText(notificationText, notificationGroup)
        }
    }

    /**
     * Keeps the whole InAppNotification object rather than a code or text, and replays
     * showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<HelpSupportContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showInAppNotification(notification)
        }
    }

    /**
     * Built only by cancelPostAction; apply calls cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<HelpSupportContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.cancelPostAction(action)
        }
    }

    /**
     * Text variant of showErrorRes; queued as ShowSimpleOkDialog1Command, which shares the tag
     * "showSimpleOkDialog" with the resource-id command.
     */
    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(text)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageCode: Int) {
        val command = ShowSimpleOkDialogCommand(messageCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showError with the same string the caller passed.
     */
    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<HelpSupportContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(obj: HelpSupportContainerView) {
            obj.showError(text)
        }
    }
}
