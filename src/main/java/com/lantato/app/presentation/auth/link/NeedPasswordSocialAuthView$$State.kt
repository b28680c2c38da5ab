package com.lantato.app.presentation.auth.link

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command so views that attach later, such as after recreation, get
 * the right state replayed.
 */
class `NeedPasswordSocialAuthView$$State` : MvpViewState<NeedPasswordSocialAuthView>(), NeedPasswordSocialAuthView {

    override fun updateProfile() {
        val command = UpdateProfileCommand()
        // Queues the command first so it is kept even when no view is attached yet.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. A one-shot command then stays queued and
        // is delivered once, to the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not only the most recent one.
        for (view in views) {
            view.updateProfile()
        }
        // For one-shot commands this removes the command once delivered. Keep-latest commands stay
        // queued for later views.
        viewCommands.afterApply(command)
    }

    override fun showPasswordError(password: String) {
        val command = ShowPasswordErrorCommand(password)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPasswordError(password)
        }
        viewCommands.afterApply(command)
    }

    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setEmail(email)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateProfileCommand : ViewCommand<NeedPasswordSocialAuthView>(
            "updateProfile",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.updateProfile()
        }
    }

    /**
     * Keep-latest by command class, so a newer password error replaces any queued older one and
     * only the last is restored.
     */
    inner class ShowPasswordErrorCommand(val password: String) :
            ViewCommand<NeedPasswordSocialAuthView>(
                    "showPasswordError",
                    AddToEndSingleStrategy::class.java
            ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showPasswordError(password)
        }
    }

    /**
     * A repeated setEmail replaces the queued one, so a recreated view shows the most recent
     * address only.
     */
    inner class SetEmailCommand(val email: String) : ViewCommand<NeedPasswordSocialAuthView>(
            "setEmail",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.setEmail(email)
        }
    }

    /**
     * The latest loading flag is kept, so a view attaching later picks up the current progress
     * state.
     */
    override fun setLoading(progressVisible: Boolean) {
        val command = SetProgressCommand(progressVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoading(progressVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Its tag is "setProgress" while the method is setLoading. Replacement depends on the command
     * class, not the tag.
     */
    inner class SetProgressCommand(val progressVisible: Boolean) : ViewCommand<NeedPasswordSocialAuthView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.setLoading(progressVisible)
        }
    }

    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Several commands share this tag. One-shot commands are removed one by one after delivery, so
     * sharing the tag does not make them replace each other.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<NeedPasswordSocialAuthView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showMessageRes(notificationId)
        }
    }

    override fun showNotificationGroup(messageResId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(messageResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationGroup(messageResId, group)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(val notificationId: Int,
                                              val group: InAppNotificationGroup) : ViewCommand<NeedPasswordSocialAuthView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    override fun showText(messageRes: String) {
        val command = ShowInAppNotification2Command(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showText(messageRes)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<NeedPasswordSocialAuthView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showText(text)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds both the text and the group until a view receives it, so a call made with no view
     * attached is still shown once later.
     */
    inner class ShowInAppNotification3Command(val text: String,
                                              val group: InAppNotificationGroup) : ViewCommand<NeedPasswordSocialAuthView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showUnsupportedFileFormatDialog(message: String, notificationId: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(message, notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(message, notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showUnsupportedFileFormatDialog with message and notificationId in order, whatever the field names say.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String,
                                                       val mimeType: String) : ViewCommand<NeedPasswordSocialAuthView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showUnsupportedFileFormatDialog(fileName, mimeType)
        }
    }

    /**
     * This one-shot command does not remove a queued SetProgressCommand. A view attaching later
     * can still receive the last setLoading value.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and class name differ from the method; only apply decides what runs, here
     * showFilesCorruptedDialog.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<NeedPasswordSocialAuthView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a recreated view does not show this error again after it has been delivered.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) : ViewCommand<NeedPasswordSocialAuthView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showError(errorText: String) {
        val command = ShowSimpleOkDialog1Command(errorText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(errorText)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<NeedPasswordSocialAuthView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showError(message)
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Sent only once, so dialogs restored by the platform on recreation are not dismissed by this
     * call.
     */
    inner class DismissAllDialogsCommand : ViewCommand<NeedPasswordSocialAuthView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand : ViewCommand<NeedPasswordSocialAuthView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, so the flag is not restored on a recreated view. Callers must send it again if it
     * has to persist.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<NeedPasswordSocialAuthView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calls performBackPressed, and runs only once.
     */
    inner class PerformBackPressedCommand : ViewCommand<NeedPasswordSocialAuthView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.performBackPressed()
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) : ViewCommand<NeedPasswordSocialAuthView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * The listeners are stored in the command. If no view is attached, they stay referenced until
     * the command is delivered.
     */
    override fun showAlertDialogRes(messageId: Int, positiveTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every argument may be null except messageId. They are passed on unchanged and the view
     * decides what a missing button means.
     */
    inner class ShowAlertDialogCommand(val messageId: Int,
                                       val positiveTextId: Int?,
                                       val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeTextId: Int?,
                                       val negativeListener: DialogInterface.OnClickListener?,
                                       val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<NeedPasswordSocialAuthView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    /**
     * Same as the resource-id overload but takes message text. The separate command class keeps
     * the two calls from being confused.
     */
    override fun showAlertDialog(message: String, positiveTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowAlertDialog1Command(val message: String,
                                        val positiveTextId: Int?,
                                        val positiveListener: DialogInterface.OnClickListener?,
                                        val negativeTextId: Int?,
                                        val negativeListener: DialogInterface.OnClickListener?,
                                        val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<NeedPasswordSocialAuthView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    /**
     * The notification object is kept as is and handed over once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<NeedPasswordSocialAuthView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * The action goes with the command, so the dialog shown later still knows what to do
     * afterwards.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<NeedPasswordSocialAuthView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showLoginDialog(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<NeedPasswordSocialAuthView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.cancelPostAction(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<NeedPasswordSocialAuthView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.showSignUpDialog(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<NeedPasswordSocialAuthView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NeedPasswordSocialAuthView) {
            view.confirmPostAction(action)
        }
    }

}
