/*
 * Records each call made on the pages-list view as a Moxy command and forwards it to the attached
 * views, so that a view attaching later can be brought up to date by replaying the stored queue.
 * Each override builds its command and passes it to viewCommands.beforeApply, where the command's
 * strategy places it in the queue. It then calls the same method on every attached view and
 * finally passes the command to afterApply, which prunes the queue. AddToEndSingle commands keep
 * only the newest instance of their class, while OneExecution commands are delivered once and then
 * dropped.
 */
package com.lantato.app.presentation.lantato.pages

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.lantato.pages.filter.PageFiltersBundle
import com.lantato.app.presentation.lantato.pages.filter.PageSortType
import com.lantato.data.db.LantatoPage
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it like a real view. views holds
 * the currently attached views and viewCommands is the queue replayed to a new one. The BaseView
 * methods overridden here get their strategy only from the command class each one constructs.
 */
class `LantatoPagesListView$$State` : MvpViewState<LantatoPagesListView>(), LantatoPagesListView {
    override fun showNotificationGroup(code: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(code, group)
        // beforeApply runs before the view check, so the command is queued even with no view
        // attached. Under OneExecution it waits there and is delivered once on the next attach.
        viewCommands.beforeApply(command)

        // hasNotView() is true when the views set is empty. The run block then skips both delivery
        // and afterApply, leaving the command queued for replay.
        if (!hasNotView()) run {
            for (view in views) {
                view.showNotificationGroup(code, group)
            }

            // afterApply runs only after every attached view has received the call. Under
            // OneExecution it removes the command, so a later attach does not show the
            // notification a second time.
            viewCommands.afterApply(command)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // ShowSubscriptionThroughSiteCommand's apply calls confirmPostAction, so a replay still
        // ends up in this same method even though the class name and tag differ from it.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.confirmPostAction(action)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showInAppNotification(notification)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun dismissAllPopups() {
        // Queued at the end like every OneExecution command. If it is issued while detached, it is
        // replayed on attach after any earlier one-shot dialogs that are still waiting, so it can
        // close them again right after they reopen.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.dismissAllPopups()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        // Both strings are kept in the command until it is delivered, so a detached screen still
        // gets the exact file name and format when it attaches.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showUnsupportedFileFormatDialog(fileName, format)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setWorksList(works: List<LantatoPage>, compositionId: Long?) {
        // AddToEndSingle: beforeApply drops the earlier SetWorksListCommand and appends this one,
        // so a re-attached view receives only the newest list and compositionId. Example: calls
        // with 10 pages and then 12 pages leave just the 12-page command queued.
        val command = SetWorksListCommand(works, compositionId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.setWorksList(works, compositionId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun filterWorks(pageFiltersBundle: PageFiltersBundle) {
        // Moving to the end affects replay order. Example: setWorksList, then filterWorks, then
        // setWorksList again leaves the queue as filterWorks followed by setWorksList, so on
        // re-attach the filter is applied before the newest list arrives.
        val command = FilterWorksCommand(pageFiltersBundle)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.filterWorks(pageFiltersBundle)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showCompositionPage(compositionId: Long) {
        // OneExecution means this navigation is performed once: a view recreated after delivery
        // does not open the composition page again.
        val command = ShowCompositionPageCommand(compositionId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showCompositionPage(compositionId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setFetchingWorkDetailsProgress(progress: Boolean) {
        // Only the latest flag survives in the queue, so setFetchingWorkDetailsProgress(true)
        // followed by (false) replays just false to a re-attached view.
        val command = SetFetchingWorkDetailsProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.setFetchingWorkDetailsProgress(progress)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setTitle(title: PagesListTitle) {
        // The newest title replaces any queued SetTitleCommand, so a rebuilt screen shows the last
        // title set and nothing older.
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.setTitle(title)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showFiltersPopup(pageFiltersBundle: PageFiltersBundle) {
        // The popup itself is one-shot, but updateFiltersPopup is kept. A re-attached view
        // therefore gets the update replayed without the popup being shown again.
        val command = ShowFiltersPopupCommand(pageFiltersBundle)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showFiltersPopup(pageFiltersBundle)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun updateFiltersPopup() {
        // Has no arguments, so every queued copy is identical. AddToEndSingle keeps at most one,
        // and it is replayed on every attach.
        val command = UpdateFiltersPopupCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.updateFiltersPopup()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // Goes through ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction.
        // Search by method name rather than class name when tracing it.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.cancelPostAction(action)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        // The action is carried inside the command, so a sign-up dialog issued while detached
        // still carries it when it finally shows.
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showSignUpDialog(action)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showSortPopup(pageFiltersBundle: PageFiltersBundle) {
        val command = ShowSortPopupCommand(pageFiltersBundle)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showSortPopup(pageFiltersBundle)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun updateSortPopup(sortType: PageSortType) {
        // Only the most recent sortType is retained. Example: switching sorts twice while detached
        // leaves one UpdateSortPopupCommand holding the second sortType.
        val command = UpdateSortPopupCommand(sortType)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.updateSortPopup(sortType)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun performBackPressed() {
        // When no view is attached, the back press is not lost but deferred: it runs once on the
        // next attach.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.performBackPressed()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showLoginDialog(action)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showMessageDialog(messageId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // OneExecution, unlike setLoading. After delivery the command is removed, so a view that
        // attaches later never receives the keep-screen-on flag unless it is called again.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.setKeepScreenOn(keepScreenOn)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showErrorRes(messageId: Int) {
        // Wrapped in ShowSimpleOkDialogCommand, whose apply calls showErrorRes, and which holds
        // the resource id until delivery.
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showErrorRes(messageId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun dismissAllDialogs() {
        // One-shot. If it is queued while detached, it runs on attach in queue order, after any
        // dialogs queued before it and before any queued after it.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.dismissAllDialogs()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showError(text: String) {
        // ShowSimpleOkDialog1Command carries the text variant. It shares the tag of the
        // resource-id variant but is a separate class.
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showError(text)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showFilesCorruptedDialog()
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showMessageRes(msgId: Int) {
        // ShowInAppNotificationCommand calls showMessageRes. Five command classes here use the tag
        // "showInAppNotification" while each calls a different view method.
        val command = ShowInAppNotificationCommand(msgId)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showMessageRes(msgId)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showText(text: String) {
        // The raw text is stored in ShowInAppNotification2Command, whose apply calls showText.
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showText(text)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // SetProgressCommand keeps only the latest state. Example: setLoading(true) followed by
        // setLoading(false) while detached leaves just false to replay, so the attaching view
        // never sees the spinner.
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.setLoading(isLoading)
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showAlertDialogRes(
        textId: Int,
        confirmMsgId: Int?,
        confirmListener: DialogInterface.OnClickListener?,
        denyMsgId: Int?,
        denyListener: DialogInterface.OnClickListener?,
        allowCancel: DialogInterface.OnCancelListener?,
    ) {
        // The command keeps references to all three listeners until it is delivered and removed,
        // so they stay reachable while it waits in the queue.
        val command = ShowAlertDialogCommand(
            textId,
            confirmMsgId,
            confirmListener,
            denyMsgId,
            denyListener,
            allowCancel,
        )
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            // Every attached view receives the same listener instances, so a click on any of those
            // dialogs invokes the same callbacks.
            for (view in views) {
                view.showAlertDialogRes(
                    textId,
                    confirmMsgId,
                    confirmListener,
                    denyMsgId,
                    denyListener,
                    allowCancel,
                )
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showAlertDialog(
        text: String,
        confirmMsgId: Int?,
        confirmListener: DialogInterface.OnClickListener?,
        denyMsgId: Int?,
        denyListener: DialogInterface.OnClickListener?,
        allowCancel: DialogInterface.OnCancelListener?,
    ) {
        // Text-based twin of the resource-id variant above. The last argument is stored as
        // cancelListener in the command.
        val command = ShowAlertDialog1Command(
            text,
            confirmMsgId,
            confirmListener,
            denyMsgId,
            denyListener,
            allowCancel,
        )
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showAlertDialog(
                    text,
                    confirmMsgId,
                    confirmListener,
                    denyMsgId,
                    denyListener,
                    allowCancel,
                )
            }

            viewCommands.afterApply(command)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        // Both the text and the group are held in ShowInAppNotification3Command, whose apply calls
        // showNotificationWithText.
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (!hasNotView()) run {
            for (view in views) {
                view.showNotificationWithText(text, group)
            }

            viewCommands.afterApply(command)
        }
    }

    /**
     * Despite its name, this command calls showAlertDialogRes; ShowAlertDialog1Command covers the
     * string variant. Both use the tag "showAlertDialog".
     */
    inner class ShowAlertDialogCommand(
        val textId: Int,
        val confirmMsgId: Int?,
        val confirmListener: DialogInterface.OnClickListener?,
        val denyMsgId: Int?,
        val denyListener: DialogInterface.OnClickListener?,
        val allowCancel: DialogInterface.OnCancelListener?,
    ) : ViewCommand<LantatoPagesListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * apply is what Moxy calls when replaying the queue to a newly attached view. It passes
         * the stored fields back in their original order.
         */
        override fun apply(view: LantatoPagesListView) {
            view.showAlertDialogRes(
                textId,
                confirmMsgId,
                confirmListener,
                denyMsgId,
                denyListener,
                allowCancel,
            )
        }
    }

    /**
     * Replays showAlertDialog with the stored text. The cancel listener field is named
     * cancelListener here, where the resource-id command names it allowCancel.
     */
    inner class ShowAlertDialog1Command(
        val text: String,
        val confirmMsgId: Int?,
        val confirmListener: DialogInterface.OnClickListener?,
        val denyMsgId: Int?,
        val denyListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<LantatoPagesListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showAlertDialog(
                text,
                confirmMsgId,
                confirmListener,
                denyMsgId,
                denyListener,
                cancelListener,
            )
        }
    }

    /**
     * Holds the page list and optional composition id. Being AddToEndSingle, at most one instance
     * sits in the queue at a time.
     */
    inner class SetWorksListCommand(
        val works: List<LantatoPage>,
        val compositionId: Long?,
    ) : ViewCommand<LantatoPagesListView>("setWorksList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.setWorksList(works, compositionId)
        }
    }

    /**
     * The constructor parameter is called filters, while the overriding method names it
     * pageFiltersBundle. The same bundle object is passed through.
     */
    inner class FilterWorksCommand(
        val filters: PageFiltersBundle,
    ) : ViewCommand<LantatoPagesListView>("filterWorks", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.filterWorks(filters)
        }
    }

    inner class ShowFiltersPopupCommand(
        val filters: PageFiltersBundle,
    ) : ViewCommand<LantatoPagesListView>("showFiltersPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showFiltersPopup(filters)
        }
    }

    /**
     * No state of its own: replaying it just tells the view to refresh its filters popup.
     */
    inner class UpdateFiltersPopupCommand :
        ViewCommand<LantatoPagesListView>("updateFiltersPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.updateFiltersPopup()
        }
    }

    inner class ShowCompositionPageCommand(
        val compositionId: Long,
    ) : ViewCommand<LantatoPagesListView>("showCompositionPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showCompositionPage(compositionId)
        }
    }

    /**
     * Stores the boolean so that the last progress state can be re-applied after the view is
     * recreated.
     */
    inner class SetFetchingWorkDetailsProgressCommand(
        val progress: Boolean,
    ) : ViewCommand<LantatoPagesListView>(
        "setFetchingWorkDetailsProgress",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.setFetchingWorkDetailsProgress(progress)
        }
    }

    /**
     * Uses the interface-level AddToEndSingle default, so only the newest title is retained.
     */
    inner class SetTitleCommand(val title: PagesListTitle) :
        ViewCommand<LantatoPagesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.setTitle(title)
        }
    }

    /**
     * One-shot, so a sort popup is not reopened when the view re-attaches.
     */
    inner class ShowSortPopupCommand(
        val filters: PageFiltersBundle,
    ) : ViewCommand<LantatoPagesListView>("showSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showSortPopup(filters)
        }
    }

    /**
     * Stores the chosen sortType for replay. A newer update replaces it in the queue.
     */
    inner class UpdateSortPopupCommand(
        val sortType: PageSortType,
    ) : ViewCommand<LantatoPagesListView>("updateSortPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.updateSortPopup(sortType)
        }
    }

    /**
     * Named and tagged setProgress, but apply calls setLoading.
     */
    inner class SetProgressCommand(val isLoading: Boolean) :
        ViewCommand<LantatoPagesListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.setLoading(isLoading)
        }
    }

    /**
     * Calls showMessageRes with the stored resource id.
     */
    inner class ShowInAppNotificationCommand(val msgId: Int) : ViewCommand<LantatoPagesListView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.showMessageRes(msgId)
        }
    }

    /**
     * Calls showNotificationGroup, passing the stored code and group.
     */
    inner class ShowInAppNotification1Command(
        val code: Int,
        val group: InAppNotificationGroup,
    ) : ViewCommand<LantatoPagesListView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.showNotificationGroup(code, group)
        }
    }

    /**
     * Calls showText with the stored string.
     */
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<LantatoPagesListView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.showText(text)
        }
    }

