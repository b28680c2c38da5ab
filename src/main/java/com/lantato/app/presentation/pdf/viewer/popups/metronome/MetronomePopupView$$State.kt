/*
 * Records each call made on MetronomePopupView as a ViewCommand so that Moxy can replay it to
 * views that attach later, and passes the call on to every view attached now. Every override
 * follows the same order: build the command, hand it to viewCommands.beforeApply so its strategy
 * queues it, return early when no view is attached, call the views, then call afterApply so the
 * strategy can settle the queue. The metronome, keyboard and loading commands use
 * AddToEndSingleStrategy and stay queued as the latest state. Dialog, notification, navigation and
 * keep-screen-on commands use OneExecutionStateStrategy and reach a view once.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.sound.MetronomePlayerConfig
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Two inherited fields carry all the shared state: views, the currently attached views, and
 * viewCommands, the queue replayed to a view when it attaches; every override reads both in the
 * same order.
 */
class `MetronomePopupView$$State` : MvpViewState<MetronomePopupView>(), MetronomePopupView {

    /**
     * UpdateViewCommand uses AddToEndSingleStrategy, so repeated calls keep only the newest
     * isStarted and config pair in the queue; three calls made while detached replay as one call
     * carrying the last values.
     */
    override fun updateView(isStarted: Boolean, metronomePlayerConfig: MetronomePlayerConfig) {
        val command = UpdateViewCommand(isStarted, metronomePlayerConfig)
        // beforeApply has to run before the hasNotView check so the command is queued even when
        // nothing is attached; moving it below the check would make a detached view miss the call.
        viewCommands.beforeApply(command)
        // With no attached view the method stops here, the command stays queued and afterApply is
        // skipped, which is what lets a one-shot command wait for the next view.
        if (hasNotView()) return
        views.forEach { it.updateView(isStarted, metronomePlayerConfig) }
        // afterApply runs only after every attached view has been called; under a one-shot
        // strategy this is the step that takes the command out of the queue.
        viewCommands.afterApply(command)
    }

