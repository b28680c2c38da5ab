/*
 * Records each call made on ReportOffensiveContentView as a Moxy command and passes it on to
 * whichever views are attached, so a presenter can call the screen even while no view is present.
 * Every override builds one inner ViewCommand that holds its arguments. It lets viewCommands place
 * that command in the queue through beforeApply, forwards the call to each attached view, and then
 * lets afterApply settle the command according to its strategy. Calls made while no view is
 * attached stay queued and reach the view when it attaches. Every command uses
 * OneExecutionStateStrategy except the loading flag, which uses AddToEndSingleStrategy so that its
 * latest value is kept.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view for the presenter and stands in front of the real views. The viewCommands queue
 * and the views collection, both inherited from MvpViewState, are the state that every override
 * below reads and changes.
 */
class `ReportOffensiveContentView$$State` : MvpViewState<ReportOffensiveContentView>(), ReportOffensiveContentView {
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        ShowUnsupportedFileFormatDialogCommand(fileName, format).apply {
            // The command is queued before the view check. With OneExecutionStateStrategy it is
            // appended to the end of the queue, so a call made while detached is kept.
            viewCommands.beforeApply(this)

            // Because apply is inline, this return leaves showUnsupportedFileFormatDialog itself,
            // not just the block. afterApply is then skipped and the command stays queued for the
            // next view that attaches.
            if (hasNotView()) {
                return
            }

            // Each attached view gets the call directly with the same arguments. The command's own
            // apply method runs only when the queue is replayed to a view.
            views.forEach {
                it.showUnsupportedFileFormatDialog(fileName, format)
            }

            // For OneExecutionStateStrategy this removes the command from the queue, so a view
            // that attaches later does not get the dialog a second time.
            viewCommands.afterApply(this)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction travels in the command named ShowSubscriptionThroughSiteCommand, and
        // the stored action is what a replay passes back to the view.
        ShowSubscriptionThroughSiteCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.confirmPostAction(action)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun performBackPressed() {
        // The command carries no arguments, but each call still creates a new instance. Two back
        // presses made while detached therefore queue two commands, and both are replayed in
        // order.
        PerformBackPressedCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.performBackPressed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        // Each notification queued while detached is replayed on its own, even though this command
        // shares its tag with four others.
        ShowInAppNotification1Command(notificationId, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showNotificationGroup(notificationId, group)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showFilesCorruptedDialog() {
        ShowFilesCorruptedDialogCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showFilesCorruptedDialog()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        // Same queue-then-forward flow as the other overrides; the message text and group are kept
        // so that a replay shows the same notification.
        ShowInAppNotification3Command(message, group).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showNotificationWithText(message, group)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showText(message: String) {
        // Text-only variant, with no group passed to the view.
        ShowInAppNotification2Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showText(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun setLoading(progress: Boolean) {
        // Loading is the only state here that lasts. AddToEndSingleStrategy drops any earlier
        // SetProgressCommand from the queue and appends this one. For example, setLoading(true)
        // followed by setLoading(false) while detached leaves a single command holding false.
        SetProgressCommand(progress).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.setLoading(progress)
            }

            // For AddToEndSingleStrategy, afterApply keeps the command in the queue. It is
            // reapplied on every reattach until a newer setLoading call replaces it.
            viewCommands.afterApply(this)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction travels in the command named ShowSubscriptionRequiredDialogCommand,
        // carrying the same action object.
        ShowSubscriptionRequiredDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.cancelPostAction(action)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showMessageRes(notificationId: Int) {
        // Takes an Int id rather than text and uses the single-argument
        // ShowInAppNotificationCommand.
        ShowInAppNotificationCommand(notificationId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showMessageRes(notificationId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        ShowMessageDialogCommand(messageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showMessageDialog(messageId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showEmailError(email: String) {
        // The email is stored in the command, so a replay shows the error for the value the
        // presenter passed, not the current field content.
        ShowEmailErrorCommand(email).apply{
            viewCommands.beforeApply(this)

            if(hasNotView()){
                return
            }
            views.forEach{
                it.showEmailError(email)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showAlertDialog(
            message: String,
            positiveButtonId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?) {
        // The listeners are stored in the command. A dialog requested while detached keeps these
        // listener objects referenced until the command runs and is removed.
        ShowAlertDialog1Command(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener,
        ).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                // Nullable ids and listeners are passed on unchanged; what null means is left to
                // the view.
                it.showAlertDialog(message,
                        positiveButtonId,
                        positiveListener,
                        negativeButtonId,
                        negativeListener,
                        cancelListener)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showAlertDialogRes(
            messageId: Int,
            positiveButtonId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?){
        // Resource-id variant of showAlertDialog, with the same queueing and the same listener
        // retention.
        ShowAlertDialogCommand(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showAlertDialogRes(messageId,
                        positiveButtonId,
                        positiveListener,
                        negativeButtonId,
                        negativeListener,
                        cancelListener)
            }
            viewCommands.afterApply(this)
        }
    }

    override fun preFillEmail(email: String) {
        // One-shot commands keep their call order. For example, clearInputFields followed by
        // preFillEmail while detached replays the clear first and then the prefill, so the email
        // ends up filled in.
        PreFillEmailCommand(email).apply{
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }
            views.forEach{
                it.preFillEmail(email)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun clearInputFields() {
        // Carries no data. Every call queues its own instance while no view is attached.
        ClearInputFieldsCommand().apply{
            viewCommands.beforeApply(this)

            if(hasNotView()) {
                return
            }
            views.forEach{
                it.clearInputFields()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The action is kept in the command so that the view receives it again on replay.
        ShowLoginDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showLoginDialog(action)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissAllDialogs() {
        // Queued in call order like every other one-shot command. A dismiss issued after a dialog
        // request while detached is replayed after that dialog is shown.
        DismissAllDialogsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.dismissAllDialogs()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        ShowSignUpDialogCommand(action).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showSignUpDialog(action)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showErrorRes(messageId: Int) {
        // showErrorRes travels in ShowSimpleOkDialogCommand with the Int message id.
        ShowSimpleOkDialogCommand(messageId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showErrorRes(messageId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setLoading, this flag is one-shot. After it has been applied once, a view that
        // attaches later does not receive it again.
        SetKeepScreenOnCommand(keepScreenOn).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.setKeepScreenOn(keepScreenOn)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun dismissAllPopups() {
        // Same flow as dismissAllDialogs, with its own command class.
        DismissAllPopupsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.dismissAllPopups()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError(message: String) {
        // String variant of showErrorRes, carried by ShowSimpleOkDialog1Command.
        ShowSimpleOkDialog1Command(message).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showError(message)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Passes the whole InAppNotification object through unchanged.
        ShowInAppNotification4Command(notification).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach {
                it.showInAppNotification(notification)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each inner command stores the call's arguments and replays them through apply. Tags are used
     * only by strategies that compare tags, and OneExecutionStateStrategy does not compare them.
     */
    inner class ClearInputFieldsCommand :
            ViewCommand<ReportOffensiveContentView>("clearInputFields", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.clearInputFields()
        }
    }

    inner class ShowEmailErrorCommand(val email: String) :
            ViewCommand<ReportOffensiveContentView>("showEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showEmailError(email)
        }
    }

    inner class PreFillEmailCommand(val email: String) :
            ViewCommand<ReportOffensiveContentView>("preFillEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.preFillEmail(email)
        }
    }

    /**
     * Its tag, setProgress, differs from the view method setLoading. AddToEndSingleStrategy
     * matches earlier commands by class, and this is the only class that uses that strategy here.
     */
    inner class SetProgressCommand(val progress: Boolean)
        : ViewCommand<ReportOffensiveContentView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queue is replayed to a newly attached view, sending it the last stored
         * loading value.
         */
        override fun apply(view: ReportOffensiveContentView) {
            view.setLoading(progress)
        }
    }

    /**
     * This command and the next four share the tag showInAppNotification but call different view
     * methods: showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
            ViewCommand<ReportOffensiveContentView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) :
            ViewCommand<ReportOffensiveContentView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
            ViewCommand<ReportOffensiveContentView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
            ViewCommand<ReportOffensiveContentView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
            ViewCommand<ReportOffensiveContentView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
            ViewCommand<ReportOffensiveContentView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The stored action is handed back to showLoginDialog unchanged on replay.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
            ViewCommand<ReportOffensiveContentView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Its name and tag say showSubscriptionRequiredDialog, but replay calls cancelPostAction with
     * the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
            ViewCommand<ReportOffensiveContentView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
            ViewCommand<ReportOffensiveContentView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Its name and tag say showSubscriptionThroughSite, but replay calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
            ViewCommand<ReportOffensiveContentView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Both strings are stored so the replayed dialog names the same file and format.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
            ViewCommand<ReportOffensiveContentView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
            ViewCommand<ReportOffensiveContentView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the tag showSimpleOkDialog with ShowSimpleOkDialog1Command. This one holds an Int id
     * and calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
            ViewCommand<ReportOffensiveContentView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Holds a String message and calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
            ViewCommand<ReportOffensiveContentView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
            ViewCommand<ReportOffensiveContentView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
            ViewCommand<ReportOffensiveContentView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so the flag is dropped from the queue once applied.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean)
        : ViewCommand<ReportOffensiveContentView>("setKeepScreenOn", OneExecutionStateStrategy::class.java){
        override fun apply(view: ReportOffensiveContentView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
            ViewCommand<ReportOffensiveContentView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.performBackPressed()
        }
    }

    /**
     * All fields except messageId are nullable and are replayed exactly as given, including null.
     */
    inner class ShowAlertDialogCommand(
            val messageId: Int,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<ReportOffensiveContentView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showAlertDialogRes(messageId,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }
    }


    /**
     * String-message twin of ShowAlertDialogCommand; the two share the tag showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
            val message: String,
            val positiveButtonId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<ReportOffensiveContentView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportOffensiveContentView) {
            view.showAlertDialog(message,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener)
        }
    }

}
