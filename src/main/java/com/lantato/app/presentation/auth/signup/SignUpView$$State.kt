/*
 * Buffers SignUpView calls from the sign-up presenter. Each method builds a ViewCommand and lets
 * viewCommands.beforeApply queue it, then returns early when hasNotView reports no attached view.
 * Otherwise it calls the same method on every attached view before afterApply. Form values, field
 * errors, visibility flags and the loading flag use AddToEndSingleStrategy, so only the latest of
 * each is replayed to a newly attached view. Navigation, dialogs, sign-in starts, notifications
 * and the screen flag use OneExecutionStateStrategy and run once, either at call time or at the
 * next attach. The methods come first, and the command classes whose apply repeats each call
 * follow them.
 */
package com.lantato.app.presentation.auth.signup

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.entity.DialogPrefillArgs
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SignUpView, so the presenter talks to it as to a view while MvpViewState keeps the
 * queue and the attached views.
 */
class `SignUpView$$State` : MvpViewState<SignUpView>(), SignUpView {

    /**
     * AddToEndSingle: after setEmail("a") and then setEmail("ab") while detached, only "ab" is
     * replayed to the next view.
     */
    override fun setEmail(email: String) {
        // The command is created first and bound as command inside also, so the same instance
        // reaches beforeApply and afterApply.
        SetEmailCommand(email).also { command ->
            viewCommands.beforeApply(command)
            // also is inline, so this return leaves setEmail itself, not just the lambda.
            // afterApply is skipped and the command stays queued.
            if (hasNotView()) return
            // A live view gets the call directly. apply is used only when the queue is replayed on
            // attach.
            views.forEach { it.setEmail(email) }
            // For this strategy afterApply keeps the command in the queue, which is what lets a
            // view attached later get the email back.
            viewCommands.afterApply(command)
        }
    }

