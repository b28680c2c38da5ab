/*
 * Keeps one command queue, viewCommands, shared by every attached set-list options view, and the
 * inner command classes are the entries stored in it. Each override builds its command and
 * forwards the call to the views in the set named views. The command's strategy then decides
 * whether the command stays in the queue. Only initView and setLoading use AddToEndSingleStrategy,
 * so they remain queued, and a newer command of the same class takes the place of the older one.
 * Every other command is one-execution and is dropped after one delivery. When a view attaches,
 * the queued commands run through their apply methods in queue order.
 */
package com.lantato.app.presentation.localFile.setList.navigation.popup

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
 * Records every view call as a command so a view attached later still receives it. Each method
 * follows one order: record with beforeApply, return if no view is attached, forward to every
 * attached view, then afterApply.
 */
open class `SetListOptionsView$$State` : MvpViewState<SetListOptionsView>(), SetListOptionsView {

    /**
     * Holds the name and text so a later replay repeats the share with the same values. It is
     * one-execution, so a share that was already delivered is not repeated after the view is
     * recreated.
     */
    inner class SharePlayListCommand(
        val playListName: String,
        val shareText: String
    ) : ViewCommand<SetListOptionsView>("sharePlayList", OneExecutionStateStrategy::class.java) {
        /**
         * Runs only during replay to a newly attached view. It repeats the original call with the
         * stored arguments.
         */
        override fun apply(view: SetListOptionsView) {
            view.sharePlayList(playListName, shareText)
        }
    }

    override fun sharePlayList(playListName: String, shareText: String) {
        // The same instance goes to beforeApply and afterApply, so afterApply removes exactly the
        // command that was queued.
        val command = SharePlayListCommand(playListName, shareText)
        // Must run before the view check. A call made while no view is attached is still recorded.
        // The one-execution strategy removes it only in afterApply, once it has actually been
        // delivered.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued and is replayed to the next
        // view that attaches.
        if (hasNotView()) return
        // Every attached view receives the call, not just the first.
        views.forEach { it.sharePlayList(playListName, shareText) }
        viewCommands.afterApply(command)
    }

