/*
 * Records every presenter call on the symbol-configuration view and forwards it to each attached
 * view, so a view that attaches later still receives what it missed. Each view method builds a
 * matching command object, hands it to the shared command queue, calls the method on every
 * attached view, and then reports the delivery back to the queue. The strategy class given to each
 * command decides what the queue keeps. AddToEndSingleStrategy keeps only the newest command of
 * that class so it can be replayed to a later view. OneExecutionStateStrategy keeps a command only
 * until it has been delivered once.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were the view; the
 * views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below.
 */
class `SymbolConfigView$$State` : MvpViewState<SymbolConfigView>(),
    SymbolConfigView {
    /**
     * Uses AddToEndSingleStrategy, so only the latest annotations list and config are kept. For
     * example, two calls made while no view is attached leave one queued command, and an attaching
     * view gets a single updateView with the second pair.
     */
    inner class UpdateViewCommand(
        val annotations: List<SymbolAnnotation>,
        val config: SymbolAnnotationConfig
    ) : ViewCommand<SymbolConfigView>(
        "updateView", AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue replays this command to a view that attaches after the call; the !!
         * makes it throw if the queue passes a null view.
         */
        override fun apply(view: SymbolConfigView?) {
            view!!.updateView(annotations, config)
        }
    }

    /**
     * The command is queued through beforeApply before the hasNotView check, so the call is
     * recorded even when nothing is attached to receive it now.
     */
    override fun updateView(annotations: List<SymbolAnnotation>, config: SymbolAnnotationConfig) {
        val viewCommand = UpdateViewCommand(annotations, config)
        viewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, which leaves a one-shot command in the queue until a
        // view attaches; the same early-return shape repeats in every method below.
        if (hasNotView()) return
        for (view in views) {
            view!!.updateView(annotations, config)
        }
        // Runs only after all attached views have received the call; for the one-shot commands
        // this is the step that drops them from the queue.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike the dialog commands further down, this uses AddToEndSingleStrategy, so the latest
     * edit request stays queued and is replayed on each reattach, not only once.
     */
    inner class OpenEditSymbolCommand(
        val annotation: SymbolAnnotation
    ) : ViewCommand<SymbolConfigView>(
        "openEditSymbol", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.openEditSymbol(annotation)
        }
    }

    override fun openEditSymbol(annotation: SymbolAnnotation) {
        val viewCommand = OpenEditSymbolCommand(annotation)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.openEditSymbol(annotation)
        }
        viewCommands.afterApply(viewCommand)
    }


    /**
     * Takes no arguments, and AddToEndSingleStrategy keeps at most one instance, so repeated
     * closePopup calls replay as a single closePopup.
     */
    inner class ClosePopupCommand : ViewCommand<SymbolConfigView>(
        "closePopup", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.closePopup()
        }
    }

    override fun closePopup() {
        val viewCommand = ClosePopupCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.closePopup()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot: with no view attached, the index and annotation wait in the queue and are
     * delivered once to the next view, then removed.
     */
    inner class ShowPopupMenuForSymbolCommand(
        val index: Int,
        val annotation: SymbolAnnotation
    ) : ViewCommand<SymbolConfigView>(
        "showPopupMenuForSymbol", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showPopupMenuForSymbol(index, annotation)
        }
    }

    override fun showPopupMenuForSymbol(index: Int, annotation: SymbolAnnotation) {
        val viewCommand =
            ShowPopupMenuForSymbolCommand(index, annotation)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showPopupMenuForSymbol(index, annotation)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot commands are not merged. For example, moves 0 to 1 and then 1 to 2 made while
     * detached stay queued in that order, and both are applied in sequence when a view attaches.
     */
    inner class NotifySymbolMovedCommand(
        val fromIndex: Int,
        val toIndex: Int
    ) : ViewCommand<SymbolConfigView>(
        "notifySymbolMoved", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.notifySymbolMoved(fromIndex, toIndex)
        }
    }

    /**
     * Each call creates its own command, so a burst of moves produces one command per move rather
     * than a single combined move.
     */
    override fun notifySymbolMoved(fromIndex: Int, toIndex: Int) {
        val viewCommand = NotifySymbolMovedCommand(fromIndex, toIndex)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.notifySymbolMoved(fromIndex, toIndex)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged setProgress, but apply calls setLoading. AddToEndSingleStrategy means that
     * setLoading(true) followed by setLoading(false) while detached leaves only false to replay.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ) : ViewCommand<SymbolConfigView>(
        "setProgress", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.setLoading(inProgress)
        }
    }

    override fun setLoading(inProgress: Boolean) {
        val viewCommand = SetProgressCommand(inProgress)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.setLoading(inProgress)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Five command classes share the tag showInAppNotification. They all use
     * OneExecutionStateStrategy, which keeps and removes each instance on its own, so the shared
     * tag does not make one replace another.
     */
    inner class ShowInAppNotificationCommand(
        val resId: Int
    ) : ViewCommand<SymbolConfigView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showMessageRes(resId)
        }
    }

    /**
     * Forwards a resource id unchanged; resolving it to text is left to the view.
     */
    override fun showMessageRes(resId: Int) {
        val viewCommand = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showMessageRes(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries a resource id together with a group; apply calls showNotificationGroup with both.
     */
    inner class ShowInAppNotification1Command(
        val resId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<SymbolConfigView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showNotificationGroup(resId, group)
        }
    }

    override fun showNotificationGroup(resId: Int, group: InAppNotificationGroup) {
        val viewCommand =
            ShowInAppNotification1Command(resId, group)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showNotificationGroup(resId, group)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Text variant of the shared showInAppNotification tag; the string is held as given until
     * delivered.
     */
    inner class ShowInAppNotification2Command(
        val text: String
    ) : ViewCommand<SymbolConfigView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showText(text)
        }
    }

    override fun showText(text: String) {
        val viewCommand = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showText(text)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Pairs literal text with a group; apply calls showNotificationWithText with the arguments in
     * the same order.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SymbolConfigView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val viewCommand =
            ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the whole notification object and passes the same reference to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SymbolConfigView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand =
            ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showInAppNotification(notification)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls showMessageDialog with resId.
     */
    inner class ShowMessageDialogCommand(
        val resId: Int
    ) : ViewCommand<SymbolConfigView>(
        "showMessageDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showMessageDialog(resId)
        }
    }

    /**
     * One-shot, so a message queued while detached is shown once on the next attach and then
     * dropped.
     */
    override fun showMessageDialog(resId: Int) {
        val viewCommand = ShowMessageDialogCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showMessageDialog(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls showLoginDialog. The tag "showLoginDialog" only labels the queued command.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SymbolConfigView>(
        "showLoginDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showLoginDialog(action)
        }
    }

    /**
     * The action is held in the command until delivery, so it reaches the view unchanged even when
     * the call is made while detached.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand =
            ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showLoginDialog(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged showSubscriptionRequiredDialog, but apply calls cancelPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SymbolConfigView>(
        "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand =
            ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.cancelPostAction(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls showSignUpDialog with the action as passed.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<SymbolConfigView>(
        "showSignUpDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand =
            ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showSignUpDialog(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged showSubscriptionThroughSite, but apply calls confirmPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ) : ViewCommand<SymbolConfigView>(
        "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand =
            ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.confirmPostAction(action)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls showUnsupportedFileFormatDialog with title and message in that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<SymbolConfigView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Both strings are stored first, so a detached call still delivers the same title and message
     * pair once a view attaches.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val viewCommand =
            ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showUnsupportedFileFormatDialog(title, message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Takes no arguments and calls showFilesCorruptedDialog. Being one-shot, it is not replayed.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SymbolConfigView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showFilesCorruptedDialog()
        }
    }

    /**
     * Queued while detached, so showFilesCorruptedDialog still reaches the next attached view once.
     */
    override fun showFilesCorruptedDialog() {
        val viewCommand =
            ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged showSimpleOkDialog, and apply calls showErrorRes with the resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        val resId: Int
    ) : ViewCommand<SymbolConfigView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showErrorRes(resId)
        }
    }

    override fun showErrorRes(resId: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showErrorRes(resId)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Shares the showSimpleOkDialog tag with the previous class; being a separate one-shot class,
     * each call queues its own message.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<SymbolConfigView>(
        "showSimpleOkDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showError(message)
        }
    }

    /**
     * Delivers the raw message string; several calls made while detached each produce their own
     * showError on attach, in call order.
     */
    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showError(message)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls dismissAllDialogs.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SymbolConfigView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.dismissAllDialogs()
        }
    }

    /**
     * Queued like any one-shot command. If a view attaches later, it runs once in queue order
     * relative to other pending commands, not at the time of the call.
     */
    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.dismissAllDialogs()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SymbolConfigView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.dismissAllPopups()
        }
    }

    /**
     * Takes no state, so every queued instance does the same thing when delivered.
     */
    override fun dismissAllPopups() {
        val viewCommand = DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.dismissAllPopups()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot rather than AddToEndSingleStrategy. For example, true then false sent while
     * detached are both queued and applied in that order, leaving the last value in effect.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<SymbolConfigView>(
        "setKeepScreenOn", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * apply calls performBackPressed.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SymbolConfigView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.performBackPressed()
        }
    }

    /**
     * Queued while detached and applied once on the next attach, so the back action still happens
     * after a detach.
     */
    override fun performBackPressed() {
        val viewCommand = PerformBackPressedCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.performBackPressed()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the listener objects as well as the resource ids, so they stay referenced from the
     * queue until the command is delivered. Null ids and listeners are stored and passed on
     * unchanged.
     */
    inner class ShowAlertDialogCommand(
        val titleResId: Int,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SymbolConfigView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showAlertDialogRes(
                titleResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * The same six arguments go both into the stored command and to the direct call, so live
     * delivery and replay to a later view get identical values.
     */
    override fun showAlertDialogRes(
        titleResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand =
            ShowAlertDialogCommand(
                titleResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showAlertDialogRes(
                titleResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Same shape as ShowAlertDialogCommand, but with a literal title string; apply calls
     * showAlertDialog, not showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command(
        val title: String,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SymbolConfigView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SymbolConfigView?) {
            view!!.showAlertDialog(
                title,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Shares the showAlertDialog tag with the resource-based variant. Each is a separate one-shot
     * class, so a pending one does not cancel the other.
     */
    override fun showAlertDialog(
        title: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand =
            ShowAlertDialog1Command(
                title,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view!!.showAlertDialog(
                title,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
        // Reached only when at least one view was attached, which removes this one-shot alert so a
        // later attach does not show it again.
        viewCommands.afterApply(viewCommand)
    }
}
