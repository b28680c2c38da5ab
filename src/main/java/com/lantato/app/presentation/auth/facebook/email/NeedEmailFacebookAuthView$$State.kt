/*
 * Records each call made on a NeedEmailFacebookAuthView as a command object and passes it to every
 * attached view, so a presenter can call the view even when no view is attached. Each public
 * method builds its command and hands it to viewCommands.beforeApply so the Moxy strategy can
 * queue it. If no view is attached it stops there. Otherwise it calls the same method on each
 * view, then calls afterApply. Commands still in the queue are replayed through their apply
 * methods when a view attaches later.
 */
package com.lantato.app.presentation.auth.facebook.email

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view for the presenter by implementing the same interface, with views and
 * viewCommands inherited from MvpViewState. Every override below keeps the same order:
 * beforeApply, an early return when hasNotView, the call on each view, then afterApply. Skipping
 * afterApply when no view exists is what keeps a one-shot command queued until some view has
 * actually run it.
 */
class `NeedEmailFacebookAuthView$$State` : MvpViewState<NeedEmailFacebookAuthView>(), NeedEmailFacebookAuthView {

    /**
     * Holds the email so a view that attaches later can be given the same error. Under
     * AddToEndSingleStrategy a newer email error replaces the queued one instead of adding a
     * second, so only the latest is replayed.
     */
    inner class ShowEmailErrorCommand(val email: String) :
        ViewCommand<NeedEmailFacebookAuthView>("showEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showEmailError(email)
        }
    }

    override fun showEmailError(email: String) {
        val command = ShowEmailErrorCommand(email)
        // Queues the command before checking for a view, so the error is kept even when nothing is
        // attached yet.
        viewCommands.beforeApply(command)

        // With no view attached the call ends here, and the queued command waits for the next
        // attach.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly; the command's own apply is used only when
        // replaying.
        views.forEach { it.showEmailError(email) }

        // For AddToEndSingleStrategy this leaves the command queued, so a view attached later is
        // shown the error again.
        viewCommands.afterApply(command)
    }

    /**
     * Runs once: OneExecutionStateStrategy keeps it queued only until a view has executed it. A
     * profile update requested while detached therefore happens on the next attach and is not
     * repeated on later ones.
     */
    inner class UpdateProfileCommand :
        ViewCommand<NeedEmailFacebookAuthView>("updateProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.updateProfile()
        }
    }

    override fun updateProfile() {
        val command = UpdateProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.updateProfile() }

        // Removes the one-shot command from the queue now that the attached views have run it.
        viewCommands.afterApply(command)
    }

    /**
     * Named for progress but forwards to setLoading. Being AddToEndSingle, only the latest value
     * is kept: setLoading(true) then setLoading(false) while detached replays just
     * setLoading(false) on attach.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<NeedEmailFacebookAuthView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.setLoading(inProgress)
        }
    }

    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setLoading(inProgress) }

        // The loading state stays queued after this, so each newly attached view is restored to
        // it.
        viewCommands.afterApply(command)
    }

    /**
     * Carries a resource id to showMessageRes. It shares the showInAppNotification tag with the
     * next three commands, but each is its own class with its own arguments and target method.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<NeedEmailFacebookAuthView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showMessageRes(notificationId)
        }
    }

    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageRes(notificationId) }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs an id with an InAppNotificationGroup and forwards both to showNotificationGroup,
     * delivered once.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) :
        ViewCommand<NeedEmailFacebookAuthView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNotificationGroup(notificationId, group) }

        viewCommands.afterApply(command)
    }

    /**
     * Text-only variant, forwarded to showText.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<NeedEmailFacebookAuthView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showText(text)
        }
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showText(text) }

        viewCommands.afterApply(command)
    }

    /**
     * Text plus group, forwarded to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<NeedEmailFacebookAuthView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showNotificationWithText(text, group)
        }
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showNotificationWithText(text, group) }

        viewCommands.afterApply(command)
    }

    /**
     * Carries a whole InAppNotification and keeps it in the queue until a view has run the
     * command.
     */
    inner class ShowInAppNotification4Command(val notification: com.lantato.data.entity.notification.InAppNotification) :
        ViewCommand<NeedEmailFacebookAuthView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: com.lantato.data.entity.notification.InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<NeedEmailFacebookAuthView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showMessageDialog(messageId)
        }
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageDialog(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the DialogPostAction so the view that finally shows the login dialog receives the same
     * action object.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<NeedEmailFacebookAuthView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showLoginDialog(action)
        }
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Despite its class name and tag, apply calls cancelPostAction with the stored action; the tag
     * string does not choose which view method runs.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<NeedEmailFacebookAuthView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<NeedEmailFacebookAuthView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Likewise forwards to confirmPostAction, whatever the class name and tag say.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<NeedEmailFacebookAuthView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Both name and extension are stored so the dialog can be built in full when replayed.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val name: String, val extension: String) :
        ViewCommand<NeedEmailFacebookAuthView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showUnsupportedFileFormatDialog(name, extension)
        }
    }

    override fun showUnsupportedFileFormatDialog(name: String, extension: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(name, extension)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showUnsupportedFileFormatDialog(name, extension) }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, yet each call creates a fresh command. Two calls while detached
     * therefore queue two commands, and both run on attach.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<NeedEmailFacebookAuthView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id error forwarded to showErrorRes. It shares the showSimpleOkDialog tag with the
     * String variant below.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<NeedEmailFacebookAuthView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showErrorRes(messageId)
        }
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorRes(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * String message forwarded to showError, delivered once.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<NeedEmailFacebookAuthView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showError(message) }

        viewCommands.afterApply(command)
    }

    /**
     * Dismissal is one-shot too. If issued while detached it runs on the next attach, after any
     * dialog commands queued before it, because replay follows queue order.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<NeedEmailFacebookAuthView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.dismissAllDialogs()
        }
    }

    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as dismissAllDialogs, applied to popups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<NeedEmailFacebookAuthView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.dismissAllPopups()
        }
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    /**
     * Kept as one-shot, so the flag reaches the views attached when it is set, or else the first
     * view to attach afterwards. A view attaching after that is not told again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<NeedEmailFacebookAuthView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setKeepScreenOn(keepScreenOn) }

        viewCommands.afterApply(command)
    }

    /**
     * The back press runs once on the currently attached views, or on the next attach if none is
     * attached.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<NeedEmailFacebookAuthView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.performBackPressed()
        }
    }

    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    /**
     * Stores the message id plus optional button text ids and listeners; the nullable values are
     * passed on unchanged, null included.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<NeedEmailFacebookAuthView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }

    /**
     * The listeners stay in the command until it runs, so an alert requested while detached still
     * calls the same listener objects once a view shows it.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * Same as ShowAlertDialogCommand but with the message as a String. Both share the
     * showAlertDialog tag yet remain separate commands.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<NeedEmailFacebookAuthView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NeedEmailFacebookAuthView) {
            view.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showAlertDialog(message, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener) }

        // As with the other one-shot commands, this drops the alert from the queue once the
        // attached views have shown it.
        viewCommands.afterApply(command)
    }
}