    /**
     * Stays queued after delivery, so every later attach receives initView with the stored list
     * before any command queued after it.
     */
    inner class InitViewCommand(
        val list: SetList
    ) : ViewCommand<SetListOptionsView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.initView(list)
        }
    }

    /**
     * Unlike most methods here, afterApply leaves this command in the queue. The list is kept even
     * when a view received it at once.
     */
    override fun initView(list: SetList) {
        val command = InitViewCommand(list)
        // Add-to-end-single removes any earlier InitViewCommand before adding this one, so a
        // re-attached view gets only the newest list.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.initView(list) }
        viewCommands.afterApply(command)
    }

    /**
     * A popup requested while no view is attached is shown once when a view attaches, not again
     * after a later recreation.
     */
    inner class ShowAddToListPopupCommand(
        val list: SetList
    ) : ViewCommand<SetListOptionsView>("showAddToListPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showAddToListPopup(list)
        }
    }

    /**
     * Several calls made while detached are each queued. On attach the popup is requested once per
     * call, in call order, and none replaces another.
     */
    override fun showAddToListPopup(list: SetList) {
        val command = ShowAddToListPopupCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAddToListPopup(list) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: with a view attached, the dialog is requested at once and the command leaves
     * the queue right after.
     */
    inner class ShowShareDialogCommand(
        val list: SetList
    ) : ViewCommand<SetListOptionsView>("showShareDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showShareDialog(list)
        }
    }

    /**
     * The same SetList reference is stored and forwarded. Views receive the object the presenter
     * passed, not a copy of it.
     */
    override fun showShareDialog(list: SetList) {
        val command = ShowShareDialogCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showShareDialog(list) }
        viewCommands.afterApply(command)
    }

    /**
     * This message-id form and the text form below with buttons are separate commands. Both are
     * one-execution, so neither cancels the other.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int
    ) : ViewCommand<SetListOptionsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showAlertDialog(messageId)
        }
    }

    /**
     * Three command classes use the showAlertDialog tag: this one, ShowAlertDialog1Command and
     * ShowAlertDialog2Command.
     */
    override fun showAlertDialog(messageId: Int) {
        val command = ShowAlertDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAlertDialog(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches earlier entries by class, not by tag. A new
     * SetProgressCommand therefore removes only an earlier SetProgressCommand.
     */
    inner class SetProgressCommand(
        val visible: Boolean
    ) : ViewCommand<SetListOptionsView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.setLoading(visible)
        }
    }

    /**
     * The same replacement rule applies here. If setLoading(true) and then setLoading(false) are
     * called while detached, only the false command is left, so a re-attached view ends with
     * loading hidden.
     */
    override fun setLoading(visible: Boolean) {
        // Even when a view is attached, the command stays queued after delivery, so a view that
        // attaches later receives the latest visible value.
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(visible) }
        viewCommands.afterApply(command)
    }

    /**
     * Five commands share this tag, but the one-execution strategy does not compare tags. They
     * queue independently, and none replaces another.
     */
    inner class ShowInAppNotificationCommand(
        val code: Int
    ) : ViewCommand<SetListOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showMessageRes(code)
        }
    }

    /**
     * Any Int is stored and forwarded unchanged. Resolving it into a message is left to the view.
     */
    override fun showMessageRes(code: Int) {
        val command = ShowInAppNotificationCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(code) }
        viewCommands.afterApply(command)
    }

    /**
     * Pairs a code with a group. It queues independently of the other notification commands, so a
     * group notice and a plain one can both wait for the next view.
     */
    inner class ShowInAppNotification1Command(
        val code: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showNotificationGroup(code, group)
        }
    }

    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(code, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Identical texts sent while detached are each queued, because one-execution never merges
     * duplicates before delivery.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<SetListOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(text) }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SetListOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * The text and group travel in one command, so replay keeps the text paired with its group.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the whole notification object by reference until it has been delivered.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SetListOptionsView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * With two views attached, both receive the notification in this call. afterApply then removes
     * it, so a view attached later does not see it again.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * Delivered once per call. A recreated view does not get the dialog back from this queue.
     */
    inner class ShowMessageDialogCommand(
        val messageId: Int
    ) : ViewCommand<SetListOptionsView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the action with the request, so the view receives the same DialogPostAction even when
     * the dialog is shown on a later attach.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SetListOptionsView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Its apply forwards to cancelPostAction. Queue behaviour depends only on the class and the
     * one-execution strategy, not on the tag.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SetListOptionsView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Repeated calls with the same action while detached are not merged. Each call is queued and
     * replayed.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SetListOptionsView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Call order with the login dialog is kept. If both are called while detached, replay runs
     * them in the order they were called.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * On apply it forwards to confirmPostAction, carrying the action unchanged.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<SetListOptionsView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * A cancel and a confirm queued for the same action while detached are both delivered on
     * attach, in call order.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Stores both strings so a replay passes the same file and format names in the same positions.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) : ViewCommand<SetListOptionsView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, formatName) }
        viewCommands.afterApply(command)
    }

    /**
     * There are no arguments and no replacement rule, so each call queues its own command. Two
     * calls while detached are replayed twice.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SetListOptionsView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SetListOptionsView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * A new command object is built per call. Even with a view attached, back-to-back calls each
     * reach the view.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showSimpleOkDialog tag with the text form below, yet each stays a separate queue
     * entry.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageId: Int
    ) : ViewCommand<SetListOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * The resource id is resolved by the view, not here.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(
        val text: String
    ) : ViewCommand<SetListOptionsView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showError(text)
        }
    }

    /**
     * Errors raised while detached are all kept, and on attach they are shown in call order, one
     * dialog per call.
     */
    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(text) }
        viewCommands.afterApply(command)
    }

    /**
     * It affects only what the view shows when it runs. On replay, dialog commands queued before
     * it have already been applied, and those queued after it run later.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SetListOptionsView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * The same position rule applies as for dismissAllDialogs. A popup request queued after it
     * while detached is still made on attach.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SetListOptionsView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * Under one-execution the last keep-screen-on value is not replayed after recreation; only
     * calls still waiting in the queue are delivered.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<SetListOptionsView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * If true and then false are set while detached, both are queued and applied in that order on
     * attach, so the view ends with false.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * A back press requested with a view attached runs at once and is not stored.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SetListOptionsView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * Null ids and listeners are stored and forwarded unchanged. The command holds references to
     * the listeners until a view has received it.
     */
    inner class ShowAlertDialog1Command(
        val messageId: Int,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListOptionsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showAlertDialogRes(
                messageId,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * The parameter names differ from the command's fields, for example positiveMessageId is
     * stored as positiveTextId, but the values are passed in the same order.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveMessageId: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeMessageId: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            messageId,
            positiveMessageId,
            positiveClickListener,
            negativeMessageId,
            negativeClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // Each attached view gets the same listener instances, so a click in any of them calls the
        // same listener.
        views.forEach {
            it.showAlertDialogRes(
                messageId,
                positiveMessageId,
                positiveClickListener,
                negativeMessageId,
                negativeClickListener,
                cancelListener
            )
        }
        // The command is removed only after every view has been called. If a view throws,
        // afterApply is skipped and the command stays queued.
        viewCommands.afterApply(command)
    }

    /**
     * The text-message counterpart of ShowAlertDialog1Command, with the same nullable buttons and
     * listeners and the same one-execution rule.
     */
    inner class ShowAlertDialog2Command(
        val message: String,
        val positiveMessageId: Int?,
        val positiveClickListener: DialogInterface.OnClickListener?,
        val negativeMessageId: Int?,
        val negativeClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SetListOptionsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showAlertDialog(
                message,
                positiveMessageId,
                positiveClickListener,
                negativeMessageId,
                negativeClickListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialog(
        message: String,
        positiveMessageId: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeMessageId: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog2Command(
            message,
            positiveMessageId,
            positiveClickListener,
            negativeMessageId,
            negativeClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                message,
                positiveMessageId,
                positiveClickListener,
                negativeMessageId,
                negativeClickListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The stored lambdas stay in the queue until a view receives them, so anything they capture is
     * kept alive that long.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val list: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onOpenFileClick: () -> Unit
    ) : ViewCommand<SetListOptionsView>("showOpenFileOrDownloadAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showDownloadOrOpenFileDialog(list, index, onDownloadAllClick, onOpenFileClick)
        }
    }

    /**
     * The lambdas are handed to the views as they are. Whether and how often they are invoked is
     * up to the view.
     */
    override fun showDownloadOrOpenFileDialog(
        list: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        val command = ShowOpenFileOrDownloadAllDialogCommand(list, index, onDownloadAllClick, onOpenFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDownloadOrOpenFileDialog(list, index, onDownloadAllClick, onOpenFileClick) }
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate command class from the open-file variant, so both dialogs can be waiting
     * in the queue at the same time and each is shown once.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val list: SetList,
        val index: Int,
        val onDownloadAllClick: () -> Unit,
        val onThisFileClick: () -> Unit
    ) : ViewCommand<SetListOptionsView>("showDownloadThisFileOrAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SetListOptionsView) {
            view.showDownloadOrThisFileDialog(list, index, onDownloadAllClick, onThisFileClick)
        }
    }

    /**
     * index is stored with the list and forwarded without any range check, so whatever the caller
     * passes reaches the view.
     */
    override fun showDownloadOrThisFileDialog(
        list: SetList,
        index: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        val command = ShowDownloadThisFileOrAllDialogCommand(list, index, onDownloadAllClick, onThisFileClick)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDownloadOrThisFileDialog(list, index, onDownloadAllClick, onThisFileClick) }
        // After this call the queue no longer holds the command, its lambdas or the list.
        viewCommands.afterApply(command)
    }
}
