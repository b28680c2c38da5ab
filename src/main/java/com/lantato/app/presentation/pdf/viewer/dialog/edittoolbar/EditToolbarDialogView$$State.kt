/*
 * Buffers and forwards every call the presenter makes on EditToolbarDialogView, so the dialog's
 * state is not lost while no view is attached. Each override wraps its arguments in a matching
 * ViewCommand and passes it to viewCommands.beforeApply. If at least one view is attached, it then
 * calls the same method on each attached view and finally calls viewCommands.afterApply. The
 * command's strategy decides what the queue keeps: AddToEndSingleStrategy keeps only the latest
 * command per tag and replays it to views that attach later, while OneExecutionStateStrategy keeps
 * a command only until it has run once.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar

import android.content.DialogInterface
import androidx.annotation.StringRes
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter calls this object in place of the real view; the views set and the viewCommands
 * queue used by every method come from MvpViewState.
 */
class `EditToolbarDialogView$$State` : MvpViewState<EditToolbarDialogView>(), EditToolbarDialogView {

    /**
     * Every override here follows the same three steps: queue, deliver, settle. beforeApply runs
     * before the hasNotView check, so a call made while nothing is attached is still recorded and
     * reaches the view when it attaches.
     */
    override fun setList(list: List<EditToolbarDialogItem>) {
        val command = SetListCommand(list)
        viewCommands.beforeApply(command)

        // True when no view is attached; returning here skips afterApply, so the command stays
        // queued until a view attaches and the queue replays it through apply.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setList(list)
        }

