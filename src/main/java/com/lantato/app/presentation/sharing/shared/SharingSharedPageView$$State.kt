/*
 * Records every presenter call on the sharing page view as a command and forwards it to each
 * attached view, so calls made while no view is attached are replayed later. Each interface method
 * builds a command holding its arguments and hands it to viewCommands.beforeApply, so the
 * command's strategy can queue it. The method then calls the same method on every view in views
 * and finishes with viewCommands.afterApply. Each inner command class pairs a tag with one of two
 * strategies. Add-to-end-single keeps only the newest command of its kind for replay, while
 * one-execution drops a command once a view has run it. When a view attaches, each queued
 * command's apply makes the same view call as the direct path.
 */
package com.lantato.app.presentation.sharing.shared

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.db.Share
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SharingSharedPageView itself, so a presenter can call it like a view. views and
 * viewCommands come from MvpViewState, and every override below keeps the same order: beforeApply,
 * then the view loop, then afterApply.
 */
class `SharingSharedPageView$$State` : MvpViewState<SharingSharedPageView>(), SharingSharedPageView {

    /**
     * beforeApply runs first so the state is queued even when no view is attached. Because
     * SetUiStateCommand uses add-to-end-single, calling setUiState with A and then B while
     * detached leaves only B to be replayed.
     */
    override fun setUiState(state: SharingSharedPageUiState) {
        val command = SetUiStateCommand(state)
        viewCommands.beforeApply(command)

        // With no attached view, return before afterApply so the queued command is kept rather
        // than treated as delivered; every method below relies on this same early return.
        if (hasNotView()) return

        // Delivers to each attached view; with several views attached, all of them receive the
        // same state object.
        for (view in views) {
            view.setUiState(state)
        }

        // afterApply lets the strategy finish; under add-to-end-single the command stays queued,
        // so a view that attaches later still gets the latest state.
        viewCommands.afterApply(command)
    }

