/*
 * Records each call a presenter makes on SupportRequestView as a Moxy ViewCommand and forwards it
 * to each attached view, so calls made while no view is attached are replayed once one attaches.
 * Each override builds its matching inner command and hands it to viewCommands.beforeApply, which
 * queues it under the command's strategy. If no view is attached it stops there; otherwise it
 * calls the same method on every view and then calls afterApply. Every command except
 * SetProgressCommand uses OneExecutionStateStrategy, which drops a command from the queue once it
 * has run. SetProgressCommand uses AddToEndSingleStrategy, which keeps the newest one for replay.
 */
package com.lantato.app.presentation.settings.supportrequest

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands in for the view on the presenter's side: the inherited views collection holds the
 * currently attached views, and viewCommands holds the pending command queue that every method
 * below shares.
 */
class `SupportRequestView$$State` : MvpViewState<SupportRequestView>(), SupportRequestView {

    /**
     * Wraps the message in ShowSimpleOkDialog1Command, tagged showSimpleOkDialog; both direct
     * delivery and replay end in showError with the same string.
     */
    override fun showError(message: String) {
        val command: ViewCommand<SupportRequestView> = ShowSimpleOkDialog1Command(message)

        // Queued before the attachment check so that a call made with no view attached is still
        // kept; under OneExecutionStateStrategy the command waits in the queue until a view
        // attaches and receives it.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued. For example,
        // showError("Failed") sent while the screen is detached is delivered once on the next
        // attach and only then removed.
        if (hasNotView()) {
            return
        }

        // Delivers to every attached view in the order of the views collection; if a view throws,
        // the exception leaves this method before later views and afterApply run.
        for (it in views) {
            it.showError(message)
        }

        // Lets the strategy settle the queue after delivery: OneExecutionStateStrategy removes the
        // command here, so a view attached afterwards does not receive it again.
        viewCommands.afterApply(command)
    }

