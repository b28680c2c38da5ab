/*
 * Implements LanguageView as a Moxy view state. Each method wraps its arguments in an inner
 * command, queues it through viewCommands.beforeApply, calls the same method on every attached
 * view, then calls afterApply. On attach, Moxy replays the queued commands through their apply
 * bodies, so each apply must call the same view method as the live method that queued it. The
 * strategy class passed to ViewCommand decides what stays queued. setLoading and
 * setSelectedLanguage keep their latest value for every later attach. Every other command is kept
 * only until its first delivery.
 */
package com.lantato.app.presentation.settings.language

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.AppLanguage
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Every call is recorded as a command before it reaches the attached views, so a view that
 * attaches later still gets the commands its strategy has kept.
 */
class `LanguageView$$State` : MvpViewState<LanguageView>(), LanguageView {

    /**
     * The live loop and ShowMessageDialogCommand.apply both call showMessageDialog, so a call made
     * while attached and one replayed on attach show the same dialog.
     */
    override fun showMessageDialog(messageResId: Int) {
        val showMessageDialogCommand = ShowMessageDialogCommand(messageResId)

        // beforeApply runs ahead of the no-view check, so the command is queued even when nothing
        // is attached. A one-execution command then waits and runs once on the next attach.
        viewCommands.beforeApply(showMessageDialogCommand)

        // With no view attached, the loop and afterApply are both skipped, so the command stays
        // queued until a view attaches.
        if (hasNotView()) {
            return
        }

        // If one view's method throws, the loop stops. Views after it miss the call and afterApply
        // never runs, so the command stays queued and is replayed on a later attach.
        var currentView: LanguageView

        // Moxy allows several views per presenter, and every attached view receives the call.
        for (view in views) {
            currentView = view
            currentView.showMessageDialog(messageResId)
        }

        // afterApply runs only after all attached views got the call. For one-execution commands
        // it removes the command, so it is not replayed on the next attach.
        viewCommands.afterApply(showMessageDialogCommand)
    }

    /**
     * Queued as ShowSubscriptionRequiredDialogCommand. Its apply calls cancelPostAction, so a
     * replay reaches this same method even though the command has a different name.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val showSubscriptionRequiredDialogCommand = ShowSubscriptionRequiredDialogCommand(action)

        viewCommands.beforeApply(showSubscriptionRequiredDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.cancelPostAction(action)
        }

        viewCommands.afterApply(showSubscriptionRequiredDialogCommand)
    }

    /**
     * The action given here is stored in ShowLoginDialogCommand, so a replay on attach passes that
     * same action to showLoginDialog.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val showLoginDialogCommand = ShowLoginDialogCommand(action)

        viewCommands.beforeApply(showLoginDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showLoginDialog(action)
        }

        viewCommands.afterApply(showLoginDialogCommand)
    }

    /**
     * Same flow as showLoginDialog, with ShowSignUpDialogCommand replaying showSignUpDialog and
     * its stored action.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val showSignUpDialogCommand = ShowSignUpDialogCommand(action)

        viewCommands.beforeApply(showSignUpDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showSignUpDialog(action)
        }

        viewCommands.afterApply(showSignUpDialogCommand)
    }

    /**
     * Queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val showSubscriptionThroughSiteCommand = ShowSubscriptionThroughSiteCommand(action)

        viewCommands.beforeApply(showSubscriptionThroughSiteCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.confirmPostAction(action)
        }

        viewCommands.afterApply(showSubscriptionThroughSiteCommand)
    }

    /**
     * The command carries no data, yet every call adds its own instance. Two calls while detached
     * therefore queue two commands, and the view gets showFilesCorruptedDialog twice on attach.
     */
    override fun showFilesCorruptedDialog() {
        val showFilesCorruptedDialogCommand = ShowFilesCorruptedDialogCommand()

        viewCommands.beforeApply(showFilesCorruptedDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(showFilesCorruptedDialogCommand)
    }

    /**
     * Queued as ShowSimpleOkDialogCommand. If showErrorRes and showError are both called while
     * detached, both commands stay queued and are replayed in call order.
     */
    override fun showErrorRes(messageResId: Int) {
        val showSimpleOkDialogCommand = ShowSimpleOkDialogCommand(messageResId)

        viewCommands.beforeApply(showSimpleOkDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showErrorRes(messageResId)
        }

        viewCommands.afterApply(showSimpleOkDialogCommand)
    }

    /**
     * The String overload is recorded as ShowSimpleOkDialogCommand1 but shares the
     * "showSimpleOkDialog" tag with the resource-id overload.
     */
    override fun showError(message: String) {
        val showSimpleOkDialogCommand1 = ShowSimpleOkDialogCommand1(message)

        viewCommands.beforeApply(showSimpleOkDialogCommand1)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showError(message)
        }

        viewCommands.afterApply(showSimpleOkDialogCommand1)
    }

