/*
 * Records and forwards every call made to the score-like option view, so that a call made while no
 * view is attached is not lost. Each override builds a command object holding its arguments and
 * hands it to the Moxy command queue through beforeApply. It then sends the call straight to every
 * attached view and finally calls afterApply. Each command's strategy decides what the queue
 * keeps: one-shot commands leave it once delivered, while the two page-availability flags and the
 * progress flag keep only their latest value. When a view attaches later, the library replays the
 * queued commands through each command's apply, which calls the same view method again.
 */
package com.lantato.app.presentation.localFile.common.popups.scorelike

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view; views
 * (the attached views) and viewCommands (the queue) are both inherited from MvpViewState.
 */
class `ScoreLikeOptionView$$State` :
    MvpViewState<ScoreLikeOptionView>(), ScoreLikeOptionView {
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command =
            ShowUnsupportedFileFormatDialogCommand(title, message)
        // The command is queued before the view check, so a call made while no view is attached is
        // stored and replayed on attach instead of being dropped.
        viewCommands.beforeApply(command)
        // With no view attached, returning here skips afterApply, so a one-shot command stays
        // queued until some view has received it.
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }
        // afterApply runs only after the views got the call; for a one-shot command it removes the
        // entry, so a later attach does not show the same dialog twice.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // The command built here is ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same action, so a replay reaches this same method.
        val command =
            ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        type: Int,
        group: InAppNotificationGroup
    ) {
        // Both type and group are stored, so a replay after attach calls showNotificationGroup
        // with identical arguments.
        val command = ShowInAppNotification1Command(type, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(type, group) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        // The command holds both click lambdas, so whatever they capture stays reachable for as
        // long as the command sits in the queue waiting for a view.
        val command = ShowDownloadThisFileOrAllDialogCommand(
            setList,
            index,
            onDownloadAllClick,
            onThisFileClick
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Every attached view gets the same lambdas, so with two views attached the matching
        // button on either dialog runs the same callback.
        views.forEach {
            it.showDownloadOrThisFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onThisFileClick
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(
        message: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, group) }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // ShowInAppNotification2Command shares its tag with four other notification commands, but
        // neither strategy used here compares tags, so each call stays a separate queue entry.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(command)
    }

    override fun setLANTATOPageAvailable(available: Boolean) {
        // This flag's command uses AddToEndSingleStrategy, so repeated calls while detached leave
        // one entry: true, false, true queues and replays only true.
        val command =
            SetLANTATOPageAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLANTATOPageAvailable(available) }
        viewCommands.afterApply(command)
    }

    override fun setLoading(inProgress: Boolean) {
        // The command is SetProgressCommand, and its apply calls setLoading. Example:
        // setLoading(true) then setLoading(false) with no view leaves a single queued entry,
        // false, so the view that attaches later only receives false.
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(inProgress) }
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // The command built here is ShowSubscriptionRequiredDialogCommand, whose apply replays
        // cancelPostAction with the same action.
        val command =
            ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(type: Int) {
        // The resource variant of the notification commands; only the Int type is stored and
        // replayed through showMessageRes.
        val command = ShowInAppNotificationCommand(type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(type) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageRes: Int) {
        val command =
            ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments are kept in the command and passed back unchanged on replay, so a null
        // button id or listener stays null for the view that attaches.
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonRes,
            positiveListener,
            negativeButtonRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        // Same shape as the this-file dialog, but a different command class whose apply calls
        // showDownloadOrOpenFileDialog, so each choice replays to its own method.
        val command = ShowOpenFileOrDownloadAllDialogCommand(
            setList,
            index,
            onDownloadAllClick,
            onOpenFileClick
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showDownloadOrOpenFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButtonRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // ShowAlertDialogCommand carries the message as an Int resource id and replays
        // showAlertDialogRes; it shares the showAlertDialog tag with the String version, which
        // does not merge them under this strategy.
        val command = ShowAlertDialogCommand(
            messageRes,
            positiveButtonRes,
            positiveListener,
            negativeButtonRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialogRes(
                messageRes,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun setComposerPageAvailable(available: Boolean) {
        // The command matches by class only against earlier composer-flag commands, so a queued
        // LANTATO flag is left in place.
        val command = SetComposerPageAvailableCommand(available)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setComposerPageAvailable(available) }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // One-shot like the show commands; if queued while detached, it replays after any dialog
        // commands queued before it, since the queue keeps call order.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command =
            ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageRes: Int) {
        // The command built here is ShowSimpleOkDialogCommand, which replays showErrorRes with the
        // same resource id.
        val command =
            ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike the two page flags, this Boolean goes through a one-shot command, so two calls
        // while detached stay two entries and replay in the order they were made.
        val command =
            SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    override fun showFullInfo(workId: Long) {
        // The one-shot strategy here comes from the @OneExecution mark on showFullInfo in the
        // interface; workId is replayed unchanged.
        val command =
            ShowFullInfoCommand(workId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFullInfo(workId) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // ShowSimpleOkDialog1Command is the String counterpart of the resource-id error command
        // and replays showError.
        val command =
            ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // The whole notification object is held by the command and handed back on replay.
        val command =
            ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments; its apply repeats that call on a view when
     * the queue replays to a newly attached view.
     */
    inner class ShowFullInfoCommand(val workId: Long) :
        ViewCommand<ScoreLikeOptionView>(
            "showFullInfo",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showFullInfo(workId)
        }
    }

    /**
     * Under AddToEndSingleStrategy, an earlier queued instance of this class is removed before the
     * new one is appended, so only the latest availability is replayed.
     */
    inner class SetLANTATOPageAvailableCommand(
        val available: Boolean
    ) : ViewCommand<ScoreLikeOptionView>(
        "setLANTATOPageAvailable",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.setLANTATOPageAvailable(available)
        }

    }

    /**
     * This uses the same replacement rule as the LANTATO page flag. The strategy matches commands by
     * class, so the two flags replace only their own earlier value, never each other.
     */
    inner class SetComposerPageAvailableCommand(
        val available: Boolean
    ) : ViewCommand<ScoreLikeOptionView>(
        "setComposerPageAvailable",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.setComposerPageAvailable(available)
        }

    }

    /**
     * The tag setProgress differs from the method it replays; apply calls setLoading, and under
     * this strategy the class, not the tag, decides which entry is replaced.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<ScoreLikeOptionView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.setLoading(inProgress)
        }

    }

    /**
     * This and the four commands after it all use the showInAppNotification tag, yet each replays
     * a different view method with its own arguments.
     */
    inner class ShowInAppNotificationCommand(val type: Int) :
        ViewCommand<ScoreLikeOptionView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showMessageRes(type)
        }
    }

    inner class ShowInAppNotification1Command(
        val type: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<ScoreLikeOptionView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showNotificationGroup(type, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String
    ) :
        ViewCommand<ScoreLikeOptionView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<ScoreLikeOptionView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) :
        ViewCommand<ScoreLikeOptionView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<ScoreLikeOptionView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showMessageDialog(messageRes)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<ScoreLikeOptionView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction, so replaying this command reaches the same method that queued
     * it.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<ScoreLikeOptionView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<ScoreLikeOptionView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction with the stored action, matching the override that builds this
     * command.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<ScoreLikeOptionView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) :
        ViewCommand<ScoreLikeOptionView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<ScoreLikeOptionView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Takes a resource id and replays showErrorRes; the next class shares the tag but takes text
     * and replays showError.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
        ViewCommand<ScoreLikeOptionView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showErrorRes(messageRes)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<ScoreLikeOptionView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showError(message)
        }
    }

    /**
     * Removed from the queue after one delivery, so a later attach does not dismiss dialogs again.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<ScoreLikeOptionView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<ScoreLikeOptionView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Declared one-shot, unlike the other Boolean flags in this class, so every queued value is
     * replayed rather than only the last.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<ScoreLikeOptionView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * A back press requested while detached is performed once, when a view attaches, and is then
     * dropped from the queue.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<ScoreLikeOptionView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.performBackPressed()
        }
    }

    /**
     * The listeners are held by the command until it is delivered, and are then passed through
     * unchanged, nulls included.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveButtonRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ScoreLikeOptionView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showAlertDialogRes(
                messageRes,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * The String-message twin of the command above; the button labels stay resource ids and may be
     * null.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<ScoreLikeOptionView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showAlertDialog(
                message,
                positiveButtonRes,
                positiveListener,
                negativeButtonRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Both lambdas live in the queue until the command is delivered once; apply passes them back
     * in the same order.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val setList: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onOpenFileClick: () -> Unit
    ) : ViewCommand<ScoreLikeOptionView>(
        "showOpenFileOrDownloadAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showDownloadOrOpenFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
    }

    /**
     * apply calls showDownloadOrThisFileDialog, keeping this choice apart from the open-file
     * dialog, which has its own class.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val setList: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onThisFileClick: () -> Unit
    ) : ViewCommand<ScoreLikeOptionView>(
        "showDownloadThisFileOrAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ScoreLikeOptionView) {
            view.showDownloadOrThisFileDialog(
                setList,
                index,
                onDownloadAllClick,
                onThisFileClick
            )
        }
    }
}
