/*
 * Queues and forwards the calls a presenter makes on SubscriptionView, so the fragment can detach
 * and reattach without losing them. Each override wraps its arguments in an inner command object,
 * records it through viewCommands, calls the same method on every attached view, and then lets the
 * command's strategy settle it. One-execution commands leave the queue once they are delivered.
 * Add-to-end-single commands stay to be replayed, and a newer call of the same command class
 * replaces the older one. When a view attaches, Moxy applies the queued commands in queue order
 * through each command's apply method.
 */
package com.lantato.app.presentation.settings.subscription

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.repository.subscription.SubscriptionSource
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for SubscriptionView. Each call records a command, forwards it to every attached
 * view, then lets the command's strategy decide whether it stays queued for replay. The strategy
 * used at runtime is the one given in each command class below.
 */
class `SubscriptionView$$State` :
        MvpViewState<SubscriptionView>(),
        SubscriptionView {
    /**
     * Every call made while detached adds its own PerformBackPressedCommand. Two presses made with
     * no view attached are therefore both queued, and both are replayed, one after the other, when
     * a view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        // Recording comes before the view check, so a call made while no view is attached is still
        // queued and delivered when one attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until a
        // view actually receives it.
        if (hasNotView()) return
        // Every attached view gets the call, not only the most recent one.
        views.forEach {
            // If the view's method throws, the loop stops and afterApply is not reached, so the
            // command stays queued and is replayed on the next attach.
            it.performBackPressed()
        }

        // For one-execution commands this removes the command after delivery. State commands
        // remain for replay.
        viewCommands.afterApply(command)
    }

    /**
     * Every override below follows the same record, deliver, settle order as performBackPressed.
     * Moving beforeApply after the view check would lose calls made while detached.
     */
    override fun setSubscriptionUnavailable(reasonResId: Int) {
        val command = SetSubscriptionUnavailableCommand(reasonResId)
        // Under AddToEndSingleStrategy this first removes any queued
        // SetSubscriptionUnavailableCommand. After calls with reason ids A then B, only the
        // command holding B remains, at the end of the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setSubscriptionUnavailable(reasonResId)
        }

        // For this state command afterApply leaves it queued, so a view recreated later is set
        // unavailable again with the same reason id.
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // One-execution commands are never merged. Calling with true and then false while detached
        // queues both, and the attaching view receives true and then false in that order, ending
        // on false.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dismiss commands share one queue with the dialog commands. A dialog requested while detached
     * and then dismissed is replayed as show followed by dismiss, in call order, when a view
     * attaches.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own ShowSimpleOkDialog1Command. Two errors raised while detached are
     * both shown on attach, the first one first, and then both leave the queue.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * fileName and formatName are stored in the command in this order and reach the view in the
     * same order, both on direct delivery and on replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, formatName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no arguments, queued instances are identical, yet each one is kept: three calls made
     * while detached replay the dialog three times.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Records ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction. A replay
     * therefore reaches the same view method as this direct call, even though the command has a
     * different name.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the same postAction reference that is passed to the view, so a replayed
     * login dialog gets the object the presenter supplied at call time.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Records ShowSubscriptionThroughSiteCommand. Its apply calls confirmPostAction, which matches
     * this method rather than the command's name.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String-message variant of the alert dialog. It records ShowAlertDialog1Command and forwards
     * the nullable button ids and listeners unchanged, null values included, both now and on
     * replay.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners are held by the command, so a dialog still queued while no view is
        // attached keeps them reachable until delivery.
        val command = ShowAlertDialog1Command(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                    message,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant, which records ShowAlertDialogCommand. Because the command is one-shot,
     * a dialog delivered here is not rebuilt for a view attached later, so that view receives no
     * call for it.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showAlertDialogRes(
                    messageResId,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener)
        }

        // Once this removes the delivered command, the queue no longer references the listeners
        // captured above.
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Of the five commands tagged showInAppNotification, this one carries a whole
     * InAppNotification object rather than an id, a string or a group.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling setLoading(true) then setLoading(false) while detached leaves only the false
     * command, because the newer SetProgressCommand replaces the older one. The attaching view
     * then gets setLoading(false) once and never sees true.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setLoading(inProgress)
        }

        // afterApply keeps this command, so the flag delivered here is sent again to each view
        // that attaches later, until a newer call replaces it.
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text and group travel in one command, so a replay always shows the text together with the
     * group it was sent with.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        notificationId: Int, group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Records ShowInAppNotificationCommand even though the view method is showMessageRes. Replay
     * calls showMessageRes with the same resource id.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showMessageRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is add-to-end-single. After setMonthlySubscriptionState(true) and then (false),
     * only the false command is queued, so a recreated view is set to false without first passing
     * through true.
     */
    override fun setMonthlySubscriptionState(monthlySubscriptionState: Boolean) {
        val command = SetMonthlySubscriptionStateCommand(monthlySubscriptionState)
        // Re-recording moves the command to the end of the queue. After
        // setMonthlySubscriptionState, setSubscriptionPrice and setMonthlySubscriptionState again,
        // the queue holds the price and then the monthly state, and replay applies them in that
        // order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setMonthlySubscriptionState(monthlySubscriptionState)
        }

        viewCommands.afterApply(command)
    }

    override fun setCancelButtonState(cancelButtonState: Boolean) {
        val command = SetCancelButtonStateCommand(cancelButtonState)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setCancelButtonState(cancelButtonState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call replaces the previously queued price command, so a view recreated after two price
     * updates receives only the second string.
     */
    override fun setSubscriptionPrice(price: String) {
        val command = SetSubscriptionPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.setSubscriptionPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * daysLeft is a Long passed through as given. Zero or negative counts are queued and delivered
     * like any other value, and nothing here clamps them.
     */
    override fun subscriptionDaysLeft(daysLeft: Long, isExpiring: Boolean) {
        val command = SubscriptionDaysLeftCommand(daysLeft, isExpiring)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.subscriptionDaysLeft(daysLeft, isExpiring)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot with no arguments. If it is called while detached, the attaching view runs
     * showGooglePlaySubscriptions once and the command is then removed, so later views never see
     * it.
     */
    override fun showGooglePlaySubscriptions() {
        val command = ShowGooglePlaySubscriptionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showGooglePlaySubscriptions()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the add-to-end-single setters above, a second call does not replace an earlier queued
     * one. Two calls made while detached therefore replay twice, each with its own source.
     */
    override fun showSubscriptionSource(source: SubscriptionSource) {
        val command = ShowSubscriptionSourceCommand(source)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach {
            it.showSubscriptionSource(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Commands for BaseView methods set their strategy here rather than in SubscriptionView.
     * Keep-screen-on is delivered once and dropped, so a view attached afterwards does not receive
     * the flag again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<SubscriptionView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<SubscriptionView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        /**
         * Moxy calls apply only when it replays the queue to an attaching view, while the
         * overrides above deliver by calling the view method directly. apply and its override must
         * call the same method for a replay to match the direct call.
         */
        override fun apply(view: SubscriptionView) {
            view.performBackPressed()
        }
    }

    /**
     * A newer call of this command replaces the older queued one, so a re-attached view sees only
     * the latest reason.
     */
    inner class SetSubscriptionUnavailableCommand(val reasonResId: Int) : ViewCommand<SubscriptionView>("setSubscriptionUnavailable", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs on each attach while this command stays queued, so every newly attached view
         * receives the same reason id.
         */
        override fun apply(view: SubscriptionView) {
            view.setSubscriptionUnavailable(reasonResId)
        }
    }

    /**
     * Both alert-dialog commands use the same tag string but are separate classes, and each calls
     * a different view method.
     */
    inner class ShowAlertDialogCommand(val messageResId: Int, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SubscriptionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * String-message counterpart of ShowAlertDialogCommand. Its apply calls showAlertDialog rather
     * than showAlertDialogRes.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<SubscriptionView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * The class name and tag of a command need not match the view method it invokes; apply() alone
     * decides which method runs.
     */
    inner class DismissAllPopupsCommand : ViewCommand<SubscriptionView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.dismissAllPopups()
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<SubscriptionView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Resource-id error command. It shares the showSimpleOkDialog tag with
     * ShowSimpleOkDialog1Command, but its apply calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<SubscriptionView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<SubscriptionView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showError(message)
        }
    }

    /**
     * This delivers showFilesCorruptedDialog once and then drops it. SetProgressCommand, by contrast, is kept
     * for replay.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SubscriptionView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val formatName: String) : ViewCommand<SubscriptionView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * The postAction is passed through unchanged, so the view decides what to do with it.
     */
    inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) : ViewCommand<SubscriptionView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.confirmPostAction(postAction)
        }
    }

    /**
     * Replay calls showSignUpDialog with the postAction captured when the presenter made the
     * original call.
     */
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) : ViewCommand<SubscriptionView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * Named for a subscription-required dialog, yet it applies cancelPostAction, the same view
     * method whose override records it.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) : ViewCommand<SubscriptionView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.cancelPostAction(postAction)
        }
    }

    inner class ShowLoginDialogCommand(val postAction: DialogPostAction) : ViewCommand<SubscriptionView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showLoginDialog(postAction)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<SubscriptionView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Five commands below share this tag, each calling a different view method, and all are
     * delivered once.
     */
    inner class ShowInAppNotificationCommand(val messageResId: Int) : ViewCommand<SubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showMessageRes(messageResId)
        }
    }

    /**
     * On replay the id and group are read from this command, not from any later state, so the view
     * sees the values of the original call.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<SubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<SubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<SubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<SubscriptionView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * This is kept for replay, so a view attached mid-operation receives the last loading flag set
     * through setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<SubscriptionView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Replay uses the inProgress value captured at call time. After replacement, that is the
         * argument of the most recent setLoading call.
         */
        override fun apply(view: SubscriptionView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * State commands from here on survive view recreation; only the newest call of each is kept.
     */
    inner class SetMonthlySubscriptionStateCommand(val monthlySubscriptionState: Boolean) : ViewCommand<SubscriptionView>("setMonthlySubscriptionState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.setMonthlySubscriptionState(monthlySubscriptionState)
        }
    }

    /**
     * Queuing a new cancel-button state removes the earlier SetCancelButtonStateCommand, so replay
     * applies a single boolean, the latest one.
     */
    inner class SetCancelButtonStateCommand(val cancelButtonState: Boolean) : ViewCommand<SubscriptionView>("setCancelButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.setCancelButtonState(cancelButtonState)
        }
    }

    /**
     * Both values travel in one command, so a replayed call never pairs a day count with an older
     * expiring flag.
     */
    inner class SubscriptionDaysLeftCommand(val daysLeft: Long, val isExpiring: Boolean) : ViewCommand<SubscriptionView>("subscriptionDaysLeft", AddToEndSingleStrategy::class.java) {
        /**
         * For calls (5, false) and then (1, true), only the second command is left, and replay
         * calls subscriptionDaysLeft(1, true).
         */
        override fun apply(view: SubscriptionView) {
            view.subscriptionDaysLeft(daysLeft, isExpiring)
        }
    }

    /**
     * The price string is shown as given; no formatting happens on this path.
     */
    inner class SetSubscriptionPriceCommand(val price: String) : ViewCommand<SubscriptionView>("setSubscriptionPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.setSubscriptionPrice(price)
        }
    }

    /**
     * One-shot, matching the interface declaration; replaying it on re-attach would repeat it.
     */
    inner class ShowGooglePlaySubscriptionsCommand : ViewCommand<SubscriptionView>("showGooglePlaySubscriptions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubscriptionView) {
            view.showGooglePlaySubscriptions()
        }
    }

    /**
     * This is delivered once, so the source is not shown again after the view is recreated.
     */
    inner class ShowSubscriptionSourceCommand(val source: SubscriptionSource) : ViewCommand<SubscriptionView>("showSubscriptionSource", OneExecutionStateStrategy::class.java) {
        /**
         * Replay passes the SubscriptionSource captured at call time to the attaching view, and
         * the command is then removed.
         */
        override fun apply(view: SubscriptionView) {
            view.showSubscriptionSource(source)
        }
    }

}
