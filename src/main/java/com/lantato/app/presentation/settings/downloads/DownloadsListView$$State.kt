/*
 * Records each DownloadsListView call as a command object, sends it to every attached view, and
 * keeps it in a shared queue so that a view attached later can be brought up to date. Every public
 * method follows the same order: build the command, queue it with beforeApply, return if no view
 * is attached, call the views directly, then run afterApply. The list, placeholder, progress and
 * loading commands use add-to-end-single queuing, so they persist as state. Every other command is
 * one-execution and is removed after it has run once. A command's tag string does not change which
 * view method its apply calls.
 */
package com.lantato.app.presentation.settings.downloads

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Stands between the presenter and the attached views. Every call becomes a command, is sent to
 * the current views, and is kept or dropped according to its strategy, so a view attached later
 * gets the same state.
 */
class `DownloadsListView$$State` : MvpViewState<DownloadsListView>(), DownloadsListView {

    /**
     * Add-to-end-single: queuing this drops the earlier queued progress command of the same kind.
     * A reattached view gets only the latest downloads map, not every update in between.
     */
    inner class UpdateDownloadProgressCommand(val downloads: Map<String, Download>) :
        ViewCommand<DownloadsListView>("updateDownloadProgress", AddToEndSingleStrategy::class.java) {

        /**
         * Called when the library replays the queued command to a view. The live path in
         * updateDownloadProgress calls each view directly, and both paths end in the same view
         * method with the same map.
         */
        override fun apply(view: DownloadsListView) = view.updateDownloadProgress(downloads)

    }

    /**
     * The command keeps a reference to the map passed in, not a copy. If the caller changes that
     * map afterwards, a replay shows its contents at replay time.
     */
    override fun updateDownloadProgress(downloads: Map<String, Download>) {
        val command = UpdateDownloadProgressCommand(downloads)

        // Queuing happens before the view check, so a call made while no view is attached still
        // reaches the first view that attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until some view
        // receives it.
        if (hasNotView()) return

        // Views are called directly here, not through command.apply. A replayed command behaves
        // like the live call only because both places pass the same arguments.
        for (view in views) view.updateDownloadProgress(downloads)

        // For one-execution commands this removes the command from the queue once the views have
        // run it. Add-to-end-single commands stay queued for replay.
        viewCommands.afterApply(command)
    }

    inner class SetPlaceHolderVisibilityCommand(val visible: Boolean) :
        ViewCommand<DownloadsListView>("setPlaceHolderVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.setPlaceHolderVisibility(visible)

    }

    /**
     * Example: setPlaceHolderVisibility(true) and then setPlaceHolderVisibility(false) while
     * detached leave one queued command holding false. The first view to attach hides the
     * placeholder once and never sees true.
     */
    override fun setPlaceHolderVisibility(visible: Boolean) {
        val command = SetPlaceHolderVisibilityCommand(visible)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setPlaceHolderVisibility(visible)

        viewCommands.afterApply(command)
    }

    inner class ShowDownloadsListCommand(val files: List<LocalFile>) :
        ViewCommand<DownloadsListView>("showDownloadsList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showDownloadsList(files)

    }

