/*
 * Records every FeatureRequestView call a presenter makes as a Moxy ViewCommand and forwards it to
 * each attached view. Each override builds a command and hands it to viewCommands.beforeApply so
 * the command's strategy can queue it. It then returns early when no view is attached; otherwise
 * it calls the same method on every view and finally passes the command to afterApply. Each inner
 * command class keeps the call's arguments and replays them through apply when a view attaches
 * later. All commands use OneExecutionStateStrategy except SetProgressCommand, which uses
 * AddToEndSingleStrategy, so only the latest loading flag is kept for views that attach later.
 */
package com.lantato.app.presentation.settings.featurerequest

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the view on the presenter's side. The inherited views and viewCommands hold the
 * attached views and the command queue, and every override below keeps the same order:
 * beforeApply, hasNotView, loop, afterApply.
 */
class `FeatureRequestView$$State` : MvpViewState<FeatureRequestView>(), FeatureRequestView {
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        // The command is built before any view is touched, so the call is queued even when no view
        // is attached.
        val command =
            ShowUnsupportedFileFormatDialogCommand(
                fileName,
                fileFormat
            )
        // beforeApply must come first because it adds the command to the queue according to its
        // strategy, and afterApply later expects to find it there.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so a one-shot command stays
        // queued until a view attaches and it is applied then.
        if (hasNotView()) {
            return
        }
        // Each attached view gets the call directly with the same arguments; the command object is
        // not used here, only kept for replay.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
        // Under OneExecutionStateStrategy, afterApply drops the command from the queue, so a view
        // that attaches afterwards does not get this dialog again.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
        // the same action, so a replay reaches this same method.
        val command =
            ShowSubscriptionThroughSiteCommand(
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // Replay goes through PerformBackPressedCommand, whose apply also calls performBackPressed, so
        // live and replayed calls reach the same method.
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
     * Five notification methods share the tag showInAppNotification: showMessageRes,
     * showNotificationGroup, showText, showNotificationWithText and showInAppNotification. Each
     * uses its own command class, and OneExecutionStateStrategy does not merge by tag, so each
     * call is queued and replayed on its own.
     */
    override fun showNotificationGroup(
        notificationResId: Int,
        group: InAppNotificationGroup
    ) {
        val command =
            ShowInAppNotification1Command(
                notificationResId,
                group
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(notificationResId, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // ShowFilesCorruptedDialogCommand.apply calls showFilesCorruptedDialog.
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

    /**
     * Message and group are both kept in ShowInAppNotification3Command, so a replay shows the same
     * text in the same group.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command =
            ShowInAppNotification3Command(
                message,
                group
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(message, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setLoading is the only method whose command uses AddToEndSingleStrategy. beforeApply removes
     * any earlier SetProgressCommand before appending this one, so after setLoading(true) then
     * setLoading(false) the queue holds just false, and a view attaching later is set to not
     * loading.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(inProgress)
        }
        // Under AddToEndSingleStrategy, afterApply leaves this command in the queue, unlike the
        // one-shot commands, so every view that attaches later gets the last value.
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
        // with the stored action.
        val command =
            ShowSubscriptionRequiredDialogCommand(
                action
            )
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
     * The resource id is stored as given; turning it into text is left to the view's
     * showMessageRes.
     */
    override fun showMessageRes(notificationResId: Int) {
        val command =
            ShowInAppNotificationCommand(
                notificationResId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(notificationResId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command =
            ShowMessageDialogCommand(
                messageResId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The email string is kept in the command, so a view attaching while the command is still
     * queued gets the same value once, after which it is removed.
     */
    override fun showEmailError(email: String) {
        val command = ShowEmailErrorCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEmailError(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The listeners are captured in ShowAlertDialog1Command, so a replayed dialog calls back into
     * the same listener objects that were passed to this call.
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
        if (hasNotView()) {
            return
        }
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
     * Same flow as showAlertDialog but with a message resource id. It is recorded as
     * ShowAlertDialogCommand, which shares the showAlertDialog tag with ShowAlertDialog1Command
     * yet is queued separately.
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
        if (hasNotView()) {
            return
        }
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

    override fun preFillEmail(email: String) {
        val command = PreFillEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.preFillEmail(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * clearInputFields takes no arguments, yet each call makes a fresh command. Two calls while no
     * view is attached queue two commands, and both run when a view attaches.
     */
    override fun clearInputFields() {
        val command = ClearInputFieldsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.clearInputFields()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction goes into the command, so a replayed login dialog receives the same
     * action object.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command =
            ShowLoginDialogCommand(
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // dismissAllDialogs and dismissAllPopups use separate commands, so each replays only its own view
        // method.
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

    /**
     * The sign-up dialog gets the same treatment as the login dialog, with its own command class
     * and tag.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command =
            ShowSignUpDialogCommand(
                action
            )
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
     * showErrorRes and showError share the showSimpleOkDialog tag but differ in argument: a
     * resource id here, a raw message string in showError.
     */
    override fun showErrorRes(messageResId: Int) {
        val command =
            ShowSimpleOkDialogCommand(
                messageResId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its command is one-shot like the others: once applied to the attached views it is removed.
     * So, unlike setLoading, the value is not restored to a view that attaches afterwards.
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
     * The whole InAppNotification is held by reference in the command until it is applied.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command =
            ShowInAppNotification4Command(
                notification
            )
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
     * Each inner command passes its stored arguments to one view method in apply. The tag string
     * and strategy class given to ViewCommand decide how the queue treats it, and the tag does not
     * always match the method name.
     */
    inner class ClearInputFieldsCommand : ViewCommand<FeatureRequestView>(
        "clearInputFields",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FeatureRequestView) {
            view.clearInputFields()
        }
    }

    /**
     * Holds the email passed to showEmailError for a single delivery.
     */
    inner class ShowEmailErrorCommand constructor(val email: String) :
        ViewCommand<FeatureRequestView>(
            "showEmailError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showEmailError(email)
        }
    }

    /**
     * Holds the email passed to preFillEmail for a single delivery.
     */
    inner class PreFillEmailCommand constructor(val email: String) :
        ViewCommand<FeatureRequestView>(
            "preFillEmail",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.preFillEmail(email)
        }
    }

    /**
     * Tagged setProgress while calling setLoading. When replacing earlier commands,
     * AddToEndSingleStrategy matches them by class, not by tag.
     */
    inner class SetProgressCommand constructor(val inProgress: Boolean) :
        ViewCommand<FeatureRequestView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Replays the resource id through showMessageRes, the method that queues this command.
     */
    inner class ShowInAppNotificationCommand constructor(val notificationResId: Int) :
        ViewCommand<FeatureRequestView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showMessageRes(notificationResId)
        }
    }

    /**
     * Keeps both the resource id and the group for showNotificationGroup.
     */
    inner class ShowInAppNotification1Command constructor(
        val notificationResId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<FeatureRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeatureRequestView) {
            view.showNotificationGroup(notificationResId, group)
        }
    }

    /**
     * Replays the plain message through showText.
     */
    inner class ShowInAppNotification2Command constructor(val message: String) :
        ViewCommand<FeatureRequestView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command constructor(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<FeatureRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeatureRequestView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Replays the stored notification through showInAppNotification.
     */
    inner class ShowInAppNotification4Command constructor(val notification: InAppNotification) :
        ViewCommand<FeatureRequestView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Holds the resource id of showMessageDialog until it is applied once.
     */
    inner class ShowMessageDialogCommand constructor(val messageResId: Int) :
        ViewCommand<FeatureRequestView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Each of these action commands stores the DialogPostAction and passes it to the view method
     * in apply; here showLoginDialog.
     */
    inner class ShowLoginDialogCommand constructor(val action: DialogPostAction) :
        ViewCommand<FeatureRequestView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction, the method that queues this command.
     */
    inner class ShowSubscriptionRequiredDialogCommand constructor(val action: DialogPostAction) :
        ViewCommand<FeatureRequestView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * apply calls showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand constructor(val action: DialogPostAction) :
        ViewCommand<FeatureRequestView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction, the method that queues this command.
     */
    inner class ShowSubscriptionThroughSiteCommand constructor(val action: DialogPostAction) :
        ViewCommand<FeatureRequestView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are replayed in the order given, fileName first, then fileFormat.
     */
    inner class ShowUnsupportedFileFormatDialogCommand constructor(
        val fileName: String,
        val fileFormat: String
    ) : ViewCommand<FeatureRequestView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeatureRequestView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<FeatureRequestView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Replays the resource id through showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand constructor(val messageResId: Int) :
        ViewCommand<FeatureRequestView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * Replays the message string through showError.
     */
    inner class ShowSimpleOkDialog1Command constructor(val message: String) :
        ViewCommand<FeatureRequestView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<FeatureRequestView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<FeatureRequestView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Stores the flag for one delivery only, as OneExecutionStateStrategy removes the command
     * after it is applied.
     */
    inner class SetKeepScreenOnCommand constructor(val keepScreenOn: Boolean) :
        ViewCommand<FeatureRequestView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * apply calls performBackPressed, matching the method that queues this command.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<FeatureRequestView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FeatureRequestView) {
            view.performBackPressed()
        }
    }

    /**
     * Nullable button ids and listeners are kept as given, and a null is passed through to
     * showAlertDialogRes unchanged, so the view decides what a missing button means.
     */
    inner class ShowAlertDialogCommand constructor(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FeatureRequestView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeatureRequestView) {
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
     * Counterpart of ShowAlertDialogCommand for a string message; its apply calls showAlertDialog
     * rather than showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command constructor(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FeatureRequestView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeatureRequestView) {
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