    override fun openTempoKeyboard() {
        val command = OpenTempoKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openTempoKeyboard() }
        viewCommands.afterApply(command)
    }

    /**
     * The three keyboard commands are separate classes, so each keeps its own latest entry under
     * AddToEndSingleStrategy; open accent, close, open accent leaves the queue as close then open
     * accent, and a new view replays them in that order.
     */
    override fun openAccentKeyboard() {
        val command = OpenAccentKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openAccentKeyboard() }
        viewCommands.afterApply(command)
    }

    override fun closeKeyboards() {
        val command = CloseKeyboardsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.closeKeyboards() }
        viewCommands.afterApply(command)
    }

    /**
     * The command is tagged setProgress while the view method is setLoading; on replay it calls
     * setLoading with the stored flag, and only the latest show value is kept.
     */
    override fun setLoading(show: Boolean) {
        val command = SetProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setLoading(show) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: if no view is attached the sign-up dialog waits in the queue and is shown only on
     * the next view that attaches.
     */
    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * The resource-id and string error variants use two command classes that share the
     * showSimpleOkDialog tag; each one replays its own method, showErrorRes or showError.
     */
    override fun showErrorRes(message: Int) {
        val command = ShowSimpleOkDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(message) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, format)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(fileName, format) }
        viewCommands.afterApply(command)
    }

    /**
     * The five notification methods from here through showInAppNotification each map to their own
     * command class, all tagged showInAppNotification and one-shot; the numeric suffixes do not
     * follow method order, so match them by the method each apply calls.
     */
    override fun showMessageRes(messageRes: Int) {
        val command = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, type: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, type) }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(
        messageRes: Int,
        type: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(messageRes, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(messageRes, type) }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * The command class name differs from the method; its apply calls cancelPostAction, so
     * renaming either side must keep this pairing intact.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot, like the sign-up dialog: the postAction is stored in the command and passed back
     * unchanged when the call is replayed.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(postAction) }
        viewCommands.afterApply(command)
    }

    /**
     * Paired with ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with the
     * stored postAction.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(postAction) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The nullable button texts and listeners are stored in the command as the references passed
     * here, so a dialog replayed to a later view gets the same listener objects and the same
     * nulls.
     */
    override fun showAlertDialogRes(
        messageRes: Int,
        positiveButtonTextRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageRes,
            positiveButtonTextRes,
            positiveListener,
            negativeButtonTextRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialogRes(
                messageRes,
                positiveButtonTextRes,
                positiveListener,
                negativeButtonTextRes,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string variant of the call above; its command shares the showAlertDialog tag with the
     * resource variant but is a separate class that calls showAlertDialog on replay.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonTextRes: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonTextRes: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonTextRes,
            positiveListener,
            negativeButtonTextRes,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonTextRes,
                positiveListener,
                negativeButtonTextRes,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a back press issued while no view is attached is not dropped but runs once on the
     * next view that attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * Dismissing dialogs and dismissing popups are separate one-shot commands, so a caller that
     * wants both must make both calls.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the loading flag, this command is one-shot, so a keepScreenOn value already applied
     * to a view is not replayed to a view that attaches after it.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class below pairs a tag with a strategy, keeps the arguments of its call as
     * fields, and in apply repeats that call on the view Moxy hands it.
     */
    inner class CloseKeyboardsCommand : ViewCommand<MetronomePopupView>(
        "closeKeyboards",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.closeKeyboards()
        }
    }

    inner class OpenAccentKeyboardCommand : ViewCommand<MetronomePopupView>(
        "openAccentKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.openAccentKeyboard()
        }
    }

    inner class OpenTempoKeyboardCommand : ViewCommand<MetronomePopupView>(
        "openTempoKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.openTempoKeyboard()
        }
    }

    /**
     * show is the only stored state; replay calls setLoading, not a method named after the tag.
     */
    inner class SetProgressCommand(val show: Boolean) : ViewCommand<MetronomePopupView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.setLoading(show)
        }
    }

    /**
     * Holds the MetronomePlayerConfig reference that updateView received and passes that same
     * reference back on replay.
     */
    inner class UpdateViewCommand(
        val isStarted: Boolean,
        val metronomePlayerConfig: MetronomePlayerConfig
    ) : ViewCommand<MetronomePopupView>(
        "updateView",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.updateView(isStarted, metronomePlayerConfig)
        }
    }

    /**
     * All five notification commands share this tag and OneExecutionStateStrategy and differ only
     * in their fields and the view method apply calls.
     */
    inner class ShowInAppNotificationCommand(
        val messageRes: Int
    ) : ViewCommand<MetronomePopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showMessageRes(messageRes)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageRes: Int,
        val type: InAppNotificationGroup
    ) : ViewCommand<MetronomePopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showNotificationGroup(messageRes, type)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<MetronomePopupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val type: InAppNotificationGroup
    ) : ViewCommand<MetronomePopupView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showNotificationWithText(message, type)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<MetronomePopupView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showInAppNotification(notification)
        }
    }

    /**
     * On apply it calls showMessageDialog.
     */
    inner class ShowMessageDialogCommand(val messageRes: Int) :
        ViewCommand<MetronomePopupView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showMessageDialog(messageRes)
        }
    }

    inner class ShowLoginDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<MetronomePopupView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showLoginDialog(postAction)
        }
    }

    /**
     * The command name says subscription-required dialog, but apply calls cancelPostAction with
     * the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<MetronomePopupView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.cancelPostAction(postAction)
        }
    }

    /**
     * On apply it calls showSignUpDialog with the stored action.
     */
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<MetronomePopupView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showSignUpDialog(postAction)
        }
    }

    /**
     * The command name says subscription through site, but apply calls confirmPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<MetronomePopupView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.confirmPostAction(postAction)
        }
    }

    /**
     * The field is called name here but fileName in the view method; apply passes name, then
     * format, in that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val name: String, val format: String) :
        ViewCommand<MetronomePopupView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showUnsupportedFileFormatDialog(name, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand : ViewCommand<MetronomePopupView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showFilesCorruptedDialog()
        }
    }

    /**
     * The resource-id error command; its apply calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int) :
        ViewCommand<MetronomePopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showErrorRes(messageRes)
        }
    }

    /**
     * The string error command; same tag as the one above, but its apply calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<MetronomePopupView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showError(message)
        }
    }

    /**
     * Carries no arguments; on replay it calls dismissAllDialogs once and is then removed.
     */
    inner class DismissAllDialogsCommand : ViewCommand<MetronomePopupView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<MetronomePopupView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.dismissAllPopups()
        }
    }

    /**
     * keepScreenOn is the stored flag; since the command is one-shot, it is not replayed to views
     * that attach after it has been applied.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<MetronomePopupView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<MetronomePopupView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.performBackPressed()
        }
    }

    /**
     * All six dialog arguments are kept as fields, and apply passes them back to
     * showAlertDialogRes in the same order.
     */
    inner class ShowAlertDialogCommand(
        val messageRes: Int,
        val positiveButtonTextRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MetronomePopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showAlertDialogRes(
                messageRes,
                positiveButtonTextRes,
                positiveListener,
                negativeButtonTextRes,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * Shares the showAlertDialog tag with the command above but keeps a message string and calls
     * showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonTextRes: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonTextRes: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MetronomePopupView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: MetronomePopupView) {
            mvpView.showAlertDialog(
                message,
                positiveButtonTextRes,
                positiveListener,
                negativeButtonTextRes,
                negativeListener,
                cancelListener
            )
        }
    }
}
