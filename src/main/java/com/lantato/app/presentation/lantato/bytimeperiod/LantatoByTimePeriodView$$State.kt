/*
 * Records each presenter-to-view call on the by-time-period screen as a Moxy command and replays
 * those commands to views that attach later. Each override of the view interface wraps its
 * arguments in one of the inner command classes and hands it to viewCommands.beforeApply so the
 * queue strategy can store it. It then forwards the call to every attached view and calls
 * afterApply. AddToEndSingleStrategy commands keep only their newest copy and are replayed on each
 * attach, while OneExecutionStateStrategy commands run once and are then dropped. The screen's
 * list, selection and loading state therefore survive view re-creation, and dialogs, notifications
 * and navigation do not repeat.
 */
package com.lantato.app.presentation.lantato.bytimeperiod

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.TimePeriod
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view the presenter talks to; views holds the real attached screens, and viewCommands
 * is the queue shared by every method here and by Moxy's attach logic.
 */
class `LantatoByTimePeriodView$$State` : MvpViewState<LantatoByTimePeriodView>(), LantatoByTimePeriodView {
    /**
     * Every method below follows the same pattern: record, stop if detached, forward, then let the
     * strategy finish. Example: setTimePeriodsList(a) then setTimePeriodsList(b) with no view
     * attached leaves only the command for b, so a view attaching later receives b alone.
     */
    override fun setTimePeriodsList(timePeriods: List<TimePeriod>) {
        val command = SetTimePeriodsListCommand(timePeriods)
        // This must run before the detached check so the call is stored even when no view can take
        // it yet; attach replays it from this queue.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and runs it there.
        if (hasNotView()) return
        for (view in views) view.setTimePeriodsList(timePeriods)
        // For the add-to-end-single commands this leaves the stored copy in place for future
        // attaches; only the one-shot strategy removes anything at this step.
        viewCommands.afterApply(command)
    }

