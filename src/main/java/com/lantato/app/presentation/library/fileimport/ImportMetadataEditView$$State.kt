/*
 * Adapts ImportMetadataEditView to Moxy's view-state model, so its presenter can drive the
 * metadata editor whether or not a view is attached. Every method builds an inner ViewCommand from
 * its arguments, calls viewCommands.beforeApply, returns early if no view is attached, calls each
 * attached view directly and finally calls viewCommands.afterApply. The editor commands for the
 * field list, controls, counter, navigation and save buttons, closing and loading use
 * AddToEndSingleStrategy, so the latest command of each class stays queued and is replayed to
 * every view that attaches later. The dialog, notification, dismissal, keep-screen-on and
 * back-press commands use OneExecutionStateStrategy and are delivered once.
 */
package com.lantato.app.presentation.library.fileimport

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.MetadataField
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command and replays it to every attached view.
class `ImportMetadataEditView$$State` : MvpViewState<ImportMetadataEditView>(), ImportMetadataEditView {
    /**
     * Creating the command before checking for views lets beforeApply record it first; if a view
     * is attached, afterApply then removes that same instance.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        // Leaving here skips afterApply, so a one-execution command stays queued and the state
        // replays it when a view attaches.
        if (hasNotView()) {
            return
        }
        // Each attached view receives the call once; with two views attached, both are called
        // before the single afterApply.
        for (view in views) {
            view.performBackPressed()
        }
        // afterApply is reached only after every view call returns, so an exception thrown by a
        // view leaves the command queued.
        viewCommands.afterApply(command)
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
    override fun showUnsupportedFileFormatDialog(fileName: String, message: String) {
        // fileName and message are stored in this order, and the command's apply passes them back
        // in the same order.
        val command = ShowUnsupportedFileFormatDialogCommand(
            fileName,
            message
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, message)
        }
        viewCommands.afterApply(command)
    }
    override fun cancelPostAction(postAction: DialogPostAction) {
        // cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the same postAction.
        val command = ShowSubscriptionRequiredDialogCommand(
            postAction
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }
    /**
     * Login requests made while no view is attached wait in the queue with their postAction and
     * run once on attach.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoginDialog(postAction)
        }
        viewCommands.afterApply(command)
    }
    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSignUpDialog(postAction)
        }
        viewCommands.afterApply(command)
    }
    override fun confirmPostAction(postAction: DialogPostAction) {
        // confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same postAction.
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.confirmPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }
    override fun showMessageDialog(messageRes: Int) {
        // Each call queues its own command while detached, so two message dialogs requested before
        // a view attaches are both shown, in call order.
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageRes)
        }
        viewCommands.afterApply(command)
    }
    override fun showMessageRes(messageRes: Int) {
        // Resource-id messages go through ShowInAppNotificationCommand, one of five classes
        // sharing the showInAppNotification tag.
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(messageRes)
        }
        viewCommands.afterApply(command)
    }
    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        // The value named messageRes and the group are forwarded together and unchanged.
        val command = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(messageRes, group)
        }
        viewCommands.afterApply(command)
    }
    override fun showText(text: String) {
        // Plain text notifications use ShowInAppNotification2Command, so they queue separately
        // from resource-id notifications.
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
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Text and group are kept together in one command, so a replay cannot pair a text with
        // another call's group.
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
    override fun showInAppNotification(notification: InAppNotification) {
        // The notification is stored as passed; a replay hands the same instance to the view.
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
    override fun setLoading(loading: Boolean) {
        // setLoading is recorded as SetProgressCommand; with AddToEndSingleStrategy,
        // setLoading(true) followed by setLoading(false) leaves only the false command queued, and
        // each later attach replays it.
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }
    override fun showErrorRes(messageRes: Int) {
        // Resource-id errors and String errors use separate command classes that share the
        // showSimpleOkDialog tag.
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageRes)
        }
        viewCommands.afterApply(command)
    }
    override fun showError(message: String) {
        // The message String is stored in ShowSimpleOkDialog1Command and replayed once if no view
        // was attached.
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
    override fun dismissAllDialogs() {
        // Dismissal is one-execution: when a view attaches, it runs in call order relative to the
        // other queued one-execution commands.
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
    override fun dismissAllPopups() {
        // Popup dismissal is separate from dialog dismissal, with its own command class and tag.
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
    override fun setKeepScreenOn(enable: Boolean) {
        // Keep-screen-on is one-execution here, unlike the editor state commands, so a view
        // attaching after a delivered call does not get the flag again.
        val command = SetKeepScreenOnCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setKeepScreenOn(enable)
        }
        viewCommands.afterApply(command)
    }
    override fun showAlertDialogRes(messageRes: Int, buttonTitleRes1: Int?, listener1: DialogInterface.OnClickListener?, buttonTitleRes2: Int?, listener2: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // The three nullable listener arguments are stored with the resource ids in the command,
        // so the command holds those listener objects while queued.
        val command = ShowAlertDialogCommand(messageRes, buttonTitleRes1, listener1, buttonTitleRes2, listener2, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(messageRes, buttonTitleRes1, listener1, buttonTitleRes2, listener2, cancelListener)
        }
        viewCommands.afterApply(command)
    }
    override fun showAlertDialog(text: String, buttonTitle1: Int?, listener1: DialogInterface.OnClickListener?, buttonTitle2: Int?, listener2: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // Same flow as showAlertDialogRes but with a String message; the button titles are still
        // nullable Ints.
        val command = ShowAlertDialog1Command(text, buttonTitle1, listener1, buttonTitle2, listener2, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(text, buttonTitle1, listener1, buttonTitle2, listener2, cancelListener)
        }
        viewCommands.afterApply(command)
    }
    override fun updateList(list: List<MetadataField>) {
        // Under AddToEndSingleStrategy a new call replaces the queued UpdateListCommand; after a
        // list of three fields and then a list of five, only the five-field list is replayed to a
        // view that attaches.
        val command = UpdateListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateList(list)
        }
        viewCommands.afterApply(command)
    }
    override fun updateControls(allowTag: Boolean) {
        // allowTag is kept as the last value passed, so a reattached view gets the controls state
        // from the latest call only.
        val command = UpdateControlsCommand(allowTag)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateControls(allowTag)
        }
        viewCommands.afterApply(command)
    }
    override fun updateCounterView(count: Int, allCount: Int) {
        // count and allCount travel in one command, so a replay always pairs them as given in the
        // same call, e.g. 2 and 7 from one call rather than 2 from one call and 9 from another.
        val command = UpdateCounterViewCommand(count, allCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateCounterView(count, allCount)
        }
        viewCommands.afterApply(command)
    }
    override fun setNextButtonEnabled(enable: Boolean) {
        // Each navigation button has its own command class, so replacing the queued next-button
        // state does not touch the previous- or save-button state.
        val command = SetNextButtonEnabledCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setNextButtonEnabled(enable)
        }
        viewCommands.afterApply(command)
    }
    override fun setPrevButtonEnabled(enable: Boolean) {
        val command = SetPrevButtonEnabledCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPrevButtonEnabled(enable)
        }
        viewCommands.afterApply(command)
    }
    override fun setSaveButtonEnabled(enable: Boolean) {
        // Like the navigation buttons, the save button's latest enabled state stays queued and is
        // replayed on attach.
        val command = SetSaveButtonEnabledCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSaveButtonEnabled(enable)
        }
        viewCommands.afterApply(command)
    }
    override fun closeDialog() {
        // closeDialog is recorded with AddToEndSingleStrategy rather than with one-execution,
        // unlike the other dialog-related calls.
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.closeDialog()
        }
        viewCommands.afterApply(command)
    }
    /**
     * The list is kept as passed; apply hands it back to updateList on replay.
     */
    inner class UpdateListCommand(val list: List<MetadataField>): ViewCommand<ImportMetadataEditView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.updateList(list)}
    }
    inner class UpdateControlsCommand(val allowTag: Boolean): ViewCommand<ImportMetadataEditView>("updateControls", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.updateControls(allowTag)}
    }
    /**
     * Both counter values are stored and replayed together.
     */
    inner class UpdateCounterViewCommand(val count: Int, val allCount: Int): ViewCommand<ImportMetadataEditView>("updateCounterView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.updateCounterView(count, allCount)}
    }
    /**
     * Only the latest next-button state stays queued, and it is replayed on every attach.
     */
    inner class SetNextButtonEnabledCommand(val enable: Boolean): ViewCommand<ImportMetadataEditView>("setNextButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.setNextButtonEnabled(enable)}
    }
    inner class SetPrevButtonEnabledCommand(val enable: Boolean): ViewCommand<ImportMetadataEditView>("setPrevButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.setPrevButtonEnabled(enable)}
    }
    inner class SetSaveButtonEnabledCommand(val enable: Boolean): ViewCommand<ImportMetadataEditView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.setSaveButtonEnabled(enable)}
    }
    /**
     * Because of AddToEndSingleStrategy this command stays queued after delivery, so every view
     * that attaches after a call receives closeDialog again.
     */
    inner class CloseDialogCommand(): ViewCommand<ImportMetadataEditView>("closeDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.closeDialog()}
    }
    /**
     * The tag is setProgress while apply calls setLoading; AddToEndSingleStrategy matches queued
     * commands by class, not by tag.
     */
    inner class SetProgressCommand(val loading: Boolean): ViewCommand<ImportMetadataEditView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.setLoading(loading)}
    }
    /**
     * Under OneExecutionStateStrategy each instance is queued and removed separately, so sharing
     * the showInAppNotification tag with four other classes does not make one replace another.
     */
    inner class ShowInAppNotificationCommand(val messageRes: Int): ViewCommand<ImportMetadataEditView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showMessageRes(messageRes)}
    }
    inner class ShowInAppNotification1Command(val messageRes: Int, val group: InAppNotificationGroup): ViewCommand<ImportMetadataEditView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showNotificationGroup(messageRes, group)}
    }
    inner class ShowInAppNotification2Command(val text: String): ViewCommand<ImportMetadataEditView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showText(text)}
    }
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup): ViewCommand<ImportMetadataEditView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showNotificationWithText(text, group)}
    }
    /**
     * Keeps the InAppNotification object itself for replay.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification): ViewCommand<ImportMetadataEditView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showInAppNotification(notification)}
    }
    inner class ShowMessageDialogCommand(val messageRes: Int): ViewCommand<ImportMetadataEditView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showMessageDialog(messageRes)}
    }
    /**
     * The post action is stored and given back to showLoginDialog on replay.
     */
    inner class ShowLoginDialogCommand(val postAction: DialogPostAction): ViewCommand<ImportMetadataEditView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showLoginDialog(postAction)}
    }
    /**
     * Its apply calls cancelPostAction with the stored postAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction): ViewCommand<ImportMetadataEditView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.cancelPostAction(postAction)}
    }
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction): ViewCommand<ImportMetadataEditView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showSignUpDialog(postAction)}
    }
    inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction): ViewCommand<ImportMetadataEditView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.confirmPostAction(postAction)}
    }
    /**
     * apply passes fileName then message, matching the parameter order of
     * showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val message: String): ViewCommand<ImportMetadataEditView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showUnsupportedFileFormatDialog(fileName, message)}
    }
    /**
     * Has no fields; each call creates a separate instance, so two calls while detached request
     * the dialog twice.
     */
    inner class ShowFilesCorruptedDialogCommand(): ViewCommand<ImportMetadataEditView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showFilesCorruptedDialog()}
    }
    /**
     * Carries a resource id to showErrorRes; ShowSimpleOkDialog1Command carries a String to
     * showError under the same tag.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int): ViewCommand<ImportMetadataEditView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showErrorRes(messageRes)}
    }
    inner class ShowSimpleOkDialog1Command(val message: String): ViewCommand<ImportMetadataEditView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showError(message)}
    }
    inner class DismissAllDialogsCommand(): ViewCommand<ImportMetadataEditView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.dismissAllDialogs()}
    }
    inner class DismissAllPopupsCommand(): ViewCommand<ImportMetadataEditView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.dismissAllPopups()}
    }
    /**
     * Stores the flag for one delivery only; afterApply removes it once the views have run.
     */
    inner class SetKeepScreenOnCommand(val enable: Boolean): ViewCommand<ImportMetadataEditView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.setKeepScreenOn(enable)}
    }
    /**
     * Back presses queued while detached are replayed on attach, one per call.
     */
    inner class PerformBackPressedCommand(): ViewCommand<ImportMetadataEditView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.performBackPressed()}
    }
    /**
     * Shares the showAlertDialog tag with ShowAlertDialog1Command; this one takes the message as a
     * resource id and calls showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(val messageRes: Int, val buttonTitleRes1: Int?, val listener1: DialogInterface.OnClickListener?, val buttonTitleRes2: Int?, val listener2: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<ImportMetadataEditView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showAlertDialogRes(messageRes, buttonTitleRes1, listener1, buttonTitleRes2, listener2, cancelListener)}
    }
    /**
     * Holds the message as a String and calls showAlertDialog; button titles and listeners are
     * stored as in ShowAlertDialogCommand.
     */
    inner class ShowAlertDialog1Command(val text: String, val buttonTitle1: Int?, val listener1: DialogInterface.OnClickListener?, val buttonTitle2: Int?, val listener2: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<ImportMetadataEditView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ImportMetadataEditView) {view.showAlertDialog(text, buttonTitle1, listener1, buttonTitle2, listener2, cancelListener)}
    }
}