    /**
     * The password string stays in the queue as long as it is the latest setPassword call, and it
     * is replayed to every newly attached view.
     */
    override fun setPassword(password: String) {
        SetPasswordCommand(password).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setPassword(password) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same latest-only rule as setPassword, but under its own command class, so the two fields
     * never replace each other.
     */
    override fun setConfirmationPassword(confirmationPassword: String) {
        SetConfirmationPasswordCommand(confirmationPassword).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setConfirmationPassword(confirmationPassword) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest email error is replayed. An earlier one queued while detached is dropped
     * when a newer one arrives.
     */
    override fun showEmailError(email: String) {
        ShowEmailErrorCommand(email).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showEmailError(email) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each field error keeps its own latest entry, so an email error and a password error queued
     * while detached are both replayed.
     */
    override fun showPasswordError(password: String) {
        ShowPasswordErrorCommand(password).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showPasswordError(password) }
            viewCommands.afterApply(command)
        }
    }

    override fun showConfirmPasswordError(confirmPassword: String) {
        ShowConfirmPasswordErrorCommand(confirmPassword).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showConfirmPasswordError(confirmPassword) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the view gets the SignUpConfig captured at call time, once.
     */
    override fun showTermsOfService(config: SignUpConfig) {
        ShowTermsOfServiceCommand(config).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showTermsOfService(config) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Navigation is one-shot, so a view attached after delivery does not open the profile screen a
     * second time.
     */
    override fun openUpdateProfileFragment() {
        OpenUpdateProfileFragmentCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.openUpdateProfileFragment() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Carries no data. It is kept only until the view has received it once.
     */
    override fun showNeedPasswordDialog() {
        ShowNeedPasswordDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNeedPasswordDialog() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One-shot like the other dialogs. A call while detached is shown on the next attach.
     */
    override fun showSyncModeSelectorDialog() {
        ShowSyncModeSelectorDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showSyncModeSelectorDialog() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This overload takes DialogPrefillArgs and uses ShowLoginDialogCommand. The DialogPostAction
     * overload further down uses ShowLoginDialog1Command, and both share the showLoginDialog tag.
     */
    override fun showLoginDialog(args: DialogPrefillArgs) {
        ShowLoginDialogCommand(args).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showLoginDialog(args) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Visibility is latest-only: setTermsAgreeVisibility(true) followed by (false) while detached
     * replays only false.
     */
    override fun setTermsAgreeVisibility(visible: Boolean) {
        SetTermsAgreeVisibilityCommand(visible).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setTermsAgreeVisibility(visible) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same latest-only rule as the terms visibility, under a separate command class, so the two
     * flags are restored independently.
     */
    override fun setGoogleFacebookAuthVisibility(visible: Boolean) {
        SetGoogleFacebookAuthVisibilityCommand(visible).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setGoogleFacebookAuthVisibility(visible) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This is one-shot, so a start call queued while detached runs once, on the next attach.
     */
    override fun startGoogleSignIn() {
        StartGoogleSignInCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.startGoogleSignIn() }
            // When a view is attached, afterApply drops the command right after this call, so a
            // view attached later is not asked to start sign-in again.
            viewCommands.afterApply(command)
        }
    }

    /**
     * Same one-shot rule as startGoogleSignIn. Two calls while detached leave two commands, and
     * both are replayed in order.
     */
    override fun startAppleSignIn() {
        StartAppleSignInCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.startAppleSignIn() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Uses SetProgressCommand with the setProgress tag, and only the newest loading flag survives
     * in the queue.
     */
    override fun setLoading(inProgress: Boolean) {
        SetProgressCommand(inProgress).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setLoading(inProgress) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The resource id is stored as notificationId in the command. Repeated calls are not merged.
     */
    override fun showMessageRes(messageResId: Int) {
        ShowInAppNotificationCommand(messageResId).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessageRes(messageResId) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The group is captured with the id so a replay delivers the same pair.
     */
    override fun showNotificationGroup(
        messageResId: Int,
        group: InAppNotificationGroup,
    ) {
        ShowInAppNotification1Command(messageResId, group).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNotificationGroup(messageResId, group) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Text is passed on exactly as given, with no check for emptiness.
     */
    override fun showText(text: String) {
        ShowInAppNotification2Command(text).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showText(text) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Pairs text with a group. Both stay queued together until delivered once.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        ShowInAppNotification3Command(text, group).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNotificationWithText(text, group) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The notification object is kept in the command until it has reached a view once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        ShowInAppNotification4Command(notification).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showInAppNotification(notification) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One-shot dialog by resource id. It is not shown again to views attached after delivery.
     */
    override fun showMessageDialog(messageResId: Int) {
        ShowMessageDialogCommand(messageResId).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessageDialog(messageResId) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * DialogPostAction overload, routed through ShowLoginDialog1Command.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        ShowLoginDialog1Command(action).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showLoginDialog(action) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Wrapped in ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        ShowSubscriptionRequiredDialogCommand(action).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.cancelPostAction(action) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: the action is handed to the view unchanged, once.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        ShowSignUpDialogCommand(action).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showSignUpDialog(action) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Wrapped in ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        ShowSubscriptionThroughSiteCommand(action).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.confirmPostAction(action) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * File name and format are stored separately and passed to the view in the same order.
     */
    override fun showUnsupportedFileFormatDialog(
        fileName: String,
        format: String,
    ) {
        ShowUnsupportedFileFormatDialogCommand(fileName, format).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showUnsupportedFileFormatDialog(fileName, format) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Carries no data. It is delivered once, now or on the next attach.
     */
    override fun showFilesCorruptedDialog() {
        ShowFilesCorruptedDialogCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showFilesCorruptedDialog() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Goes through ShowSimpleOkDialogCommand. showError below shares its showSimpleOkDialog tag.
     */
    override fun showErrorRes(messageResId: Int) {
        ShowSimpleOkDialogCommand(messageResId).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showErrorRes(messageResId) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The string form of showErrorRes, with the same one-shot handling.
     */
    override fun showError(message: String) {
        ShowSimpleOkDialog1Command(message).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showError(message) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * If queued while detached, it is replayed after any dialog commands queued before it, because
     * replay follows call order.
     */
    override fun dismissAllDialogs() {
        DismissAllDialogsCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.dismissAllDialogs() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Separate from dismissAllDialogs, so each keeps its own place in the queue.
     */
    override fun dismissAllPopups() {
        DismissAllPopupsCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.dismissAllPopups() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * One-shot, unlike setLoading, so a view attached after delivery receives no setKeepScreenOn
     * call.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        SetKeepScreenOnCommand(keepScreenOn).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setKeepScreenOn(keepScreenOn) }
            viewCommands.afterApply(command)
        }
    }

    /**
     * A back action queued while detached runs once on the next attach.
     */
    override fun performBackPressed() {
        PerformBackPressedCommand().also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.performBackPressed() }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Nullable ids and listeners go through unchecked. Their handling is left to the view.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // The queued command holds the three listeners, so they stay reachable until the command
        // runs.
        ShowAlertDialogCommand(
            messageResId,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        ).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            // Every attached view receives the same listener instances.
            views.forEach {
                it.showAlertDialogRes(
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
    }

    /**
     * Takes a String message, but its button labels are still resource ids.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            positiveListener,
            negativeButtonResId,
            negativeListener,
            cancelListener
        ).also { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach {
                it.showAlertDialog(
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
    }

    /**
     * Stores the text under the field name email. apply forwards it to showEmailError.
     */
    inner class ShowEmailErrorCommand(val email: String) :
        ViewCommand<SignUpView>("showEmailError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showEmailError(email)
        }
    }

    inner class ShowPasswordErrorCommand(val password: String) :
        ViewCommand<SignUpView>("showPasswordError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showPasswordError(password)
        }
    }

    inner class ShowConfirmPasswordErrorCommand(val confirmPassword: String) :
        ViewCommand<SignUpView>("showConfirmPasswordError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showConfirmPasswordError(confirmPassword)
        }
    }

    /**
     * With AddToEndSingleStrategy, only the newest instance of this class stays queued.
     */
    inner class SetEmailCommand(val email: String) :
        ViewCommand<SignUpView>("setEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setEmail(email)
        }
    }

    inner class SetPasswordCommand(val password: String) :
        ViewCommand<SignUpView>("setPassword", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setPassword(password)
        }
    }

    inner class SetConfirmationPasswordCommand(val confirmationPassword: String) :
        ViewCommand<SignUpView>("setConfirmationPassword", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setConfirmationPassword(confirmationPassword)
        }
    }

    /**
     * One-shot: the config stored here is delivered once.
     */
    inner class ShowTermsOfServiceCommand(val config: SignUpConfig) :
        ViewCommand<SignUpView>("showTermsOfService", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showTermsOfService(config)
        }
    }

    inner class OpenUpdateProfileFragmentCommand :
        ViewCommand<SignUpView>("openUpdateProfileFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.openUpdateProfileFragment()
        }
    }

    /**
     * The empty constructor parentheses change nothing. Each instance is still a separate queue
     * entry.
     */
    inner class ShowNeedPasswordDialogCommand() :
        ViewCommand<SignUpView>("showNeedPasswordDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showNeedPasswordDialog()
        }
    }

    inner class ShowSyncModeSelectorDialogCommand() :
        ViewCommand<SignUpView>("showSyncModeSelectorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showSyncModeSelectorDialog()
        }
    }

    inner class ShowLoginDialogCommand(val args: DialogPrefillArgs) :
        ViewCommand<SignUpView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showLoginDialog(args)
        }
    }

    /**
     * Latest-only, so a view attached later gets the last visibility set.
     */
    inner class SetTermsAgreeVisibilityCommand(val visible: Boolean) :
        ViewCommand<SignUpView>("setTermsAgreeVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setTermsAgreeVisibility(visible)
        }
    }

    inner class SetGoogleFacebookAuthVisibilityCommand(val visible: Boolean) :
        ViewCommand<SignUpView>("setGoogleFacebookAuthVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setGoogleFacebookAuthVisibility(visible)
        }
    }

    /**
     * One-shot, so it is removed from the queue after its single delivery.
     */
    inner class StartGoogleSignInCommand() :
        ViewCommand<SignUpView>("startGoogleSignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.startGoogleSignIn()
        }
    }

    inner class StartAppleSignInCommand() :
        ViewCommand<SignUpView>("startAppleSignIn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.startAppleSignIn()
        }
    }

    /**
     * The tag is setProgress while apply calls setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<SignUpView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * notificationId holds the value passed to showMessageRes as messageResId.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SignUpView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup,
    ) :
        ViewCommand<SignUpView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<SignUpView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup,
    ) :
        ViewCommand<SignUpView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Shares the showInAppNotification tag with four other commands. Under one-execution handling,
     * none of them replaces another.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SignUpView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<SignUpView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowLoginDialog1Command(val action: DialogPostAction) :
        ViewCommand<SignUpView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction despite the class and tag names.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<SignUpView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<SignUpView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction despite the class and tag names.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<SignUpView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String,
    ) :
        ViewCommand<SignUpView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand() :
        ViewCommand<SignUpView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<SignUpView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SignUpView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand() :
        ViewCommand<SignUpView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand() :
        ViewCommand<SignUpView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Its one-shot strategy means the screen flag is not restored to views attached after
     * delivery.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SignUpView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand() :
        ViewCommand<SignUpView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
            view.performBackPressed()
        }
    }

    /**
     * Keeps the ids and listeners exactly as received and replays them in the original argument
     * order.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) :
        ViewCommand<SignUpView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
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

    /**
     * The string-message twin of ShowAlertDialogCommand, sharing its showAlertDialog tag.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) :
        ViewCommand<SignUpView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SignUpView) {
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
}