    /**
     * This is stored separately from the list command. The single strategy removes the older copy
     * and appends the new one at the end, so after setTimePeriodsList(a), setSelected(p),
     * setTimePeriodsList(b) the queue replays setSelected(p) before setTimePeriodsList(b).
     */
    override fun setSelected(period: TimePeriod) {
        val command = SetSelectedCommand(period)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSelected(period)
        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot: if no view is attached, the request waits in the queue and is run by the
     * first view to attach, then removed, so a re-created screen does not repeat it.
     */
    override fun showPeopleByTimePeriod(period: TimePeriod) {
        val command = ShowPeopleByTimePeriodCommand(period)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showPeopleByTimePeriod(period)
        viewCommands.afterApply(command)
    }

    /**
     * Wrapped in SetProgressCommand, whose single strategy keeps just the latest flag;
     * setLoading(true) followed by setLoading(false) while detached replays only false.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setLoading(progress)
        viewCommands.afterApply(command)
    }

    /**
     * The five notification methods from here to showMessageRes each use their own command class
     * but all share the tag showInAppNotification. Each is one-shot, so notifications queued while
     * detached are shown once each, in call order, on attach.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInAppNotification(notification)
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNotificationWithText(message, group)
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNotificationGroup(notificationId, group)
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showText(message)
        viewCommands.afterApply(command)
    }

    /**
     * Goes through ShowInAppNotificationCommand, whose field is named notificationId but receives
     * messageResId and passes it to showMessageRes.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessageRes(messageResId)
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessageDialog(messageResId)
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are kept in the queued command as given until the view shows the dialog.
     */
    override fun showUnsupportedFileFormatDialog(
        fileName: String,
        fileFormat: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(dialogPostAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoginDialog(dialogPostAction)
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionRequiredDialogCommand with tag showSubscriptionRequiredDialog;
     * its apply calls cancelPostAction with the same DialogPostAction.
     */
    override fun cancelPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.cancelPostAction(dialogPostAction)
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(dialogPostAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSignUpDialog(dialogPostAction)
        viewCommands.afterApply(command)
    }

    /**
     * Likewise recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction
     * with the same DialogPostAction.
     */
    override fun confirmPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(dialogPostAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.confirmPostAction(dialogPostAction)
        viewCommands.afterApply(command)
    }

    /**
     * The nullable text ids and listeners are passed through as given. The command holds the
     * listener objects until it runs, so while no view is attached they stay referenced by the
     * queue.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command's fields follow the parameter order, and its apply passes them back to
        // showAlertDialogRes in that order.
        val command = ShowAlertDialogCommand(
            messageResId,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAlertDialogRes(
            messageResId,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.afterApply(command)
    }

    /**
     * This is the String-message counterpart of showAlertDialogRes. It uses
     * ShowAlertDialog1Command, which shares the showAlertDialog tag but calls showAlertDialog.
     */
    override fun showAlertDialog(
        message: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAlertDialog(
            message,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFilesCorruptedDialog()
        viewCommands.afterApply(command)
    }

    /**
     * The errorCode is stored as messageResId in ShowSimpleOkDialogCommand and handed unchanged to
     * showErrorRes.
     */
    override fun showErrorRes(errorCode: Int) {
        val command = ShowSimpleOkDialogCommand(errorCode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorRes(errorCode)
        viewCommands.afterApply(command)
    }

    /**
     * This shares the showSimpleOkDialog tag with showErrorRes; both are one-shot, so two errors
     * raised while detached both appear, in order, on attach.
     */
    override fun showError(errorMessage: String) {
        val command = ShowSimpleOkDialog1Command(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(errorMessage)
        viewCommands.afterApply(command)
    }

    /**
     * dismissAllDialogs and dismissAllPopups are one-shot. A dismissal queued while detached runs once on
     * attach, after any dialog command queued before it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissAllDialogs()
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissAllPopups()
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the loading flag, this uses the one-shot strategy, so it is not replayed to a
     * re-created view. Example: setKeepScreenOn(true) then setKeepScreenOn(false) while detached
     * delivers both calls, in that order, once on attach.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setKeepScreenOn(keepScreenOn)
        viewCommands.afterApply(command)
    }

    /**
     * performBackPressed is one-shot, while setLoading replays its latest value. A re-attached view gets
     * the last setLoading again but not a later performBackPressed.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.performBackPressed()
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list reference passed to setTimePeriodsList, and that same object is handed to the
     * view on every replay.
     */
    inner class SetTimePeriodsListCommand(
        val timePeriods: List<TimePeriod>
    ) : ViewCommand<LantatoByTimePeriodView>("setTimePeriodsList", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByTimePeriodView) {
            view.setTimePeriodsList(timePeriods)
        }
    }

    /**
     * Replayed on each attach with the most recently selected period.
     */
    inner class SetSelectedCommand(
        val period: TimePeriod
    ) : ViewCommand<LantatoByTimePeriodView>("setSelected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByTimePeriodView) {
            view.setSelected(period)
        }
    }

    /**
     * This is a one-shot command; its apply calls showPeopleByTimePeriod with the stored period.
     */
    inner class ShowPeopleByTimePeriodCommand(val period: TimePeriod) : ViewCommand<LantatoByTimePeriodView>("showPeopleByTimePeriod", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showPeopleByTimePeriod(period)
        }
    }

    /**
     * The tag setProgress differs from the method name setLoading; apply calls setLoading with the
     * stored flag.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<LantatoByTimePeriodView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.setLoading(progress)
        }
    }

    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<LantatoByTimePeriodView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Carries both the id and the group through to showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<LantatoByTimePeriodView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<LantatoByTimePeriodView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<LantatoByTimePeriodView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<LantatoByTimePeriodView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * This is one-shot; it passes the stored resource id to showMessageDialog.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<LantatoByTimePeriodView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * The DialogPostAction object is kept from the call until apply, as in the sign-up and the two
     * post-action commands below.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByTimePeriodView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByTimePeriodView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByTimePeriodView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<LantatoByTimePeriodView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) : ViewCommand<LantatoByTimePeriodView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    /**
     * The command has no fields and only triggers showFilesCorruptedDialog; each queued call runs
     * once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoByTimePeriodView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<LantatoByTimePeriodView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showErrorRes(messageResId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<LantatoByTimePeriodView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<LantatoByTimePeriodView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<LantatoByTimePeriodView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<LantatoByTimePeriodView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand : ViewCommand<LantatoByTimePeriodView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds resource ids for the message and buttons. Null button text ids and null listeners
     * reach showAlertDialogRes as null.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoByTimePeriodView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showAlertDialogRes(messageResId, positiveTextResId, positiveListener, negativeTextResId, negativeListener, cancelListener)
        }
    }

    /**
     * This has the same shape as ShowAlertDialogCommand except that the message is a String and
     * apply calls showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<LantatoByTimePeriodView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LantatoByTimePeriodView) {
            view.showAlertDialog(message, positiveTextResId, positiveListener, negativeTextResId, negativeListener, cancelListener)
        }
    }
}
