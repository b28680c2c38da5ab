/*
 * Records each call made on AllFavoritesSearchView as a command object in Moxy's view-state queue
 * and forwards it to every attached view, so a view that attaches later can be brought up to date.
 * Every override follows the same order: build the command, pass it to viewCommands.beforeApply,
 * stop if no view is attached, call the same method on each view, then pass the command to
 * afterApply. Each inner command class stores the call's arguments and repeats the call in apply.
 * The strategy class given to a command decides what stays queued: AddToEndSingleStrategy keeps
 * only the latest command with the same tag for replay, while OneExecutionStateStrategy keeps a
 * command only until it has been delivered once.
 */
package com.lantato.app.presentation.lantato.favorites.all.search

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls it as if it were the view; the views
 * list and the viewCommands queue come from MvpViewState and are shared by every method below.
 */
class `AllFavoritesSearchView$$State`: MvpViewState<AllFavoritesSearchView>(), AllFavoritesSearchView {
    override fun showSearchQuery(query: String) {
        val viewCommand = ShowSearchQueryCommand(query)
        // beforeApply runs before the hasNotView check so the command is queued even with no view
        // attached; in the other order, calls made while the screen is detached would be lost
        // rather than replayed on attach.
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, so a one-execution command stays queued and is
        // delivered once when a view attaches later.
        if (hasNotView()) return

        views.forEach { view ->
            view.showSearchQuery(query)
        }

        // afterApply lets the strategy drop a one-execution command after delivery; a command
        // under AddToEndSingleStrategy stays queued for views that attach later.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Tagged "showSearchQuery" with AddToEndSingleStrategy: after showSearchQuery("a") then
     * showSearchQuery("ab"), a view that attaches later receives only "ab".
     */
    inner class ShowSearchQueryCommand(val query: String) : ViewCommand<AllFavoritesSearchView>("showSearchQuery", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showSearchQuery(query)
        }
    }

    /**
     * Composers and pages travel in one command, so a replay always restores the two lists from
     * the same call, never a mix of two searches.
     */
    override fun showSearchResult(composers: List<Person>, pages: List<LantatoPage>) {
        val viewCommand = ShowSearchResultCommand(composers, pages)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSearchResult(composers, pages)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Under AddToEndSingleStrategy a newer result replaces this one in the queue, so only the
     * latest search result is replayed.
     */
    inner class ShowSearchResultCommand(val composers: List<Person>, val pages: List<LantatoPage>) : ViewCommand<AllFavoritesSearchView>("showSearchResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showSearchResult(composers, pages)
        }
    }

    /**
     * Only the latest state is replayed to a view that attaches later; after showViewState(A) then
     * showViewState(B), it receives B alone.
     */
    override fun showViewState(state: AllFavoritesSearchView.State) {
        val viewCommand = ShowViewStateCommand(state)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showViewState(state)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowViewStateCommand(val state: AllFavoritesSearchView.State) : ViewCommand<AllFavoritesSearchView>("showViewState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showViewState(state)
        }
    }

    override fun openCompositionPage(id: Long) {
        val viewCommand = OpenCompositionPageCommand(id)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.openCompositionPage(id)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * One-execution: the page for this id is opened once and is not reopened when a view attaches
     * again later.
     */
    inner class OpenCompositionPageCommand(val id: Long) : ViewCommand<AllFavoritesSearchView>("openCompositionPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.openCompositionPage(id)
        }
    }

