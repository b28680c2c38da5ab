/*
 * Records and forwards every call made on this view state. Each method wraps its arguments in a
 * ViewCommand, hands it to viewCommands.beforeApply, and, if any view is attached, calls the same
 * method on each view and then viewCommands.afterApply. Commands are queued before the view check,
 * so a call made while no view is attached waits in the queue until Moxy replays it when a view
 * attaches. All commands here use the one-execution strategy, which removes them after one run,
 * except the progress command, whose latest value stays queued and is replayed on each attach.
 */
package com.lantato.app.presentation.sharing.container

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Inherits viewCommands, the command queue, and views, the attached views, from MvpViewState.
 * Every method below shares both, so queued commands replay in the order they were called.
 */
class `SharingContainerView$$State` : MvpViewState<SharingContainerView>(), SharingContainerView {

    /**
     * Replays showSharingFragment on a view that attaches after the call. The one-execution
     * strategy drops it from the queue once applied, so a later reattach does not run it again.
     */
    inner class ShowSharingFragmentCommand :
        ViewCommand<SharingContainerView>("showSharingFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.showSharingFragment()
        }
    }

    /**
     * Sequence shared by every method here. A command is built and beforeApply appends it to the
     * queue. If a view is attached, each view runs showSharingFragment at once and afterApply
     * removes the command. With no view, the method returns with the command still queued.
     */
    override fun showSharingFragment() {
        val command = ShowSharingFragmentCommand()

        // Queueing has to come first: moving it after the view check would lose calls made while
        // the fragment has no view.
        viewCommands.beforeApply(command)

        // The early return skips afterApply, which is what leaves a one-execution command waiting
        // for the next attach.
        if (hasNotView()) {
            return
        }

        // Views attached now get the call directly; the queue only serves views that attach later.
        views.forEach {
            it.showSharingFragment()
        }

        // With the one-execution strategy this removes the command that beforeApply added, so it
        // is not replayed later.
        viewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, the only strategy here other than one-execution. beforeApply
     * drops any earlier SetProgressCommand before appending, so the queue holds just the latest
     * state. Example: setLoading(true) followed by setLoading(false) with no view attached leaves
     * one command with progress = false.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<SharingContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.setLoading(progress)
        }
    }

    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLoading(progress)
        }

        // With AddToEndSingleStrategy, afterApply leaves the command queued, so a view that
        // attaches later still receives the last loading state.
        viewCommands.afterApply(command)
    }

    /**
     * First of five commands sharing the tag "showInAppNotification". Each has its own class and
     * calls a different view method. The one-execution strategy does not match on the tag, so
     * these commands do not replace one another.
     */
    inner class ShowInAppNotificationCommand(@StringRes val notificationId: Int) :
        ViewCommand<SharingContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Carries a string resource id plus a notification group and replays showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        @StringRes val notificationId: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<SharingContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Plain-text variant; replays showText with the stored message.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<SharingContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showText(message)
        }
    }

    /**
     * Text plus group; replays showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<SharingContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Holds a whole InAppNotification object and replays showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SharingContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Queues ShowInAppNotificationCommand, which marks the id as a string resource; the id is
     * forwarded unchanged.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageRes(notificationId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowInAppNotification1Command; the group object stays referenced by the queue until
     * the command is applied.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowInAppNotification2Command and forwards the message as is, without checks.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowInAppNotification3Command with both arguments, in the same order the view method
     * takes them.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter is named message but holds an InAppNotification; it is stored in
     * ShowInAppNotification4Command.
     */
    override fun showInAppNotification(message: InAppNotification) {
        val command = ShowInAppNotification4Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInAppNotification(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores a string resource id and replays showMessageDialog. It is dropped from the queue
     * after one run, so the dialog is not reopened on reattach.
     */
    inner class ShowMessageDialogCommand(@StringRes val messageResId : Int) :
        ViewCommand<SharingContainerView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showMessageDialog(messageResId)
        }
    }

    override fun showMessageDialog(@StringRes messageResId : Int) {
        val command = ShowMessageDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the DialogPostAction, so a login dialog shown on a late attach gets the same action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "showSubscriptionRequiredDialog", but apply calls cancelPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingContainerView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Pairs cancelPostAction with ShowSubscriptionRequiredDialogCommand. A cancel issued while no
     * view is attached runs once on the next attached view.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays showSignUpDialog with the stored action, once only.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "showSubscriptionThroughSite", but apply calls confirmPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SharingContainerView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.confirmPostAction(action)
        }
    }


    /**
     * Like cancelPostAction, this queues the confirm for the next view when none is attached.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps fileName and fileFormat as separate strings, passed to the view in that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val fileFormat: String
    ) :
        ViewCommand<SharingContainerView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    /**
     * Both strings are forwarded unchanged and in the same order, both to live views and through
     * the queued command.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Has no payload, but each call still builds a new instance, so two calls made while no view
     * is attached queue two commands and the view runs the method twice on attach.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SharingContainerView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "showSimpleOkDialog" like ShowSimpleOkDialog1Command; this one replays showErrorRes
     * with a resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        @StringRes val messageResId: Int
    ) :
        ViewCommand<SharingContainerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showErrorRes(messageResId)
        }
    }

    override fun showErrorRes(@StringRes messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String variant under the same tag; replays showError with the raw message.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) :
        ViewCommand<SharingContainerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays dismissAllDialogs once. If it is queued behind dialog commands, it runs after them
     * on attach because the queue keeps call order.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SharingContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as DismissAllDialogsCommand, but calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SharingContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingContainerView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses one-execution, unlike the loading flag. Once applied it leaves the queue, so a view
     * that attaches later does not get the keep-screen-on value again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SharingContainerView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SharingContainerView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays performBackPressed once on the next view, so a back press requested while no view is
     * attached happens on attach.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SharingContainerView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The title is a string resource, while the button ids and all three listeners may be null.
     * The listeners stay referenced by the queued command until it is applied.
     */
    inner class ShowAlertDialogCommand(
        @StringRes val titleResId: Int,
        @StringRes val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SharingContainerView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showAlertDialogRes(
                titleResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Builds ShowAlertDialogCommand with all six arguments, in the order the view method takes
     * them.
     */
    override fun showAlertDialogRes(
        titleResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            titleResId,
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

        views.forEach {
            it.showAlertDialogRes(
                titleResId,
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
     * Same as ShowAlertDialogCommand but with a literal title string; it shares the
     * "showAlertDialog" tag.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        @StringRes val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        @StringRes val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SharingContainerView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingContainerView) {
            view.showAlertDialog(
                title,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialog(
        title: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            title,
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

        views.forEach {
            it.showAlertDialog(
                title,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        // afterApply removes the one-execution alert command, so the dialog is not shown again on
        // reattach.
        viewCommands.afterApply(command)
    }
}
