/*
 * Records each SetListContainerView call as a Moxy command and forwards it to the attached views,
 * so calls made while no view is attached are kept and replayed later. Each override builds a
 * command and hands it to viewCommands.beforeApply so its strategy can queue it. It then calls the
 * same method on every attached view and calls afterApply so the strategy can drop or keep the
 * command. Commands are inner classes whose apply repeats the original call with the stored
 * arguments; the tag and strategy passed to ViewCommand decide how the queue treats them. Every
 * command uses OneExecutionStateStrategy except the placeholder and progress commands, which use
 * AddToEndSingleStrategy.
 */
package com.lantato.app.presentation.localFile.setList.container

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts both as the view state and as a SetListContainerView: the presenter calls this object as if
 * it were the view, and MvpViewState holds the attached views and the command queue that all these
 * overrides share.
 */
class `SetListContainerView$$State` : MvpViewState<SetListContainerView>(), SetListContainerView {

    /**
     * Like every override below, this goes queue first, deliver second, then lets the strategy
     * settle; a setListId passed while detached is held in the command until the next attach.
     */
    override fun showSetListNavigation(setListId: Long) {
        val command = ShowSetListNavigationCommand(setListId)
        // beforeApply must run before delivery so the strategy sees the command even when no view
        // is attached; under OneExecutionStateStrategy it is appended to the end of the queue.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and the command stays queued for replay on
        // attach; afterApply is skipped because nothing has executed yet.
        if (!hasNotView()) {
            // Each attached view gets the call directly rather than through command.apply; with
            // two views attached both receive it before afterApply runs once.
            views.forEach { view ->
                view.showSetListNavigation(setListId)
            }

            // Under OneExecutionStateStrategy this removes the command, so a view that re-attaches
            // does not get the navigation again.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same flow as showSetListNavigation, but under its own tag "showSetListContent"; if a
     * navigation request and a content request are both queued, both replay in call order.
     */
    override fun showSetListContent(setListId: Long) {
        val command = ShowSetListContentCommand(setListId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showSetListContent(setListId)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The command carries no arguments; if clearSetListContent and showSetListContent are both
     * queued while detached, replay keeps their call order, e.g. clear then show replays
     * clearSetListContent before showSetListContent.
     */
    override fun clearSetListContent() {
        val command = ClearSetListContentCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.clearSetListContent()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Queued while detached, this request runs once on attach and is then dropped.
     */
    override fun showCreateNewSetList() {
        val command = ShowCreateNewSetListCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showCreateNewSetList()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleStrategy: beforeApply removes any earlier SetPlaceHolderVisibilityCommand
     * still in the queue and appends this one, and afterApply keeps it. Every re-attached view
     * therefore gets only the latest value, e.g. calls with true then false leave just false to
     * replay.
     */
    override fun setPlaceHolderVisibility(visible: Boolean) {
        val command = SetPlaceHolderVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.setPlaceHolderVisibility(visible)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The method is setLoading but the command is SetProgressCommand with tag "setProgress"; it
     * also uses AddToEndSingleStrategy, so only the last inProgress value is replayed, e.g. true
     * then false replays false.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.setLoading(inProgress)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification all build commands tagged "showInAppNotification"; the numbered class
     * suffixes, not the tag, tell them apart, and each replays only its own method.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showMessageRes(notificationId)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The group is stored in the command alongside the id, so a replay after attach passes the
     * same group reference given here.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showNotificationGroup(notificationId, group)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showText(text)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showNotificationWithText(text, group)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The queued command holds the notification reference until it runs on attach.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showInAppNotification(notification)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showMessageDialog(messageId)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The DialogPostAction is kept in the command, so a login dialog requested while detached
     * opens on attach with the same action.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showLoginDialog(action)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * The command built here is ShowSubscriptionRequiredDialogCommand, tag
     * "showSubscriptionRequiredDialog", whose apply calls cancelPostAction; a queued replay
     * therefore calls cancelPostAction with the stored action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.cancelPostAction(action)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showSignUpDialog(action)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, tag
     * "showSubscriptionThroughSite", whose apply calls confirmPostAction with the stored action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.confirmPostAction(action)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Both strings are held in the command and passed unchanged on replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showUnsupportedFileFormatDialog(fileName, formatName)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showFilesCorruptedDialog()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * showErrorRes and showError both build commands tagged "showSimpleOkDialog";
     * ShowSimpleOkDialogCommand replays showErrorRes with the resource id, and
     * ShowSimpleOkDialog1Command replays showError with the text.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showErrorRes(messageId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showError(text)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * All six arguments, including the nullable listeners, are captured in ShowAlertDialogCommand.
     * While no view is attached, the queue holds the listener objects until the command runs once
     * on attach, after which the strategy drops the command.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showAlertDialogRes(
                    messageId,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Same as showAlertDialogRes but with literal text; its command, ShowAlertDialog1Command,
     * shares the "showAlertDialog" tag.
     */
    override fun showAlertDialog(
        messageText: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            messageText,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.showAlertDialog(
                    messageText,
                    positiveButtonId,
                    positiveListener,
                    negativeButtonId,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Recorded as DismissAllDialogsCommand, tag "dismissAllDialogs", whose apply calls
     * dismissAllPopups.
     */
    override fun dismissAllPopups() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        // A dismissAllPopups queued while detached runs on attach after any dialog commands queued
        // before it, since queued commands replay in call order.
        if (!hasNotView()) {
            views.forEach { view ->
                view.dismissAllPopups()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Recorded as DismissAllPopupsCommand, tag "dismissAllPopups", whose apply calls
     * dismissAllDialogs; tags and class names swap relative to dismissAllPopups, while each replay
     * still calls the method that queued it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.dismissAllDialogs()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Under OneExecutionStateStrategy the flag is not kept after it runs, e.g.
     * setKeepScreenOn(true) delivered before a detach is not sent again to a view that
     * re-attaches.
     */
    override fun setKeepScreenOn(state: Boolean) {
        val command = SetKeepScreenOnCommand(state)
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.setKeepScreenOn(state)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) {
            views.forEach { view ->
                view.performBackPressed()
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores the call's arguments as vals and, in apply, repeats the call on
     * the view it is given; the string passed to ViewCommand is its tag, and the class object
     * names the strategy the queue applies to it.
     */
    inner class ShowSetListNavigationCommand(val setListId: Long) :
        ViewCommand<SetListContainerView>(
            "showSetListNavigation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showSetListNavigation(setListId)
        }
    }

    inner class ShowSetListContentCommand(val setListId: Long) :
        ViewCommand<SetListContainerView>(
            "showSetListContent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showSetListContent(setListId)
        }
    }

    inner class ClearSetListContentCommand :
        ViewCommand<SetListContainerView>(
            "clearSetListContent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.clearSetListContent()
        }
    }

    inner class ShowCreateNewSetListCommand :
        ViewCommand<SetListContainerView>(
            "showCreateNewSetList",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showCreateNewSetList()
        }
    }

    /**
     * AddToEndSingleStrategy matches by command class, so this command replaces earlier
     * placeholder commands instead of piling up behind them.
     */
    inner class SetPlaceHolderVisibilityCommand(val visible: Boolean) :
        ViewCommand<SetListContainerView>(
            "setPlaceHolderVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.setPlaceHolderVisibility(visible)
        }
    }

    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SetListContainerView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * First of five commands sharing the tag "showInAppNotification"; this one takes only a
     * resource id and calls showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SetListContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListContainerView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListContainerView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SetListContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListContainerView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListContainerView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SetListContainerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<SetListContainerView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListContainerView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListContainerView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SetListContainerView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SetListContainerView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<SetListContainerView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListContainerView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Replays showFilesCorruptedDialog; the queue knows it only by this class and the tag
     * "showFilesCorruptedDialog".
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SetListContainerView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<SetListContainerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<SetListContainerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.showError(text)
        }
    }

    /**
     * Holds the listener references for as long as it sits in the queue; both alert commands use
     * tag "showAlertDialog" with OneExecutionStateStrategy.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListContainerView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListContainerView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val messageText: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListContainerView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListContainerView) {
            view.showAlertDialog(
                messageText,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Built only by dismissAllPopups in this class; apply repeats dismissAllPopups.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SetListContainerView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Built only by dismissAllDialogs; apply repeats dismissAllDialogs.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SetListContainerView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Stores the Boolean given to setKeepScreenOn and passes it back unchanged in apply.
     */
    inner class SetKeepScreenOnCommand(val state: Boolean) :
        ViewCommand<SetListContainerView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.setKeepScreenOn(state)
        }
    }

    /**
     * Replays performBackPressed under the tag "performBackPressed"; queued while detached, it runs once
     * on the next attach.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SetListContainerView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SetListContainerView) {
            view.performBackPressed()
        }
    }
}