    /**
     * Both fileName and extension are kept in the command, so a delayed run shows the same pair.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) {
        // Arguments are passed in the same order the command stores them, fileName first, then
        // extension.
        val showUnsupportedFileFormatDialogCommand = ShowUnsupportedFileFormatDialogCommand(fileName, extension)

        viewCommands.beforeApply(showUnsupportedFileFormatDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showUnsupportedFileFormatDialog(fileName, extension)
        }

        viewCommands.afterApply(showUnsupportedFileFormatDialogCommand)
    }

    /**
     * While detached, commands are replayed in queue order. If dismissAllPopups is called before a
     * popup-showing command, the dismiss runs first on attach, before that later command.
     */
    override fun dismissAllPopups() {
        val dismissAllPopupsCommand = DismissAllPopupsCommand()

        viewCommands.beforeApply(dismissAllPopupsCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.dismissAllPopups()
        }

        viewCommands.afterApply(dismissAllPopupsCommand)
    }

    /**
     * Kept apart from dismissAllPopups by its own command class and tag, so replaying one never
     * runs the other.
     */
    override fun dismissAllDialogs() {
        val dismissAllDialogsCommand = DismissAllDialogsCommand()

        viewCommands.beforeApply(dismissAllDialogsCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.dismissAllDialogs()
        }

        viewCommands.afterApply(dismissAllDialogsCommand)
    }

    /**
     * Unlike the dialog commands, progress uses AddToEndSingleStrategy: a new call replaces the
     * queued one, and the latest value is replayed to every view that attaches.
     */
    override fun setLoading(progress: Boolean) {
        // A new SetProgressCommand replaces the queued one and moves to the end of the queue. For
        // example, setLoading(true), then showError, then setLoading(false) while detached leaves
        // the error first and progress false last.
        val setProgressCommand = SetProgressCommand(progress)

        viewCommands.beforeApply(setProgressCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.setLoading(progress)
        }

        // For this strategy afterApply leaves the command in place. Any later attach, including
        // after recreation, gets the last progress value again.
        viewCommands.afterApply(setProgressCommand)
    }

    /**
     * setKeepScreenOn is one-execution. Once it has reached a view it is dropped, so a view
     * attaching afterwards does not receive the flag again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // The command stores the flag from this call, so a view attaching before delivery gets
        // this value once.
        val setKeepScreenOnCommand = SetKeepScreenOnCommand(keepScreenOn)

        viewCommands.beforeApply(setKeepScreenOnCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(setKeepScreenOnCommand)
    }

    /**
     * A back press requested while no view is attached fires once, on the next attach.
     */
    override fun performBackPressed() {
        // No arguments are stored. Each call queues its own instance, so two calls while detached
        // lead to two back presses on attach.
        val performBackPressedCommand = PerformBackPressedCommand()

        viewCommands.beforeApply(performBackPressedCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.performBackPressed()
        }

        viewCommands.afterApply(performBackPressedCommand)
    }

    /**
     * beforeApply removes any earlier command tagged "setSelectedLanguage" before adding this one.
     * For example, selecting two languages while detached leaves only the second one queued.
     */
    override fun setSelectedLanguage(currentAppLanguage: AppLanguage) {
        val setSelectedLanguageCommand = SetSelectedLanguageCommand(currentAppLanguage)

        viewCommands.beforeApply(setSelectedLanguageCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            // Every attached view gets the same AppLanguage value that SetSelectedLanguageCommand
            // stores for later replays.
            currentView.setSelectedLanguage(currentAppLanguage)
        }

        // With AddToEndSingleStrategy the command stays queued after apply, which is how a
        // recreated fragment gets its selection back.
        viewCommands.afterApply(setSelectedLanguageCommand)
    }