    /**
     * Queued as one-execution. If no view is attached, the dialog is shown once when a view
     * attaches. After a view has shown it, afterApply removes it so later attaches do not show it
     * again.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileType: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowSubscriptionThroughSiteCommand, whose tag is showSubscriptionThroughSite
     * rather than the method name; replay still calls confirmPostAction with the same action.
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
     * One-execution, so a back press requested while detached is performed once by the next
     * attached view.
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
     * Uses ShowInAppNotification1Command, which shares the showInAppNotification tag with the
     * other notification commands but keeps its own arguments and view method.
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
     * Carries no arguments, yet each call queues a separate command, so two calls while detached
     * show the dialog twice on attach.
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
     * The command stores both callbacks, so they stay referenced from the queue until a view has
     * run the command; currentIndex is passed through unchanged for the view to interpret.
     */
    override fun showDownloadOrThisFileDialog(
        setList: SetList, currentIndex: Int, downloadAll: () -> Unit, downloadThis: () -> Unit,
    ) {
        val command = ShowDownloadThisFileOrAllDialogCommand(
            setList,
            currentIndex,
            downloadAll,
            downloadThis
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDownloadOrThisFileDialog(setList, currentIndex, downloadAll, downloadThis)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Maps to ShowInAppNotification3Command, the text-plus-group variant of the notification
     * commands.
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

    /**
     * The command keeps the given Share, and replay shows the dialog for that same instance.
     */
    override fun showShareSettingDialog(share: Share) {
        val command = ShowShareSettingDialogCommand(share)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showShareSettingDialog(share)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Maps to ShowInAppNotification2Command, the text-only notification variant, whose apply calls
     * showText.
     */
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
     * Stored in SetProgressCommand under the setProgress tag with add-to-end-single, so only the
     * latest flag is replayed. For example, setLoading(true) then setLoading(false) while detached
     * restores false alone.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in ShowSubscriptionRequiredDialogCommand with tag showSubscriptionRequiredDialog;
     * its apply calls cancelPostAction, so replay reaches the same view method as the direct call.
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

    /**
     * Resource-id notification, queued as ShowInAppNotificationCommand under the shared
     * showInAppNotification tag.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: a message dialog requested while detached is shown once on the next attach.
     */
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
     * All six arguments, including the nullable button ids and listeners, are stored in
     * ShowAlertDialogCommand and passed unchanged both on direct delivery and on replay, so a null
     * stays null for the view.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialogCommand(
            messageResId,
            positiveButtonResId,
            onPositiveClick,
            negativeButtonResId,
            onNegativeClick,
            onDismiss,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                onPositiveClick,
                negativeButtonResId,
                onNegativeClick,
                onDismiss,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showDownloadOrThisFileDialog but with an open-file callback, queued in
     * ShowOpenFileOrDownloadAllDialogCommand.
     */
    override fun showDownloadOrOpenFileDialog(
        setList: SetList, currentIndex: Int, downloadAll: () -> Unit, openFile: () -> Unit,
    ) {
        val command = ShowOpenFileOrDownloadAllDialogCommand(
            setList,
            currentIndex,
            downloadAll,
            openFile
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDownloadOrOpenFileDialog(setList, currentIndex, downloadAll, openFile)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Point is kept in the command, so a replayed popup uses the coordinates given at the
     * original call, not coordinates at attach time.
     */
    override fun showShareOptionsPopup(share: Share, point: Point) {
        val command = ShowShareOptionsPopupCommand(share, point)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showShareOptionsPopup(share, point)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String-message twin of showAlertDialogRes, stored in ShowAlertDialog1Command under the same
     * showAlertDialog tag.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            onPositiveClick,
            negativeButtonResId,
            onNegativeClick,
            onDismiss,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                onPositiveClick,
                negativeButtonResId,
                onNegativeClick,
                onDismiss,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the login dialog for this action is shown once, either now or on the next
     * attach.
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
     * Queued in call order with the other one-execution commands. A dismissal made after a dialog
     * request while detached therefore runs after that dialog is shown on attach.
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
     * Resource-id error, queued as ShowSimpleOkDialogCommand.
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
     * Unlike setLoading, this uses one-execution, so every call made while detached is replayed in
     * order. For example, true then false runs both and leaves the flag false.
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
     * String error, queued as ShowSimpleOkDialog1Command, which shares the showSimpleOkDialog tag
     * with the resource-id variant.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Whole InAppNotification object, queued as ShowInAppNotification4Command.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification) {
        val command = ShowInAppNotification4Command(inAppNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(inAppNotification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds the whole UI state; under add-to-end-single this command stays in the queue after
     * delivery, so each newly attached view receives the latest state.
     */
    inner class SetUiStateCommand(val state: SharingSharedPageUiState) :
        ViewCommand<SharingSharedPageView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.setUiState(state)
        }
    }

    /**
     * The tag and strategy class are fixed per command class through the ViewCommand constructor;
     * apply repeats the direct view call with the stored fields.
     */
    inner class ShowShareOptionsPopupCommand(val share: Share, val point: Point) :
        ViewCommand<SharingSharedPageView>("showShareOptionsPopup",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showShareOptionsPopup(share, point)
        }
    }

    inner class ShowShareSettingDialogCommand(val share: Share) :
        ViewCommand<SharingSharedPageView>("showShareSettingDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showShareSettingDialog(share)
        }
    }

    /**
     * The tag is setProgress while the view method is setLoading; apply passes the stored flag.
     */
    inner class SetProgressCommand(val loading: Boolean) :
        ViewCommand<SharingSharedPageView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.setLoading(loading)
        }
    }

    /**
     * Several classes share the showInAppNotification tag. The one-execution strategy adds and
     * removes by command instance, so the shared tag does not merge them.
     */
    inner class ShowInAppNotificationCommand(val messageResId: Int) :
        ViewCommand<SharingSharedPageView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showMessageRes(messageResId)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageResId: Int,
        val group: InAppNotificationGroup,
    ) :
        ViewCommand<SharingSharedPageView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showNotificationGroup(messageResId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SharingSharedPageView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<SharingSharedPageView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
        ViewCommand<SharingSharedPageView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showInAppNotification(inAppNotification)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<SharingSharedPageView>("showMessageDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSharedPageView>("showLoginDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction, although the class and tag name a subscription-required
     * dialog.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSharedPageView>("showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingSharedPageView>("showSignUpDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction, although the class and tag name subscription through site.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SharingSharedPageView>("showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String, val fileType: String,
    ) :
        ViewCommand<SharingSharedPageView>("showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }
    }

    /**
     * No fields; each instance is a separate queue entry removed after it runs.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SharingSharedPageView>("showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * apply calls showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<SharingSharedPageView>("showSimpleOkDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(
        val message: String,
    ) : ViewCommand<SharingSharedPageView>("showSimpleOkDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<SharingSharedPageView>("dismissAllDialogs",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<SharingSharedPageView>("dismissAllPopups",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-execution here, so keep-screen-on calls are not collapsed the way setProgress calls are.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SharingSharedPageView>("setKeepScreenOn",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<SharingSharedPageView>("performBackPressed",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.performBackPressed()
        }
    }

    /**
     * The listeners held here stay reachable until the strategy removes the command after a view
     * has run it.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?,
    ) : ViewCommand<SharingSharedPageView>("showAlertDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonResId,
                onPositiveClick,
                negativeButtonResId,
                onNegativeClick,
                onDismiss,
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?,
    ) : ViewCommand<SharingSharedPageView>("showAlertDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                onPositiveClick,
                negativeButtonResId,
                onNegativeClick,
                onDismiss,
            )
        }
    }

    /**
     * The fields match the view call's arguments in order, and apply forwards them unchanged.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val setList: SetList,
        val currentIndex: Int,
        val downloadAll: () -> Unit,
        val openFile: () -> Unit,
    ) : ViewCommand<SharingSharedPageView>("showOpenFileOrDownloadAllDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showDownloadOrOpenFileDialog(setList, currentIndex, downloadAll, openFile)
        }
    }

    /**
     * Stores the download-all and download-this callbacks, which apply forwards unchanged to
     * showDownloadOrThisFileDialog.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val setList: SetList,
        val currentIndex: Int,
        val downloadAll: () -> Unit,
        val downloadThis: () -> Unit,
    ) : ViewCommand<SharingSharedPageView>("showDownloadThisFileOrAllDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingSharedPageView) {
            view.showDownloadOrThisFileDialog(setList, currentIndex, downloadAll, downloadThis)
        }
    }
}
