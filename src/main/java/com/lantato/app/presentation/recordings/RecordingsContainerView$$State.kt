/*
 * Keeps calls made on a RecordingsContainerView from being lost when no real view is attached.
 * Each overridden method wraps its arguments in a ViewCommand and lets that command's strategy
 * record it in viewCommands. It then calls the same method on every attached view and reports the
 * delivery back to the strategy. Under OneExecutionStateStrategy a command leaves the queue once
 * it has been delivered; with no view present it waits, and the MvpViewState base replays it when
 * a view attaches. SetProgressCommand is the only command that uses AddToEndSingleStrategy, so its
 * latest value stays queued for views that attach later.
 */
package com.lantato.app.presentation.recordings

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.library.LibraryViewConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements RecordingsContainerView itself, so callers hold this state object as their view. The
 * views and viewCommands it uses come from MvpViewState: views holds the attached views and
 * viewCommands holds the pending queue.
 */
class `RecordingsContainerView$$State` : MvpViewState<RecordingsContainerView>(),
    RecordingsContainerView {
    /**
     * Example: with no view attached, setLoading(true) followed by setLoading(false) leaves only
     * the false command queued, because AddToEndSingleStrategy drops the earlier
     * SetProgressCommand. A view that attaches then gets setLoading(false) once.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        // This must run before delivery so the strategy records the command even when there is no
        // view to receive it now.
        viewCommands.beforeApply(command)
        // With no views attached, the method stops here and afterApply is skipped, so under
        // OneExecutionStateStrategy the command stays queued until the next view attaches.
        if (!hasNotView()) {
            // Calls the view method directly with the same arguments instead of going through
            // command.apply. Both paths reach the same method, so a change to one must be mirrored
            // in the other.
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().setLoading(loading)
            }
            // Lets the strategy react to delivery: OneExecutionStateStrategy removes the command
            // here, while AddToEndSingleStrategy keeps it queued.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each call queues its own ShowRecordingsCommand. Two calls made with no view attached are
     * both replayed, in call order, when a view attaches, and are then removed.
     */
    override fun showRecordings(config: LibraryViewConfig) {
        val command = ShowRecordingsCommand(config)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showRecordings(config)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Both strings are captured in the command, so a later replay shows the values passed in this
     * call.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showUnsupportedFileFormatDialog(fileName, format)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, but each call still queues a separate command, so three calls made while
     * no view is attached replay the dialog three times.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showFilesCorruptedDialog()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * cancelPostAction is queued as a ShowSubscriptionRequiredDialogCommand tagged
     * showSubscriptionRequiredDialog, whose apply calls cancelPostAction. To find this path, look
     * up the command by that class, not by the method name.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().cancelPostAction(action)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Goes through ShowInAppNotification4Command. The numbered notification commands share one tag
     * but are separate classes, each mapped to a different view method.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showInAppNotification(notification)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * showMessageRes is carried by ShowInAppNotificationCommand, the unnumbered one of the five
     * commands tagged showInAppNotification.
     */
    override fun showMessageRes(text: Int) {
        val command = ShowInAppNotificationCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showMessageRes(text)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the DialogPostAction reference until it is delivered, so a replay passes
     * the same object that was given here.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showSignUpDialog(action)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * confirmPostAction is carried by ShowSubscriptionThroughSiteCommand, which is tagged
     * showSubscriptionThroughSite.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().confirmPostAction(action)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The integer text and the group go into ShowInAppNotification1Command; the String variant
     * below uses ShowInAppNotification3Command instead.
     */
    override fun showNotificationGroup(text: Int, type: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(text, type)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showNotificationGroup(text, type)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showNotificationWithText(text: String, type: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, type)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showNotificationWithText(text, type)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * showErrorRes maps to ShowSimpleOkDialogCommand and showError maps to
     * ShowSimpleOkDialog1Command. They share the showSimpleOkDialog tag, but
     * OneExecutionStateStrategy does not use tags to merge commands, so both get queued.
     */
    override fun showErrorRes(text: Int) {
        val command = ShowSimpleOkDialogCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showErrorRes(text)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showMessageDialog(text: Int) {
        val command = ShowMessageDialogCommand(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showMessageDialog(text)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued like any one-shot command, so a dismiss issued while no view is attached still runs
     * on the next view that attaches, after any commands queued before it.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().dismissAllPopups()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showError(text)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued separately from dismissAllPopups, so issuing both runs both, in call order.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().dismissAllDialogs()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showLoginDialog(action)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * showText uses ShowInAppNotification2Command, which carries only the String and no group.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showText(text)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Unlike setLoading, this flag uses OneExecutionStateStrategy, so once delivered it is not
     * replayed to a view that attaches later.
     */
    override fun setKeepScreenOn(keep: Boolean) {
        val command = SetKeepScreenOnCommand(keep)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().setKeepScreenOn(keep)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A back press requested while no view is attached is queued, performed when a view attaches,
     * and then dropped.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().performBackPressed()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The resource-id variant builds ShowAlertDialogCommand, and the String variant below builds
     * ShowAlertDialog1Command. Both carry the showAlertDialog tag.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listeners until it is delivered, so they stay reachable for as
        // long as it waits in the queue.
        val command = ShowAlertDialogCommand(
            messageRes,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showAlertDialogRes(
                    messageRes,
                    positiveButton,
                    positiveListener,
                    negativeButton,
                    negativeListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showAlertDialog(
        message: String,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButton,
            positiveListener,
            negativeButton,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            val iterator: Iterator<RecordingsContainerView> = views.iterator()
            while (iterator.hasNext()) {
                iterator.next().showAlertDialog(
                    message,
                    positiveButton,
                    positiveListener,
                    negativeButton,
                    negativeListener,
                    cancelListener
                )
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Holds the String message along with the nullable button ids and listeners for a replay of
     * showAlertDialog; nulls are passed through as given.
     */
    inner class ShowAlertDialog1Command(message: String, positiveButton: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButton: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<RecordingsContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        val message = message
        val positiveButton = positiveButton
        val positiveListener = positiveListener
        val negativeButton = negativeButton
        val negativeListener = negativeListener
        val cancelListener = cancelListener

        override fun apply(view: RecordingsContainerView) {
            view.showAlertDialog(
                message,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Holds the message resource id. Its apply calls showAlertDialogRes, even though the tag is
     * showAlertDialog.
     */
    inner class ShowAlertDialogCommand(messageRes: Int, positiveButton: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButton: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<RecordingsContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        val messageRes = messageRes
        val positiveButton = positiveButton
        val positiveListener = positiveListener
        val negativeButton = negativeButton
        val negativeListener = negativeListener
        val cancelListener = cancelListener

        override fun apply(view: RecordingsContainerView) {
            view.showAlertDialogRes(
                messageRes,
                positiveButton,
                positiveListener,
                negativeButton,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * apply calls performBackPressed. The performBackPressed tag is only the identifier the strategy
     * sees.
     */
    inner class PerformBackPressedCommand : ViewCommand<RecordingsContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecordingsContainerView) {
            view.performBackPressed()
        }
    }

    /**
     * The constructor argument is stored in keep, which apply reads when the command is replayed.
     */
    inner class SetKeepScreenOnCommand(keep: Boolean) : ViewCommand<RecordingsContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecordingsContainerView) {
            view.setKeepScreenOn(this.keep)
        }

        /**
         * Declared after apply, but still assigned during construction, before apply can ever run.
         */
        val keep = keep
    }

    /**
     * This command and DismissAllDialogsCommand call different view methods, dismissAllPopups and
     * dismissAllDialogs, and each is queued on its own.
     */
    inner class DismissAllPopupsCommand : ViewCommand<RecordingsContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecordingsContainerView) {
            view.dismissAllPopups()
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<RecordingsContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecordingsContainerView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Carries a String message; apply passes it to showError.
     */
    inner class ShowSimpleOkDialog1Command(text: String) : ViewCommand<RecordingsContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        val text = text
        override fun apply(view: RecordingsContainerView) {
            view.showError(this.text)
        }
    }

    /**
     * Carries a resource id; apply passes it to showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(text: Int) : ViewCommand<RecordingsContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        val text = text
        override fun apply(view: RecordingsContainerView) {
            view.showErrorRes(this.text)
        }
    }

    /**
     * This command carries no data. apply calls showFilesCorruptedDialog on each view it reaches.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<RecordingsContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecordingsContainerView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The file name and format are kept as given and passed to showUnsupportedFileFormatDialog in that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(fileName: String, format: String) : ViewCommand<RecordingsContainerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        val fileName = fileName
        val format = format
        override fun apply(view: RecordingsContainerView) {
            view.showUnsupportedFileFormatDialog(this.fileName, this.format)
        }
    }

    /**
     * The four DialogPostAction commands each call a different view method: confirmPostAction,
     * showSignUpDialog, cancelPostAction and showLoginDialog. The action object itself is passed
     * through unchanged.
     */
    inner class ShowSubscriptionThroughSiteCommand(action: DialogPostAction) : ViewCommand<RecordingsContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        val action = action
        override fun apply(view: RecordingsContainerView) {
            view.confirmPostAction(this.action)
        }
    }

    inner class ShowSignUpDialogCommand(action: DialogPostAction) : ViewCommand<RecordingsContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        val action = action
        override fun apply(view: RecordingsContainerView) {
            view.showSignUpDialog(this.action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(action: DialogPostAction) : ViewCommand<RecordingsContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        val action = action
        override fun apply(view: RecordingsContainerView) {
            view.cancelPostAction(this.action)
        }
    }

    inner class ShowLoginDialogCommand(action: DialogPostAction) : ViewCommand<RecordingsContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        val action = action
        override fun apply(view: RecordingsContainerView) {
            view.showLoginDialog(this.action)
        }
    }

    /**
     * apply calls showMessageDialog with the stored resource id.
     */
    inner class ShowMessageDialogCommand(text: Int) : ViewCommand<RecordingsContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        val text = text
        override fun apply(view: RecordingsContainerView) {
            view.showMessageDialog(this.text)
        }
    }

    /**
     * Carries the whole InAppNotification object through to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(notification: InAppNotification) : ViewCommand<RecordingsContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        val notification = notification
        override fun apply(view: RecordingsContainerView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Carries String text plus a group; apply calls showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(text: String, type: InAppNotificationGroup) : ViewCommand<RecordingsContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        val text = text
        val type = type
        override fun apply(view: RecordingsContainerView) {
            view.showNotificationWithText(this.text, this.type)
        }
    }

    /**
     * Carries a String only; apply calls showText.
     */
    inner class ShowInAppNotification2Command(text: String) : ViewCommand<RecordingsContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        val text = text
        override fun apply(view: RecordingsContainerView) {
            view.showText(this.text)
        }
    }

    /**
     * Carries a resource id plus a group; apply calls showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(text: Int, type: InAppNotificationGroup) : ViewCommand<RecordingsContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        val text = text
        val type = type
        override fun apply(view: RecordingsContainerView) {
            view.showNotificationGroup(this.text, this.type)
        }
    }

    /**
     * Carries a resource id only; apply calls showMessageRes.
     */
    inner class ShowInAppNotificationCommand(text: Int) : ViewCommand<RecordingsContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        val text = text
        override fun apply(view: RecordingsContainerView) {
            view.showMessageRes(this.text)
        }
    }

    /**
     * This is the only command here with AddToEndSingleStrategy, so the latest loading flag stays
     * queued after delivery and is applied again to each view that attaches.
     */
    inner class SetProgressCommand(loading: Boolean) : ViewCommand<RecordingsContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        val loading = loading
        override fun apply(view: RecordingsContainerView) {
            view.setLoading(this.loading)
        }
    }

    /**
     * Carries the LibraryViewConfig. Once delivered the command is removed, so a view that
     * attaches later does not receive this config from the queue.
     */
    inner class ShowRecordingsCommand(config: LibraryViewConfig) : ViewCommand<RecordingsContainerView>("showRecordings", OneExecutionStateStrategy::class.java) {
        val config = config
        override fun apply(view: RecordingsContainerView) {
            view.showRecordings(this.config)
        }
    }
}
