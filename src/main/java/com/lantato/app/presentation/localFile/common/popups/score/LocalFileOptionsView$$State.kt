/*
 * Stands between the local file options presenter and any attached views, turning every
 * LocalFileOptionsView call into a command object that is queued in viewCommands. Each override
 * follows the same order: build the command, let its strategy place it in the queue, and return if
 * no view is attached. Otherwise it calls the same method on every view and then lets the strategy
 * finish with the command. initView, updateAddToDefault and setLoading use AddToEndSingle and stay
 * queued as current state, while every other command uses OneExecution and is dropped once
 * delivered. A view that attaches later has the queued commands replayed through each command's
 * apply.
 */
package com.lantato.app.presentation.localFile.common.popups.score

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Sits between the presenter and its views. Every call is recorded as a command in viewCommands,
 * so a view attached later receives what it missed according to each command's strategy.
 */
class `LocalFileOptionsView$$State` : MvpViewState<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>(),
    com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView {

    /**
     * Under AddToEndSingle a second call replaces the queued one, so a view attaching later sees
     * only the latest file.
     */
    override fun initView(localFile: LocalFile) {
        // InitViewCommand is an inner class, so besides the file it also keeps a reference to this
        // view state for as long as it stays queued.
        val command = InitViewCommand(localFile)
        // The command is queued before the view check so that a call made while no view is
        // attached is not lost.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command stays queued until a view
        // attaches.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, so with several views each shows the same state.
        for (view in views) {
            // The direct call passes the same LocalFile object that the command stores, so live
            // delivery and any later replay receive one and the same object.
            view.initView(localFile)
        }
        // This runs only after delivery. For AddToEndSingle the command is kept for later views;
        // for OneExecution it is removed here, so it never replays.
        viewCommands.afterApply(command)
    }

    /**
     * Replacement under AddToEndSingle matches by command class, so at most one InitViewCommand is
     * queued at a time.
     */
    inner class InitViewCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("initView", AddToEndSingleStrategy::class.java) {
        /**
         * apply is used only when Moxy restores state to a view. The live path in initView calls
         * each view itself and does not go through apply, so both places must call the same view
         * method with the same arguments.
         */
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.initView(localFile)
        }

    }

    /**
     * Replayed like initView: after two calls only the second list reaches a view that attaches
     * later.
     */
    override fun updateAddToDefault(list: List<String>) {
        // An empty list is queued and delivered like any other. Under AddToEndSingle it still
        // replaces an earlier non-empty list, so a view attaching later sees the empty one.
        val command = UpdateAddToDefaultCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateAddToDefault(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference as given until the next updateAddToDefault call replaces the
     * command.
     */
    inner class UpdateAddToDefaultCommand internal constructor(val list: List<String>) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("updateAddToDefault", AddToEndSingleStrategy::class.java) {
        /**
         * On replay the stored list object is passed as it is at that moment, so if the caller's
         * list object is changed after the call, the replay sees the changed contents.
         */
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.updateAddToDefault(list)
        }

    }

    /**
     * OneExecution: if no view is attached the command waits in the queue, runs on the next
     * attach, and is then removed.
     */
    override fun showAddToSetList(localFile: LocalFile) {
        // OneExecution does not merge equal commands: passing the same file twice while detached
        // queues two commands, and the view opens the list twice on attach.
        val command = ShowAddToSetListCommand(localFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAddToSetList(localFile)
        }
        viewCommands.afterApply(command)
    }

    /**
     * localFile is read only in apply, which runs for a view that attaches after the call; live
     * delivery in showAddToSetList uses the parameter directly.
     */
    inner class ShowAddToSetListCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showAddToSetList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showAddToSetList(localFile)
        }

    }

    /**
     * Two calls made before a view attaches are both queued, so the view is asked to show the
     * dialog twice.
     */
    override fun showDeleteItemDialog(localFile: LocalFile) {
        val command = ShowDeleteItemDialogCommand(localFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // With two views attached, both are asked to show the dialog for the same file from
            // this single call.
            view.showDeleteItemDialog(localFile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDeleteItemDialogCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showDeleteItemDialog", OneExecutionStateStrategy::class.java) {
        /**
         * This is the replay path for a delete dialog requested while detached; it runs once on
         * attach and the command is then removed.
         */
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showDeleteItemDialog(localFile)
        }

    }

    /**
     * Both strings are stored and passed to the view unchanged, with no check for empty values
     * here.
     */
    override fun sendLocalFile(filePath: String, fileName: String) {
        val command = SendLocalFileCommand(filePath, fileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // filePath comes first both here and in SendLocalFileCommand.apply. Swapping the order
            // in only one place would hand the view the name as the path on one of the two paths.
            view.sendLocalFile(filePath, fileName)
        }
        viewCommands.afterApply(command)
    }

    inner class SendLocalFileCommand internal constructor(val filePath: String, val fileName: String) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("sendLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.sendLocalFile(filePath, fileName)
        }

    }

    /**
     * A print requested while detached runs once when a view attaches. After that replay the
     * command is removed, so attaching another view does not print again.
     */
    override fun printDocument(localFile: LocalFile) {
        val command = PrintDocumentCommand(localFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.printDocument(localFile)
        }
        viewCommands.afterApply(command)
    }

    inner class PrintDocumentCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("printDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.printDocument(localFile)
        }

    }

    /**
     * sourceFileName and destinationFileName travel in this order through both the direct call and
     * the replayed command.
     */
    override fun browseFilesForSaveFileAs(sourceFileName: String, destinationFileName: String) {
        val command = BrowseFilesForSaveFileAsCommand(sourceFileName, destinationFileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.browseFilesForSaveFileAs(sourceFileName, destinationFileName)
        }
        viewCommands.afterApply(command)
    }

    inner class BrowseFilesForSaveFileAsCommand internal constructor(val sourceFileName: String, val destinationFileName: String) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("browseFilesForSaveFileAs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            // Replays with the stored names, so the view sees exactly the pair given to
            // browseFilesForSaveFileAs even if it attaches much later.
            view.browseFilesForSaveFileAs(sourceFileName, destinationFileName)
        }

    }

    /**
     * Overload with only a message id. The six-argument showAlertDialog overloads below carry
     * buttons and listeners.
     */
    override fun showAlertDialog(messageRes: Int) {
        // messageRes is passed through unchecked, so an id of 0 reaches the view as 0, both live
        // and on replay.
        val command = ShowAlertDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(messageRes)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showAlertDialog tag with the two six-argument commands below. As its own class
     * under OneExecution it is queued and removed independently of them.
     */
    inner class ShowAlertDialogCommand internal constructor(val messageRes: Int) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showAlertDialog(messageRes)
        }

    }

    /**
     * A share requested while detached is shown once on the next attach, and the command holds the
     * file until then.
     */
    override fun showShareDialog(localFile: LocalFile) {
        val command = ShowShareDialogCommand(localFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShareDialog(localFile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowShareDialogCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showShareDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showShareDialog(localFile)
        }

    }

    /**
     * Move and share are separate OneExecution commands, so if both are queued while detached the
     * view receives them in the order they were called.
     */
    override fun showMoveDialog(localFile: LocalFile) {
        val command = ShowMoveDialogCommand(localFile)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMoveDialog(localFile)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMoveDialogCommand internal constructor(val localFile: LocalFile) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showMoveDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showMoveDialog(localFile)
        }

    }

    // region BaseView
    // region Progress
    override fun setLoading(inProgress: Boolean) {
        // setProgress is AddToEndSingle, so a view attaching mid-operation still gets the current
        // flag. A call with true followed by one with false leaves only false queued.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag reads setProgress while the view method is setLoading; only apply decides which view
     * method runs on replay.
     */
    inner class SetProgressCommand internal constructor(val inProgress: Boolean) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.setLoading(inProgress)
        }

    }
    // endregion

    // region In App Notifications
    override fun showMessageRes(resId: Int) {
        // The command is named for notifications, but apply calls showMessageRes, the same method
        // as the live call, with the stored id.
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotificationCommand internal constructor(val resId: Int) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showMessageRes(resId)
        }

    }

    /**
     * The showInAppNotification overloads share one tag string but use separate command classes.
     * Each is OneExecution, so none replaces another and all queued ones are delivered in call
     * order.
     */
    override fun showNotificationGroup(
        resId: Int,
        notType: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(resId, notType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(resId, notType)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the message id and its group together so a replay shows the same pairing. Neither
     * value is checked before it reaches the view.
     */
    inner class ShowInAppNotification1Command internal constructor(val resId: Int, val notType: InAppNotificationGroup) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showNotificationGroup(resId, notType)
        }

    }

    /**
     * Example: showText("A") then showText("B") while detached queues two commands, and on attach
     * the view shows A and then B.
     */
    override fun showText(text: String) {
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

    inner class ShowInAppNotification2Command internal constructor(val text: String) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showText(text)
        }

    }

    override fun showNotificationWithText(
        text: String,
        notType: InAppNotificationGroup
    ) {
        // Text and group are stored together, and on replay apply passes them in the same order as
        // the live call, text first.
        val command = ShowInAppNotification3Command(text, notType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(text, notType)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command internal constructor(val text: String, val notType: InAppNotificationGroup) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showNotificationWithText(text, notType)
        }

    }

    /**
     * A null notification is queued and delivered like any other, and handling null is left to the
     * view.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Every attached view is handed the same notification object from this one call.
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command internal constructor(val notification: InAppNotification) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showInAppNotification(notification)
        }

    }
    // endregion

    // region Errors handling
    override fun showError(text: String) {
        // showError and showErrorRes share the showSimpleOkDialog tag but use separate classes.
        // Both are OneExecution, so an error of each kind queued while detached is delivered in
        // call order.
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

    inner class ShowSimpleOkDialog1Command internal constructor(val text: String) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showError(text)
        }

    }

    override fun showErrorRes(resId: Int) {
        // Unlike showError, this passes an id rather than text. With no view attached the id waits
        // in the queue until one attaches, and the command is then dropped.
        val command = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand internal constructor(val resId: Int) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showErrorRes(resId)
        }

    }

    /**
     * The command carries no arguments, so repeated calls cannot be told apart. Two calls before a
     * view attaches produce two deliveries.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Each attached view shows its own corrupted-files dialog from this single call.
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand internal constructor() : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showFilesCorruptedDialog()
        }

    }

    /**
     * apk and format reach the view unchanged and in this order.
     */
    override fun showUnsupportedFileFormatDialog(apk: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(apk, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // apk is passed first and format second, matching the field order that
            // ShowUnsupportedFileFormatDialogCommand.apply uses on replay.
            view.showUnsupportedFileFormatDialog(apk, format)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand internal constructor(val apk: String, val format: String) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showUnsupportedFileFormatDialog(apk, format)
        }

    }
    // endregion

    // region Permissions
    override fun confirmPostAction(action: DialogPostAction) {
        // action may be null and is passed on as is. The sign-up, subscription-required and login
        // dialogs below follow the same rule.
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

    /**
     * Although the class and tag name a subscription dialog, apply calls confirmPostAction, the
     * same method as the live path, with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand internal constructor(val action: DialogPostAction) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.confirmPostAction(action)
        }

    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // A sign-up request made while detached keeps its action in the command and is shown once
        // on the next attach.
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

    inner class ShowSignUpDialogCommand internal constructor(val action: DialogPostAction) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showSignUpDialog(action)
        }

    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is carried by ShowSubscriptionRequiredDialogCommand. Its apply calls
        // cancelPostAction, so replay and live delivery behave the same.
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

    inner class ShowSubscriptionRequiredDialogCommand internal constructor(val action: DialogPostAction) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.cancelPostAction(action)
        }

    }

    override fun showLoginDialog(action: DialogPostAction) {
        // Each call while detached adds its own command, so two login requests before attach lead
        // to two showLoginDialog calls on the view.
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

    inner class ShowLoginDialogCommand internal constructor(val action: DialogPostAction) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showLoginDialog(action)
        }

    }
    // endregion

    // region Dialogs control
    override fun dismissAllDialogs() {
        // If no view is attached, the dismissal is queued and runs on attach in queue order, after
        // any commands queued before it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // All attached views dismiss their dialogs from this one call; popups are handled by
            // the separate dismissAllPopups command.
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand internal constructor() : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.dismissAllDialogs()
        }

    }

    override fun dismissAllPopups() {
        // Same queuing as dismissAllDialogs, kept as a separate command class so the two never
        // merge.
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

    inner class DismissAllPopupsCommand internal constructor() : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.dismissAllPopups()
        }

    }
    // endregion

    // region Alert dialogs handling
    override fun showMessageDialog(resId: Int) {
        // Example while detached: showMessageDialog(id) followed by dismissAllDialogs() is
        // replayed in that order, so the message dialog is shown and then dismissed.
        val command = ShowMessageDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(resId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand internal constructor(val resId: Int) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showMessageDialog(resId)
        }

    }

    /**
     * The command keeps the listener objects until it is delivered, so anything they capture stays
     * reachable while no view is attached.
     */
    override fun showAlertDialog(
        message: String,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        neutralButton: Int?,
        neutralListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command =
            ShowAlertDialog2Command(
                message,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same listener instances, so with two views both dialogs
        // call back into the same listener objects.
        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Buttons and listeners are nullable and passed through as given. The view decides which
     * combinations it shows.
     */
    inner class ShowAlertDialog2Command internal constructor(
        val message: String,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val neutralButton: Int?,
        val neutralListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        /**
         * apply passes the six stored values in the same order as the live call in
         * showAlertDialog, so changing the parameter order means changing both calls.
         */
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showAlertDialog(
                message,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        }

    }

    /**
     * Same as the String overload but with a message id. Its separate command class means the two
     * overloads queue independently.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButton: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        neutralButton: Int?,
        neutralListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command =
            ShowAlertDialog1Command(
                messageRes,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageRes,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Has the same six fields as ShowAlertDialog2Command except that the message is an Int id. It
     * also uses the showAlertDialog tag and OneExecution.
     */
    inner class ShowAlertDialog1Command internal constructor(
        val messageRes: Int,
        val positiveButton: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val neutralButton: Int?,
        val neutralListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.showAlertDialogRes(
                messageRes,
                positiveButton,
                positiveListener,
                neutralButton,
                neutralListener,
                cancelListener
            )
        }

    }
    // endregion

    // region System settings methods
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setProgress this is OneExecution. The flag is applied once and not resent, so a
        // view that attaches later does not receive it again.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Each attached view applies the flag. A later call with the opposite value is a
            // separate command and is delivered after this one.
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand internal constructor(val keepScreenOn: Boolean) : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * If no view is attached the request is queued, so the back press is performed as soon as a
     * view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        // With several views attached, each one performs its own back press from this single call.
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand internal constructor() : ViewCommand<com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: com.lantato.app.presentation.localFile.common.popups.score.LocalFileOptionsView) {
            view.performBackPressed()
        }

    }
    // endregion
    // endregion
}
