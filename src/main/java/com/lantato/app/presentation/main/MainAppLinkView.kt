/*
 * Declares a Moxy MVP view for handling app links, plus a hand-written view state that buffers
 * calls to it. A presenter calls State, which wraps each call in a ViewCommand and lets that
 * command's strategy record it in viewCommands. State then forwards the call to every attached
 * view and lets the strategy settle the queue. When no view is attached the call is only recorded,
 * and Moxy replays it when a view attaches. Most commands run once; only the progress flag stays
 * queued and is replayed after each attach.
 */
package com.lantato.app.presentation.main

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.base.BaseView
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * OneExecutionStateStrategy is the declared default for the interface, but State below picks a
 * strategy per command. A new abstract method must also get an override and a command class in
 * State, or State will not compile.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MainAppLinkView : BaseView {
    /**
     * State routes this through ShowSharebackConfirmDialogCommand, so a call made while no view is
     * attached still reaches the next view that attaches.
     */
    fun showSharebackConfirmDialog(id: Long)
    /**
     * Goes through OpenLinkCommand, which is removed from the queue once delivered.
     */
    fun openLink(link: String)

    /**
     * Every override follows the same order, and the order matters. beforeApply records the
     * command before the early return, so a call made with no view attached is not lost.
     * afterApply runs only after real delivery, so a one-shot command leaves the queue only once
     * some view has received it.
     */
    class State : MvpViewState<MainAppLinkView>(), MainAppLinkView {

        // Uses AddToEndSingleStrategy: the new command replaces any queued SetProgressCommand and
        // stays queued after delivery. For example, calling true then false leaves only false to
        // replay on the next attach.
        override fun setLoading(isProgress: Boolean) {
            val command = SetProgressCommand(isProgress)
            viewCommands.beforeApply(command)
            // With no view attached the command stays recorded and is applied on the next attach.
            // afterApply is skipped here, so a one-shot command is not removed before anyone has
            // seen it.
            if (hasNotView()) return
            // Delivers to every attached view, not just one; with two views attached, both receive
            // the call.
            views.forEach { it.setLoading(isProgress) }
            viewCommands.afterApply(command)
        }

        // Unlike setLoading, this is a one-shot command and is dropped after delivery, so a view
        // that attaches later is not given the keep-screen flag again.
        override fun setKeepScreenOn(keepScreen: Boolean) {
            val command = SetKeepScreenOnCommand(keepScreen)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setKeepScreenOn(keepScreen) }
            viewCommands.afterApply(command)
        }

        // Queued under TAG_LINK and removed after its first delivery. The link is opened by the
        // views attached at that moment or, if there are none, by the first view to attach.
        override fun openLink(link: String) {
            val command = OpenLinkCommand(link)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.openLink(link) }
            viewCommands.afterApply(command)
        }

        // This method and the four notification overloads below each have their own command class,
        // but all share TAG_IN_APP_NOTIFICATION. OneExecutionStateStrategy does not consult tags,
        // so notifications queued while detached are all replayed in call order.
        override fun showMessageRes(notificationId: Int) {
            val command = ShowInAppNotificationCommand(notificationId)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessageRes(notificationId) }
            viewCommands.afterApply(command)
        }

        override fun showNotificationGroup(
            notificationId: Int,
            inAppNotificationGroup: InAppNotificationGroup
        ) {
            // The group object is held by the command until it is delivered, so the view receives
            // the same instance the caller passed.
            val command = ShowInAppNotification1Command(notificationId, inAppNotificationGroup)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNotificationGroup(notificationId, inAppNotificationGroup) }
            viewCommands.afterApply(command)
        }

        override fun showText(errorNotification: String) {
            val command = ShowInAppNotification2Command(errorNotification)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showText(errorNotification) }
            viewCommands.afterApply(command)
        }

        override fun showNotificationWithText(
            errorNotification: String,
            inAppNotificationGroup: InAppNotificationGroup
        ) {
            val command = ShowInAppNotification3Command(errorNotification, inAppNotificationGroup)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNotificationWithText(errorNotification, inAppNotificationGroup) }
            viewCommands.afterApply(command)
        }

        override fun showInAppNotification(inAppNotification: InAppNotification) {
            val command = ShowInAppNotification4Command(inAppNotification)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showInAppNotification(inAppNotification) }
            viewCommands.afterApply(command)
        }

        // The resource id is passed through untouched; resolving it to text is left to the view.
        override fun showMessageDialog(messageResId: Int) {
            val command = ShowMessageDialogCommand(messageResId)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessageDialog(messageResId) }
            viewCommands.afterApply(command)
        }

        // The DialogPostAction is stored in the command, so a login dialog requested while
        // detached still carries its action when it is replayed.
        override fun showLoginDialog(action: DialogPostAction) {
            val command = ShowLoginDialogCommand(action)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showLoginDialog(action) }
            viewCommands.afterApply(command)
        }

        // Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction,
        // so searching for the method name alone will not find the command class.
        override fun cancelPostAction(action: DialogPostAction) {
            val command = ShowSubscriptionRequiredDialogCommand(action)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.cancelPostAction(action) }
            viewCommands.afterApply(command)
        }

        override fun showSignUpDialog(action: DialogPostAction) {
            val command = ShowSignUpDialogCommand(action)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showSignUpDialog(action) }
            viewCommands.afterApply(command)
        }

        // Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
        override fun confirmPostAction(action: DialogPostAction) {
            val command = ShowSubscriptionThroughSiteCommand(action)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.confirmPostAction(action) }
            viewCommands.afterApply(command)
        }

        // Both strings are stored as given and reach the view in the same order: title first, then
        // extension.
        override fun showUnsupportedFileFormatDialog(title: String, extension: String) {
            val command = ShowUnsupportedFileFormatDialogCommand(title, extension)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showUnsupportedFileFormatDialog(title, extension) }
            viewCommands.afterApply(command)
        }

        override fun showFilesCorruptedDialog() {
            val command = ShowFilesCorruptedDialogCommand()
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showFilesCorruptedDialog() }
            viewCommands.afterApply(command)
        }

        // Uses ShowSimpleOkDialogCommand; its String twin, showError, uses
        // ShowSimpleOkDialog1Command, and both share TAG_OK_DIALOG.
        override fun showErrorRes(message: Int) {
            val command = ShowSimpleOkDialogCommand(message)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showErrorRes(message) }
            viewCommands.afterApply(command)
        }


        override fun showError(message: String) {
            val command = ShowSimpleOkDialog1Command(message)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showError(message) }
            viewCommands.afterApply(command)
        }

        // As a one-shot command, a dismiss issued while detached is replayed in queue order on
        // attach. It runs after any dialog commands queued before it and before those queued after
        // it.
        override fun dismissAllDialogs() {
            val command = DismissAllDialogsCommand()
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.dismissAllDialogs() }
            viewCommands.afterApply(command)
        }


        override fun dismissAllPopups() {
            val command = DismissAllPopupsCommand()
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.dismissAllPopups() }
            viewCommands.afterApply(command)
        }


        // If no view is attached the back action is queued, not dropped, and it happens when the
        // next view attaches.
        override fun performBackPressed() {
            val command = PerformBackPressedCommand()
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.performBackPressed() }
            viewCommands.afterApply(command)
        }

        override fun showSharebackConfirmDialog(id: Long) {
            val command = ShowSharebackConfirmDialogCommand(id)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showSharebackConfirmDialog(id) }
            viewCommands.afterApply(command)
        }

        // All six arguments are stored in the command, listeners included. While no view is
        // attached, the queue keeps references to those listeners until delivery. Null button ids
        // or listeners are passed through as null.
        override fun showAlertDialogRes(
            message: Int,
            positiveButtonResId: Int?,
            positiveClickListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeClickListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
        ) {
            val command = ShowAlertDialogCommand(
                message,
                positiveButtonResId,
                positiveClickListener,
                negativeButtonResId,
                negativeClickListener,
                cancelListener
            )
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach {
                it.showAlertDialogRes(
                    message,
                    positiveButtonResId,
                    positiveClickListener,
                    negativeButtonResId,
                    negativeClickListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(command)
        }

        // Same flow as showAlertDialogRes but with a String message, recorded as
        // ShowAlertDialog1Command under the same TAG_ALERT_DIALOG.
        override fun showAlertDialog(
            message: String,
            positiveButtonResId: Int?,
            positiveClickListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeClickListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
        ) {
            val command = ShowAlertDialog1Command(
                message,
                positiveButtonResId,
                positiveClickListener,
                negativeButtonResId,
                negativeClickListener,
                cancelListener
            )
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach {
                it.showAlertDialog(
                    message,
                    positiveButtonResId,
                    positiveClickListener,
                    negativeButtonResId,
                    negativeClickListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(command)
        }

        // Each command's apply replays the matching view method with its stored arguments. Moxy
        // calls apply when restoring the queue to a newly attached view.
        inner class OpenLinkCommand(val link: String) :
            ViewCommand<MainAppLinkView>(TAG_LINK, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.openLink(link)
            }
        }


        // The id is kept as a Long field, so replay passes exactly the value given to
        // showSharebackConfirmDialog.
        inner class ShowSharebackConfirmDialogCommand(val id: Long) :
            ViewCommand<MainAppLinkView>(
                TAG_SHARE_BACK,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.showSharebackConfirmDialog(id)
            }
        }

        // The only command here built with AddToEndSingleStrategy. viewCommands uses the strategy
        // named in the command, not the interface annotation, so changing this argument changes
        // how the progress flag is replayed.
        inner class SetProgressCommand(val isProgress: Boolean) :
            ViewCommand<MainAppLinkView>(TAG_PROGRESS, AddToEndSingleStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.setLoading(isProgress)
            }
        }

        // apply calls showMessageRes with the stored id, despite the notification-style class
        // name.
        inner class ShowInAppNotificationCommand(val notificationId: Int) :
            ViewCommand<MainAppLinkView>(
                TAG_IN_APP_NOTIFICATION,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.showMessageRes(notificationId)
            }
        }

        // The numbered notification commands differ only in which overload apply calls and in the
        // arguments they store.
        inner class ShowInAppNotification1Command(
            val notificationId: Int,
            val inAppNotificationGroup: InAppNotificationGroup
        ) : ViewCommand<MainAppLinkView>(
            TAG_IN_APP_NOTIFICATION,
            OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: MainAppLinkView) {
                view.showNotificationGroup(notificationId, inAppNotificationGroup)
            }
        }

        inner class ShowInAppNotification2Command(val errorNotification: String) :
            ViewCommand<MainAppLinkView>(
                TAG_IN_APP_NOTIFICATION,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.showText(errorNotification)
            }
        }

        inner class ShowInAppNotification3Command(
            val errorNotification: String,
            val inAppNotificationGroup: InAppNotificationGroup
        ) : ViewCommand<MainAppLinkView>(
            TAG_IN_APP_NOTIFICATION,
            OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: MainAppLinkView) {
                view.showNotificationWithText(errorNotification, inAppNotificationGroup)
            }
        }

        inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
            ViewCommand<MainAppLinkView>(
                TAG_IN_APP_NOTIFICATION,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.showInAppNotification(inAppNotification)
            }
        }

        // Has its own tag, separate from the in-app notification tag, though it also takes a
        // resource id.
        inner class ShowMessageDialogCommand(val messageResId: Int) :
            ViewCommand<MainAppLinkView>(TAG_MESSAGE_DIALOG, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.showMessageDialog(messageResId)
            }
        }

        // apply passes the same DialogPostAction reference that showLoginDialog received.
        inner class ShowLoginDialogCommand(val action: DialogPostAction) :
            ViewCommand<MainAppLinkView>(TAG_LOGIN_DIALOG, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.showLoginDialog(action)
            }
        }

        // apply calls cancelPostAction, which matches the override that creates this command.
        inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
            ViewCommand<MainAppLinkView>(
                TAG_SUBSCRIPTION_REQUIRED_DIALOG,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.cancelPostAction(action)
            }
        }

        inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
            ViewCommand<MainAppLinkView>(TAG_SIGN_UP_DIALOG, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.showSignUpDialog(action)
            }
        }

        // apply calls confirmPostAction, which matches the override that creates this command.
        inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
            ViewCommand<MainAppLinkView>(
                TAG_SUBSCRIPTION_SITE_DIALOG,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.confirmPostAction(action)
            }
        }

        // Both strings are fields, so the pair is kept together until replay.
        inner class ShowUnsupportedFileFormatDialogCommand(
            val title: String,
            val extension: String
        ) : ViewCommand<MainAppLinkView>(
            TAG_SHOW_UNSUPPORTED_FILE_DIALOG,
            OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: MainAppLinkView) {
                view.showUnsupportedFileFormatDialog(title, extension)
            }
        }

        // Has no arguments; every instance replays the same call.
        inner class ShowFilesCorruptedDialogCommand :
            ViewCommand<MainAppLinkView>(
                TAG_FILES_CORRUPTED_DIALOG,
                OneExecutionStateStrategy::class.java
            ) {
            override fun apply(view: MainAppLinkView) {
                view.showFilesCorruptedDialog()
            }
        }

        // Shares TAG_OK_DIALOG with ShowSimpleOkDialog1Command; apply calls showErrorRes with the
        // Int resource.
        inner class ShowSimpleOkDialogCommand(val message: Int) :
            ViewCommand<MainAppLinkView>(TAG_OK_DIALOG, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.showErrorRes(message)
            }
        }

        // apply calls showError with the stored String.
        inner class ShowSimpleOkDialog1Command(val message: String) :
            ViewCommand<MainAppLinkView>(TAG_OK_DIALOG, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.showError(message)
            }
        }

        // Like the other one-shot commands, this is removed only after a view has applied it.
        inner class DismissAllDialogsCommand :
            ViewCommand<MainAppLinkView>(TAG_DISMISS_DIALOGS, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.dismissAllDialogs()
            }
        }

        // Separate from DismissAllDialogsCommand, with its own tag and its own view method.
        inner class DismissAllPopupsCommand :
            ViewCommand<MainAppLinkView>(TAG_DISMISS_ALL_POPUPS, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.dismissAllPopups()
            }
        }

        // Removed after delivery, unlike SetProgressCommand, so the flag is not re-sent on later
        // attaches.
        inner class SetKeepScreenOnCommand(val keepScreen: Boolean) :
            ViewCommand<MainAppLinkView>(TAG_KEEP, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.setKeepScreenOn(keepScreen)
            }
        }

        // Has no arguments; replay simply triggers the view's back handling once.
        inner class PerformBackPressedCommand :
            ViewCommand<MainAppLinkView>(TAG_BACK_PRESSED, OneExecutionStateStrategy::class.java) {
            override fun apply(view: MainAppLinkView) {
                view.performBackPressed()
            }
        }

        // The field is named positiveListener while the override's parameter is
        // positiveClickListener. apply passes it in the positiveClickListener position, so the
        // argument order must stay the same as the override's.
        inner class ShowAlertDialogCommand(
            val message: Int,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeClickListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
        ) : ViewCommand<MainAppLinkView>(
            TAG_ALERT_DIALOG,
            OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: MainAppLinkView) {
                view.showAlertDialogRes(
                    message,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeClickListener,
                    cancelListener
                )
            }
        }

        // String-message counterpart of ShowAlertDialogCommand, with the same field order and the
        // same TAG_ALERT_DIALOG.
        inner class ShowAlertDialog1Command(
            val message: String,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeClickListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
        ) : ViewCommand<MainAppLinkView>(
            TAG_ALERT_DIALOG,
            OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: MainAppLinkView) {
                view.showAlertDialog(
                    message,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeClickListener,
                    cancelListener
                )
            }
        }

        // Tags label commands in the Moxy queue. TAG_IN_APP_NOTIFICATION is shared by five
        // commands, and TAG_OK_DIALOG and TAG_ALERT_DIALOG by two each. Sharing a tag only has an
        // effect under a tag-based strategy.
        companion object {
            private const val TAG_LINK = "openLink"
            private const val TAG_IN_APP_NOTIFICATION = "showInAppNotification"
            private const val TAG_MESSAGE_DIALOG = "showMessageDialog"
            private const val TAG_OK_DIALOG = "showSimpleOkDialog"
            private const val TAG_DISMISS_DIALOGS = "dismissAllDialogs"
            private const val TAG_DISMISS_ALL_POPUPS = "dismissAllPopups"
            private const val TAG_KEEP = "setKeepScreenOn"
            private const val TAG_PROGRESS = "setProgress"
            private const val TAG_BACK_PRESSED = "performBackPressed"
            private const val TAG_ALERT_DIALOG = "showAlertDialog"
            private const val TAG_SHARE_BACK = "showSharebackConfirmDialog"
            private const val TAG_LOGIN_DIALOG = "showLoginDialog"
            private const val TAG_SUBSCRIPTION_REQUIRED_DIALOG = "showSubscriptionRequiredDialog"
            private const val TAG_SIGN_UP_DIALOG = "showSignUpDialog"
            private const val TAG_SUBSCRIPTION_SITE_DIALOG = "showSubscriptionThroughSite"
            private const val TAG_SHOW_UNSUPPORTED_FILE_DIALOG = "showUnsupportedFileFormatDialog"
            private const val TAG_FILES_CORRUPTED_DIALOG = "showFilesCorruptedDialog"
        }
    }
}