    /**
     * Add-to-end-single removes the older command and appends the new one, so replay order follows
     * each kind's latest call. Example: showDownloadsList, setPlaceHolderVisibility,
     * showDownloadsList while detached leave the placeholder command first and the list second in
     * the queue.
     */
    override fun showDownloadsList(files: List<LocalFile>) {
        val command = ShowDownloadsListCommand(files)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The same list instance goes to every attached view and into the queued command, so the
        // views and any later replay share it.
        for (view in views) view.showDownloadsList(files)

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "setProgress" but replays setLoading. Of the base-view commands here, only this one
     * is add-to-end-single, so only the latest loading state is restored on reattach.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<DownloadsListView>("setProgress", AddToEndSingleStrategy::class.java) {

        /**
         * The tag does not affect which method runs. Live calls and replay both reach setLoading
         * with the same flag.
         */
        override fun apply(view: DownloadsListView) = view.setLoading(inProgress)
    }

    /**
     * Calling setLoading(true) then setLoading(false) while detached leaves only false queued, so
     * a reattached view applies just false.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setLoading(inProgress)
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: runs on the views attached at call time, or on the first view attached
     * afterwards, and is then dropped from the queue.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<DownloadsListView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) {
            // Forwards the id unchanged to showMessageRes. No lookup or check is made on it here.
            view.showMessageRes(notificationId)
        }
    }

    /**
     * One-execution queuing keeps duplicates. Example: showMessageRes(5) called twice while
     * detached queues two commands. The first view to attach shows the message twice, and both
     * commands then leave the queue.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessageRes(notificationId)

        // Removes this command instance only. Other queued notifications stay in place, even those
        // with the same tag.
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag "showInAppNotification" with the other notification commands. One-execution
     * queuing does not merge them, so each call is delivered on its own.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int,
                                              val group: InAppNotificationGroup) :
        ViewCommand<DownloadsListView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) =
            view.showNotificationGroup(notificationId, group)

    }

    /**
     * Id and group travel in one command, so replay keeps them paired. Commands queued while
     * detached by any of the five notification methods replay in call order.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showNotificationGroup(notificationId, group)

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<DownloadsListView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showText(message)

    }

    /**
     * The text is queued as given and reaches showText unchanged, both on the live path and on
     * replay.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showText(message)

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val message: String,
                                              val group: InAppNotificationGroup) :
        ViewCommand<DownloadsListView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showNotificationWithText(message, group)

    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showNotificationWithText(message, group)

        viewCommands.afterApply(command)
    }

    /**
     * Its command class is declared just below this method; Kotlin lets an inner class be
     * referenced before its declaration in the file. Delivery works the same way as in the other
     * notification methods.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showInAppNotification(notification)

        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<DownloadsListView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) =
            view.showInAppNotification(notification)

    }

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<DownloadsListView>("showMessageDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showMessageDialog(messageResId)

    }

    /**
     * Has its own tag and is one-execution. A dialog shown while a view was attached is therefore
     * not opened again when another view attaches later.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showMessageDialog(messageResId)

        viewCommands.afterApply(command)
    }

    /**
     * Replays showLoginDialog under the tag "showLoginDialog". A null action is passed through
     * unchanged.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<DownloadsListView>("showLoginDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showLoginDialog(action)

    }

    /**
     * Each call queues a new command even when the same action object is passed again. Repeated
     * calls while detached reach the view once per call on attach.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoginDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Replays cancelPostAction under the tag "showSubscriptionRequiredDialog".
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<DownloadsListView>("showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.cancelPostAction(action)

    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The live path and replay both end in cancelPostAction with the same action object,
        // whatever the command's name or tag.
        for (view in views) view.cancelPostAction(action)

        viewCommands.afterApply(command)
    }

    /**
     * Replays showSignUpDialog under the tag "showSignUpDialog".
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<DownloadsListView>("showSignUpDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showSignUpDialog(action)

    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSignUpDialog(action)

        viewCommands.afterApply(command)
    }

    /**
     * Replays confirmPostAction under the tag "showSubscriptionThroughSite".
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<DownloadsListView>("showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.confirmPostAction(action)

    }

    /**
     * Both delivery paths call confirmPostAction with the given action. A confirmation and a
     * cancellation queued while detached replay in call order.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.confirmPostAction(action)

        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String,
                                                       val format: String) :
        ViewCommand<DownloadsListView>("showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showUnsupportedFileFormatDialog(fileName, format)

    }

    /**
     * File name and format are queued together, so replay passes the same pair. Neither string is
     * checked or changed here.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showUnsupportedFileFormatDialog(fileName, format)

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so every call queues a new instance. Two calls while detached give two
     * showFilesCorruptedDialog calls when a view attaches.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<DownloadsListView>("showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showFilesCorruptedDialog()

    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showFilesCorruptedDialog()

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<DownloadsListView>("showSimpleOkDialog",
            OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showErrorRes(messageResId)

    }

    /**
     * Shares the tag showSimpleOkDialog with showError. Both are one-execution and kept as
     * separate commands, so showErrorRes and then showError while detached replay as two calls:
     * resource id first, text second.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showErrorRes(messageResId)

        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<DownloadsListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.showError(message)

    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)

        viewCommands.afterApply(command)
    }

    /**
     * Replays dismissAllDialogs under the tag "dismissAllDialogs".
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<DownloadsListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.dismissAllDialogs()

    }

    /**
     * The dismissal is queued like any other one-execution command, so it acts only at its place
     * in the replay order. Example: showErrorRes, dismissAllDialogs, showMessageDialog while
     * detached replay in that order, so the message dialog is requested after the dismissal.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.dismissAllDialogs()

        viewCommands.afterApply(command)
    }

    /**
     * Replays dismissAllPopups under the tag "dismissAllPopups".
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<DownloadsListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.dismissAllPopups()

    }

    /**
     * Delivered the same way as dismissAllDialogs: queued while detached, replayed once in call
     * order, then dropped.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.dismissAllPopups()

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a view attached after this command has run does not receive the flag again,
     * and keeps its own setting until the next call.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<DownloadsListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.setKeepScreenOn(keepScreenOn)

    }

    /**
     * Example: setKeepScreenOn(true) and then setKeepScreenOn(false) while detached queue both
     * commands, because one-execution keeps duplicates. The first view to attach receives true and
     * then false, ending with false.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.setKeepScreenOn(keepScreenOn)

        viewCommands.afterApply(command)
    }

    /**
     * Replays performBackPressed under the tag "performBackPressed".
     */
    inner class PerformBackPressedCommand :
        ViewCommand<DownloadsListView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) = view.performBackPressed()

    }

    /**
     * A back press requested while detached is replayed to the first view that attaches. It runs
     * after any one-execution commands queued earlier and is not repeated for views attached
     * later.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.performBackPressed()

        viewCommands.afterApply(command)
    }

    /**
     * The listeners are held by the queued command until it is delivered. While no view is
     * attached, they keep whatever they reference reachable.
     */
    inner class ShowAlertDialogCommand(val messageResId: Int,
                                       val positiveButtonResId: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeButtonResId: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<DownloadsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Passes the six stored values in their original order. The positive and negative pairs
         * are not swapped or given defaults on replay.
         */
        override fun apply(view: DownloadsListView) {
            view.showAlertDialogRes(messageResId,
                positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener, cancelListener)
        }

    }

    /**
     * Null button resource ids and listeners are forwarded as given; no defaults are chosen here.
     */
    override fun showAlertDialogRes(messageResId: Int,
                                    positiveButtonResId: Int?,
                                    positiveListener: DialogInterface.OnClickListener?,
                                    negativeButtonResId: Int?,
                                    negativeListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        // All six arguments are captured, including the listener objects. Replay therefore gives
        // the view the same listeners the live call would have passed.
        val command = ShowAlertDialogCommand(messageResId,
            positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener,
            cancelListener)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view receives the same listener instances, the ones also held by the
        // queued command.
        for (view in views) view.showAlertDialogRes(messageResId,
            positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener,
            cancelListener)

        viewCommands.afterApply(command)
    }

    /**
     * Same delivery as the resource-id alert, but with a text message that may be null.
     */
    inner class ShowAlertDialog1Command(val message: String,
                                        val positiveButtonResId: Int?,
                                        val positiveListener: DialogInterface.OnClickListener?,
                                        val negativeButtonResId: Int?,
                                        val negativeListener: DialogInterface.OnClickListener?,
                                        val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<DownloadsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DownloadsListView) {
            view.showAlertDialog(message,
                positiveButtonResId, positiveListener,
                negativeButtonResId, negativeListener,
                cancelListener)
        }

    }

    /**
     * Shares the tag showAlertDialog with showAlertDialogRes. Two alert calls of either kind while
     * detached stay as two queued commands and reach the view as two calls on attach, in call
     * order.
     */
    override fun showAlertDialog(message: String,
                                 positiveButtonResId: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonResId: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message,
            positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener,
            cancelListener)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showAlertDialog(message,
            positiveButtonResId, positiveListener,
            negativeButtonResId, negativeListener,
            cancelListener)

        viewCommands.afterApply(command)
    }

}