        // afterApply lets the strategy drop commands that must not replay; under
        // OneExecutionStateStrategy it removes the command just delivered, so a view that
        // reattaches does not see it a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The latest value wins: a second call replaces the queued SetAddToolViewCommand because both
     * carry the tag setAddToolView.
     */
    override fun setAddToolView(addToolView: Boolean) {
        val command = SetAddToolViewCommand(addToolView)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setAddToolView(addToolView)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a call with false and true is replayed later as one
     * setArrowView(false, true) and never as half of a pair.
     */
    override fun setArrowView(leftVisible: Boolean, rightVisible: Boolean) {
        val command = SetArrowViewCommand(leftVisible, rightVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setArrowView(leftVisible, rightVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setListItemDeletable(isDeletable: Boolean) {
        val command = SetListItemDeletableCommand(isDeletable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setListItemDeletable(isDeletable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded under the tag setProgress rather than the method name, and replacement goes by tag,
     * so a later setLoading(false) replaces a queued setLoading(true).
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the four dialog-specific setters above, this command uses OneExecutionStateStrategy,
     * so once delivered it is not replayed to a view that attaches later.
     */
    override fun setKeepScreenOn(keepOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setKeepScreenOn(keepOn)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(@StringRes message: Int) {
        val command = ShowMessageDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageDialog(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command and the ones for showMessageRes, showText, showNotificationGroup and
     * showNotificationWithText all use the tag showInAppNotification; under the one-execution
     * strategy each call is still delivered on its own and is not merged with the others.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a string resource id and is recorded as ShowInAppNotificationCommand; when it runs, it
     * calls showMessageRes again with the same id.
     */
    override fun showMessageRes(@StringRes message: Int) {
        val command = ShowInAppNotificationCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showMessageRes(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a ready string and is recorded as ShowInAppNotification2Command, whose apply calls
     * showText.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * showError carries a ready string and showErrorRes a resource id; both are recorded under the
     * tag showSimpleOkDialog.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(@StringRes message: Int) {
        val command = ShowSimpleOkDialogCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showErrorRes(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The group travels with the message, so a replay shows the notification in the same
     * InAppNotificationGroup.
     */
    override fun showNotificationGroup(@StringRes message: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listeners are stored inside the command. A dialog shown after a view attaches therefore
     * calls back into the same listener objects, and those objects stay referenced until the
     * command has run. Null button texts and listeners are passed through as they are.
     */
    override fun showAlertDialogRes(
            @StringRes message: Int,
            @StringRes positiveButtonText: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            @StringRes negativeButtonText: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
                message,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialogRes(
                    message,
                    positiveButtonText,
                    positiveListener,
                    negativeButtonText,
                    negativeListener,
                    cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same as showAlertDialogRes, but the message is a ready string; it is recorded as
     * ShowAlertDialog1Command under the same tag showAlertDialog.
     */
    override fun showAlertDialog(
            message: String,
            @StringRes positiveButtonText: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            @StringRes negativeButtonText: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
                message,
                positiveButtonText,
                positiveListener,
                negativeButtonText,
                negativeListener,
                cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(
                    message,
                    positiveButtonText,
                    positiveListener,
                    negativeButtonText,
                    negativeListener,
                    cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued like any other command, so a dismiss requested while no view is attached runs once on
     * the next view that attaches.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand with the tag showSubscriptionThroughSite;
     * when it runs, it calls confirmPostAction with the same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept in the command and handed back unchanged to showLoginDialog.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand with the tag
     * showSubscriptionRequiredDialog; its apply calls cancelPostAction with the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while no view is attached is kept and performed once by the next view
     * that attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps fileName in its field named title and passes it back as the first
     * argument, so the argument order is preserved.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the list reference it was given without copying it, and passes that same reference to
     * setList on replay.
     */
    inner class SetListCommand(val list: List<EditToolbarDialogItem>) :
            ViewCommand<EditToolbarDialogView>("setList", AddToEndSingleStrategy::class.java) {

        /**
         * The queue calls this when it replays the command to an attached view; it repeats the
         * original call with the stored arguments.
         */
        override fun apply(view: EditToolbarDialogView) {
            view.setList(list)
        }
    }

    inner class SetAddToolViewCommand(val addToolView: Boolean) :
            ViewCommand<EditToolbarDialogView>("setAddToolView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.setAddToolView(addToolView)
        }
    }

    inner class SetArrowViewCommand(val leftVisible: Boolean, val rightVisible: Boolean) :
            ViewCommand<EditToolbarDialogView>("setArrowView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.setArrowView(leftVisible, rightVisible)
        }
    }

    inner class SetListItemDeletableCommand(val isDeletable: Boolean) :
            ViewCommand<EditToolbarDialogView>("setListItemDeletable", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.setListItemDeletable(isDeletable)
        }
    }

    /**
     * The tag setProgress differs from the method name setLoading; any other command sharing this
     * tag under AddToEndSingleStrategy would replace it.
     */
    inner class SetProgressCommand(val isLoading: Boolean) :
            ViewCommand<EditToolbarDialogView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.setLoading(isLoading)
        }
    }

    /**
     * One-execution: after the first delivery this command is removed from the queue and is not
     * replayed.
     */
    inner class SetKeepScreenOnCommand(val keepOn: Boolean) :
            ViewCommand<EditToolbarDialogView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.setKeepScreenOn(keepOn)
        }
    }

    inner class ShowMessageDialogCommand(@StringRes val message: Int) :
            ViewCommand<EditToolbarDialogView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showMessageDialog(message)
        }
    }

    /**
     * Holds the whole InAppNotification object rather than a text or resource id, and its apply
     * calls showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
            ViewCommand<EditToolbarDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowInAppNotificationCommand(@StringRes val message: Int) :
            ViewCommand<EditToolbarDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showMessageRes(message)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
            ViewCommand<EditToolbarDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showText(message)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
            ViewCommand<EditToolbarDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showError(message)
        }
    }

    inner class ShowSimpleOkDialogCommand(@StringRes val message: Int) :
            ViewCommand<EditToolbarDialogView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showErrorRes(message)
        }
    }

    /**
     * Pairs a string resource id with a group; its apply calls showNotificationGroup, not a method
     * named after the class.
     */
    inner class ShowInAppNotification1Command(
            @StringRes val message: Int,
            val group: InAppNotificationGroup
    ) : ViewCommand<EditToolbarDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showNotificationGroup(message, group)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
            ViewCommand<EditToolbarDialogView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showNotificationWithText(message, group)
        }
    }

    /**
     * Holds every dialog argument, including nullable button texts and listeners, so apply can
     * rebuild the identical showAlertDialogRes call.
     */
    inner class ShowAlertDialogCommand(
            @StringRes val message: Int,
            @StringRes val positiveButtonText: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            @StringRes val negativeButtonText: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<EditToolbarDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showAlertDialogRes(
                    message,
                    positiveButtonText,
                    positiveListener,
                    negativeButtonText,
                    negativeListener,
                    cancelListener
            )
        }
    }

    inner class ShowAlertDialog1Command(
            val message: String,
            @StringRes val positiveButtonText: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            @StringRes val negativeButtonText: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<EditToolbarDialogView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showAlertDialog(
                    message,
                    positiveButtonText,
                    positiveListener,
                    negativeButtonText,
                    negativeListener,
                    cancelListener
            )
        }
    }

    inner class DismissAllPopupsCommand :
            ViewCommand<EditToolbarDialogView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * The class and tag name a subscription dialog, but apply calls confirmPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
            ViewCommand<EditToolbarDialogView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
            ViewCommand<EditToolbarDialogView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The class and tag name a subscription-required dialog, but apply calls cancelPostAction with
     * the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
            ViewCommand<EditToolbarDialogView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
            ViewCommand<EditToolbarDialogView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showSignUpDialog(action)
        }
    }

    inner class PerformBackPressedCommand :
            ViewCommand<EditToolbarDialogView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.performBackPressed()
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
            ViewCommand<EditToolbarDialogView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The file name given to showUnsupportedFileFormatDialog is held here as title and passed back
     * first, ahead of format.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val format: String) :
            ViewCommand<EditToolbarDialogView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.showUnsupportedFileFormatDialog(title, format)
        }
    }

    inner class DismissAllDialogsCommand :
            ViewCommand<EditToolbarDialogView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: EditToolbarDialogView) {
            view.dismissAllDialogs()
        }
    }
}
