/*
 * Buffers calls from a presenter to the favorite-works screen, so they reach any attached view now
 * and can be replayed to views that attach later. Each interface method wraps its arguments in a
 * ViewCommand and hands it to viewCommands.beforeApply, which lets the command's strategy update
 * the stored queue. It then forwards the call to every attached view and finally calls afterApply.
 * If no view is attached, the method returns right after beforeApply and leaves the command in the
 * queue. Each command class pairs a tag with a strategy: AddToEndSingleStrategy keeps only the
 * latest command of that class, and OneExecutionStateStrategy drops the command once it has run.
 */
package com.lantato.app.presentation.lantato.favorites.all.work

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.FavoriteWork
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements FavoriteWorksView itself, so a presenter talks to this object as if it were the real
 * view; the queue lives in the inherited viewCommands and the attached views in the inherited
 * views.
 */
class `FavoriteWorksView$$State` : MvpViewState<FavoriteWorksView>(), FavoriteWorksView {
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(
            fileName, formatName
        )
        // beforeApply must run before the hasNotView check, so a screen with no view still gets
        // this dialog once a view attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the one-shot command is not removed and stays queued
        // for the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Reads the inherited set of attached views once; with two views attached, both of them
        // receive the call.
        val views = views

        views.forEach { it.showUnsupportedFileFormatDialog(fileName, formatName) }

        // afterApply lets OneExecutionStateStrategy remove the command, so a view attached later
        // does not show the same dialog a second time.
        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is queued as ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction with the same action when replayed.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as a one-shot command, so a back press issued while no view is attached is performed
     * when a view next attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        notificationId: Int,
        notificationGroup: InAppNotificationGroup
    ) {
        // Uses the same showInAppNotification tag as the other four notification commands; the
        // class, not the tag, decides which view method runs on replay.
        val command = ShowInAppNotification1Command(
            notificationId, notificationGroup
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showNotificationGroup(notificationId, notificationGroup) }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as showNotificationGroup, but it carries display text in place of a numeric id.
     */
    override fun showNotificationWithText(
        text: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(
            text, notificationGroup
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showNotificationWithText(text, notificationGroup) }

        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        // The text-only notification variant, queued as ShowInAppNotification2Command.
        val command = ShowInAppNotification2Command(
            text
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showText(text) }

        viewCommands.afterApply(command)
    }

    /**
     * The loading flag is one of only two calls here kept under AddToEndSingleStrategy, so it
     * describes the current state rather than a one-time event.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(
            progress
        )
        // beforeApply first removes any earlier SetProgressCommand. For example, setLoading(true)
        // followed by setLoading(false) while no view is attached leaves only false in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.setLoading(progress) }

        // For this strategy afterApply leaves the command queued, so a view attached later is
        // restored to the last loading state.
        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is queued as ShowSubscriptionRequiredDialogCommand, whose apply calls
     * cancelPostAction with the same action when replayed.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageId: Int) {
        // showMessageRes is queued as ShowInAppNotificationCommand, carrying only the resource id.
        val command = ShowInAppNotificationCommand(
            messageId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showMessageRes(messageId) }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(
            messageId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showMessageDialog(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The three listener objects are stored inside the command, so a dialog replayed after a view
     * attaches still calls back into the same listeners.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each new list replaces the previous SetItemsCommand in the queue, so a view that attaches
     * gets only the most recent list and not every list sent while it was away.
     */
    override fun setItems(items: List<FavoriteWork>) {
        val command = SetItemsCommand(
            items
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.setItems(items) }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id counterpart of showAlertDialog; it is queued as ShowAlertDialogCommand, while
     * the string version uses ShowAlertDialog1Command.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonTextId,
            positiveListener,
            negativeButtonTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach {
            it.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * The action is kept in the command, so the login dialog shown on replay carries the same
     * action the presenter passed.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * If issued while no view is attached, this command is appended after any dialog commands
     * already queued, so on replay those dialogs are shown first and then dismissed.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(
            action
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes is queued as ShowSimpleOkDialogCommand; showError queues the string variant
     * under the same tag.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(
            messageId
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showErrorRes(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike setLoading, this flag uses OneExecutionStateStrategy, so a view attached after the
     * command has run does not receive the value again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(
            keepScreenOn
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.setKeepScreenOn(keepScreenOn) }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(
            message
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a complete InAppNotification object and is queued as ShowInAppNotification4Command.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(
            notification
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        val views = views

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    /**
     * Together with SetProgressCommand, this is one of the two commands under
     * AddToEndSingleStrategy; that strategy matches earlier queue entries by command class.
     */
    inner class SetItemsCommand(val items: List<FavoriteWork>) :
        ViewCommand<FavoriteWorksView>(
            "setItems",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed to a view and passes the list reference captured when
         * setItems was called.
         */
        override fun apply(view: FavoriteWorksView) {
            view.setItems(items)
        }
    }

    /**
     * The tag reads setProgress while the view method is setLoading; apply calls setLoading with
     * the stored flag.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<FavoriteWorksView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.setLoading(progress)
        }
    }

    /**
     * One of five command classes that share the showInAppNotification tag; this one replays
     * showMessageRes with a resource id.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) :
        ViewCommand<FavoriteWorksView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * Stores both the id and the group so replay can call showNotificationGroup with exactly the
     * original arguments.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val notificationGroup: InAppNotificationGroup
    ) :
        ViewCommand<FavoriteWorksView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<FavoriteWorksView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val notificationGroup: InAppNotificationGroup
    ) :
        ViewCommand<FavoriteWorksView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showNotificationWithText(text, notificationGroup)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<FavoriteWorksView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<FavoriteWorksView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<FavoriteWorksView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Despite the tag, apply calls cancelPostAction, so the view decides what a replayed command
     * shows.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<FavoriteWorksView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<FavoriteWorksView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction, pairing with the confirmPostAction method above.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<FavoriteWorksView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Holds both strings so a replayed dialog names the same file and format as the original call.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) :
        ViewCommand<FavoriteWorksView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<FavoriteWorksView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the showSimpleOkDialog tag with ShowSimpleOkDialog1Command; this class holds a
     * resource id and replays showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<FavoriteWorksView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * String variant of the simple OK dialog; it replays showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<FavoriteWorksView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<FavoriteWorksView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<FavoriteWorksView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.dismissAllPopups()
        }
    }

    /**
     * The stored Boolean is replayed at most once because of the one-execution strategy.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<FavoriteWorksView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Has no arguments; replay just calls performBackPressed on the view.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<FavoriteWorksView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.performBackPressed()
        }
    }

    /**
     * Shares the showAlertDialog tag with ShowAlertDialog1Command; this class holds a message
     * resource id and replays showAlertDialogRes.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<FavoriteWorksView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * String-message variant; the nullable button ids and listeners are passed through unchanged,
     * including nulls.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<FavoriteWorksView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FavoriteWorksView) {
            view.showAlertDialog(
                message,
                positiveButtonTextId,
                positiveListener,
                negativeButtonTextId,
                negativeListener,
                cancelListener
            )
        }
    }
}
