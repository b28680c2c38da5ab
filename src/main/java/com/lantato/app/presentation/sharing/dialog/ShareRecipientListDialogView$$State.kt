/*
 * Buffers and replays a presenter's calls to ShareRecipientListDialogView using Moxy's view-state
 * mechanism. Each override wraps its arguments in one of the nested ViewCommand classes and passes
 * it through the inherited viewCommands queue. The queue applies the command's strategy, the call
 * is forwarded to every attached view, and then the strategy's after-apply step runs. Moxy replays
 * the queue onto a view when it attaches, so a call made while nothing is attached is held until
 * then. setUiState and setLoading keep only their newest value; every other command stays queued
 * until it has been delivered once.
 */
package com.lantato.app.presentation.sharing.dialog

import android.content.DialogInterface
import android.view.View
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * It extends MvpViewState to inherit the views set and the viewCommands queue, and it implements
 * the same interface it forwards to, so the presenter can call it as though it were the view.
 */
class `ShareRecipientListDialogView$$State` : MvpViewState<ShareRecipientListDialogView>(),
    ShareRecipientListDialogView {
    /**
     * Under AddToEndSingleStrategy, a new call removes any SetUiStateCommand already queued. After
     * three calls with no view attached, a view that attaches later receives only the third ui
     * state.
     */
    override fun setUiState(uiState: ShareRecipientListDialogUiState) {
        val command = SetUiStateCommand(uiState)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached. Moving it below the check would drop every call made while the dialog is
        // detached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command in the queue to be replayed on
        // the next attach; for one-execution commands this is what keeps them pending.
        if (hasNotView()) return

        // Each attached view receives the call once, before the strategy's after-apply step runs
        // for the command as a whole.
        for (view in views) {
            view.setUiState(uiState)
        }

        // AddToEndSingleStrategy leaves the command queued here so it is replayed on reattach,
        // while OneExecutionStateStrategy removes it now that it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * The anchor View stays inside the queued command until delivery. A popup requested while
     * detached is therefore shown later against that same View object.
     */
    override fun showRecipientOptionsPopup(
        uiState: ShareRecipientListDialogItemUiState,
        anchorView: View,
    ) {
        val command = ShowRecipientOptionsPopupCommand(uiState, anchorView)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRecipientOptionsPopup(uiState, anchorView)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution, so a close requested with no view attached runs on the next attach
     * and then leaves the queue.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three nullable flags are passed through unchanged, null included, so the view decides
     * what a missing value means.
     */
    override fun showRecipientIndividualPermissionDialog(
        recipientId: Long,
        showNotification: Boolean?,
        downloadAllow: Boolean?,
        printAllow: Boolean?,
    ) {
        // The argument order must match both this constructor and the command's apply call,
        // because all four values are positional and three of them share the type Boolean?.
        val command = ShowRecipientIndividualPermissionDialogCommand(
            recipientId,
            showNotification,
            downloadAllow,
            printAllow,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRecipientIndividualPermissionDialog(recipientId, showNotification, downloadAllow, printAllow)
        }

        viewCommands.afterApply(command)
    }

    /**
     * times is stored as given with no range check, so zero or negative values reach the view
     * unchanged.
     */
    override fun showDisableAfterTimesDialog(times: Long) {
        val command = ShowDisableAfterTimesDialogCommand(times)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDisableAfterTimesDialog(times)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Although this sets a lasting flag, it uses OneExecutionStateStrategy. After delivery the
     * command leaves the queue, so a view that attaches later does not have it replayed.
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

    override fun dismissAllDialogs() {
        // This is recorded as DismissAllDialogsCommand, whose apply calls dismissAllDialogs. Renaming
        // either side must keep the pair matched.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // This is recorded as DismissAllPopupsCommand, whose apply calls dismissAllPopups.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // PerformBackPressedCommand is the command whose apply calls performBackPressed.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * showError is recorded as ShowSimpleOkDialog1Command, and showErrorRes as
     * ShowSimpleOkDialogCommand. The two class names differ only by the digit; one carries a
     * String and the other a resource id.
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
     * resId is passed through unchecked, and resolving it is left to the view.
     */
    override fun showErrorRes(resId: Int) {
        val command = ShowSimpleOkDialogCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because no data is carried, two calls made while detached queue two separate commands, and
     * both are replayed on attach.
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
     * setLoading is recorded as SetProgressCommand with AddToEndSingleStrategy, so only the newest
     * flag stays queued. For example, calls with true and then false while detached leave only
     * false to replay.
     */
    override fun setLoading(isLoading: Boolean) {
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is held in the command until delivery, so the view receives the same
     * object later.
     */
    override fun showSignUpDialog(dialogPostAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, so anything matching
     * queued commands by class has to use that class name rather than the method's name.
     */
    override fun confirmPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is recorded as ShowLoginDialogCommand, and its apply calls showLoginDialog with the
     * same DialogPostAction.
     */
    override fun showLoginDialog(dialogPostAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
     * cancelPostAction.
     */
    override fun cancelPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the next four record commands that share the tag "showInAppNotification" but
     * are different classes. OneExecutionStateStrategy removes only the delivered command itself,
     * so the shared tag does not make them replace one another.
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
     * showMessageRes is recorded as ShowInAppNotificationCommand, which is the unnumbered class in
     * that group.
     */
    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(resId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is recorded as ShowInAppNotification1Command, carrying the resource id and the group in
     * that order.
     */
    override fun showNotificationGroup(resId: Int, messageGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(resId, messageGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(resId, messageGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is recorded as ShowInAppNotification2Command, whose apply calls showText.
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
     * This is recorded as ShowInAppNotification3Command, which carries the text first and then the
     * group.
     */
    override fun showNotificationWithText(text: String, messageGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, messageGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(text, messageGroup)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(resId: Int) {
        // showMessageDialog is recorded as ShowMessageDialogCommand, and its apply calls showMessageDialog.
        val command = ShowMessageDialogCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        // showUnsupportedFileFormatDialog is recorded as ShowUnsupportedFileFormatDialogCommand, with both strings
        // kept in the same order.
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All three listeners are stored in the command until delivery. A dialog requested while
     * detached therefore still fires these same callbacks once it is shown after reattach.
     */
    override fun showAlertDialog(
        title: String,
        positiveButtonLabel: Int?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonLabel: Int?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialog1Command(
            title, positiveButtonLabel, positiveButtonListener,
            negativeButtonLabel, negativeButtonListener, onCancelListener,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                title, positiveButtonLabel, positiveButtonListener,
                negativeButtonLabel, negativeButtonListener, onCancelListener,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-title variant, recorded as ShowAlertDialogCommand. It shares the tag
     * "showAlertDialog" with ShowAlertDialog1Command but is a separate class whose title is an
     * Int.
     */
    override fun showAlertDialogRes(
        titleResId: Int,
        positiveButtonLabel: Int?,
        positiveButtonListener: DialogInterface.OnClickListener?,
        negativeButtonLabel: Int?,
        negativeButtonListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialogCommand(
            titleResId, positiveButtonLabel, positiveButtonListener,
            negativeButtonLabel, negativeButtonListener, onCancelListener,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                titleResId, positiveButtonLabel, positiveButtonListener,
                negativeButtonLabel, negativeButtonListener, onCancelListener,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each nested command passes a tag string and a strategy class to ViewCommand. The strategy
     * decides how the command sits in the queue, and apply repeats the original view call during
     * replay.
     */
    public class SetUiStateCommand(
        public val uiState: ShareRecipientListDialogUiState,
    ): ViewCommand<ShareRecipientListDialogView>(
        "setUiState",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * apply is used only when the queue is replayed onto a view; the forwarding method above
         * calls the view directly. Both paths must make the same call with the same arguments.
         */
        override fun apply(view: ShareRecipientListDialogView) {
            view.setUiState(uiState)
        }
    }

    /**
     * The stored View reference is kept for as long as this command sits in the queue.
     */
    public class ShowRecipientOptionsPopupCommand(
        public val uiState: ShareRecipientListDialogItemUiState,
        public val anchorView: View,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showRecipientOptionsPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showRecipientOptionsPopup(uiState, anchorView)
        }
    }

    /**
     * This carries no data; apply simply calls closeDialog.
     */
    public class CloseDialogCommand: ViewCommand<ShareRecipientListDialogView>(
        "closeDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.closeDialog()
        }
    }

    public class ShowRecipientIndividualPermissionDialogCommand(
        public val recipientId: Long,
        public val showNotification: Boolean?,
        public val downloadAllow: Boolean?,
        public val printAllow: Boolean?,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showRecipientIndividualPermissionDialog",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * apply passes the four values in constructor order, so the three Boolean? flags must stay
         * aligned with the view method's parameters.
         */
        override fun apply(view: ShareRecipientListDialogView) {
            view.showRecipientIndividualPermissionDialog(
                recipientId,
                showNotification,
                downloadAllow,
                printAllow,
            )
        }
    }

    /**
     * This is one-execution: the stored times value is delivered once and then dropped from the
     * queue.
     */
    public class ShowDisableAfterTimesDialogCommand(
        public val times: Long,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showDisableAfterTimesDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showDisableAfterTimesDialog(times)
        }
    }

    /**
     * Despite holding a state flag, this command is removed after its first delivery and is not
     * replayed.
     */
    public class SetKeepScreenOnCommand(
        public val keepScreenOn: Boolean,
    ): ViewCommand<ShareRecipientListDialogView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * This is one-execution and carries no data.
     */
    public class DismissAllDialogsCommand: ViewCommand<ShareRecipientListDialogView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.dismissAllDialogs()
        }
    }

    public class DismissAllPopupsCommand: ViewCommand<ShareRecipientListDialogView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Like the other no-data commands, it is removed after its first delivery.
     */
    public class PerformBackPressedCommand: ViewCommand<ShareRecipientListDialogView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.performBackPressed()
        }
    }

    /**
     * The tag is "showSimpleOkDialog", but apply calls showError with the stored message.
     */
    public class ShowSimpleOkDialog1Command(
        public val message: String,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showError(message)
        }
    }

    /**
     * This shares its tag with ShowSimpleOkDialog1Command; apply calls showErrorRes with the
     * resource id.
     */
    public class ShowSimpleOkDialogCommand(
        public val resId: Int,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showErrorRes(resId)
        }
    }

    /**
     * Its apply calls showFilesCorruptedDialog, and it carries no data.
     */
    public class ShowFilesCorruptedDialogCommand: ViewCommand<ShareRecipientListDialogView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The tag is "setProgress", while apply calls setLoading. AddToEndSingleStrategy keeps at most
     * one instance of this class in the queue.
     */
    public class SetProgressCommand(
        public val isLoading: Boolean,
    ): ViewCommand<ShareRecipientListDialogView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.setLoading(isLoading)
        }
    }

    /**
     * apply calls showSignUpDialog with the stored DialogPostAction.
     */
    public class ShowSignUpDialogCommand(
        public val dialogPostAction: DialogPostAction,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showSignUpDialog(dialogPostAction)
        }
    }

    /**
     * Despite the class name, apply calls confirmPostAction.
     */
    public class ShowSubscriptionThroughSiteCommand(
        public val dialogPostAction: DialogPostAction,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.confirmPostAction(dialogPostAction)
        }
    }

    /**
     * apply calls showLoginDialog with the stored DialogPostAction.
     */
    public class ShowLoginDialogCommand(
        public val dialogPostAction: DialogPostAction,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showLoginDialog(dialogPostAction)
        }
    }

    /**
     * Despite the class name, apply calls cancelPostAction.
     */
    public class ShowSubscriptionRequiredDialogCommand(
        public val dialogPostAction: DialogPostAction,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.cancelPostAction(dialogPostAction)
        }
    }

    /**
     * apply calls showInAppNotification with the stored notification.
     */
    public class ShowInAppNotification4Command(
        public val inAppNotification: InAppNotification,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showInAppNotification(inAppNotification)
        }
    }

    /**
     * The tag is shared with the numbered notification commands; apply calls showMessageRes.
     */
    public class ShowInAppNotificationCommand(
        public val resId: Int,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * apply calls showNotificationGroup with the resource id first and the group second.
     */
    public class ShowInAppNotification1Command(
        public val resId: Int,
        public val messageGroup: InAppNotificationGroup,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showNotificationGroup(resId, messageGroup)
        }
    }

    /**
     * apply calls showText with the stored string.
     */
    public class ShowInAppNotification2Command(
        public val text: String,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showText(text)
        }
    }

    /**
     * This sits among the notification commands but has its own tag. apply passes fileName and
     * then format.
     */
    public class ShowUnsupportedFileFormatDialogCommand(
        public val fileName: String,
        public val format: String,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    /**
     * apply calls showNotificationWithText with the text first and then the group.
     */
    public class ShowInAppNotification3Command(
        public val text: String,
        public val messageGroup: InAppNotificationGroup,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showNotificationWithText(text, messageGroup)
        }
    }

    /**
     * apply calls showMessageDialog with the stored resource id.
     */
    public class ShowMessageDialogCommand(
        public val resId: Int,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showMessageDialog(resId)
        }
    }

    /**
     * This is the String-title alert. apply calls showAlertDialog with the six values in
     * constructor order, passing nullable labels and listeners through as null.
     */
    public class ShowAlertDialog1Command(
        public val title: String,
        public val positiveButtonLabel: Int?,
        public val positiveButtonListener: DialogInterface.OnClickListener?,
        public val negativeButtonLabel: Int?,
        public val negativeButtonListener: DialogInterface.OnClickListener?,
        public val onCancelListener: DialogInterface.OnCancelListener?,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showAlertDialog(
                title, positiveButtonLabel, positiveButtonListener,
                negativeButtonLabel, negativeButtonListener, onCancelListener,
            )
        }
    }

    /**
     * This is the resource-title alert. apply calls showAlertDialogRes with the six values in
     * constructor order.
     */
    public class ShowAlertDialogCommand(
        public val titleResId: Int,
        public val positiveButtonLabel: Int?,
        public val positiveButtonListener: DialogInterface.OnClickListener?,
        public val negativeButtonLabel: Int?,
        public val negativeButtonListener: DialogInterface.OnClickListener?,
        public val onCancelListener: DialogInterface.OnCancelListener?,
    ): ViewCommand<ShareRecipientListDialogView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ShareRecipientListDialogView) {
            view.showAlertDialogRes(
                titleResId, positiveButtonLabel, positiveButtonListener,
                negativeButtonLabel, negativeButtonListener, onCancelListener,
            )
        }
    }
}