    /**
     * Calls showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup,
    ) : ViewCommand<LantatoPagesListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Calls showInAppNotification with the stored notification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<LantatoPagesListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Calls showMessageDialog. The field is msgId while the method parameter is messageId.
     */
    inner class ShowMessageDialogCommand(val msgId: Int) : ViewCommand<LantatoPagesListView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.showMessageDialog(msgId)
        }
    }

    /**
     * Carries the action to showLoginDialog on delivery.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoPagesListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Calls cancelPostAction, not a method with its own name. The tag
     * "showSubscriptionRequiredDialog" likewise differs from the method.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoPagesListView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: LantatoPagesListView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Delivers the stored action to showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoPagesListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Calls confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<LantatoPagesListView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(view: LantatoPagesListView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Calls showUnsupportedFileFormatDialog with the stored name and format.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
        ViewCommand<LantatoPagesListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * Argument-free one-shot: delivered once, then removed from the queue.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<LantatoPagesListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Calls showErrorRes with msgRes.
     */
    inner class ShowSimpleOkDialogCommand(val msgRes: Int) : ViewCommand<LantatoPagesListView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.showErrorRes(msgRes)
        }
    }

    /**
     * Calls showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<LantatoPagesListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.showError(text)
        }
    }

    /**
     * Calls dismissAllDialogs once.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<LantatoPagesListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Calls dismissAllPopups once.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<LantatoPagesListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot holder of the keep-screen-on flag, so the flag is not part of the state restored on
     * attach.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<LantatoPagesListView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: LantatoPagesListView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * One-shot, so a re-attached view never repeats a back press that was already delivered.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<LantatoPagesListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoPagesListView) {
            view.performBackPressed()
        }
    }
}
