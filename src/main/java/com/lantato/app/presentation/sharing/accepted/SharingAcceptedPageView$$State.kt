/*
 * Plays the same queue-and-forward role for SharingAcceptedPageView. Each override builds a
 * command holding its arguments, queues it through viewCommands.beforeApply, returns if no view is
 * attached, and otherwise calls the method on every attached view and then calls
 * viewCommands.afterApply. The overrides come first and the command classes follow; these inner
 * classes share names with the SharingView ones but are separate types bound to
 * SharingAcceptedPageView. Besides the common dialogs and notifications, the class carries
 * commands for ShareAccept settings and SetList download choices. Only the UI-state and progress
 * commands use AddToEndSingleStrategy and are replayed to views that attach later; all the others
 * run once.
 */
package com.lantato.app.presentation.sharing.accepted

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.SetList
import com.lantato.data.db.ShareAccept
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Parameter names differ from the SharingView ones (title/message, visible, messageResId), but
 * each value is passed straight into the command and to the views in the same order.
 */
class `SharingAcceptedPageView$$State` : MvpViewState<SharingAcceptedPageView>(), SharingAcceptedPageView {

    /**
     * beforeApply must come first so that a call made while detached is still queued.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message);
        viewCommands.beforeApply(command);

        // Returning here leaves the one-shot command in the queue, to run once when a view
        // attaches.
        if (hasNotView()) return;
        for (view in views) view.showUnsupportedFileFormatDialog(title, message);
        // Removes the one-shot command after the live views have handled it.
        viewCommands.afterApply(command);
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.confirmPostAction(action);
        viewCommands.afterApply(command);
    }

    /**
     * Passes the ShareAccept to the dialog, and the command keeps that same reference for replay
     * if no view is attached yet.
     */
    override fun showShareAcceptSettingDialog(accept: ShareAccept) {
        val command = ShowShareAcceptSettingDialogCommand(accept);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showShareAcceptSettingDialog(accept);
        viewCommands.afterApply(command);
    }