    /**
     * Queued as ShowInAppNotificationCommand, whose apply calls showMessageRes rather than
     * showInAppNotification.
     */
    override fun showMessageRes(notificationResId: Int) {
        val showInAppNotificationCommand = ShowInAppNotificationCommand(notificationResId)

        viewCommands.beforeApply(showInAppNotificationCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showMessageRes(notificationResId)
        }

        viewCommands.afterApply(showInAppNotificationCommand)
    }

    /**
     * All five showInAppNotification overloads share one tag. They are one-execution, so each
     * instance is removed on its own and none replaces another.
     */
    override fun showNotificationGroup(notificationResId: Int, buttonAction: InAppNotificationGroup) {
        val showInAppNotificationCommand1 = ShowInAppNotificationCommand1(notificationResId, buttonAction)

        viewCommands.beforeApply(showInAppNotificationCommand1)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showNotificationGroup(notificationResId, buttonAction)
        }

        viewCommands.afterApply(showInAppNotificationCommand1)
    }

    /**
     * Recorded as ShowInAppNotificationCommand2; its apply calls showText with the stored text.
     */
    override fun showText(text: String) {
        val showInAppNotificationCommand2 = ShowInAppNotificationCommand2(text)

        viewCommands.beforeApply(showInAppNotificationCommand2)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showText(text)
        }

        viewCommands.afterApply(showInAppNotificationCommand2)
    }

    /**
     * Recorded as ShowInAppNotificationCommand3, which stores both the text and the group for
     * replay through showNotificationWithText.
     */
    override fun showNotificationWithText(text: String, buttonAction: InAppNotificationGroup) {
        val showInAppNotificationCommand3 = ShowInAppNotificationCommand3(text, buttonAction)

        viewCommands.beforeApply(showInAppNotificationCommand3)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showNotificationWithText(text, buttonAction)
        }

        viewCommands.afterApply(showInAppNotificationCommand3)
    }

    /**
     * Recorded as ShowInAppNotificationCommand4; its apply forwards the stored InAppNotification
     * to showInAppNotification.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification){
        val showInAppNotificationCommand4 = ShowInAppNotificationCommand4(inAppNotification)

        viewCommands.beforeApply(showInAppNotificationCommand4)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showInAppNotification(inAppNotification)
        }

        viewCommands.afterApply(showInAppNotificationCommand4)
    }

    /**
     * The listeners are held by the queued command until it runs, so a dialog queued while
     * detached keeps them referenced.
     */
    override fun showAlertDialog(message: String,
                               positiveButtonResId: Int?,
                               positiveListener: DialogInterface.OnClickListener?,
                               negativeButtonResId: Int?,
                               negativeListener: DialogInterface.OnClickListener?,
                               cancelListener: DialogInterface.OnCancelListener?
) {
        // All six arguments are captured, including null button ids, so a replay rebuilds the
        // dialog with exactly these buttons and listeners.
        val showAlertDialogCommand1 = ShowAlertDialogCommand1(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)

        viewCommands.beforeApply(showAlertDialogCommand1)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(showAlertDialogCommand1)
    }

    override fun showAlertDialogRes(messageResId: Int,
                               positiveButtonResId: Int?,
                               positiveListener: DialogInterface.OnClickListener?,
                               negativeButtonResId: Int?,
                               negativeListener: DialogInterface.OnClickListener?,
                               cancelListener: DialogInterface.OnCancelListener?
) {
        // The resource-id version goes into ShowAlertDialogCommand without the suffix. It shares
        // the showAlertDialog tag with the String version, and both stay separate queue entries.
        val showAlertDialogCommand = ShowAlertDialogCommand(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)

        viewCommands.beforeApply(showAlertDialogCommand)

        if (hasNotView()) {
            return
        }

        var currentView: LanguageView

        for (view in views) {
            currentView = view
            currentView.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }

        viewCommands.afterApply(showAlertDialogCommand)
    }

    /**
     * The string passed to ViewCommand is the command's tag, and the strategy class decides
     * whether the command survives apply and replaces others with that tag.
     */
    inner class ShowMessageDialogCommand(
        val messageResId: Int,
    ) : ViewCommand<LanguageView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Runs both on replay to a newly attached view and through the strategy. It uses the id
         * captured when the command was built.
         */
        override fun apply(view: LanguageView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Carries nothing and replays showFilesCorruptedDialog. It is removed after its first
     * delivery.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LanguageView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * This is the only AddToEndSingle command besides progress, matching the interface annotation
     * for setSelectedLanguage.
     */
    inner class SetSelectedLanguageCommand(
        val currentAppLanguage: AppLanguage,
    ) : ViewCommand<LanguageView>("setSelectedLanguage", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the language from the latest setSelectedLanguage call to every view that
         * attaches, because this command is not removed after delivery.
         */
        override fun apply(view: LanguageView) {
            view.setSelectedLanguage(currentAppLanguage)
        }
    }

    /**
     * Stores the action and replays it through showSignUpDialog once, then leaves the queue.
     */
    inner class ShowSignUpDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<LanguageView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Stores the action and replays it through showLoginDialog once, on the first attach after a
     * detached call.
     */
    inner class ShowLoginDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<LanguageView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Carries no data; each queued instance replays dismissAllPopups once.
     */
    inner class DismissAllPopupsCommand : ViewCommand<LanguageView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Carries no data; each queued instance replays performBackPressed once, on the next attach.
     */
    inner class PerformBackPressedCommand : ViewCommand<LanguageView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds fileName and extension so the dialog replayed on attach names the same file and format
     * as the original call.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val extension: String,
    ) : ViewCommand<LanguageView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }
    }

    /**
     * The resource-id message variant under the shared showInAppNotification tag. apply calls
     * showMessageRes with the stored id.
     */
    inner class ShowInAppNotificationCommand(
        val notificationResId: Int,
    ) : ViewCommand<LanguageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showMessageRes(notificationResId)
        }
    }

    /**
     * Keeps only the newest progress value in the queue.
     */
    inner class SetProgressCommand(
        val progress: Boolean,
    ) : ViewCommand<LanguageView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Passes the stored flag to setLoading. With AddToEndSingleStrategy this can run on many
         * attaches for one queued command.
         */
        override fun apply(view: LanguageView) {
            view.setLoading(progress)
        }
    }

    /**
     * Runs once and is not replayed to later views.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean,
    ) : ViewCommand<LanguageView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the stored flag to setKeepScreenOn, on the first delivery only.
         */
        override fun apply(view: LanguageView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Stores the action for confirmPostAction. The command's own name differs from the view method
     * it calls.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val action: DialogPostAction,
    ) : ViewCommand<LanguageView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * The numeric suffixes only separate overloads. Commands 1 to 4 keep the shared
     * "showInAppNotification" tag.
     */
    inner class ShowInAppNotificationCommand1(
        val notificationResId: Int,
        val buttonAction: InAppNotificationGroup,
    ) : ViewCommand<LanguageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showNotificationGroup(notificationResId, buttonAction)
        }
    }

    /**
     * The text-only notification variant; apply calls showText.
     */
    inner class ShowInAppNotificationCommand2(
        val text: String,
    ) : ViewCommand<LanguageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showText(text)
        }
    }

    /**
     * Stores the action and replays it through cancelPostAction once.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction,
    ) : ViewCommand<LanguageView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Carries both text and group; apply passes them to showNotificationWithText in that order.
     */
    inner class ShowInAppNotificationCommand3(
        val text: String,
        val buttonAction: InAppNotificationGroup,
    ) : ViewCommand<LanguageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showNotificationWithText(text, buttonAction)
        }
    }

    /**
     * The resource-id error variant; apply calls showErrorRes with the stored id.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int,
    ) : ViewCommand<LanguageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * This is the String-message variant of ShowSimpleOkDialogCommand, with the same tag.
     */
    inner class ShowSimpleOkDialogCommand1(
        val message: String,
    ) : ViewCommand<LanguageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showError(message)
        }
    }

    /**
     * Holds the whole InAppNotification and replays it through showInAppNotification once.
     */
    inner class ShowInAppNotificationCommand4(
        val notification: InAppNotification,
    ) : ViewCommand<LanguageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Carries no data; each queued instance replays dismissAllDialogs once.
     */
    inner class DismissAllDialogsCommand : ViewCommand<LanguageView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Carries the resource-id message variant. Null button ids and listeners are passed through
     * unchanged to the view.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<LanguageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            // Passes the stored fields in the same order showAlertDialogRes declares them.
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * Carries the String message variant, with the same nullable buttons and listeners as
     * ShowAlertDialogCommand.
     */
    inner class ShowAlertDialogCommand1(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<LanguageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LanguageView) {
            // Passes the stored message and the nullable buttons and listeners to showAlertDialog
            // in the order they were captured.
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }
}
