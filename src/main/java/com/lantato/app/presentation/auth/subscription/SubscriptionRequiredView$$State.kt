/*
 * Records each call made on SubscriptionRequiredView as a Moxy command and passes it on to every
 * attached view, so a presenter can call the view whether or not a screen is attached. Each
 * override first builds a command that holds its arguments. It hands the command to
 * viewCommands.beforeApply so the strategy can store it, returns early if no view is attached, and
 * otherwise calls the same method on each view in views before calling afterApply. Each command's
 * apply repeats the call on a single view, which is how stored commands reach a view that attaches
 * later. AddToEndSingleStrategy keeps only the newest command of a class, and
 * OneExecutionStateStrategy keeps a command only until it has been delivered once.
 */
package com.lantato.app.presentation.auth.subscription

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Name is referenced by Moxy's generated view state provider.
class `SubscriptionRequiredView$$State` :
    MvpViewState<SubscriptionRequiredView>(), SubscriptionRequiredView {

    /**
     * Under AddToEndSingleStrategy, beforeApply removes any earlier
     * SetLoginLayoutVisibilityCommand before adding this one. Calling with true and then false
     * while no view is attached therefore leaves only the false command to replay when a view
     * attaches.
     */
    override fun setLoginLayoutVisibility(visible: Boolean) {
        val command = SetLoginLayoutVisibilityCommand(visible)
        // beforeApply has to run before the hasNotView check, because it is the step that stores
        // the command; a call made while no view is attached is kept rather than lost.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply. For one-shot commands this leaves the command stored,
        // so it still runs once when a view attaches.
        if (hasNotView()) return

        // views can hold more than one attached view, and each one gets the same call with the
        // same argument.
        for (view in views) {
            view.setLoginLayoutVisibility(visible)
        }

        // afterApply is where OneExecutionStateStrategy drops a command once it has been
        // delivered; an AddToEndSingleStrategy command stays stored as the latest state.
        viewCommands.afterApply(command)
    }

    /**
     * The price string is passed on unchanged. Only the newest price command is kept for replay,
     * because the strategy removes earlier commands of the same class.
     */
    override fun setSubscriptionPrice(price: String) {
        val command = SetSubscriptionPriceCommand(price)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setSubscriptionPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments are captured. Since the command is one-shot, the dialog is not shown again when
     * a view is later restored from the kept state.
     */
    override fun showUpdateProfileDialog() {
        val command = ShowUpdateProfileDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUpdateProfileDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command class and tag use the name setProgress, while the view method is setLoading.
     * AddToEndSingleStrategy matches by class, so repeated calls keep only the newest inProgress
     * value.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This override and the next four all build commands tagged showInAppNotification, but each
     * uses its own one-shot class. Two notifications issued before a view attaches are therefore
     * both stored, in call order, rather than merged.
     */
    override fun showMessageRes(messageRes: Int) {
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both messageRes and group are stored on the command, so a delayed delivery shows the same
     * grouped notification.
     */
    override fun showNotificationGroup(
        messageRes: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(
            messageRes,
            group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(
                messageRes,
                group
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message text is captured as given and shown once; a later view restore does not repeat
     * it.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the string counterpart of showNotificationGroup; the message and the group travel
     * together in one command.
     */
    override fun showNotificationWithText(
        message: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(
            message,
            group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(
                message,
                group
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the whole InAppNotification object while it is stored and hands that same
     * reference to the view.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageRes: Int) {
        // Tagged "showMessageDialog"; apply forwards showMessageDialog with the same resource id.
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // dismissAllPopups and dismissAllDialogs use separate commands with separate tags,
        // "dismissAllPopups" and "dismissAllDialogs".
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        // Dispatch goes by what apply calls: this command, tagged "showLoginDialog", forwards
        // showLoginDialog. The same holds for the post-action commands that follow.
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction passed here is stored on the command, so a cancel requested before a
     * view attaches still reaches the view with the same action.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both names are stored and passed to the view in the same order, with fileName first.
     */
    override fun showUnsupportedFileFormatDialog(
        fileName: String,
        formatName: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(
            fileName,
            formatName
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(
                fileName,
                formatName
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Tagged "showFilesCorruptedDialog" and one-shot; apply forwards showFilesCorruptedDialog.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes and showError share the showSimpleOkDialog tag but use separate one-shot
     * classes: one carries a resource id and the other a literal string.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this is one-shot, a dismiss requested while no view is attached is delivered once on
     * attach and then removed.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the AddToEndSingleStrategy setters above, this command is one-shot. The flag is
     * applied once and is not applied again when a view is later restored from stored state.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // Tagged "performBackPressed" and one-shot; apply forwards performBackPressed.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The optional button ids and the three listeners are captured on the command, and nulls are
     * stored and passed on as they are. The listeners stay referenced for as long as the command
     * is stored.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * This mirrors showAlertDialogRes but takes a literal message. Its command shares the
     * showAlertDialog tag yet is a separate class, so the two never replace each other.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * As an inner class, each command holds a reference to this view state. The visible flag is
     * fixed when the command is built and reused on every replay.
     */
    inner class SetLoginLayoutVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<SubscriptionRequiredView>(
        "setLoginLayoutVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.setLoginLayoutVisibility(visible)
        }
    }

    inner class SetSubscriptionPriceCommand(
        val price: String
    ) : ViewCommand<SubscriptionRequiredView>(
        "setSubscriptionPrice",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.setSubscriptionPrice(price)
        }
    }

    /**
     * The command has no fields, so every instance does the same thing. Being one-shot, a call
     * made before any view attaches is shown on attach and then removed.
     */
    inner class ShowUpdateProfileDialogCommand : ViewCommand<SubscriptionRequiredView>(
        "showUpdateProfileDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showUpdateProfileDialog()
        }
    }

    /**
     * The tag string says setProgress while apply calls setLoading; the strategy matches commands
     * by class, not by this tag.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<SubscriptionRequiredView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.setLoading(inProgress)
        }
    }

    inner class ShowInAppNotificationCommand(
        val messageRes: Int
    ) : ViewCommand<SubscriptionRequiredView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showMessageRes(messageRes)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageRes: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SubscriptionRequiredView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showNotificationGroup(
                messageRes,
                group
            )
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<SubscriptionRequiredView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SubscriptionRequiredView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showNotificationWithText(
                message,
                group
            )
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SubscriptionRequiredView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(
        val messageResId: Int
    ) : ViewCommand<SubscriptionRequiredView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SubscriptionRequiredView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SubscriptionRequiredView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SubscriptionRequiredView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<SubscriptionRequiredView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<SubscriptionRequiredView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showUnsupportedFileFormatDialog(
                fileName,
                formatName
            )
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SubscriptionRequiredView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int
    ) : ViewCommand<SubscriptionRequiredView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<SubscriptionRequiredView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showError(message)
        }
    }

    /**
     * This command is kept apart from DismissAllPopupsCommand; running one never runs the other.
     */
    inner class DismissAllDialogsCommand : ViewCommand<SubscriptionRequiredView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<SubscriptionRequiredView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<SubscriptionRequiredView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<SubscriptionRequiredView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds every argument of showAlertDialogRes, so a dialog requested while no view is attached
     * can still be built on attach with its buttons and listeners.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SubscriptionRequiredView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Has the same fields as ShowAlertDialogCommand except that the message is a String rather
     * than a resource id.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SubscriptionRequiredView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SubscriptionRequiredView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }
}
