/*
 * Relays the search-browser screen's UI calls through Moxy's view-state queue, so the presenter
 * can call the view before, during or after a view is attached. Each override builds the matching
 * inner command and passes it to the queue's beforeApply. If no view is attached it stops there.
 * Otherwise it calls every attached view and then passes the command to afterApply. Commands with
 * AddToEndSingleStrategy keep only their newest instance and are replayed on every attach.
 * Commands with OneExecutionStateStrategy are delivered once and then dropped. Replays on attach
 * go through each command's apply, which calls the view directly and never re-enters these
 * overrides.
 */
package com.lantato.app.presentation.lantato.searchbrowser

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each call as a command and forwards it to all attached views.
class `SearchBrowserView$$State` : MvpViewState<SearchBrowserView>(), SearchBrowserView {

    /**
     * OpenSearchUrlCommand uses AddToEndSingleStrategy. After openSearchUrl("a") and then
     * openSearchUrl("b"), only "b" stays queued, so each view that attaches later opens "b" once.
     */
    override fun openSearchUrl(url: String) {
        val command = OpenSearchUrlCommand(url)
        // beforeApply runs first, so the call is recorded even when the early return below skips
        // the views.
        viewCommands.beforeApply(command)

        // Returning here leaves the queued command as the only record of the call. The next view
        // to attach receives it, and afterApply is not called for it now.
        if (hasNotView()) return

        for (view in views) {
            view.openSearchUrl(url)
        }

        // For one-execution commands this removes the entry delivered above. For
        // AddToEndSingleStrategy commands the entry stays for the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * Kept in the queue after it runs, so every later attach sets the title again.
     */
    override fun changeTitleToTapToSearch() {
        val command = ChangeTitleToTapToSearchCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.changeTitleToTapToSearch()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the dialog appears once and does not come back when a view re-attaches.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest SetProgressCommand stays queued. If setLoading(true) and then
     * setLoading(false) are called before any view attaches, the view sees only setLoading(false).
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(inProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowSimpleOkDialog1Command. Calls made while detached are each delivered once, in
     * order, on attach.
     */
    override fun showError(error: String) {
        val command = ShowSimpleOkDialog1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The notification object stays referenced by the queued command until a view receives it.
     */
    override fun showInAppNotification(note: InAppNotification) {
        val command = ShowInAppNotification4Command(note)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(note)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both strings are stored as given and delivered once through showUnsupportedFileFormatDialog.
     */
    override fun showUnsupportedFileFormatDialog(title: String, urlMask: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, urlMask)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, urlMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowInAppNotificationCommand, whose apply calls showMessageRes with the same id.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listeners and nullable button ids are kept in ShowAlertDialogCommand. If no view is
     * attached, they are handed unchanged to the next view that attaches.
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
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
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
     * Shares the "showAlertDialog" tag with the resource variant, but it is a separate class, and
     * its apply calls showAlertDialog with the string.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the login dialog opens once for the first view to receive it.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowSubscriptionRequiredDialogCommand. Its apply calls cancelPostAction, so a
     * replay reaches this same view method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Goes through ShowSimpleOkDialogCommand, which shares its tag with ShowSimpleOkDialog1Command
     * but calls showErrorRes.
     */
    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike dismissDialogContainer, this is one-shot. It is not replayed to a view attached after it ran.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once. Popups opened by a view attached afterwards are not dismissed by this call.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest visibility value stays queued. After setLoginPromptVisibility(false), every later
     * attach hides the prompt again.
     */
    override fun setLoginPromptVisibility(visible: Boolean) {
        val command = SetLoginPromptVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoginPromptVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * dismissDialogContainer uses AddToEndSingleStrategy, so it stays queued after running. Every later
     * attach replays the dismiss.
     */
    override fun dismissDialogContainer() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissDialogContainer()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy: a new price replaces the queued one, and every attaching view gets
     * the latest price string.
     */
    override fun setSubscriptionPrice(price: String) {
        val command = SetSubscriptionPriceCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setSubscriptionPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: after setKeepScreenOn(true) has reached a view, a view attached later does
     * not receive it again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Delivered once. A back press requested while detached runs on the next attach only.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotification3Command. Sharing the "showInAppNotification" tag with four other
     * classes does not merge them under OneExecutionStateStrategy.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(text)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotification1Command, whose apply calls showNotificationGroup with the stored
     * id and group.
     */
    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(messageResId, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays openSearchUrl with the stored URL on every attach until a newer OpenSearchUrlCommand
     * replaces it.
     */
    inner class OpenSearchUrlCommand(
        val url: String
    ): ViewCommand<SearchBrowserView>("openSearchUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.openSearchUrl(url)
        }
    }

    inner class ChangeTitleToTapToSearchCommand
        : ViewCommand<SearchBrowserView>("changeTitleToTapToSearch", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.changeTitleToTapToSearch()
        }
    }

    /**
     * Tagged "setProgress", but apply calls setLoading with the stored flag.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean
    ): ViewCommand<SearchBrowserView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.setLoading(inProgress)
        }
    }

    inner class ShowSimpleOkDialog1Command(
        val error: String
    ): ViewCommand<SearchBrowserView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showError(error)
        }
    }

    inner class ShowInAppNotification4Command(
        val note: InAppNotification
    ): ViewCommand<SearchBrowserView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showInAppNotification(note)
        }
    }

    /**
     * apply calls showMessageRes, not showInAppNotification, even though the tag reads
     * "showInAppNotification".
     */
    inner class ShowInAppNotificationCommand(
        val messageId: Int
    ): ViewCommand<SearchBrowserView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ): ViewCommand<SearchBrowserView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val text: String
    ): ViewCommand<SearchBrowserView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageId: Int,
        val group: InAppNotificationGroup
    ): ViewCommand<SearchBrowserView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class DismissAllPopupsCommand
        : ViewCommand<SearchBrowserView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.dismissAllPopups()
        }
    }

    inner class ShowMessageDialogCommand(
        val messageResId: Int
    ): ViewCommand<SearchBrowserView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ): ViewCommand<SearchBrowserView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ): ViewCommand<SearchBrowserView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
        }
    }

    inner class ShowLoginDialogCommand(
        val action: DialogPostAction
    ): ViewCommand<SearchBrowserView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Despite the class name, apply calls cancelPostAction on the view.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ): ViewCommand<SearchBrowserView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction
    ): ViewCommand<SearchBrowserView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Despite the class name, apply calls confirmPostAction on the view.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction
    ): ViewCommand<SearchBrowserView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val urlMask: String
    ): ViewCommand<SearchBrowserView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showUnsupportedFileFormatDialog(title, urlMask)
        }
    }

    inner class ShowFilesCorruptedDialogCommand
        : ViewCommand<SearchBrowserView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int
    ): ViewCommand<SearchBrowserView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class DismissAllDialogsCommand
        : ViewCommand<SearchBrowserView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.dismissAllDialogs()
        }
    }

    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ): ViewCommand<SearchBrowserView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand
        : ViewCommand<SearchBrowserView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.performBackPressed()
        }
    }

    /**
     * The price string is held and reapplied on each attach. Only the instance from the latest
     * setSubscriptionPrice call stays queued.
     */
    inner class SetSubscriptionPriceCommand(
        val price: String
    ): ViewCommand<SearchBrowserView>("setSubscriptionPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.setSubscriptionPrice(price)
        }
    }

    /**
     * Tagged "dismissDialog", and apply calls dismissDialogContainer. Because it is never removed,
     * repeated calls still leave one queued entry.
     */
    inner class DismissDialogCommand
        : ViewCommand<SearchBrowserView>("dismissDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.dismissDialogContainer()
        }
    }

    /**
     * Its tag is "setLogOutButtonVisibility", but apply calls setLoginPromptVisibility.
     * AddToEndSingleStrategy replaces queued commands by class, so the tag text plays no part in
     * which entry is dropped.
     */
    inner class SetLoginPromptVisibilityCommand(
        val visible: Boolean
    ): ViewCommand<SearchBrowserView>("setLogOutButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchBrowserView) {
            view.setLoginPromptVisibility(visible)
        }
    }
}
