/*
 * Sits between a presenter and the CreateSymbolView instances attached to it, and turns every view
 * call into a command object that is both run and remembered. Each override builds its inner
 * command and hands it to viewCommands so the command's strategy can queue it. It then forwards
 * the call to every attached view, if any, and finally lets the strategy react to the finished
 * delivery. Setup and loading calls use AddToEndSingleStrategy, so a view that attaches later is
 * brought up to date by replay. Dialogs, notifications, dismissals and navigation use
 * OneExecutionStateStrategy, so they reach a view once and are then dropped.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.SublineAnnotationConfig
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state: records each call as a command and replays it to the attached views.
 */
open class `CreateSymbolView$$State` : MvpViewState<CreateSymbolView>(), CreateSymbolView
{
    // Delivered once through DismissViewCommand: if no view is attached, it waits in the queue and
    // runs on the next attach.
    override fun dismissView()
    {
        val command = DismissViewCommand()
        // Queueing happens before the attachment check, so a call made while no view is attached
        // is not lost but kept for replay.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves one-execution commands in the queue until
        // some view actually receives them.
        if (hasNotView()) return
        views.forEach { it.dismissView() }
        // For one-execution commands this removes the command that was just delivered, so a later
        // reattach does not show it again; AddToEndSingle commands stay as the view's remembered
        // state.
        viewCommands.afterApply(command)
    }

    // Recorded with AddToEndSingleStrategy, so a reattaching view receives the newest config again
    // instead of every earlier one.
    override fun setupSublineConfig(config: SublineAnnotationConfig)
    {
        val command = SetupSublineConfigCommand(config)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupSublineConfig(config) }
        viewCommands.afterApply(command)
    }

    // The latest annotation passed here is replayed to any view that attaches later, so a
    // recreated view is initialised with the same annotation again.
    override fun initForEdit(annotation: SymbolAnnotation)
    {
        val command = InitForEditCommand(annotation)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initForEdit(annotation) }
        viewCommands.afterApply(command)
    }

    override fun setLoading(inProgress: Boolean)
    {
        // The command class is SetProgressCommand with the tag setProgress. The boolean is kept,
        // so after setLoading(true) a reattached view still shows loading until setLoading(false)
        // replaces it.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageResId: Int)
    {
        // The four message and notification variants below share the tag showInAppNotification but
        // use different command classes, and each class calls back the same method it was created
        // from.
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(messageResId) }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageResId: Int, type: InAppNotificationGroup)
    {
        val command = ShowInAppNotification1Command(messageResId, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(messageResId, type) }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String)
    {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, type: InAppNotificationGroup)
    {
        val command = ShowInAppNotification3Command(message, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, type) }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification)
    {
        // The InAppNotification object stays referenced by the queued command until a view
        // receives it.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String)
    {
        // showError and showErrorRes share the showSimpleOkDialog tag: the string form goes
        // through ShowSimpleOkDialog1Command and the resource-id form through
        // ShowSimpleOkDialogCommand.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int)
    {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog()
    {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String)
    {
        // Both strings are stored as given and passed unchanged to each view.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, format) }
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction)
    {
        // Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction, so
        // the command name differs from the view method it replays.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction)
    {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction)
    {
        // Stored as ShowSubscriptionRequiredDialogCommand, which replays cancelPostAction.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(message: String, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?)
    {
        // All six arguments, including the nullable listeners, are captured by the command, so the
        // listener objects stay reachable while it waits in the queue; nulls are passed through as
        // null.
        val command = ShowAlertDialog1Command(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(messageResId: Int, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?)
    {
        // Resource-id counterpart of showAlertDialog, recorded as ShowAlertDialogCommand under the
        // same showAlertDialog tag.
        val command = ShowAlertDialogCommand(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageRes: Int)
    {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction)
    {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs()
    {
        // A dismissal requested while detached is queued, so a view that attaches later still
        // receives it once.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    // Same deferred, single delivery as dismissAllDialogs.
    override fun dismissAllPopups()
    {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean)
    {
        // One-execution, so a view attached after this call gets the flag once, but a later
        // reattach does not receive it again.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed()
    {
        // A back press requested while detached is delivered on the next attach rather than
        // dropped.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }


    // Each inner command holds its call's arguments and replays them through apply; the first
    // ViewCommand argument is the tag string and the second is the strategy class.
    inner class SetupSublineConfigCommand(val config: SublineAnnotationConfig) : ViewCommand<CreateSymbolView>("setupSublineConfig", AddToEndSingleStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.setupSublineConfig(config) } }

    inner class InitForEditCommand(val annotation: SymbolAnnotation) : ViewCommand<CreateSymbolView>("initForEdit", AddToEndSingleStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.initForEdit(annotation) } }

    // Tagged setProgress, although the method it replays is setLoading.
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<CreateSymbolView>("setProgress", AddToEndSingleStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.setLoading(inProgress) } }

    inner class DismissViewCommand : ViewCommand<CreateSymbolView>("dismissView", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.dismissView() } }

    // messageId holds the messageResId that was passed to showMessageRes.
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<CreateSymbolView>("showInAppNotification", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showMessageRes(messageId) } }

    inner class ShowInAppNotification1Command(val messageId: Int, val group: InAppNotificationGroup) : ViewCommand<CreateSymbolView>("showInAppNotification", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showNotificationGroup(messageId, group) } }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<CreateSymbolView>("showInAppNotification", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showText(message) } }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<CreateSymbolView>("showInAppNotification", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showNotificationWithText(message, group) } }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<CreateSymbolView>("showInAppNotification", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showInAppNotification(notification) } }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<CreateSymbolView>("showMessageDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showMessageDialog(messageId) } }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<CreateSymbolView>("showLoginDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showLoginDialog(action) } }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<CreateSymbolView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.cancelPostAction(action) } }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<CreateSymbolView>("showSignUpDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showSignUpDialog(action) } }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<CreateSymbolView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.confirmPostAction(action) } }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) : ViewCommand<CreateSymbolView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showUnsupportedFileFormatDialog(fileName, format) } }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<CreateSymbolView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showFilesCorruptedDialog() } }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<CreateSymbolView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showErrorRes(messageId) } }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<CreateSymbolView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.showError(message) } }

    inner class DismissAllDialogsCommand : ViewCommand<CreateSymbolView>("dismissAllDialogs", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.dismissAllDialogs() } }

    inner class DismissAllPopupsCommand : ViewCommand<CreateSymbolView>("dismissAllPopups", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.dismissAllPopups() } }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<CreateSymbolView>("setKeepScreenOn", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.setKeepScreenOn(keepScreenOn) } }

    inner class PerformBackPressedCommand : ViewCommand<CreateSymbolView>("performBackPressed", OneExecutionStateStrategy::class.java)
    { override fun apply(view: CreateSymbolView) { view.performBackPressed() } }

    // Command for the resource-id alert. apply forwards every field in the original order, so each
    // button id stays paired with its listener.
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<CreateSymbolView>("showAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: CreateSymbolView)
        {
            view.showAlertDialogRes(messageId, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }

    // String-message twin of ShowAlertDialogCommand that shares its showAlertDialog tag.
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<CreateSymbolView>("showAlertDialog", OneExecutionStateStrategy::class.java)
    {
        override fun apply(view: CreateSymbolView)
        {
            view.showAlertDialog(message, positiveButtonId, positiveListener, negativeButtonId, negativeListener, cancelListener)
        }
    }
}