    /**
     * One-shot here as well, so the flag is not re-sent to a view attaching after the first
     * delivery.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.setKeepScreenOn(keepScreenOn);
        viewCommands.afterApply(command);
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showNotificationWithText(message, group);
        viewCommands.afterApply(command);
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.dismissAllDialogs();
        viewCommands.afterApply(command);
    }

    /**
     * setLoading maps to SetProgressCommand, which keeps only the latest visible flag in the
     * queue.
     */
    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.setLoading(visible);
        viewCommands.afterApply(command);
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showText(message);
        viewCommands.afterApply(command);
    }

    override fun showNotificationGroup(resId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(resId, group);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showNotificationGroup(resId, group);
        viewCommands.afterApply(command);
    }

    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showMessageRes(resId);
        viewCommands.afterApply(command);
    }

    /**
     * The command's property names differ from the view's parameter names; ShowAlertDialog1Command
     * maps them back by name when replayed.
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
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showAlertDialog(
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        );
        viewCommands.afterApply(command);
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showSignUpDialog(action);
        viewCommands.afterApply(command);
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.cancelPostAction(action);
        viewCommands.afterApply(command);
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showLoginDialog(action);
        viewCommands.afterApply(command);
    }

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
        );
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showAlertDialogRes(
            messageResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        );
        viewCommands.afterApply(command);
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showError(message);
        viewCommands.afterApply(command);
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showInAppNotification(notification);
        viewCommands.afterApply(command);
    }

    override fun showErrorRes(resId: Int) {
        val command = ShowSimpleOkDialogCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showErrorRes(resId);
        viewCommands.afterApply(command);
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showFilesCorruptedDialog();
        viewCommands.afterApply(command);
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.dismissAllPopups();
        viewCommands.afterApply(command);
    }

    override fun showMessageDialog(resId: Int) {
        val command = ShowMessageDialogCommand(resId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showMessageDialog(resId);
        viewCommands.afterApply(command);
    }

    /**
     * Both lambdas go into the command and stay referenced while it is queued. On a delayed attach
     * the dialog is built with these same callbacks, which still capture whatever they closed over
     * at call time.
     */
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        position: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        // The method and the command list the two options in different orders; this command still
        // dispatches showDownloadOrOpenFileDialog.
        val command = ShowOpenFileOrDownloadAllDialogCommand(setList, position, onDownloadAllClick, onOpenFileClick);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showDownloadOrOpenFileDialog(setList, position, onDownloadAllClick, onOpenFileClick);
        viewCommands.afterApply(command);
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.performBackPressed();
        viewCommands.afterApply(command);
    }

    /**
     * Sibling of showDownloadOrOpenFileDialog whose second choice is this file instead of opening
     * it; it goes through a separate command class.
     */
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        position: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        val command = ShowDownloadThisFileOrAllDialogCommand(setList, position, onDownloadAllClick, onThisFileClick);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showDownloadOrThisFileDialog(setList, position, onDownloadAllClick, onThisFileClick);
        viewCommands.afterApply(command);
    }

    /**
     * A single SharingAcceptedPageUiState object replaces the flag-and-tab pair used by
     * SharingView. Because it is queued with AddToEndSingleStrategy, calling setUiState(s1) and
     * then setUiState(s2) while detached replays only s2, and s2 stays for every later attach.
     */
    override fun setUiState(state: SharingAcceptedPageUiState) {
        val command = SetUiStateCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.setUiState(state);
        viewCommands.afterApply(command);
    }

    /**
     * The Point is stored as given and reused if the popup is shown on a later attach.
     */
    override fun showShareAcceptSettingPopup(accept: ShareAccept, point: Point) {
        val command = ShowShareAcceptSettingPopupCommand(accept, point);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;
        for (view in views) view.showShareAcceptSettingPopup(
            accept,
            point
        );
        viewCommands.afterApply(command);
    }

    /**
     * Has no fields; each call queues its own instance, so repeated calls while detached are each
     * replayed.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<SharingAcceptedPageView>("showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showFilesCorruptedDialog()
        }

    }
    /**
     * The tag speaks of a subscription through a site, but apply only calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<SharingAcceptedPageView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SharingAcceptedPageView) {
            view.confirmPostAction(action);
        }
    }

    /**
     * The tag is showDownloadThisFileOrAllDialog while the view method is
     * showDownloadOrThisFileDialog. position travels with the SetList unchanged.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val setList: SetList,
        val position: Int,
        val onDownloadAllClick: () -> Unit,
        val onThisFileClick: () -> Unit
    ) : ViewCommand<SharingAcceptedPageView>("showDownloadThisFileOrAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showDownloadOrThisFileDialog(
                setList,
                position,
                onDownloadAllClick,
                onThisFileClick
            )
        }
    }

    /**
     * Holds neutral property names and maps them onto the view's named parameters:
     * positiveListener to onPositiveButtonClick, negativeListener to onNegativeButtonClick, and
     * cancelListener to onDismissAction.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SharingAcceptedPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Named arguments keep this mapping correct even if the view method's parameters are
         * reordered.
         */
        override fun apply(view: SharingAcceptedPageView) {
            view.showAlertDialogRes(
                messageResId = messageResId,
                positiveButtonResId = positiveButtonResId,
                onPositiveButtonClick = positiveListener,
                negativeButtonResId = negativeButtonResId,
                onNegativeButtonClick = negativeListener,
                onDismissAction = cancelListener
            )
        }
    }

    /**
     * Shares its tag with ShowAlertDialogCommand. This string variant maps onto positiveRes,
     * positiveAction, negativeRes, negativeAction and dimissAction.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<SharingAcceptedPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showAlertDialog(
                message = message,
                positiveRes = positiveButtonResId,
                positiveAction = positiveListener,
                negativeRes = negativeButtonResId,
                negativeAction = negativeListener,
                dimissAction = cancelListener
            )
        }
    }

    /**
     * One-shot: a back press requested while detached happens once on the next attach.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SharingAcceptedPageView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.performBackPressed()
        }
    }

    /**
     * One-shot, so unlike SetUiStateCommand the flag is not re-sent to views attaching later.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean
    ) : ViewCommand<SharingAcceptedPageView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Anchors the ShareAccept settings popup at the stored point.
     */
    inner class ShowShareAcceptSettingPopupCommand(
        val accept: ShareAccept,
        val point: Point
    ) : ViewCommand<SharingAcceptedPageView>("showShareAcceptSettingPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showShareAcceptSettingPopup(
                accept,
                point
            )
        }
    }


    /**
     * Popups and dialogs are dismissed by separate commands; this one only calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SharingAcceptedPageView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.dismissAllPopups()
        }
    }


    /**
     * Replayed in queue order, so on a single attach it dismisses dialogs that earlier queued
     * commands have just opened.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SharingAcceptedPageView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.dismissAllDialogs()
        }
    }


    /**
     * Apart from SetProgressCommand, this is the only command here that uses
     * AddToEndSingleStrategy; queuing a new one removes the previous one.
     */
    inner class SetUiStateCommand(val state: SharingAcceptedPageUiState) :
        ViewCommand<SharingAcceptedPageView>("setUiState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.setUiState(state)
        }
    }

    /**
     * Dialog counterpart of ShowShareAcceptSettingPopupCommand, with no anchor point.
     */
    inner class ShowShareAcceptSettingDialogCommand(
        val accept: ShareAccept
    ) : ViewCommand<SharingAcceptedPageView>("showShareAcceptSettingDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showShareAcceptSettingDialog(
                accept
            )
        }
    }



    /**
     * Replays showSignUpDialog with the stored DialogPostAction.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<SharingAcceptedPageView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showSignUpDialog(action);
        }
    }

    /**
     * apply calls cancelPostAction rather than a dialog method, despite the class and tag names.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingAcceptedPageView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Replays showLoginDialog with the stored DialogPostAction.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<SharingAcceptedPageView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Holds the resource id of the message passed to showMessageDialog.
     */
    inner class ShowMessageDialogCommand(
        val resId: Int,
    ) : ViewCommand<SharingAcceptedPageView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showMessageDialog(resId)
        }
    }

    /**
     * First of five commands sharing the showInAppNotification tag; this one dispatches
     * showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val resId: Int) : ViewCommand<SharingAcceptedPageView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * A resource id plus a notification group, dispatched to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val resId: Int, val group: InAppNotificationGroup) :
        ViewCommand<SharingAcceptedPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showNotificationGroup(resId, group);
        }
    }

    /**
     * Plain text, dispatched to showText.
     */
    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<SharingAcceptedPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showText(message)
        }
    }

    /**
     * Text with a notification group, dispatched to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<SharingAcceptedPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showNotificationWithText(
                message, group

            )
        }
    }
    /**
     * A full InAppNotification, dispatched to showInAppNotification.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<SharingAcceptedPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showInAppNotification(
                notification

            )
        }
    }

    /**
     * Example: setLoading(true) followed by setLoading(false) while detached leaves one command,
     * so the first view to attach, and every later one, is told false.
     */
    inner class SetProgressCommand(
        val visible: Boolean
    ) : ViewCommand<SharingAcceptedPageView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.setLoading(visible)
        }
    }

    /**
     * Both OK-dialog commands share the showSimpleOkDialog tag; this one takes a resource id and
     * calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(
        val resId: Int
    ) : ViewCommand<SharingAcceptedPageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showErrorRes(resId)
        }
    }
    /**
     * String variant that calls showError.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<SharingAcceptedPageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showError(message)
        }
    }

    /**
     * Uses the tag showOpenFileOrDownloadAllDialog; apply calls showDownloadOrOpenFileDialog with
     * the stored SetList, position and callbacks.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val setList: SetList,
        val position: Int,
        val onDownloadAllClick: () -> Unit,
        val onOpenFileClick: () -> Unit
    ) : ViewCommand<SharingAcceptedPageView>("showOpenFileOrDownloadAllDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            view.showDownloadOrOpenFileDialog(
                setList,
                position,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<SharingAcceptedPageView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SharingAcceptedPageView) {
            // Passed by name so that title and message cannot be swapped against the view's
            // parameter order.
            view.showUnsupportedFileFormatDialog(title = title, message = message)
        }
    }
}
