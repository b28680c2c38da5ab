/*
 * Queues and forwards every CompositionInfoView call a presenter makes, so views that attach later
 * still receive them. Each override wraps its arguments in a command and hands it to
 * viewCommands.beforeApply. If at least one view is attached, it then calls the same method on
 * each view and reports afterApply. With no view attached it returns before afterApply, leaving
 * the command queued; its apply replays the call when a view attaches. bindData and setLoading use
 * AddToEndSingleStrategy and keep only their latest call; every other command uses
 * OneExecutionStateStrategy and is dropped once it has reached a view.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CompositionInfoView$$State` : MvpViewState<CompositionInfoView>(), CompositionInfoView {

    /**
     * The command replaces any earlier queued bindData command and stays queued after delivery, so
     * a view that attaches or reattaches gets only the newest model: bindData(a) then bindData(b)
     * replays just b.
     */
    override fun bindData(model: PageDetailsModel) {
        val command = BindDataCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.bindData(model)
        }

        viewCommands.afterApply(command)

    }

    /**
     * apply passes the stored model object itself, not a copy, to each view it is replayed to.
     */
    inner class BindDataCommand(val model: PageDetailsModel) :
        ViewCommand<CompositionInfoView>("bindData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.bindData(model)
        }

    }

    /**
     * Like bindData, only the last busy flag is kept, so a reattached view shows the current
     * loading state: setLoading(true) followed by setLoading(false) replays just false.
     */
    override fun setLoading(busy: Boolean) {
        val command = SetProgressCommand(busy)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view ->
            view.setLoading(busy)
        }

        viewCommands.afterApply(command)

    }

    /**
     * Tagged "setProgress", though apply replays setLoading.
     */
    inner class SetProgressCommand(val busy: Boolean) :
        ViewCommand<CompositionInfoView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.setLoading(busy)
        }

    }

    /**
     * One-shot message: if no view is attached it waits in the queue, is shown once when a view
     * attaches and is then removed, so a later reattach does not show it again.
     */
    override fun showMessageRes(code: Int) {
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showMessageRes(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This command and the four numbered notification commands below all share the tag
     * "showInAppNotification", but each one's apply calls a different view method.
     */
    inner class ShowInAppNotificationCommand(val code: Int) : ViewCommand<CompositionInfoView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CompositionInfoView) {
            view.showMessageRes(code)
        }
    }

    /**
     * Each call queues its own command, so two calls made while detached are both replayed, in
     * call order.
     */
    override fun showNotificationGroup(code: Int, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.showNotificationGroup(code, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(
        val code: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<CompositionInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.showNotificationGroup(code, notificationGroup)
        }
    }

    /**
     * Queues ShowInAppNotification2Command, whose apply calls showText rather than
     * showInAppNotification despite the shared tag.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queues ShowInAppNotification3Command, which carries both the text and the group and replays
     * showNotificationWithText.
     */
    override fun showNotificationWithText(
        message: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(message, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNotificationWithText(message, notificationGroup)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<CompositionInfoView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<CompositionInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.showNotificationWithText(message, notificationGroup)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<CompositionInfoView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * apply passes its argument by the name inAppNotification, so it depends on the view
         * interface keeping that parameter name.
         */
        override fun apply(view: CompositionInfoView) {
            view.showInAppNotification(inAppNotification = notification)
        }
    }

    /**
     * The command queued here replays showMessageDialog.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the dialog request stays queued until a view
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<CompositionInfoView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * The DialogPostAction is kept in the command and handed back unchanged when it is replayed.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionInfoView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Queues a command tagged "showSubscriptionRequiredDialog" whose apply calls cancelPostAction;
     * that tag, not the method name, identifies it in the queue.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionInfoView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.cancelPostAction(action)
        }

    }

    /**
     * A sign-up request made while detached reaches only the first view that attaches, and only
     * once.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionInfoView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Queues a command tagged "showSubscriptionThroughSite"; its apply calls confirmPostAction
     * with the same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<CompositionInfoView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Attached views receive fileName as title and fileFormat as message, passed by name; a
     * replayed command passes the same two values positionally, in that order.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showUnsupportedFileFormatDialog(title = fileName, message = fileFormat) }
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val fileFormat: String
    ) :
        ViewCommand<CompositionInfoView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }

    }

    /**
     * Takes no arguments, yet each call still queues a fresh command, so two calls made while
     * detached are replayed twice.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<CompositionInfoView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CompositionInfoView) {
            view.showFilesCorruptedDialog()
        }

    }

    /**
     * showErrorRes and showError both queue commands tagged "showSimpleOkDialog": this one carries
     * a string resource id, showError a ready-made string.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showErrorRes(messageResId) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<CompositionInfoView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showErrorRes(messageResId)
        }

    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<CompositionInfoView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CompositionInfoView) {
            view.showError(message)
        }

    }

    /**
     * dismissAllDialogs and dismissAllPopups queue separate one-shot commands. Each reaches a view at most
     * once.
     */
    override fun dismissAllDialogs() {
        // A dismiss issued while detached still runs once on the next attached view, after any
        // commands that were queued before it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand : ViewCommand<CompositionInfoView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CompositionInfoView) {
            view.dismissAllDialogs()
        }

    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<CompositionInfoView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CompositionInfoView) {
            view.dismissAllPopups()
        }

    }

    /**
     * Unlike setLoading, this uses OneExecutionStateStrategy, so the flag is not kept after
     * delivery and a view attaching later does not get setKeepScreenOn replayed.
     */
    override fun setKeepScreenOn(on: Boolean) {
        val command = SetKeepScreenOnCommand(on)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { view ->
            view.setKeepScreenOn(on)
        }
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val on: Boolean) :
        ViewCommand<CompositionInfoView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
            view.setKeepScreenOn(on)
        }
    }

    /**
     * The command queued here replays performBackPressed.
     */
    override fun performBackPressed() {
        // The back press is replayed only once, to the first view attached after the call.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand : ViewCommand<CompositionInfoView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CompositionInfoView) {
            view.performBackPressed()
        }

    }

    /**
     * The message is a resource id. The button ids and all three listeners may be null and are
     * forwarded exactly as given, nulls included.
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

        views.forEach { view ->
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
     * This command keeps references to the listener objects while it is queued, and apply hands
     * those same instances to the view.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<CompositionInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionInfoView) {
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
     * Works like showAlertDialogRes but takes the message as a string; both commands share the tag
     * "showAlertDialog".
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

        views.forEach { view ->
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

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<CompositionInfoView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Arguments are replayed in declaration order, matching the call made to attached views
         * above.
         */
        override fun apply(view: CompositionInfoView) {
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
