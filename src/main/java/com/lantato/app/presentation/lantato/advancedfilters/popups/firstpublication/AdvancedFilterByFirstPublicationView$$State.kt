/*
 * Records each call the presenter makes on the first-publication dialog view as a ViewCommand and
 * forwards it to attached views. Each interface method builds a command, passes it to
 * viewCommands.beforeApply, and, when at least one view is attached, calls the same method on
 * every view before calling viewCommands.afterApply. The inner command classes store the
 * arguments, a tag and a strategy class. AddToEndSingleStrategy is used for the range, validation,
 * progress and close calls, and OneExecutionStateStrategy for the dialogs, notifications,
 * dismissals, back press and keep-screen-on flag. Each command's apply makes the same call again
 * on a given view, which is how queued commands reach a view that attaches later.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import android.content.DialogInterface
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the commands sent to this dialog's view. Calls made while no view is attached are queued
 * and replayed on the next attach. Each override forwards the call to every attached view.
 */
class `AdvancedFilterByFirstPublicationView$$State` :
    MvpViewState<AdvancedFilterByFirstPublicationView>(),
    AdvancedFilterByFirstPublicationView {

    /**
     * Every override follows the same order. beforeApply queues the command first, so a call made
     * with no view attached is still stored for later. afterApply lets the strategy keep or drop
     * the command once it has been delivered.
     */
    override fun setLoading(isLoading: Boolean) {
        // setLoading is recorded as SetProgressCommand under the tag "setProgress", so the queued
        // command's tag does not match this method's name.
        val command = SetProgressCommand(isLoading)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the strategy's post-delivery step runs only after
        // some view has actually received the call.
        if (hasNotView()) return

        // Under AddToEndSingleStrategy only the newest loading flag stays queued. A re-attached
        // view sees the current state instead of every earlier toggle.
        views.forEach { it.setLoading(isLoading) }

        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, tagged
     * "showSubscriptionRequiredDialog". Replaying it calls cancelPostAction with the same
     * DialogPostAction, so the tag names a dialog while the call it repeats is this method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Each call appends its own one-execution command. Calling with true and then false while
     * detached queues both, so on attach the view gets true and then false, ending at false.
     */
    override fun setKeepScreenOn(keepOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setKeepScreenOn(keepOn) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification4Command. Five command classes share the
     * "showInAppNotification" tag, and each class's apply, not the tag, decides which view method
     * the replay calls.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification) {
        val command =
            ShowInAppNotification4Command(
                inAppNotification
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showInAppNotification(inAppNotification) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialogCommand under "showSimpleOkDialog", the same tag showError
     * uses. A resource error and a text error queued while detached are therefore both shown on
     * attach.
     */
    override fun showErrorRes(errorRes: Int) {
        val command =
            ShowSimpleOkDialogCommand(
                errorRes
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorRes(errorRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification1Command, which keeps actionResId and group together so the
     * replay passes them back as the same pair.
     */
    override fun showNotificationGroup(actionResId: Int, group: InAppNotificationGroup) {
        val command =
            ShowInAppNotification1Command(
                actionResId,
                group
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationGroup(actionResId, group) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses its own "showMessageDialog" tag. showMessageRes also takes a single message resource
     * but is recorded under the in-app notification tag instead.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command =
            ShowMessageDialogCommand(
                messageRes
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageDialog(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction travels inside the command, so a sign-up request made while detached
     * reaches the next attached view with that same action object.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command =
            ShowSignUpDialogCommand(
                action
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSignUpDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification2Command, which carries only the text. Unlike
     * showNotificationWithText, it has no group.
     */
    override fun showText(text: String) {
        val command =
            ShowInAppNotification2Command(
                text
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showText(text) }

        viewCommands.afterApply(command)
    }

    /**
     * Nullable button texts and listeners pass through unchanged. The view decides what a null
     * button or listener means.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command =
            ShowAlertDialogCommand(
                messageRes,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        // Queued even when no view is attached, so the dialog still appears once one attaches. It
        // appears only once because of the one-execution strategy.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view is handed the same listener instances, so with two views attached, a
        // click handled by either one reaches the same callback.
        views.forEach {
            it.showAlertDialogRes(
                messageRes,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Title and message arrive as finished strings rather than resource ids, so a replay shows
     * exactly the text given at call time.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command =
            ShowUnsupportedFileFormatDialogCommand(
                title,
                message
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy only appends, so this command does not remove dialogs queued
     * before it. On attach those are applied first, and this dismiss runs after them.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllPopups() }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        positiveRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Same as the resource-based alert, but with message text instead of a resource id. Both
        // use the tag "showAlertDialog".
        val command =
            ShowAlertDialog1Command(
                message,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                message,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest validation state is kept under its tag. An older error is replaced rather
     * than shown again after a re-attach.
     */
    override fun showValidationError(validationState: AdvancedFilterValidationInteractor.FirstPublicationState) {
        val command =
            ShowValidationErrorCommand(
                validationState
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showValidationError(validationState) }

        viewCommands.afterApply(command)
    }

    /**
     * The newest from/to pair replaces any earlier one. Re-attaching, e.g. after a configuration
     * change, restores only the last range entered.
     */
    override fun fillFirstPublication(valueFrom: Int, valueTo: Int) {
        // Example: calling with (1990, 2000) and then (1995, 2005) while detached leaves only the
        // second command queued, so the view is filled with 1995 and 2005 on attach. The values
        // pass through unchecked, in whatever from/to order they were given.
        val command =
            FillFirstPublicationCommand(
                valueFrom,
                valueTo
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.fillFirstPublication(valueFrom, valueTo) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy leaves this command queued after delivery, so a view attached later
     * also receives closeDialog.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * showMessageRes is recorded as ShowInAppNotificationCommand under the "showInAppNotification"
     * tag, not under a name matching this method.
     */
    override fun showMessageRes(messageRes: Int) {
        val command =
            ShowInAppNotificationCommand(
                messageRes
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageRes(messageRes) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction. The tag
     * "showSubscriptionThroughSite" is therefore what the queue holds for this call.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command =
            ShowSubscriptionThroughSiteCommand(
                action
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.confirmPostAction(action) }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSimpleOkDialog1Command, the text counterpart of showErrorRes, sharing its
     * "showSimpleOkDialog" tag.
     */
    override fun showError(errorTitle: String) {
        val command =
            ShowSimpleOkDialog1Command(
                errorTitle
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(errorTitle) }

        viewCommands.afterApply(command)
    }

    /**
     * The command carries no arguments, yet two calls while detached still queue two separate
     * commands. On attach, the view is asked to show the dialog twice.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFilesCorruptedDialog() }

        viewCommands.afterApply(command)
    }

    /**
     * As with showSignUpDialog, the action is stored, so a login request made while detached is
     * delivered once, with its action, on the next attach.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command =
            ShowLoginDialogCommand(
                action
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoginDialog(action) }

        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while detached is held and performed once on the next attach rather
     * than dropped.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.performBackPressed() }

        viewCommands.afterApply(command)
    }

    /**
     * Has its own "dismissAllDialogs" tag, separate from dismissAllPopups. Neither call queues or
     * triggers the other.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification3Command, which keeps text and group together for the
     * replay.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command =
            ShowInAppNotification3Command(
                text,
                group
            )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationWithText(text, group) }

        viewCommands.afterApply(command)
    }

    /**
     * The strategy dedupes by the tag "fillFirstPublication". Another command with the same tag
     * would replace this one in the queue.
     */
    inner class FillFirstPublicationCommand(val valueFrom: Int, val valueTo: Int) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "fillFirstPublication", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.fillFirstPublication(valueFrom, valueTo)
        }
    }

    /**
     * Holds no data, so repeated closeDialog calls while detached still leave a single close
     * command to replay.
     */
    inner class CloseDialogCommand : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "closeDialog", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.closeDialog()
        }
    }

    /**
     * validationState is kept as the given object, and the replay hands that same
     * FirstPublicationState instance to the view.
     */
    inner class ShowValidationErrorCommand(val validationState: AdvancedFilterValidationInteractor.FirstPublicationState) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showValidationError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showValidationError(validationState)
        }
    }

    /**
     * The strategy matches on the tag "setProgress", not on the method name. Each new
     * SetProgressCommand replaces the previous one, so only one is ever queued.
     */
    inner class SetProgressCommand(val isLoading: Boolean) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "setProgress", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.setLoading(isLoading)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command after it is delivered. If no view is attached
     * it waits in the queue and is applied exactly once on the next attach, then dropped.
     */
    inner class ShowInAppNotificationCommand(val messageRes: Int) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays through showMessageRes, not through a method named after this class or its tag.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showMessageRes(messageRes)
        }
    }

    /**
     * Several commands share the "showInAppNotification" tag. The one-execution strategy removes
     * each command by instance after delivery, not by tag, so every queued notification is still
     * shown once.
     */
    inner class ShowInAppNotification1Command(
        val actionResId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showNotificationGroup(actionResId, group)
        }
    }

    /**
     * Text-only variant of the shared notification tag, and its apply calls showText.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "showInAppNotification", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Wraps a whole InAppNotification object rather than text or a resource id, and replays it
     * through showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showInAppNotification(inAppNotification)
        }
    }

    /**
     * A message dialog requested while detached is shown once on the next attach and is not
     * repeated for views attached after that.
     */
    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showMessageDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showMessageDialog(messageRes)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showLoginDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays through cancelPostAction, even though the class and its tag refer to a
         * subscription-required dialog.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showSignUpDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showSubscriptionThroughSite", OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays through confirmPostAction, the method that recorded this command.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Has no fields, so queued instances differ only by identity. After delivery, just the
     * delivered instance leaves the queue.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showFilesCorruptedDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val errorRes: Int) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showSimpleOkDialog", OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays through showErrorRes with the stored error resource id.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showErrorRes(errorRes)
        }
    }

    inner class ShowSimpleOkDialog1Command(val errorTitle: String) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "showSimpleOkDialog", OneExecutionStateStrategy::class.java
        ) {
        /**
         * Replays through showError with the stored text.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showError(errorTitle)
        }
    }

    /**
     * A dismiss requested while detached runs once on attach and is not repeated for a view
     * attached afterwards.
     */
    inner class DismissAllDialogsCommand : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "dismissAllDialogs", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "dismissAllPopups", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.dismissAllPopups()
        }
    }

    /**
     * This flag is removed after delivery. A view attached later does not get it again, so the
     * keep-on state is not restored on re-attach.
     */
    inner class SetKeepScreenOnCommand(val keepOn: Boolean) :
        ViewCommand<AdvancedFilterByFirstPublicationView>(
            "setKeepScreenOn", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.setKeepScreenOn(keepOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "performBackPressed", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.performBackPressed()
        }
    }

    /**
     * The command holds the click and cancel listeners. While it waits in the queue for a view,
     * the listeners and anything they capture stay referenced.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the resource-id message by calling showAlertDialogRes, not showAlertDialog.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showAlertDialogRes(
                messageRes,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Shares the "showAlertDialog" tag with ShowAlertDialogCommand. Both are one-execution
     * commands, so neither removes the other from the queue.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AdvancedFilterByFirstPublicationView>(
        "showAlertDialog", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Replays the text message through showAlertDialog, the counterpart of
         * ShowAlertDialogCommand's call to showAlertDialogRes.
         */
        override fun apply(view: AdvancedFilterByFirstPublicationView) {
            view.showAlertDialog(
                message,
                positiveRes,
                positiveListener,
                negativeRes,
                negativeListener,
                cancelListener
            )
        }
    }
}
