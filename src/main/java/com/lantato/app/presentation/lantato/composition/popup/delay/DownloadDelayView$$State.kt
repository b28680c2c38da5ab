/*
 * Sits between a presenter and any attached DownloadDelayView. Each view method builds a
 * ViewCommand holding its arguments, lets the Moxy queue's strategy act in beforeApply, and then
 * calls the same method on every attached view. afterApply then lets the strategy finish, and
 * every method keeps this order: beforeApply, delivery, afterApply. When no view is attached, the
 * method returns after beforeApply, and the command stays queued so Moxy can replay it to the next
 * view that attaches. Screen state such as the countdown, title, price and loading flag uses
 * AddToEndSingleStrategy, while dialogs, notifications and one-off actions use
 * OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements DownloadDelayView so a presenter can call it as its view; views and viewCommands are
 * inherited from MvpViewState and hold the attached views and the pending command queue.
 */
class `DownloadDelayView$$State` : MvpViewState<DownloadDelayView>(), DownloadDelayView {

    /**
     * Example: showDownloadTime(90) while detached queues ShowTimeToDownloadCommand(90); a second
     * call with 60 removes the queued 90 under AddToEndSingleStrategy, so the view that attaches
     * next sees only 60.
     */
    override fun showDownloadTime(timeToLoad: Long) {
        val command = ShowTimeToDownloadCommand(timeToLoad)
        // This runs before the hasNotView check, so a call made while no view is attached still
        // lands in the queue and can be replayed later.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showDownloadTime(timeToLoad)
        }
        // Under AddToEndSingleStrategy, afterApply leaves the command in the queue, so this value
        // is restored to any view that attaches after a detach.
        viewCommands.afterApply(command)
    }

    /**
     * No arguments are kept, and only the newest command of this kind stays queued, so calling it
     * repeatedly still replays the title change once.
     */
    override fun changeTitleToTapToDownload() {
        val command = ChangeTitleToTapToDownloadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.changeTitleToTapToDownload()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike dismissAllPopups, this command uses AddToEndSingleStrategy and stays queued after
     * delivery, so every view that attaches later is dismissed again on replay.
     */
    override fun dismissDialogContainer() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.dismissDialogContainer()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The price string is forwarded unchanged, and whichever price was set last is the one a newly
     * attached view receives.
     */
    override fun setSubscriptionPrice(subscriptionPrice: String) {
        val command = SetSubscriptionPriceCommand(subscriptionPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.setSubscriptionPrice(subscriptionPrice)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last isVisible value is kept for replay, so an attaching view gets the current
     * prompt visibility rather than every past toggle.
     */
    override fun setLoginPromptVisibility(isVisible: Boolean) {
        val command = SetLoginPromptVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.setLoginPromptVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: setLoading(true) then setLoading(false) while detached leaves only
     * SetProgressCommand(false) queued, so the next view starts without a stale progress state.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is one of five notification entry points; each has its own command class, all tagged
     * showInAppNotification and all under OneExecutionStateStrategy.
     */
    override fun showNotificationWithText(
        text: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, notificationGroup)
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps a one-execution command queued, so the notification is
        // shown once to the next view that attaches instead of being lost.
        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showNotificationWithText(text, notificationGroup)
        }
        // Under OneExecutionStateStrategy, afterApply removes the command after delivery, so the
        // same notification is not shown again to a view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * This is the plain-text variant with no notification group, queued as
     * ShowInAppNotification2Command.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id variant of showNotificationWithText; messageId and the group are
     * passed to the view as given.
     */
    override fun showNotificationGroup(
        messageId: Int,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(messageId, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showNotificationGroup(messageId, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This variant takes a resource id only, with no group, and is queued as
     * ShowInAppNotificationCommand.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showMessageRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole InAppNotification object is held by the command until it is delivered.
     */
    override fun showInAppNotification(appNotification: InAppNotification) {
        val command = ShowInAppNotification4Command(appNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showInAppNotification(appNotification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings go to the view in the same order and are not checked here; the dialog runs once
     * for each queued command.
     */
    override fun showUnsupportedFileFormatDialog(
        file: String,
        notificationId: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(file, notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showUnsupportedFileFormatDialog(file, notificationId)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept in the command, so a view reached through replay gets the same
     * action as a live one.
     */
    override fun showLoginDialog(postActionId: DialogPostAction) {
        val command = ShowLoginDialogCommand(postActionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showLoginDialog(postActionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
     * with the same action; go by that apply body when tracing this call.
     */
    override fun cancelPostAction(postActionId: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postActionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.cancelPostAction(postActionId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postActionId: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postActionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showSignUpDialog(postActionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction
     * with the same action.
     */
    override fun confirmPostAction(postActionId: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postActionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.confirmPostAction(postActionId)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the text variant of the simple OK dialog, and showErrorRes is the resource-id
     * variant; the two use separate command classes that share the tag showSimpleOkDialog.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This runs once and is dropped after delivery, so it does not close dialogs on a view that
     * attaches later.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this uses OneExecutionStateStrategy, so once delivered the flag is not
     * replayed and a view that attaches later does not get it from this state.
     */
    override fun setKeepScreenOn(isEnabled: Boolean) {
        val command = SetKeepScreenOnCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.setKeepScreenOn(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The listeners are stored in the command until delivery, and null ids and listeners pass
     * through as they are, so how null is handled rests with the view.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This works like showAlertDialogRes but takes a message string; both commands carry the tag
     * showAlertDialog yet are different classes.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: DownloadDelayView ->
            view.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is used only when the queue is replayed to an attaching view; a live call goes through
     * the views loop in showDownloadTime, so the two must call the same method.
     */
    inner class ShowTimeToDownloadCommand(val downloadTime: Long) : ViewCommand<DownloadDelayView>("showTimeToDownload", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showDownloadTime(downloadTime)
        }
    }

    inner class ChangeTitleToTapToDownloadCommand : ViewCommand<DownloadDelayView>("changeTitleToTapToDownload", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.changeTitleToTapToDownload()
        }
    }

    /**
     * This shares the tag dismissDialog with DismissDialog1Command but is a separate class that
     * calls dismissDialogContainer instead of dismissAllPopups.
     */
    inner class DismissDialogCommand : ViewCommand<DownloadDelayView>("dismissDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.dismissDialogContainer()
        }
    }

    inner class SetSubscriptionPriceCommand(val subscriptionPrice: String) : ViewCommand<DownloadDelayView>("setSubscriptionPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.setSubscriptionPrice(subscriptionPrice)
        }
    }

    /**
     * The tag passed here is setLogOutButtonVisibility while apply calls setLoginPromptVisibility;
     * the apply body decides what is replayed.
     */
    inner class SetLoginPromptVisibilityCommand(val isVisible: Boolean) : ViewCommand<DownloadDelayView>("setLogOutButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.setLoginPromptVisibility(isVisible)
        }
    }

    /**
     * This replays setLoading, and only the last flag is kept for replay.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<DownloadDelayView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * It carries both the text and the group, so a replay calls showNotificationWithText with the
     * original pair.
     */
    inner class ShowInAppNotification3Command(val text: String, val notificationGroup: InAppNotificationGroup) : ViewCommand<DownloadDelayView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showNotificationWithText(text, notificationGroup)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<DownloadDelayView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification1Command(val messageId: Int, val notificationGroup: InAppNotificationGroup) : ViewCommand<DownloadDelayView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showNotificationGroup(messageId, notificationGroup)
        }
    }

    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<DownloadDelayView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification4Command(val appNotification: InAppNotification) : ViewCommand<DownloadDelayView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showInAppNotification(appNotification)
        }
    }

    /**
     * It stores file and notificationId and replays showUnsupportedFileFormatDialog with them in
     * that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val file: String, val notificationId: String) : ViewCommand<DownloadDelayView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showUnsupportedFileFormatDialog(file, notificationId)
        }
    }

    /**
     * Runs showMessageDialog once, then the command is dropped from the queue.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<DownloadDelayView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val postActionId: DialogPostAction) : ViewCommand<DownloadDelayView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showLoginDialog(postActionId)
        }
    }

    /**
     * Its apply calls cancelPostAction rather than a dialog method, so the command name does not
     * describe what it replays.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postActionId: DialogPostAction) : ViewCommand<DownloadDelayView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.cancelPostAction(postActionId)
        }
    }

    inner class ShowSignUpDialogCommand(val postActionId: DialogPostAction) : ViewCommand<DownloadDelayView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showSignUpDialog(postActionId)
        }
    }

    /**
     * Its apply calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val postActionId: DialogPostAction) : ViewCommand<DownloadDelayView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.confirmPostAction(postActionId)
        }
    }

    /**
     * Runs showFilesCorruptedDialog once. It is dropped afterwards, so it is not replayed.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<DownloadDelayView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * It holds a message string and replays showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<DownloadDelayView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showError(message)
        }
    }

    /**
     * It holds a resource id and replays showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<DownloadDelayView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showErrorRes(messageId)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<DownloadDelayView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * It keeps isEnabled and replays setKeepScreenOn once.
     */
    inner class SetKeepScreenOnCommand(val isEnabled: Boolean) : ViewCommand<DownloadDelayView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.setKeepScreenOn(isEnabled)
        }
    }

    /**
     * Runs performBackPressed once. A view that attaches later does not receive it.
     */
    inner class PerformBackPressedCommand : ViewCommand<DownloadDelayView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.performBackPressed()
        }
    }

    /**
     * It holds the nullable button ids and listeners exactly as received, and apply replays
     * showAlertDialogRes with them in the same order.
     */
    inner class ShowAlertDialogCommand(val messageId: Int, val positiveButtonTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<DownloadDelayView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }

    /**
     * This is the string-message counterpart of ShowAlertDialogCommand and replays
     * showAlertDialog.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonTextId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonTextId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<DownloadDelayView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadDelayView) {
            view.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }

    /**
     * This is queued as DismissDialog1Command under OneExecutionStateStrategy, so unlike
     * dismissDialogContainer it is dropped after delivery and not repeated for later views.
     */
    override fun dismissAllPopups() {
        val command = DismissDialog1Command()
        viewCommands.beforeApply(command)
        // This is the same early return as the other methods: the command waits in the queue until
        // a view attaches.
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * This class is separate from DismissDialogCommand even though both use the tag dismissDialog;
     * its apply calls dismissAllPopups.
     */
    inner class DismissDialog1Command : ViewCommand<DownloadDelayView>(
        "dismissDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DownloadDelayView) {
            view.dismissAllPopups()
        }
    }
}
