/*
 * Records AddToolDialogView calls so a presenter can call the view whether or not a dialog is
 * attached. Each view method wraps its arguments in one of the nested command classes. Each
 * command pairs a tag with a strategy, and its apply method calls the view method again when
 * queued commands are replayed to a newly attached view. Only the list and loading commands use
 * AddToEndSingleStrategy and stay recorded after delivery. All the other commands are
 * one-execution and leave the queue once applied. Several command classes and tags are named
 * differently from the view method their apply calls.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.viewer.EditToolbarItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Queues calls made while no view is attached and forwards each call to every attached view. Every
 * method runs in the same order: queue the command, apply it, then let its strategy decide in
 * afterApply whether it stays queued.
 */
class `AddToolDialogView$$State` : MvpViewState<AddToolDialogView>(), AddToolDialogView {

    /**
     * first and second are stored in this order and passed back in the same order on replay, so
     * swapping the arguments here would swap them on a reattached view as well.
     */
    override fun showUnsupportedFileFormatDialog(first: String, second: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(first, second)
        // beforeApply hands the queue to the command's strategy. A one-execution command is
        // appended to the end. An add-to-end-single command first removes the earlier one of its
        // kind.
        viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the queued command waits
        // and is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        // More than one view can be attached at once, and each one gets the call.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(first, second)
        }
        // Runs only after every attached view has handled the call. One-shot commands are dropped
        // here; the list and loading commands stay for replay.
        viewCommands.afterApply(command)
    }

    /**
     * The command built here is named ShowSubscriptionThroughSiteCommand, but its apply calls
     * confirmPostAction. Searching for the view method name alone will not find the command.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while no view is attached is not lost. It stays queued and runs once
     * on the first view that attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call adds its own command, so notifications requested while detached are replayed one
     * after another in the order they were made.
     */
    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotificationWithGroupCommand(id, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(id, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Although it takes no arguments, every call creates a new command instance. Two calls made
     * while detached therefore queue two commands, and the dialog is shown twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The text and group stay together in one command, and a replay calls showNotificationWithText
     * rather than showText, so the group reaches the view on replay too.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotificationTextWithGroupCommand(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the string counterpart of showMessageRes. Both are queued as one-shot notification
     * commands and replayed in call order.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotificationTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike setKeepScreenOn, the value stays recorded after delivery, so a view that attaches
     * later still receives the last value, even when it is false.
     */
    override fun setLoading(loading: Boolean) {
        // A newer loading flag replaces this one in the queue rather than adding to it.
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command here is ShowSubscriptionRequiredDialogCommand, and its apply calls
     * cancelPostAction. The command and tag names do not match this method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is backed by ShowInAppNotificationCommand, one of the five one-shot commands tagged
     * showInAppNotification.
     */
    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id is held as a plain Int until delivery. Nothing here checks that it names a
     * real resource.
     */
    override fun showMessageDialog(resId: Int) {
        val command = ShowMessageDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(resId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Nullable button texts and listeners are passed through unchanged. A queued command holds
     * these listeners until a view receives them.
     */
    override fun showAlertDialog(message: String,
                                 positiveText: Int?,
                                 positiveListener: DialogInterface.OnClickListener?,
                                 negativeText: Int?,
                                 negativeListener: DialogInterface.OnClickListener?,
                                 cancelListener: DialogInterface.OnCancelListener?) {
        // All six values are captured before the view check. A dialog requested while detached
        // therefore opens on attach with the same button texts and listener instances.
        val command = ShowAlertDialogTextCommand(message, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(message, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id twin of showAlertDialog, with the same flow. Because the command is
     * one-shot, it leaves the queue after delivery, and so do its listener references.
     */
    override fun showAlertDialogRes(messageRes: Int,
                                    positiveText: Int?,
                                    positiveListener: DialogInterface.OnClickListener?,
                                    negativeText: Int?,
                                    negativeListener: DialogInterface.OnClickListener?,
                                    cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageRes, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(messageRes, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    override fun setList(list: List<EditToolbarItem>) {
        // Only the newest list stays queued, so a dialog that attaches later gets the current list
        // once and not every earlier one.
        val command = SetListCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setList(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action instance given here is the one the view receives, both now and on a replay if no
     * view is attached yet.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A dismiss queued while detached is replayed in recorded order. A dialog command queued
     * before it is applied first and then dismissed, while one queued after it is not affected.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showLoginDialog, this is one-shot and carries the action through unchanged.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This goes through ShowSimpleOkDialogCommand, whose apply calls showErrorRes. The tag is
     * showSimpleOkDialog, not showErrorRes.
     */
    override fun showErrorRes(resId: Int) {
        val command = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // One-shot, so a view that attaches after delivery does not get the flag again.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot like dismissAllDialogs. Only views attached now, or the first one to
     * attach, are told to dismiss their popups.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the string counterpart of showErrorRes and is carried by
     * ShowSimpleOkDialogTextCommand.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialogTextCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole notification object is held by the command until it is delivered once, then
     * dropped with it.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotificationObjectCommand(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps this command after it is applied. A recreated view therefore
     * gets the last list back, and each new call replaces the stored one.
     */
    inner class SetListCommand(val list: List<EditToolbarItem>) :
        ViewCommand<AddToolDialogView>("setList", AddToEndSingleStrategy::class.java) {
        /**
         * The stored list is the caller's reference, not a copy. A replay passes whatever that
         * list holds at replay time.
         */
        override fun apply(view: AddToolDialogView) {
            view.setList(list)
        }
    }

    /**
     * Same strategy as the list, so the latest loading state survives a detach and is replayed on
     * attach.
     */
    inner class SetProgressCommand(val loading: Boolean) :
        ViewCommand<AddToolDialogView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * The field is named loading, while the tag is setProgress. Only the tag string identifies
         * the command.
         */
        override fun apply(view: AddToolDialogView) {
            view.setLoading(loading)
        }
    }

    /**
     * Five commands share the tag "showInAppNotification". The one-shot strategy queues and
     * removes each command instance on its own, so the shared tag does not merge them or let one
     * cancel another.
     */
    inner class ShowInAppNotificationCommand(val resId: Int) :
        ViewCommand<AddToolDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * As an inner class, each command also keeps a reference to this state object while it is
     * queued. Both id and group are passed unchanged to showNotificationGroup.
     */
    inner class ShowInAppNotificationWithGroupCommand(
        val id: Int,
        val group: InAppNotificationGroup,
    ) :
        ViewCommand<AddToolDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showNotificationGroup(id, group)
        }
    }

    /**
     * This is the text-only notification, delivered through showText.
     */
    inner class ShowInAppNotificationTextCommand(val text: String) :
        ViewCommand<AddToolDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showText(text)
        }
    }

    /**
     * It carries text together with a group for showNotificationWithText.
     */
    inner class ShowInAppNotificationTextWithGroupCommand(
        val text: String,
        val group: InAppNotificationGroup,
    ) :
        ViewCommand<AddToolDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * It wraps a ready InAppNotification and passes it straight to showInAppNotification.
     */
    inner class ShowInAppNotificationObjectCommand(val notification: InAppNotification) :
        ViewCommand<AddToolDialogView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-shot: applied once to the views attached now, or to the first view that attaches if none
     * is attached. The command is then removed.
     */
    inner class ShowMessageDialogCommand(val resId: Int) :
        ViewCommand<AddToolDialogView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showMessageDialog(resId)
        }
    }

    /**
     * The action is held only until the command is delivered once, then dropped with the command.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToolDialogView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag reads showSubscriptionRequiredDialog, but apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToolDialogView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AddToolDialogView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The tag reads showSubscriptionThroughSite, but apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AddToolDialogView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * first and second are kept as separate fields and passed in constructor order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val first: String, val second: String) :
        ViewCommand<AddToolDialogView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showUnsupportedFileFormatDialog(first, second)
        }
    }

    /**
     * It has no fields. Each instance only triggers showFilesCorruptedDialog once.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AddToolDialogView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the "showSimpleOkDialog" tag with the text variant below. Each call is still
     * delivered separately.
     */
    inner class ShowSimpleOkDialogCommand(val resId: Int) :
        ViewCommand<AddToolDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToolDialogView) {
            view.showErrorRes(resId)
        }
    }

    /**
     * It calls showError with the stored message. It pairs with the resource variant above under
     * the same tag.
     */
    inner class ShowSimpleOkDialogTextCommand(val message: String) :
        ViewCommand<AddToolDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToolDialogView) {
            view.showError(message)
        }
    }

    /**
     * It holds no data. One-shot, so a dialog created after delivery is not dismissed by it.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<AddToolDialogView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * This is the popup counterpart of DismissAllDialogsCommand, with the same one-shot behaviour.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<AddToolDialogView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Not kept after delivery, unlike the list and loading commands.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<AddToolDialogView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * One-shot, so a back press is never repeated on a view that attaches later.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<AddToolDialogView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AddToolDialogView) {
            view.performBackPressed()
        }
    }

    /**
     * Both alert commands use the "showAlertDialog" tag. The resource variant passes messageRes
     * where the text variant passes a string.
     */
    inner class ShowAlertDialogCommand(val messageRes: Int,
                                       val positiveText: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeText: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<AddToolDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToolDialogView) {
            view.showAlertDialogRes(messageRes, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        }
    }

    /**
     * Holds the caller's listeners until delivery. If no view ever attaches, they stay referenced
     * by the queue.
     */
    inner class ShowAlertDialogTextCommand(val message: String,
                                       val positiveText: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeText: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?) :
        ViewCommand<AddToolDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddToolDialogView) {
            view.showAlertDialog(message, positiveText, positiveListener, negativeText, negativeListener, cancelListener)
        }
    }
}