    /**
     * The notification object is held by ShowInAppNotification4Command until applied; its tag
     * showInAppNotification is shared with four other command classes, each of which calls a
     * different view method.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command: ViewCommand<SupportRequestView> = ShowInAppNotification4Command(notification)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If setKeepScreenOn(true) and then setKeepScreenOn(false) are both called while detached,
     * both commands stay queued and are replayed in that order, so the view ends with false.
     */
    override fun setKeepScreenOn(keepOn: Boolean) {
        val command: ViewCommand<SupportRequestView> = SetKeepScreenOnCommand(keepOn)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.setKeepScreenOn(keepOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of showError; ShowSimpleOkDialogCommand has the same showSimpleOkDialog
     * tag as ShowSimpleOkDialog1Command but calls showErrorRes.
     */
    override fun showErrorRes(messageResId: Int) {
        val command: ViewCommand<SupportRequestView> =
            ShowSimpleOkDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings are captured in the command at call time, so a replayed dialog shows the values
     * passed here, not any later ones.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command: ViewCommand<SupportRequestView> =
            ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as PreFillEmailCommand; after one delivery it leaves the queue, so a view that
     * attaches later is not filled again by this state.
     */
    override fun preFillEmail(email: String) {
        val command: ViewCommand<SupportRequestView> =
            PreFillEmailCommand(email)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.preFillEmail(email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Even a dismiss with nothing open is queued while detached and runs on the next attach, after
     * any commands that were queued before it.
     */
    override fun dismissAllPopups() {
        val command: ViewCommand<SupportRequestView> = DismissAllPopupsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * All six values, including the listener objects, are held in ShowAlertDialog1Command until a
     * view runs it; any of the five nullable ones may be null and are passed on unchanged.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextResId: Int?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonTextResId: Int?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command: ViewCommand<SupportRequestView> = ShowAlertDialog1Command(
            message,
            positiveButtonTextResId,
            positiveButtonListener,
            negativeButtonTextResId,
            negativeButtonListener,
            cancelListener
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showAlertDialog(
                message,
                positiveButtonTextResId,
                positiveButtonListener,
                negativeButtonTextResId,
                negativeButtonListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Routed through ShowInAppNotificationCommand, which stores the id as notificationId and calls
     * showMessageRes on delivery.
     */
    override fun showMessageRes(notificationResId: Int) {
        val command: ViewCommand<SupportRequestView> = ShowInAppNotificationCommand(notificationResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showMessageRes(notificationResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is captured as given and handed unchanged to showSignUpDialog when the
     * command runs.
     */
    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command: ViewCommand<SupportRequestView> = ShowSignUpDialogCommand(postAction)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses SetProgressCommand, the only command here on AddToEndSingleStrategy: beforeApply drops
     * any earlier SetProgressCommand and afterApply removes nothing, so the newest value is
     * replayed to each view that attaches. For example, setLoading(true) then setLoading(false)
     * while detached leaves one command, false, in the queue.
     */
    override fun setLoading(inProgress: Boolean) {
        val command: ViewCommand<SupportRequestView> = SetProgressCommand(inProgress)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like the others, so a back press requested while detached is performed on the next
     * attach, in queue order.
     */
    override fun performBackPressed() {
        val command: ViewCommand<SupportRequestView> = PerformBackPressedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog but with a message resource id; ShowAlertDialogCommand shares
     * the showAlertDialog tag with ShowAlertDialog1Command.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonTextResId: Int?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonTextResId: Int?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command: ViewCommand<SupportRequestView> = ShowAlertDialogCommand(
            messageResId,
            positiveButtonTextResId,
            positiveButtonListener,
            negativeButtonTextResId,
            negativeButtonListener,
            cancelListener
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showAlertDialogRes(
                messageResId,
                positiveButtonTextResId,
                positiveButtonListener,
                negativeButtonTextResId,
                negativeButtonListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Mirrors showSignUpDialog, with ShowLoginDialogCommand carrying the post action to
     * showLoginDialog.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command: ViewCommand<SupportRequestView> = ShowLoginDialogCommand(postAction)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared on SupportRequestView itself, as are preFillEmail and showEmailError; the other
     * overrides come from BaseView.
     */
    override fun clearInputFields() {
        val command: ViewCommand<SupportRequestView> =
            ClearInputFieldsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.clearInputFields()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Plain-text notification, queued as ShowInAppNotification2Command, which calls showText.
     */
    override fun showText(notificationMessage: String) {
        val command: ViewCommand<SupportRequestView> =
            ShowInAppNotification2Command(notificationMessage)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showText(notificationMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction; when
     * tracing, go by apply rather than the class name or its showSubscriptionThroughSite tag.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command: ViewCommand<SupportRequestView> =
            ShowSubscriptionThroughSiteCommand(postAction)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id message dialog, delivered through ShowMessageDialogCommand.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command: ViewCommand<SupportRequestView> = ShowMessageDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
     * same post action.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command: ViewCommand<SupportRequestView> =
            ShowSubscriptionRequiredDialogCommand(postAction)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text plus InAppNotificationGroup, both held in ShowInAppNotification3Command and passed
     * together to showNotificationWithText.
     */
    override fun showNotificationWithText(
        notificationMessage: String,
        notificationType: InAppNotificationGroup
    ) {
        val command: ViewCommand<SupportRequestView> = ShowInAppNotification3Command(
            notificationMessage,
            notificationType
        )

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showNotificationWithText(notificationMessage, notificationType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id counterpart of showNotificationWithText, using ShowInAppNotification1Command.
     */
    override fun showNotificationGroup(
        resId: Int,
        notificationType: InAppNotificationGroup
    ) {
        val command: ViewCommand<SupportRequestView> = ShowInAppNotification1Command(resId, notificationType)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showNotificationGroup(resId, notificationType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command carries nothing but its tag and strategy.
     */
    override fun showFilesCorruptedDialog() {
        val command: ViewCommand<SupportRequestView> = ShowFilesCorruptedDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The text is stored in ShowEmailErrorCommand's field named email and passed back to
     * showEmailError on delivery.
     */
    override fun showEmailError(text: String) {
        val command: ViewCommand<SupportRequestView> = ShowEmailErrorCommand(text)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.showEmailError(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Separate from dismissAllPopups, with its own command and tag; calling one does not queue the
     * other.
     */
    override fun dismissAllDialogs() {
        val command: ViewCommand<SupportRequestView> = DismissAllDialogsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (it in views) {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores its call's arguments as vals and, in apply, calls one view method
     * with them; Moxy calls apply when replaying the queue, while the methods above call the views
     * directly.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SupportRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showInAppNotification(notification)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class SetKeepScreenOnCommand(val keepOn: Boolean) :
        ViewCommand<SupportRequestView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.setKeepScreenOn(keepOn)
        }
    }

    /**
     * Calls showErrorRes, while its tag names a simple OK dialog.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<SupportRequestView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showErrorRes(messageResId)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SupportRequestView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showError(message)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<SupportRequestView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class PreFillEmailCommand(val email: String) :
        ViewCommand<SupportRequestView>("preFillEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.preFillEmail(email)
        }
    }

    /**
     * The field named email holds whatever text showEmailError received.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowEmailErrorCommand(val email: String) :
        ViewCommand<SupportRequestView>("showEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showEmailError(email)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class DismissAllDialogsCommand :
        ViewCommand<SupportRequestView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.dismissAllDialogs()
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class DismissAllPopupsCommand :
        ViewCommand<SupportRequestView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Keeps the listener references for as long as the command sits in the queue.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextResId: Int?,
        val positiveButtonListener: DialogInterface.OnClickListener?,
        val negativeButtonTextResId: Int?,
        val negativeButtonListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SupportRequestView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showAlertDialog(
                message,
                positiveButtonTextResId,
                positiveButtonListener,
                negativeButtonTextResId,
                negativeButtonListener,
                cancelListener
            )
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<SupportRequestView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showMessageDialog(messageResId)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonTextResId: Int?,
        val positiveButtonListener: DialogInterface.OnClickListener?,
        val negativeButtonTextResId: Int?,
        val negativeButtonListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SupportRequestView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonTextResId,
                positiveButtonListener,
                negativeButtonTextResId,
                negativeButtonListener,
                cancelListener
            )
        }
    }

    /**
     * Stores a string resource id as notificationId and calls showMessageRes, not
     * showInAppNotification.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SupportRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showMessageRes(notificationId)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowLoginDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SupportRequestView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showLoginDialog(postAction)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SupportRequestView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showSignUpDialog(postAction)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class PerformBackPressedCommand :
        ViewCommand<SupportRequestView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.performBackPressed()
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) :
        ViewCommand<SupportRequestView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.confirmPostAction(postAction)
        }
    }

    /**
     * Tagged showSubscriptionRequiredDialog, but apply calls cancelPostAction.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SupportRequestView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.cancelPostAction(postAction)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowInAppNotification2Command(val notificationMessage: String) :
        ViewCommand<SupportRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showText(notificationMessage)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowInAppNotification3Command(
        val notificationMessage: String,
        val notificationType: InAppNotificationGroup
    ) :
        ViewCommand<SupportRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showNotificationWithText(notificationMessage, notificationType)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowInAppNotification1Command(val resId: Int, val notificationType: InAppNotificationGroup) :
        ViewCommand<SupportRequestView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showNotificationGroup(resId, notificationType)
        }
    }

    /**
     * Because AddToEndSingleStrategy leaves it queued after running, each newly attached view
     * receives the latest loading state.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SupportRequestView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.setLoading(inProgress)
        }
    }

    @Suppress("ktlint:standard:class-naming")
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SupportRequestView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Under OneExecutionStateStrategy, a clear requested while detached runs once on the next
     * attach.
     */
    @Suppress("ktlint:standard:class-naming")
    inner class ClearInputFieldsCommand :
        ViewCommand<SupportRequestView>("clearInputFields", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SupportRequestView) {
            view.clearInputFields()
        }
    }
}
