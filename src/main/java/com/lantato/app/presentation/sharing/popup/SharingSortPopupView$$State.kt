/*
 * Buffers calls made on SharingSortPopupView so that Moxy can forward them to the views attached
 * now and replay them to views that attach later. Each overridden view method wraps its arguments
 * in an inner ViewCommand and passes it to the inherited viewCommands queue through beforeApply.
 * It then calls the same method on every attached view and reports the command through afterApply.
 * The command's strategy decides what the queue keeps. setLoading uses AddToEndSingleStrategy, so
 * only its latest value survives; every other command uses OneExecutionStateStrategy and is
 * dropped once a view has run it. Each command's apply calls one view method with the stored
 * arguments, which is how queued commands reach a view that attaches later.
 */
package com.lantato.app.presentation.sharing.popup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SharingSortPopupView$$State` : MvpViewState<SharingSortPopupView>(), SharingSortPopupView {
    /**
     * AddToEndSingleStrategy replaces any earlier SetProgressCommand in the queue during
     * beforeApply. So a view that attaches after setLoading(true) and then setLoading(false)
     * receives only false.
     */
    override fun setLoading(progress: Boolean) {
        SetProgressCommand(progress)
            .run {
                // Queuing happens before the view check, so a call made while no view is attached
                // is still kept and can reach the next view that attaches.
                viewCommands.beforeApply(this)

                // Returning here skips afterApply, so a one-shot command stays queued and runs
                // once on the next attached view. For setLoading, the command kept is the one
                // carrying the latest value.
                if (hasNotView()) return

                val viewsCopy = views

                // The live call goes straight to each view rather than through the command's
                // apply. Both paths invoke the same view method with the same arguments.
                viewsCopy.forEach {
                    it.setLoading(progress)
                }

                // afterApply lets the strategy act once the views have run the command. For the
                // one-shot commands it removes them, so a view that re-attaches does not get them
                // again.
                viewCommands.afterApply(this)
            }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The five notification commands all share the tag "showInAppNotification" but are
        // separate classes. Each one's apply calls a different view method, so a replay uses the
        // variant that was originally called.
        ShowInAppNotification4Command(notification)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showInAppNotification(notification)
                }

                viewCommands.afterApply(this)
            }
    }

    /**
     * Text and group are stored together, so a replay passes the same pair to
     * showNotificationWithText.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        ShowInAppNotification3Command(text, group)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showNotificationWithText(text, group)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showText(text: String) {
        ShowInAppNotification2Command(text)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showText(text)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup,
    ) {
        // The id is stored with its group. On replay, apply calls showNotificationGroup rather
        // than showMessageRes, even though both take an Int.
        ShowInAppNotification1Command(notificationId, group)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showNotificationGroup(notificationId, group)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showMessageRes(notificationId: Int) {
        // Only the id is stored here, and apply turns it back into showMessageRes.
        // ShowInAppNotification1Command handles the id-with-group variant instead.
        ShowInAppNotificationCommand(notificationId)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showMessageRes(notificationId)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showMessageDialog(messageId: Int) {
        // If no view is attached, the dialog for this message id appears once on the next attach
        // and is then dropped from the queue.
        ShowMessageDialogCommand(messageId)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showMessageDialog(messageId)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showSignUpDialog(dialogPostAction: DialogPostAction) {
        // The DialogPostAction is stored as given and passed unchanged to the view, both on the
        // live call and on any replay.
        ShowSignUpDialogCommand(dialogPostAction)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showSignUpDialog(dialogPostAction)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showLoginDialog(dialogPostAction: DialogPostAction) {
        // As with showSignUpDialog, the action travels unchanged through the command to
        // showLoginDialog.
        ShowLoginDialogCommand(dialogPostAction)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showLoginDialog(dialogPostAction)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun cancelPostAction(dialogPostAction: DialogPostAction) {
        // cancelPostAction is queued through ShowSubscriptionRequiredDialogCommand under the tag
        // "showSubscriptionRequiredDialog". That command's apply calls cancelPostAction with the
        // stored action.
        ShowSubscriptionRequiredDialogCommand(dialogPostAction)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.cancelPostAction(dialogPostAction)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun confirmPostAction(dialogPostAction: DialogPostAction) {
        // confirmPostAction is queued through ShowSubscriptionThroughSiteCommand under the tag
        // "showSubscriptionThroughSite". That command's apply calls confirmPostAction.
        ShowSubscriptionThroughSiteCommand(dialogPostAction)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.confirmPostAction(dialogPostAction)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        // fileName and format are kept in one command, so a replay shows the dialog for the same
        // file and format pair.
        ShowUnsupportedFileFormatDialogCommand(fileName, format)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showUnsupportedFileFormatDialog(fileName, format)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showFilesCorruptedDialog() {
        // No arguments are captured, but each call still queues its own command. Two calls made
        // while detached therefore produce two showFilesCorruptedDialog calls on the next attach.
        ShowFilesCorruptedDialogCommand()
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showFilesCorruptedDialog()
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showErrorRes(messageId: Int) {
        // showErrorRes and showError share the tag "showSimpleOkDialog" through two command
        // classes. Which view method a replay uses depends on which one was called.
        ShowSimpleOkDialogCommand(messageId)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showErrorRes(messageId)
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showError(message: String) {
        // The message string is held as given and passed back to showError unchanged.
        ShowSimpleOkDialog1Command(message)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showError(message)
                }

                viewCommands.afterApply(this)
            }
    }

    /**
     * Queued under "dismissAllDialogs"; dismissAllPopups below uses the separate tag
     * "dismissAllPopups".
     */
    override fun dismissAllDialogs() {
        DismissAllDialogsCommand()
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.dismissAllDialogs()
                }

                viewCommands.afterApply(this)
            }
    }

    override fun dismissAllPopups() {
        // No state is carried. If nothing is attached, the dismissal is queued and runs once on
        // the next attached view.
        DismissAllPopupsCommand()
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.dismissAllPopups()
                }

                viewCommands.afterApply(this)
            }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // keepScreenOn is one-shot here, unlike setLoading. Once an attached view has received the
        // value, a view that attaches later does not get it replayed.
        SetKeepScreenOnCommand(keepScreenOn)
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.setKeepScreenOn(keepScreenOn)
                }

                viewCommands.afterApply(this)
            }
    }

    /**
     * performBackPressed is queued under the tag "performBackPressed" as a one-shot command.
     */
    override fun performBackPressed() {
        PerformBackPressedCommand()
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.performBackPressed()
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // The command holds all six arguments, including the listeners and any nulls, until a view
        // runs it. A queued dialog therefore keeps references to those listeners while no view is
        // attached.
        ShowAlertDialogCommand(
            messageId,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener,
        )
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    // The live call passes the arguments in the same order the command stores
                    // them. Null button ids and listeners are forwarded as null.
                    it.showAlertDialogRes(
                        messageId,
                        positiveButtonTextId,
                        positiveListener,
                        negativeButtonTextId,
                        negativeListener,
                        cancelListener,
                    )
                }

                viewCommands.afterApply(this)
            }
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // This is the String-message counterpart of showAlertDialogRes. Both commands use the tag
        // "showAlertDialog" and differ only in which view method apply calls.
        ShowAlertDialog1Command(
            message,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener,
        )
            .run {
                viewCommands.beforeApply(this)

                if (hasNotView()) return

                val viewsCopy = views

                viewsCopy.forEach {
                    it.showAlertDialog(
                        message,
                        positiveButtonTextId,
                        positiveListener,
                        negativeButtonTextId,
                        negativeListener,
                        cancelListener,
                    )
                }

                viewCommands.afterApply(this)
            }
    }

    /**
     * Holds the text variant of the alert dialog; apply replays showAlertDialog with the stored
     * message and options.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<SharingSortPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener,
            )
        }
    }

    /**
     * apply calls showAlertDialogRes, so this class, not ShowAlertDialog1Command, backs the
     * resource-id variant.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<SharingSortPopupView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener,
            )
        }
    }

    /**
     * apply calls performBackPressed.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SharingSortPopupView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.performBackPressed()
        }
    }

    /**
     * Stores the flag given to setKeepScreenOn and replays it on a view that attaches before the
     * command has run.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SharingSortPopupView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * apply calls dismissAllPopups and carries no arguments.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SharingSortPopupView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.dismissAllPopups()
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<SharingSortPopupView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Holds a plain message string; apply calls showError, although the tag names the simple OK
     * dialog.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SharingSortPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showError(message)
        }
    }

    /**
     * Holds a message id; apply calls showErrorRes under the shared "showSimpleOkDialog" tag.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<SharingSortPopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * apply calls showFilesCorruptedDialog, carrying no arguments.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SharingSortPopupView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Both strings are handed back to showUnsupportedFileFormatDialog in the order they were
     * stored.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String,
    ) : ViewCommand<SharingSortPopupView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: SharingSortPopupView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * apply calls confirmPostAction with the action captured when confirmPostAction was invoked.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SharingSortPopupView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: SharingSortPopupView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * apply calls cancelPostAction with the action captured when cancelPostAction was invoked.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSortPopupView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: SharingSortPopupView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showLoginDialog with the stored DialogPostAction.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSortPopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Replays showSignUpDialog with the stored DialogPostAction.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSortPopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Replays showMessageDialog with the stored message id.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<SharingSortPopupView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The id-only notification variant; apply calls showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SharingSortPopupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: SharingSortPopupView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Carries an id plus group; apply calls showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup,
    ) : ViewCommand<SharingSortPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: SharingSortPopupView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Carries only text; apply calls showText.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SharingSortPopupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: SharingSortPopupView) {
            view.showText(text)
        }
    }

    /**
     * Carries text plus group; apply calls showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup,
    ) : ViewCommand<SharingSortPopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: SharingSortPopupView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Carries a whole InAppNotification object; apply calls showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SharingSortPopupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: SharingSortPopupView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * This is the only command here with AddToEndSingleStrategy, so the queue keeps at most one
     * SetProgressCommand. Its tag "setProgress" differs from the method name setLoading.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<SharingSortPopupView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingSortPopupView) {
            view.setLoading(progress)
        }
    }
}