    // IMPLEMENTATION OF BASE_VIEW INTERFACE
    // SHOW LOADING
    override fun setLoading(loading: Boolean) {
        // The command used here is tagged "setProgress", not "setLoading"; the tag matters only to
        // the strategy, and apply still calls setLoading.
        val viewCommand = SetProgressCommand(loading)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.setLoading(loading)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * With AddToEndSingleStrategy, after setLoading(true) then setLoading(false) only false is
     * replayed, so a reattached view does not show a stale spinner.
     */
    inner class SetProgressCommand(val loading: Boolean): ViewCommand<AllFavoritesSearchView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.setLoading(loading)
        }
    }

    override fun showMessageRes(messageRes: Int) {
        val viewCommand = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessageRes(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Five command classes share the tag "showInAppNotification"; under OneExecutionStateStrategy
     * the shared tag does not merge them, so each pending one is delivered in the order it was
     * called.
     */
    inner class ShowInAppNotificationCommand(val messageRes: Int): ViewCommand<AllFavoritesSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showMessageRes(messageRes)
        }
    }

    /**
     * Queued under the shared "showInAppNotification" tag; a message id with a group is delivered
     * once.
     */
    override fun showNotificationGroup(messageRes: Int, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationGroup(messageRes, group)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification1Command(val messageRes: Int, val group: InAppNotificationGroup): ViewCommand<AllFavoritesSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showNotificationGroup(messageRes, group)
        }
    }

    /**
     * A plain-text notification; queued and delivered once, like the other "showInAppNotification"
     * commands.
     */
    override fun showText(text: String) {
        val viewCommand = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showText(text)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification2Command(val text: String): ViewCommand<AllFavoritesSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showText(text)
        }
    }

    /**
     * Carries both the text and its group into the command so the later delivery matches the
     * original call.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup): ViewCommand<AllFavoritesSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Passes the whole notification object through unchanged; delivered once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification): ViewCommand<AllFavoritesSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-execution: the dialog is shown once and is not reopened when the view is recreated.
     */
    override fun showMessageDialog(messageRes: Int) {
        val viewCommand = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageDialogCommand(val messageRes: Int): ViewCommand<AllFavoritesSearchView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showMessageDialog(messageRes)
        }
    }

    // SHOW DIALOGS
    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction): ViewCommand<AllFavoritesSearchView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The command's class and tag are named after a subscription-required dialog, but apply calls
     * cancelPostAction with the same action; the name affects nothing but the tag.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction): ViewCommand<AllFavoritesSearchView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.cancelPostAction(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction): ViewCommand<AllFavoritesSearchView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Like cancelPostAction, this uses a command named for a different dialog, and apply calls
     * confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction): ViewCommand<AllFavoritesSearchView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Title and message travel together, so a delivery made after attach shows the pair from the
     * same call.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val viewCommand = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String): ViewCommand<AllFavoritesSearchView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Takes no arguments, yet each call builds a new command, so two calls made while detached
     * show the dialog twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        val viewCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowFilesCorruptedDialogCommand: ViewCommand<AllFavoritesSearchView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the "showSimpleOkDialog" tag with showError; both are one-execution, so neither
     * replaces the other.
     */
    override fun showErrorRes(messageRes: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorRes(messageRes)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSimpleOkDialogCommand(val messageRes: Int): ViewCommand<AllFavoritesSearchView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showErrorRes(messageRes)
        }
    }

    /**
     * String form of showErrorRes; it is queued and delivered the same way.
     */
    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(message)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSimpleOkDialog1Command(val message: String): ViewCommand<AllFavoritesSearchView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showError(message)
        }
    }

    /**
     * One-execution: a view receives this only if it was not yet delivered when the view attaches,
     * so earlier dismissals are not replayed to new views.
     */
    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class DismissAllDialogsCommand: ViewCommand<AllFavoritesSearchView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.dismissAllDialogs()
        }
    }
    /**
     * Same delivery rule as dismissAllDialogs, applied to popups.
     */
    override fun dismissAllPopups() {
        val viewCommand = DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissAllPopups()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class DismissAllPopupsCommand: ViewCommand<AllFavoritesSearchView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Unlike setLoading this uses OneExecutionStateStrategy, so the flag is not replayed to a view
     * that attaches after it was delivered.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean): ViewCommand<AllFavoritesSearchView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Delivered once; a back press queued while detached runs when the next view attaches.
     */
    override fun performBackPressed() {
        val viewCommand = PerformBackPressedCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.performBackPressed()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class PerformBackPressedCommand: ViewCommand<AllFavoritesSearchView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.performBackPressed()
        }
    }

    /**
     * The listeners are held inside the queued command until it is delivered; null button ids and
     * listeners are passed to the view unchanged.
     */
    override fun showAlertDialogRes(messageRes: Int, positiveButtonRes: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonRes: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val viewCommand = ShowAlertDialogCommand(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialogRes(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowAlertDialogCommand(val messageRes: Int, val positiveButtonRes: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonRes: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<AllFavoritesSearchView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showAlertDialogRes(messageRes, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }

    /**
     * String-message form of showAlertDialogRes; both share the "showAlertDialog" tag and each
     * call is delivered once.
     */
    override fun showAlertDialog(message: String, positiveButtonRes: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonRes: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val viewCommand = ShowAlertDialog1Command(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowAlertDialog1Command(val message: String, val positiveButtonRes: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeButtonRes: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?): ViewCommand<AllFavoritesSearchView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesSearchView) {
            view.showAlertDialog(message, positiveButtonRes, positiveListener, negativeButtonRes, negativeListener, cancelListener)
        }
    }
}
