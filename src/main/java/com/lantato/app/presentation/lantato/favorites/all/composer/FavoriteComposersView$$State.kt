/*
 * Keeps a replayable record of the calls a presenter makes on FavoriteComposersView, so a screen
 * can be rebuilt when its views detach and attach again. Each interface method wraps its arguments
 * in a matching ViewCommand and hands it to the inherited viewCommands queue. It then forwards the
 * call to every attached view and lets the command's strategy decide whether the command stays
 * queued. setItems and setLoading use AddToEndSingleStrategy, so only their latest call is kept.
 * Every other command uses OneExecutionStateStrategy and waits in the queue only until a view has
 * applied it once.
 */
package com.lantato.app.presentation.lantato.favorites.all.composer

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.FavoriteComposer
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object in place of a real view. A call made while no view is attached
 * is still queued by beforeApply, and the library replays it through the command's apply when a
 * view attaches.
 */
class `FavoriteComposersView$$State`: MvpViewState<FavoriteComposersView>(), FavoriteComposersView {
    /**
     * Stores the same list reference the presenter passed in, so a view that reattaches receives
     * that instance, including any later changes made to it.
     */
    inner class SetItemsCommand(@JvmField val items: List<FavoriteComposer>)
        : ViewCommand<FavoriteComposersView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.setItems(items)
        }
    }
    /**
     * The command is tagged setProgress but replays setLoading. Under AddToEndSingleStrategy a
     * later setLoading(false) replaces a queued setLoading(true), so a view attaching afterwards
     * gets only false.
     */
    inner class SetProgressCommand(
        @JvmField val loading: Boolean
    ) : ViewCommand<FavoriteComposersView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.setLoading(loading)
        }
    }
    /**
     * All five notification commands share the tag showInAppNotification. Under
     * OneExecutionStateStrategy the shared tag does not merge them, so three notifications sent
     * while detached are all replayed, in the order they were called.
     */
    inner class ShowInAppNotificationCommand(
        @JvmField val messageRes: Int
    ) : ViewCommand<FavoriteComposersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showMessageRes(messageRes)
        }
    }
    /**
     * Pairs a string resource id with an InAppNotificationGroup and replays showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        @JvmField val messageRes: Int
        ,
        @JvmField val group: InAppNotificationGroup
    ) : ViewCommand<FavoriteComposersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showNotificationGroup(messageRes, group)
        }
    }
    /**
     * String counterpart of ShowInAppNotificationCommand; it replays showText with text the
     * presenter has already built.
     */
    inner class ShowInAppNotification2Command(
        @JvmField val text: String
    ) : ViewCommand<FavoriteComposersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showText(text)
        }
    }
    /**
     * String counterpart of ShowInAppNotification1Command; it replays showNotificationWithText
     * with the same group.
     */
    inner class ShowInAppNotification3Command(
        @JvmField val text: String
        ,
        @JvmField val group: InAppNotificationGroup
    ) : ViewCommand<FavoriteComposersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showNotificationWithText(text, group)
        }
    }
    /**
     * Carries a whole InAppNotification object instead of separate text and group fields.
     */
    inner class ShowInAppNotification4Command(
        @JvmField val notification: InAppNotification
    ) : ViewCommand<FavoriteComposersView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showInAppNotification(notification)
        }
    }
    inner class ShowMessageDialogCommand(
        @JvmField val messageRes: Int
    ) : ViewCommand<FavoriteComposersView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showMessageDialog(messageRes)
        }
    }
    inner class ShowLoginDialogCommand(
        @JvmField val action: DialogPostAction
    ) : ViewCommand<FavoriteComposersView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showLoginDialog(action)
        }
    }
    /**
     * The queue label showSubscriptionRequiredDialog and the replayed method cancelPostAction
     * differ. Replay follows apply, not the tag.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        @JvmField val action: DialogPostAction
    ) : ViewCommand<FavoriteComposersView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.cancelPostAction(action)
        }
    }
    inner class ShowSignUpDialogCommand(
        @JvmField val action: DialogPostAction
    ) : ViewCommand<FavoriteComposersView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showSignUpDialog(action)
        }
    }
    /**
     * The tag showSubscriptionThroughSite is only a queue label; on replay the view receives
     * confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        @JvmField val action: DialogPostAction
    ) : ViewCommand<FavoriteComposersView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.confirmPostAction(action)
        }
    }
    inner class ShowUnsupportedFileFormatDialogCommand(
        @JvmField val title: String,
        @JvmField val message: String
    ) : ViewCommand<FavoriteComposersView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }
    /**
     * Commands without arguments are still created fresh on each call. Calling this twice while
     * detached queues two instances, and both are replayed.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<FavoriteComposersView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showFilesCorruptedDialog()
        }
    }
    /**
     * Tagged showSimpleOkDialog but replays showErrorRes with a resource id.
     */
    inner class ShowSimpleOkDialogCommand(
        @JvmField val messageRes: Int
    ) : ViewCommand<FavoriteComposersView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showErrorRes(messageRes)
        }
    }
    /**
     * Shares the showSimpleOkDialog tag with ShowSimpleOkDialogCommand but replays showError with
     * plain text.
     */
    inner class ShowSimpleOkDialog1Command(
        @JvmField val text: String
    ) : ViewCommand<FavoriteComposersView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showError(text)
        }
    }
    inner class DismissAllDialogsCommand : ViewCommand<FavoriteComposersView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.dismissAllDialogs()
        }
    }
    inner class DismissAllPopupsCommand : ViewCommand<FavoriteComposersView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.dismissAllPopups()
        }
    }
    /**
     * Because of OneExecutionStateStrategy, a request made while detached reaches only the first
     * view to attach. A view that attaches after that is not told again.
     */
    inner class SetKeepScreenOnCommand(
        @JvmField val keepScreenOn: Boolean
    ) : ViewCommand<FavoriteComposersView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }
    /**
     * A back press requested while no view is attached is held and performed by the next view that
     * attaches.
     */
    inner class PerformBackPressedCommand : ViewCommand<FavoriteComposersView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.performBackPressed()
        }
    }
    /**
     * Holds the nullable button ids and listeners exactly as passed. While the command is queued,
     * it keeps the listeners, and anything they capture, reachable until a view applies it.
     */
    inner class ShowAlertDialogCommand(
        @JvmField val messageRes: Int
        ,
        @JvmField val positiveButtonRes: Int?
        ,
        @JvmField val positiveListener: DialogInterface.OnClickListener?
        ,
        @JvmField val negativeButtonRes: Int?
        ,
        @JvmField val negativeListener: DialogInterface.OnClickListener?
        ,
        @JvmField val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FavoriteComposersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showAlertDialogRes(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }
    /**
     * Same as ShowAlertDialogCommand, but takes a ready message string and replays showAlertDialog
     * instead of showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command(
        @JvmField val message: String
        ,
        @JvmField val positiveButtonRes: Int?
        ,
        @JvmField val positiveListener: DialogInterface.OnClickListener?
        ,
        @JvmField val negativeButtonRes: Int?
        ,
        @JvmField val negativeListener: DialogInterface.OnClickListener?
        ,
        @JvmField val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<FavoriteComposersView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoriteComposersView) {
            view.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }

    /**
     * beforeApply must run before the no-view check so the command is queued even when nothing is
     * attached. afterApply runs only after every view got the call. Example: setItems(listOf(a,
     * b)) while detached queues one command, a later setItems(listOf(c)) replaces it, and the
     * reattaching view receives only [c].
     */
    override fun setItems(items: List<FavoriteComposer>) {
        val command = SetItemsCommand(items)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.setItems(items) }
        viewCommands.afterApply(command)
    }
    /**
     * Follows the same queue-then-forward order as setItems. With no view attached, the early
     * return skips afterApply, and the single latest loading flag waits for replay.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.setLoading(loading) }
        viewCommands.afterApply(command)
    }
    /**
     * Calling this twice while detached queues two separate dialog commands. The first view to
     * attach shows both, then each is dropped from the queue.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }
        viewCommands.afterApply(command)
    }
    /**
     * Wraps the call in ShowSubscriptionThroughSiteCommand, so the queue shows that tag while
     * views receive confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }
    /**
     * With a view attached, afterApply removes the one-shot command right after forwarding, so a
     * later reattachment does not press back again.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }
    /**
     * The resource id and group travel together in one command, so replay keeps them paired.
     */
    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showNotificationGroup(messageRes, group) }
        viewCommands.afterApply(command)
    }
    /**
     * No arguments, but a new command object is still created, so each call counts as its own
     * one-shot event.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }
    /**
     * Forwards text and group unchanged to every attached view, then marks the command done.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }
    /**
     * Queued under showInAppNotification together with the other notification variants, and kept
     * in the order it was called.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showText(text) }
        viewCommands.afterApply(command)
    }
    /**
     * Queues ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction, so direct
     * calls and replays reach the same view method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }
    override fun showMessageRes(messageRes: Int) {
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showMessageRes(messageRes) }
        viewCommands.afterApply(command)
    }
    /**
     * If no view is attached, the dialog request is queued; a view that attaches later shows it
     * once.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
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
        val command = ShowAlertDialog1Command(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        // The call goes to every attached view in turn. If one view throws, the remaining views
        // skip it and afterApply is never reached, so the command stays queued.
        views.forEach { it.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener) }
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
        // Uses ShowAlertDialogCommand, the resource-id twin of showAlertDialog. Null button ids
        // and listeners are stored and replayed exactly as passed.
        val command = ShowAlertDialogCommand(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showAlertDialogRes(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }
    /**
     * Queued as a one-shot command, so dismissing while detached is replayed once on attach. It
     * runs after any dialog commands queued before it, which closes them again.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }
    /**
     * Queues the resource-id error under the showSimpleOkDialog tag. The same tag is used by
     * showError, but both calls replay independently.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showErrorRes(messageRes) }
        viewCommands.afterApply(command)
    }
    /**
     * Only the first view to apply this receives the flag, because afterApply then removes the
     * command.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }
    /**
     * Queued in call order with the other commands, so a replay runs it after anything that was
     * queued earlier.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }
    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showError(text) }
        viewCommands.afterApply(command)
    }
    /**
     * Forwards the notification object unchanged. While detached it waits, together with any other
     * queued notification commands, for the next view to attach.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if(hasNotView()) {
            return
        }
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }
}
