/*
 * Defines the view for a share recipient permission dialog and a Moxy view state that turns each
 * view call into a queued command, so a presenter can issue UI calls whether or not a view is
 * attached. Each override in State follows the same steps. It wraps its arguments in a ViewCommand
 * and hands that to viewCommands so the command's strategy can queue it. It stops if no view is
 * attached, and otherwise calls the same method on each attached view. Finally it lets the
 * strategy keep or drop the command. Queued commands are replayed later through their apply
 * methods. Only closeDialog is declared in this interface; the other overrides come from BaseView
 * or its supertypes.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface ShareRecipientIndividualPermissionDialogView : BaseView {
    /**
     * The attached view implements this, and State relays it through CloseDialogCommand.
     */
    fun closeDialog()

    // Records each view call as a command and forwards it to all attached views.
    class State : MvpViewState<ShareRecipientIndividualPermissionDialogView>(),
        ShareRecipientIndividualPermissionDialogView {

        // This is the only command here that uses AddToEndSingleStrategy, so it stays in the state
        // after being applied and any view that attaches later gets the last loading flag again.
        // The strategy matches on the tag setProgress, so a newer call replaces an older one:
        // setLoading(true) then setLoading(false) leaves only false queued.
        inner class SetProgressCommand(val inProgress: Boolean) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "setProgress", AddToEndSingleStrategy::class.java
            ) {
            /**
             * Runs during replay with the flag captured when setLoading was called, not with any
             * later value.
             */
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.setLoading(inProgress)
            }
        }

        override fun setLoading(inProgress: Boolean) {
            val command = SetProgressCommand(inProgress)
            // beforeApply lets the strategy place the command in the queue before any view sees
            // it, so the call is not lost if no view is attached yet.
            viewCommands.beforeApply(command)

            // With no attached view the method returns here and skips afterApply, which leaves the
            // command queued for the next view that attaches. A one-execution command then runs
            // once on that view.
            if (hasNotView()) return

            // Attached views get the call directly rather than through apply; apply is only used
            // when a queued command is replayed.
            views.forEach { it.setLoading(inProgress) }

            // afterApply lets the strategy settle the command once views have seen it.
            // Add-to-end-single keeps it for later views, while one-execution removes it so it
            // never repeats.
            viewCommands.afterApply(command)
        }


        // Five commands share the tag showInAppNotification. One-execution queues and removes each
        // instance on its own without matching tags, so the shared tag does not make one of these
        // notifications replace another.
        inner class ShowInAppNotificationCommand(val notificationId: Int) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showInAppNotification", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                // Replays the resource-id message through showMessageRes with the id unchanged.
                view.showMessageRes(notificationId)
            }
        }

        // Same steps as setLoading, but the one-execution strategy drops the command as soon as
        // attached views have shown it.
        override fun showMessageRes(notificationId: Int) {
            val command = ShowInAppNotificationCommand(notificationId)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showMessageRes(notificationId) }

            viewCommands.afterApply(command)
        }


        // The numeric suffixes only keep the class names apart, because all of these notification
        // commands carry the same tag.
        inner class ShowInAppNotification1Command(
            val notificationId: Int, val notificationGroup: InAppNotificationGroup,
        ) : ViewCommand<ShareRecipientIndividualPermissionDialogView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                // Delivers the id and the group together, exactly as captured when
                // showNotificationGroup was called.
                view.showNotificationGroup(notificationId, notificationGroup)
            }
        }

        override fun showNotificationGroup(
            notificationId: Int, notificationGroup: InAppNotificationGroup,
        ) {
            val command = ShowInAppNotification1Command(notificationId, notificationGroup)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showNotificationGroup(notificationId, notificationGroup) }

            viewCommands.afterApply(command)
        }


        // Carries literal text instead of a resource id, so a queued message keeps the exact
        // string that was passed in.
        inner class ShowInAppNotification2Command(val message: String) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showInAppNotification", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showText(message)
            }
        }

        override fun showText(message: String) {
            val command = ShowInAppNotification2Command(message)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showText(message) }

            viewCommands.afterApply(command)
        }


        // Captures the text and the notification group together at call time, so a replay shows
        // them as one notification.
        inner class ShowInAppNotification3Command(
            val message: String, val notificationGroup: InAppNotificationGroup,
        ) : ViewCommand<ShareRecipientIndividualPermissionDialogView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showNotificationWithText(message, notificationGroup)
            }
        }

        override fun showNotificationWithText(
            message: String, notificationGroup: InAppNotificationGroup,
        ) {
            val command = ShowInAppNotification3Command(message, notificationGroup)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showNotificationWithText(message, notificationGroup) }

            viewCommands.afterApply(command)
        }


        // Holds the whole InAppNotification object. A call made while detached keeps that object
        // referenced in the queue until a view attaches and the command is removed.
        inner class ShowInAppNotification4Command(val notification: InAppNotification) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showInAppNotification", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // Takes a resource id for the dialog message; unlike the notification commands, it has its
        // own tag showMessageDialog.
        inner class ShowMessageDialogCommand(val messageId: Int) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showMessageDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showMessageDialog(messageId)
            }
        }

        override fun showMessageDialog(messageId: Int) {
            val command = ShowMessageDialogCommand(messageId)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showMessageDialog(messageId) }

            viewCommands.afterApply(command)
        }


        // The postAction travels inside the command, so the view receives the same
        // DialogPostAction whether the call is delivered directly or replayed later.
        inner class ShowLoginDialogCommand(val postAction: DialogPostAction) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showLoginDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showLoginDialog(postAction)
            }
        }

        override fun showLoginDialog(postAction: DialogPostAction) {
            val command = ShowLoginDialogCommand(postAction)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showLoginDialog(postAction) }

            viewCommands.afterApply(command)
        }


        // Although its tag is showSubscriptionRequiredDialog, both its apply and the method that
        // creates it call cancelPostAction. For the one-execution strategy the tag is only a
        // label.
        inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                // Replays cancelPostAction with the postAction captured at call time.
                view.cancelPostAction(postAction)
            }
        }

        override fun cancelPostAction(postAction: DialogPostAction) {
            val command = ShowSubscriptionRequiredDialogCommand(postAction)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.cancelPostAction(postAction) }

            viewCommands.afterApply(command)
        }


        inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showSignUpDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showSignUpDialog(postAction)
            }
        }

        override fun showSignUpDialog(postAction: DialogPostAction) {
            val command = ShowSignUpDialogCommand(postAction)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showSignUpDialog(postAction) }

            viewCommands.afterApply(command)
        }


        // Tagged showSubscriptionThroughSite, but it relays confirmPostAction, both directly and
        // on replay.
        inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.confirmPostAction(postAction)
            }
        }

        override fun confirmPostAction(postAction: DialogPostAction) {
            val command = ShowSubscriptionThroughSiteCommand(postAction)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.confirmPostAction(postAction) }

            viewCommands.afterApply(command)
        }


        // Both strings are stored as given and replayed in the same order, the file name first and
        // then the extension.
        inner class ShowUnsupportedFileFormatDialogCommand(
            val fileName: String,
            val fileExtension: String,
        ) : ViewCommand<ShareRecipientIndividualPermissionDialogView>(
            "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showUnsupportedFileFormatDialog(fileName, fileExtension)
            }
        }

        override fun showUnsupportedFileFormatDialog(fileName: String, fileExtension: String) {
            val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileExtension)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showUnsupportedFileFormatDialog(fileName, fileExtension) }

            viewCommands.afterApply(command)
        }


        // Has no arguments, but each call still makes a new instance that is queued on its own.
        // Two calls made while detached therefore run twice on the next view that attaches.
        inner class ShowFilesCorruptedDialogCommand :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // showErrorRes is carried by a command tagged showSimpleOkDialog.
        // ShowSimpleOkDialog1Command uses the same tag for showError, which takes a plain string.
        inner class ShowSimpleOkDialogCommand(val messageId: Int) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showSimpleOkDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showErrorRes(messageId)
            }
        }

        override fun showErrorRes(messageId: Int) {
            val command = ShowSimpleOkDialogCommand(messageId)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showErrorRes(messageId) }

            viewCommands.afterApply(command)
        }


        inner class ShowSimpleOkDialog1Command(val message: String) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "showSimpleOkDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showError(message)
            }
        }

        override fun showError(message: String) {
            val command = ShowSimpleOkDialog1Command(message)
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { it.showError(message) }

            viewCommands.afterApply(command)
        }


        // Queued like the other commands, so a dismiss issued while detached still runs once on
        // the next attached view, after any commands queued before it.
        inner class DismissAllDialogsCommand :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "dismissAllDialogs", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // Behaves like DismissAllDialogsCommand but relays dismissAllPopups. Queue order decides
        // whether popups shown earlier in the same detached period are dismissed.
        inner class DismissAllPopupsCommand :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "dismissAllPopups", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // Unlike the loading flag, this setting uses one-execution. A view that attaches after
        // delivery does not get it again; only a call made while no view is attached reaches the
        // next view.
        inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "setKeepScreenOn", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // A back press issued while detached is held and performed once on the next attached view
        // instead of being dropped.
        inner class PerformBackPressedCommand :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "performBackPressed", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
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


        // The button ids and listeners are nullable and are passed through untouched, so a null
        // argument reaches showAlertDialogRes as null. The command, and so the queue, holds the
        // listeners until a view takes the command.
        inner class ShowAlertDialogCommand(
            val messageId: Int, val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?,
        ) : ViewCommand<ShareRecipientIndividualPermissionDialogView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                // Replays all six arguments in their original order, so each button keeps its own
                // listener.
                view.showAlertDialogRes(
                    messageId, positiveButtonId, positiveListener,
                    negativeButtonId, negativeListener, cancelListener
                )
            }
        }

        override fun showAlertDialogRes(
            messageId: Int, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
            negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?,
        ) {
            // The command is built before the view check so that a call made while detached is
            // still queued with all six arguments.
            val command = ShowAlertDialogCommand(
                messageId, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach {
                it.showAlertDialogRes(
                    messageId, positiveButtonId, positiveListener,
                    negativeButtonId, negativeListener, cancelListener
                )
            }

            viewCommands.afterApply(command)
        }


        // The string form of ShowAlertDialogCommand, with the same tag, the same nullable buttons
        // and listeners and the same one-time delivery.
        inner class ShowAlertDialog1Command(
            val message: String, val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?,
        ) : ViewCommand<ShareRecipientIndividualPermissionDialogView>(
            "showAlertDialog", OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.showAlertDialog(
                    message, positiveButtonId, positiveListener,
                    negativeButtonId, negativeListener, cancelListener
                )
            }
        }

        override fun showAlertDialog(
            message: String, positiveButtonId: Int?, positiveListener: DialogInterface.OnClickListener?,
            negativeButtonId: Int?, negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?,
        ) {
            // Captures the message and the optional buttons and listeners before the view check,
            // just as showAlertDialogRes does.
            val command = ShowAlertDialog1Command(
                message, positiveButtonId, positiveListener,
                negativeButtonId, negativeListener, cancelListener
            )
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach {
                it.showAlertDialog(
                    message, positiveButtonId, positiveListener,
                    negativeButtonId, negativeListener, cancelListener
                )
            }

            viewCommands.afterApply(command)
        }


        // The only command for a method declared in this interface. It follows the same
        // one-execution rule as the interface default.
        inner class CloseDialogCommand :
            ViewCommand<ShareRecipientIndividualPermissionDialogView>(
                "closeDialog", OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: ShareRecipientIndividualPermissionDialogView) {
                view.closeDialog()
            }
        }

        // Closes the dialog on every attached view. If none is attached, the close waits in the
        // queue and runs once when a view attaches.
        override fun closeDialog() {
            val command = CloseDialogCommand()
            viewCommands.beforeApply(command)

            if (hasNotView()) return

            views.forEach { view -> view.closeDialog() }

            viewCommands.afterApply(command)
        }
    }
}
