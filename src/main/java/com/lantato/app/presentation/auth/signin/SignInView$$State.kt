/*
 * Turns each SignInView call from the presenter into a Moxy ViewCommand, so the call reaches the
 * screen whether or not a view is attached. Every override builds a command that holds its
 * arguments, lets that command's strategy edit the shared viewCommands queue, forwards the call to
 * each view in views, and then calls afterApply. Each inner command class pairs a tag and a
 * strategy with an apply that repeats the same SignInView call, and that is how queued commands
 * are replayed to a view that attaches. AddToEndSingleStrategy commands stay queued as screen
 * state, while OneExecutionStateStrategy commands leave the queue after they are delivered.
 */
package com.lantato.app.presentation.auth.signin

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for SignInView. Every call becomes a command that is recorded in the queue and
 * forwarded to each attached view. While no view is attached, the queued command waits and is
 * delivered on the next attach, as its strategy dictates.
 */
class `SignInView$$State` :
    MvpViewState<SignInView>(), SignInView {
    /**
     * Password-field error. Its command type is separate from the email error's, so queuing one
     * never displaces the other, and both can be replayed together to a recreated view.
     */
    override fun showPasswordError(message: String) {
        // The command is built before the view check so that it is recorded even when nothing is
        // attached.
        val command: ShowPasswordErrorCommand =
            ShowPasswordErrorCommand(message)
        // beforeApply lets the strategy edit the queue first. Under AddToEndSingleStrategy an
        // earlier showPasswordError command is dropped, so only the newest message is replayed.
        viewCommands.beforeApply(command)

        // With no attached view the command stays queued and is applied on attach. afterApply is
        // skipped here, so nothing treats the command as delivered.
        if (hasNotView()) {
            return
        }

        // The same call reaches every attached view, not just one.
        for (view: SignInView? in views) {
            view!!.showPasswordError(message)
        }
        // afterApply runs once, after all views got the call. AddToEndSingleStrategy keeps the
        // command queued for replay to a view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot under OneExecutionStateStrategy, as declared on SignInView. A recreated view does
     * not open the fragment again.
     */
    override fun openUpdateProfileFragment() {
        val command: OpenUpdateProfileFragmentCommand =
            OpenUpdateProfileFragmentCommand()
        // Under OneExecutionStateStrategy, beforeApply only appends. afterApply later removes this
        // exact instance from the queue.
        viewCommands.beforeApply(command)

        // Detached, the navigation waits in the queue and runs once when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.openUpdateProfileFragment()
        }
        // This line is reached only while a view is attached, so it removes the one-shot command
        // right after its single delivery. Without it the command would stay queued, and the
        // navigation would run again on every later attach.
        viewCommands.afterApply(command)
    }

    /**
     * Replayable email-field error. For example, showEmailError("a") followed by
     * showEmailError("b") while detached leaves one queued command that holds "b", so the
     * attaching view is shown only "b".
     */
    override fun showEmailError(message: String) {
        val command: ShowEmailErrorCommand =
            ShowEmailErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showEmailError(message)
        }
        // The command stays queued after delivery, so a newly created view that attaches later
        // gets this same message through ShowEmailErrorCommand.apply.
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot flow as openUpdateProfileFragment. Two calls made while detached queue two
     * commands, and both run on attach.
     */
    override fun showNeedEmailDialog() {
        val command: ShowNeedEmailDialogCommand =
            ShowNeedEmailDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showNeedEmailDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot prompt with its own command type. A pending need-email dialog and a pending
     * need-password dialog can therefore wait in the queue side by side and run in the order they
     * were requested.
     */
    override fun showNeedPasswordDialog() {
        val command: ShowNeedPasswordDialogCommand =
            ShowNeedPasswordDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showNeedPasswordDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * With two views attached, each one receives this call, because the loop covers every view
     * before afterApply removes the command.
     */
    override fun showSyncModeSelectorDialog() {
        val command: ShowSyncModeSelectorDialogCommand =
            ShowSyncModeSelectorDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showSyncModeSelectorDialog()
        }
        // Drops the selector request after its one delivery, so a recreated screen does not reopen
        // the selector.
        viewCommands.afterApply(command)
    }

    /**
     * Replayable: after recreation the view receives only the email from the last call.
     */
    override fun prefillEmail(email: String) {
        val command: PrefillEmailCommand =
            PrefillEmailCommand(email)
        // No check is made on email here. An empty string is queued and replayed like any other
        // value, and it replaces an earlier non-empty email in the queue.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.prefillEmail(email)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Last value wins. Calling true and then false leaves only false to replay to a reattached
     * view.
     */
    override fun setGoogleFacebookAuthVisibility(isVisible: Boolean) {
        val command: SetGoogleFacebookAuthVisibilityCommand =
            SetGoogleFacebookAuthVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.setGoogleFacebookAuthVisibility(isVisible)
        }
        // Under AddToEndSingleStrategy the command stays queued after delivery. A later call
        // removes it before adding its own, so the queue holds at most one Google/Facebook
        // visibility command, and it always carries the newest value.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot. A view attached later does not receive a stale hide request once it has run.
     */
    override fun hideKeyboard() {
        val command: HideKeyboardCommand =
            HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.hideKeyboard()
        }
        // Removes only this hide request once the attached views have it. Queue entries added by
        // other calls are left in place.
        viewCommands.afterApply(command)
    }

    /**
     * Replayable like the other visibility setter, keyed by its own tag, so it never replaces the
     * Google/Facebook flag.
     */
    override fun setAccountExistsInfoVisibility(isVisible: Boolean) {
        val command: SetAccountExistsInfoVisibilityCommand =
            SetAccountExistsInfoVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.setAccountExistsInfoVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are captured at call time. A dialog requested while detached is therefore shown
     * later with exactly these values, whatever the presenter holds by then.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command: ShowUnsupportedFileFormatDialogCommand =
            ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showUnsupportedFileFormatDialog(fileName, format)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand under the tag showSubscriptionThroughSite.
     * Its apply calls confirmPostAction with the stored action, so look at that class when tracing
     * how this call is replayed.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command: ShowSubscriptionThroughSiteCommand =
            ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a back press requested while no view is attached is not dropped. It waits in
     * the queue and runs once, in order with the other pending commands, when a view attaches.
     */
    override fun performBackPressed() {
        val command: PerformBackPressedCommand =
            PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.performBackPressed()
        }
        // Removed after one delivery, so a view created later does not perform the back press
        // again.
        viewCommands.afterApply(command)
    }

    /**
     * Every showInAppNotification overload uses the tag "showInAppNotification". One-shot commands
     * are removed by instance, not by tag. Notifications queued while detached are therefore all
     * shown, in call order.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command: ShowInAppNotification1Command =
            ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot with no payload. Repeated requests are not merged, so three calls made while
     * detached open the dialog three times on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command: ShowFilesCorruptedDialogCommand =
            ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification3Command. On replay its apply calls
     * showNotificationWithText with the same text and group.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command: ShowInAppNotification3Command =
            ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text-only notification. It is recorded as ShowInAppNotification2Command and delivered once.
     */
    override fun showText(text: String) {
        val command: ShowInAppNotification2Command =
            ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setProgress is replayable. setProgress(true) followed by setProgress(false) leaves only
     * false, so a later view does not restore the indicator.
     */
    override fun setLoading(inProgress: Boolean) {
        val command: SetProgressCommand =
            SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.setLoading(inProgress)
        }
        // afterApply does not remove this command, so the latest loading flag stays queued until
        // the next setLoading call replaces it, and every view that attaches in between receives
        // that flag.
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand under the tag
     * showSubscriptionRequiredDialog. Its apply calls cancelPostAction with the stored action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command: ShowSubscriptionRequiredDialogCommand =
            ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand under the shared showInAppNotification tag. A
     * resource id given while detached is shown once on attach, in order with the other queued
     * notifications.
     */
    override fun showMessageRes(notificationId: Int) {
        val command: ShowInAppNotificationCommand =
            ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id is stored and forwarded exactly as given, and nothing here checks it. The
     * one-shot command is dropped after one delivery.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command: ShowMessageDialogCommand =
            ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showMessageDialog(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The listeners travel inside the command. While it is queued, the command keeps them alive,
     * along with whatever they capture, until it is delivered and removed.
     */
    override fun showAlertDialog(
        message: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // All six arguments, nulls included, are captured so that the live call and any replay
        // build the same dialog.
        val command: ShowAlertDialog1Command =
            ShowAlertDialog1Command(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showAlertDialog(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
        // Taking the command off the queue here also ends the queue's hold on the three listeners
        // once attached views have the dialog.
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant. It shares the tag "showAlertDialog" with the String variant, and both
     * are one-shot, so neither replaces the other.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same six-argument shape as the String variant, but the command stores messageResId, so
        // its apply calls showAlertDialogRes.
        val command: ShowAlertDialogCommand =
            ShowAlertDialogCommand(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view receives the same listener instances, because nothing here wraps
        // them per view.
        for (view: SignInView? in views) {
            view!!.showAlertDialogRes(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command: ShowLoginDialogCommand =
            ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, and queue order is kept. If showLoginDialog and then dismissAllDialogs are both
     * called while detached, the attaching view gets the dialog first and the dismiss after it.
     */
    override fun dismissAllDialogs() {
        val command: DismissAllDialogsCommand =
            DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.dismissAllDialogs()
        }
        // A dismiss request is not kept as state. After this call, a view created later does not
        // start with a pending dismiss.
        viewCommands.afterApply(command)
    }

    /**
     * Same lifetime as showLoginDialog: the action stays inside ShowSignUpDialogCommand until that
     * one-shot command is delivered.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command: ShowSignUpDialogCommand =
            ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialogCommand under the showSimpleOkDialog tag, which it shares with
     * showError. Its apply calls showErrorRes.
     */
    override fun showErrorRes(messageResId: Int) {
        val command: ShowSimpleOkDialogCommand =
            ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showErrorRes(messageResId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, unlike the replayable setters on this screen. After delivery the flag is not
     * restored to a recreated view from the queue.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command: SetKeepScreenOnCommand =
            SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate command type from dismissAllDialogs. Calling both queues two independent one-shot
     * commands that run in call order.
     */
    override fun dismissAllPopups() {
        val command: DismissAllPopupsCommand =
            DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * String overload of showSimpleOkDialog with the same tag as the resource-id overload. Both
     * are kept when queued together.
     */
    override fun showError(message: String) {
        val command: ShowSimpleOkDialog1Command =
            ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the InAppNotification instance passed here and hands that same reference
     * to the view when it is delivered.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command: ShowInAppNotification4Command =
            ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view: SignInView? in views) {
            view!!.showInAppNotification(notification)
        }
        // Removes the notification command once the attached views have it, so it is shown once
        // and not again after recreation.
        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy matches on the tag "showEmailError". A newer call removes this
     * command from the queue.
     */
    inner class ShowEmailErrorCommand : ViewCommand<SignInView> {
        /**
         * Read only on replay. Views attached at call time have already received this string
         * directly from showEmailError.
         */
        val message: String

        constructor(message: String) : super(
            "showEmailError",
            AddToEndSingleStrategy::class.java
        ) {
            // Assigned once in the constructor. The property is read-only, so a queued command
            // cannot be changed before it is replayed.
            this.message = message
        }

        /**
         * Replay calls apply on an attaching view, so it must make the same call that
         * showEmailError forwards directly.
         */
        override fun apply(view: SignInView) {
            view.showEmailError(message)
        }
    }


    /**
     * Replayable password-field error. A newer password error displaces it, and an email error
     * does not.
     */
    inner class ShowPasswordErrorCommand : ViewCommand<SignInView> {
        val message: String

        constructor(message: String) : super(
            "showPasswordError",
            AddToEndSingleStrategy::class.java
        ) {
            this.message = message
        }

        override fun apply(view: SignInView) {
            view.showPasswordError(message)
        }
    }


    /**
     * Carries no payload. Once applied it is removed from the queue.
     */
    inner class OpenUpdateProfileFragmentCommand : ViewCommand<SignInView> {
        constructor() : super(
            "openUpdateProfileFragment",
            OneExecutionStateStrategy::class.java
        )

        /**
         * Runs only when replaying to an attaching view, after which the one-shot strategy removes
         * the command.
         */
        override fun apply(view: SignInView) {
            view.openUpdateProfileFragment()
        }
    }


    /**
     * One-shot with no payload. apply is used only for replay to an attaching view, because a live
     * delivery calls the view directly from showNeedEmailDialog.
     */
    inner class ShowNeedEmailDialogCommand : ViewCommand<SignInView> {
        constructor() : super(
            "showNeedEmailDialog",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.showNeedEmailDialog()
        }
    }


    inner class ShowNeedPasswordDialogCommand : ViewCommand<SignInView> {
        constructor() : super(
            "showNeedPasswordDialog",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.showNeedPasswordDialog()
        }
    }


    /**
     * No payload. Nothing about the selector is stored, so replay simply asks the view to open the
     * dialog again.
     */
    inner class ShowSyncModeSelectorDialogCommand : ViewCommand<SignInView> {
        constructor() : super(
            "showSyncModeSelectorDialog",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.showSyncModeSelectorDialog()
        }
    }


    /**
     * Replayable. The tag keeps it apart from SetGoogleFacebookAuthVisibilityCommand, so each flag
     * keeps its own last value.
     */
    inner class SetAccountExistsInfoVisibilityCommand :
        ViewCommand<SignInView> {
        /**
         * Stored value only. apply forwards it without checking or inverting it.
         */
        val isVisible: Boolean

        constructor(isVisible: Boolean) : super(
            "setAccountExistsInfoVisibility",
            AddToEndSingleStrategy::class.java
        ) {
            this.isVisible = isVisible
        }

        override fun apply(view: SignInView) {
            view.setAccountExistsInfoVisibility(isVisible)
        }
    }


    /**
     * Replayable flag. For example, true, false and then true while detached leave one command
     * with isVisible true, and that is all the attaching view receives.
     */
    inner class SetGoogleFacebookAuthVisibilityCommand :
        ViewCommand<SignInView> {
        val isVisible: Boolean

        constructor(isVisible: Boolean) : super(
            "setGoogleFacebookAuthVisibility",
            AddToEndSingleStrategy::class.java
        ) {
            this.isVisible = isVisible
        }

        override fun apply(view: SignInView) {
            view.setGoogleFacebookAuthVisibility(isVisible)
        }
    }


    /**
     * Holds the last email to prefill. A later prefillEmail call replaces it in the queue.
     */
    inner class PrefillEmailCommand : ViewCommand<SignInView> {
        /**
         * The only payload. apply passes it back to prefillEmail unchanged.
         */
        val email: String

        constructor(email: String) : super(
            "prefillEmail",
            AddToEndSingleStrategy::class.java
        ) {
            this.email = email
        }

        override fun apply(view: SignInView) {
            view.prefillEmail(email)
        }
    }


    /**
     * One-shot with no payload. apply repeats hideKeyboard on the view being restored.
     */
    inner class HideKeyboardCommand : ViewCommand<SignInView> {
        constructor() : super(
            "hideKeyboard",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.hideKeyboard()
        }
    }


    /**
     * The tag "setProgress" lets a newer value replace an older one before replay.
     */
    inner class SetProgressCommand : ViewCommand<SignInView> {
        /**
         * The tag reads setProgress while apply calls setLoading. The stored flag reaches the view
         * unchanged.
         */
        val inProgress: Boolean

        constructor(inProgress: Boolean) : super(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
            this.inProgress = inProgress
        }

        override fun apply(view: SignInView) {
            view.setLoading(inProgress)
        }
    }


    /**
     * The numbered ShowInAppNotification commands each hold one overload's arguments. They share
     * one tag, and apply picks the overload through the stored argument types.
     */
    inner class ShowInAppNotificationCommand :
        ViewCommand<SignInView> {
        /**
         * apply hands this id to showMessageRes. Only ShowInAppNotification1Command pairs an id
         * with a group.
         */
        val notificationId: Int

        constructor(notificationId: Int) : super(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
            this.notificationId = notificationId
        }

        override fun apply(view: SignInView) {
            view.showMessageRes(notificationId)
        }
    }


    /**
     * Id plus group for showNotificationGroup. Because it is one-shot, it leaves the queue after
     * delivery even though it shares its tag with other commands.
     */
    inner class ShowInAppNotification1Command :
        ViewCommand<SignInView> {
        val notificationId: Int
        val group: InAppNotificationGroup

        constructor(
            notificationId: Int,
            group: InAppNotificationGroup
        ) : super(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
            this.notificationId = notificationId
            this.group = group
        }

        override fun apply(view: SignInView) {
            view.showNotificationGroup(notificationId, group)
        }
    }


    /**
     * Text-only overload. Because it shares its tag with the other notification commands, a change
     * to a replacing strategy would let them evict each other.
     */
    inner class ShowInAppNotification2Command :
        ViewCommand<SignInView> {
        val text: String

        constructor(text: String) : super(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
            this.text = text
        }

        override fun apply(view: SignInView) {
            view.showText(text)
        }
    }


    /**
     * Text plus group for showNotificationWithText. Both fields are fixed at construction.
     */
    inner class ShowInAppNotification3Command :
        ViewCommand<SignInView> {
        val text: String
        val group: InAppNotificationGroup

        constructor(
            text: String,
            group: InAppNotificationGroup
        ) : super(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
            this.text = text
            this.group = group
        }

        override fun apply(view: SignInView) {
            view.showNotificationWithText(text, group)
        }
    }


    /**
     * Holds a whole InAppNotification object, which stays referenced from the queue until the
     * command is delivered.
     */
    inner class ShowInAppNotification4Command :
        ViewCommand<SignInView> {
        val notification: InAppNotification

        constructor(notification: InAppNotification) : super(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
            this.notification = notification
        }

        override fun apply(view: SignInView) {
            view.showInAppNotification(notification)
        }
    }


    /**
     * One-shot message dialog keyed by resource id. Its tag is separate from the simple OK dialog
     * commands.
     */
    inner class ShowMessageDialogCommand :
        ViewCommand<SignInView> {
        val messageResId: Int

        constructor(messageResId: Int) : super(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.messageResId = messageResId
        }

        override fun apply(view: SignInView) {
            view.showMessageDialog(messageResId)
        }
    }


    /**
     * Stores the DialogPostAction until the one-shot command runs, so the action survives a
     * detached period.
     */
    inner class ShowLoginDialogCommand :
        ViewCommand<SignInView> {
        val action: DialogPostAction

        constructor(action: DialogPostAction) : super(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.action = action
        }

        override fun apply(view: SignInView) {
            view.showLoginDialog(action)
        }
    }


    /**
     * Holds the action for cancelPostAction. apply calls that method with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand :
        ViewCommand<SignInView> {
        val action: DialogPostAction

        constructor(action: DialogPostAction) : super(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.action = action
        }

        override fun apply(view: SignInView) {
            view.cancelPostAction(action)
        }
    }


    /**
     * Holds the DialogPostAction for showSignUpDialog until its one delivery.
     */
    inner class ShowSignUpDialogCommand :
        ViewCommand<SignInView> {
        val action: DialogPostAction

        constructor(action: DialogPostAction) : super(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.action = action
        }

        override fun apply(view: SignInView) {
            view.showSignUpDialog(action)
        }
    }


    /**
     * Backs confirmPostAction. apply passes the stored action to it.
     */
    inner class ShowSubscriptionThroughSiteCommand :
        ViewCommand<SignInView> {
        val action: DialogPostAction

        constructor(action: DialogPostAction) : super(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
            this.action = action
        }

        override fun apply(view: SignInView) {
            view.confirmPostAction(action)
        }
    }


    /**
     * Both strings are stored at construction and replayed in parameter order, fileName first and
     * then format.
     */
    inner class ShowUnsupportedFileFormatDialogCommand :
        ViewCommand<SignInView> {
        val fileName: String
        val format: String

        constructor(
            fileName: String,
            format: String
        ) : super(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.fileName = fileName
            this.format = format
        }

        override fun apply(view: SignInView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }


    /**
     * One-shot with no payload. Each queued instance opens the dialog once.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SignInView> {
        constructor() : super(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.showFilesCorruptedDialog()
        }
    }


    /**
     * Resource-id variant. ShowSimpleOkDialog1Command holds the String variant under the same tag.
     */
    inner class ShowSimpleOkDialogCommand :
        ViewCommand<SignInView> {
        val messageResId: Int

        constructor(messageResId: Int) : super(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.messageResId = messageResId
        }

        override fun apply(view: SignInView) {
            view.showErrorRes(messageResId)
        }
    }


    /**
     * String-message form used by showError. apply calls showError, while
     * ShowSimpleOkDialogCommand calls showErrorRes.
     */
    inner class ShowSimpleOkDialog1Command :
        ViewCommand<SignInView> {
        val message: String

        constructor(message: String) : super(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
            this.message = message
        }

        override fun apply(view: SignInView) {
            view.showError(message)
        }
    }


    /**
     * One-shot dismiss. It is replayed only if it was still queued when the view attached.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SignInView> {
        constructor() : super(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.dismissAllDialogs()
        }
    }


    /**
     * Same shape as DismissAllDialogsCommand, but it calls dismissAllPopups under its own tag.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SignInView> {
        constructor() : super(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.dismissAllPopups()
        }
    }


    /**
     * For example, setKeepScreenOn(true) and then setKeepScreenOn(false) while detached queue both
     * commands. The attaching view gets true and then false, so the flag ends up off.
     */
    inner class SetKeepScreenOnCommand :
        ViewCommand<SignInView> {
        val keepScreenOn: Boolean

        constructor(keepScreenOn: Boolean) : super(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
            this.keepScreenOn = keepScreenOn
        }

        override fun apply(view: SignInView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }


    /**
     * One-shot back press with no payload. apply replays it once on the restored view.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SignInView> {
        constructor() : super(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        )

        override fun apply(view: SignInView) {
            view.performBackPressed()
        }
    }


    /**
     * Resource-id variant of showAlertDialog. ShowAlertDialog1Command carries the String message
     * under the same tag.
     */
    inner class ShowAlertDialogCommand :
        ViewCommand<SignInView> {
        /**
         * Every field is read only by apply, which passes all six to showAlertDialogRes in
         * declaration order.
         */
        val messageResId: Int
        val positiveTextResId: Int?
        val positiveListener: DialogInterface.OnClickListener?
        val negativeTextResId: Int?
        val negativeListener: DialogInterface.OnClickListener?
        val cancelListener: DialogInterface.OnCancelListener?

        constructor(
            messageResId: Int,
            positiveTextResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTextResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
        ) : super(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
            // Nullable values are stored as given. No defaults are filled in for missing button
            // texts or listeners.
            this.messageResId = messageResId
            this.positiveTextResId = positiveTextResId
            this.positiveListener = positiveListener
            this.negativeTextResId = negativeTextResId
            this.negativeListener = negativeListener
            this.cancelListener = cancelListener
        }

        /**
         * Replays exactly the stored arguments. Null button texts or listeners pass through
         * unchanged.
         */
        override fun apply(view: SignInView) {
            view.showAlertDialogRes(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }


    /**
     * String-message alert for showAlertDialog. The listeners it stores stay referenced from the
     * queue until it is delivered.
     */
    inner class ShowAlertDialog1Command :
        ViewCommand<SignInView> {
        val message: String
        val positiveTextResId: Int?
        val positiveListener: DialogInterface.OnClickListener?
        val negativeTextResId: Int?
        val negativeListener: DialogInterface.OnClickListener?
        val cancelListener: DialogInterface.OnCancelListener?

        constructor(
            message: String,
            positiveTextResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeTextResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?
        ) : super(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
            // Stored as given. apply forwards them in the same order to showAlertDialog.
            this.message = message
            this.positiveTextResId = positiveTextResId
            this.positiveListener = positiveListener
            this.negativeTextResId = negativeTextResId
            this.negativeListener = negativeListener
            this.cancelListener = cancelListener
        }

        /**
         * Overload resolution relies on message being a String. Changing its type would silently
         * switch apply to the resource-id overload.
         */
        override fun apply(view: SignInView) {
            view.showAlertDialog(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }
    }
}
