/*
 * Stands between a presenter and HomeContainerView: the presenter calls these methods, and each
 * call becomes a ViewCommand that carries its arguments. viewCommands holds the one queue that
 * every method shares, and the strategy class named in each command decides what stays in it.
 * Views attached at call time are called at once. A view attached later has the queued commands
 * replayed through their apply methods, in queue order. Method names and command class names often
 * differ, so find a command by the view method its apply calls.
 */
package com.lantato.app.presentation.home

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each method records a command, forwards the call to every attached view, and keeps the command
 * queued for views attached later according to the command's strategy. All methods follow the same
 * order as the first one below.
 */
class `HomeContainerView$$State` : MvpViewState<HomeContainerView>(), HomeContainerView {

    override fun showUnsupportedFileFormatDialog(title: String, text: String) {
        // The arguments are captured here, so a replay on a later view uses the title and text
        // from this call.
        val command = ShowUnsupportedFileFormatDialogCommand(title, text)
        // beforeApply must come before the hasNotView check so the command is queued even while no
        // view is attached; it is replayed when one attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until some view
        // receives it.
        if (hasNotView()) return

        for (view in views) {
            // If a view's method throws, the exception leaves this method before afterApply, so
            // the command stays queued and can be replayed on a later attach.
            view.showUnsupportedFileFormatDialog(title, text)
        }
        // Runs once, after every attached view was called, and never when none is attached. For
        // OneExecutionStateStrategy it removes the command from the queue, so delivered calls are
        // not replayed.
        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        // confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand with the tag
        // "showSubscriptionThroughSite", so search by the apply call when renaming either side.
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // The command has no fields, but each call makes a new instance: two calls while detached
        // queue two commands, and the attaching view gets performBackPressed twice.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // A back press requested while no view is attached is performed when the next view
            // attaches.
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(resIdMessage: Int, notificationGroup: InAppNotificationGroup) {
        // showNotificationGroup is recorded as ShowInAppNotification1Command, which keeps both the
        // resource id and the group for replay.
        val command = ShowInAppNotification1Command(resIdMessage, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(resIdMessage, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // Each call queues its own instance, so three calls while detached give three
        // showFilesCorruptedDialog calls on the next view.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, notificationGroup: InAppNotificationGroup) {
        // Recorded as ShowInAppNotification3Command, which replays showNotificationWithText with
        // the same message and group.
        val command = ShowInAppNotification3Command(message, notificationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(message, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // Recorded as ShowInAppNotification2Command. An empty message is queued and forwarded like
        // any other, because nothing here checks it.
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }
        viewCommands.afterApply(command)
    }

    override fun setLoading(visible: Boolean) {
        // Of the commands here, only setProgress keeps its state across re-attaches; the rest are
        // one-shot.
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(visible)
        }
        // Worked case: after setLoading(true) is delivered the command stays queued, so a view
        // that detaches and re-attaches gets setLoading(true) again until a later
        // setLoading(false) takes its place.
        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        // cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the same postAction.
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(postAction)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageRes(resIdMessage: Int) {
        // showMessageRes is recorded as ShowInAppNotificationCommand, the one notification command
        // without a number suffix.
        val command = ShowInAppNotificationCommand(resIdMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageRes(resIdMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(resIdMessage: Int) {
        // A message id requested while detached is passed to showMessageDialog on the next attach,
        // and the command is then removed.
        val command = ShowMessageDialogCommand(resIdMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(resIdMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(
        message: String,
        resIdPositiveButton: Int?,
        okListener: DialogInterface.OnClickListener?,
        resIdNegativeButton: Int?,
        cancelListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnCancelListener?
    ) {
        // The command holds the listeners, so while no view is attached they stay referenced from
        // the queue until delivery.
        val command = ShowAlertDialog1Command(
            message,
            resIdPositiveButton,
            okListener,
            resIdNegativeButton,
            cancelListener,
            dismissListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Every attached view receives the same listener objects, so with two views both calls
        // hold identical listener references.
        for (view in views) {
            view.showAlertDialog(
                message,
                resIdPositiveButton,
                okListener,
                resIdNegativeButton,
                cancelListener,
                dismissListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        resIdMessage: Int,
        resIdPositiveButton: Int?,
        okListener: DialogInterface.OnClickListener?,
        resIdNegativeButton: Int?,
        cancelListener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnCancelListener?
    ) {
        // showAlertDialogRes uses ShowAlertDialogCommand, while showAlertDialog uses
        // ShowAlertDialog1Command, so the suffix marks the text variant.
        val command = ShowAlertDialogCommand(
            resIdMessage,
            resIdPositiveButton,
            okListener,
            resIdNegativeButton,
            cancelListener,
            dismissListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialogRes(
                resIdMessage,
                resIdPositiveButton,
                okListener,
                resIdNegativeButton,
                cancelListener,
                dismissListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(postAction: DialogPostAction) {
        // Recorded as ShowLoginDialogCommand. The same postAction object is kept and handed to
        // showLoginDialog on replay.
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(postAction)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // With no view attached this is queued behind any dialog commands queued earlier, so the
        // next view shows those and then dismisses them.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        // Recorded as ShowSignUpDialogCommand with the tag "showSignUpDialog", and postAction is
        // kept for replay.
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(postAction)
        }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(resIdMessage: Int) {
        // showErrorRes is recorded as ShowSimpleOkDialogCommand, while showError is recorded as
        // ShowSimpleOkDialog1Command.
        val command = ShowSimpleOkDialogCommand(resIdMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showErrorRes(resIdMessage)
        }
        viewCommands.afterApply(command)
    }

    override fun showSearchFragment() {
        // While detached each request queues its own command, so the next attaching view calls
        // showSearchFragment once per request made meanwhile.
        val command = ShowSearchFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSearchFragment()
        }
        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Worked case: calling with true and then false while detached queues both commands, so
        // the next view receives setKeepScreenOn(true) and then setKeepScreenOn(false), and the
        // last value it gets is false.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // A dismissal requested while detached runs on the next view after every command queued
        // before it, in call order.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        // The message string stays referenced by ShowSimpleOkDialog1Command until the command is
        // delivered.
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Recorded as ShowInAppNotification4Command, the only notification command that carries an
        // InAppNotification.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The strategy matches the interface's annotation; keep both in step if showSearchFragment
     * should be replayed differently.
     */
    inner class ShowSearchFragmentCommand :
        ViewCommand<HomeContainerView>("showSearchFragment", OneExecutionStateStrategy::class.java) {
        /**
         * apply runs only when a queued command is replayed to an attaching view. Live calls go
         * through the methods above instead.
         */
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showSearchFragment()
        }
    }

    /**
     * AddToEndSingleStrategy drops any queued command tagged "setProgress" and appends this one,
     * so a re-attached view gets only the latest visibility. afterApply leaves it queued.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<HomeContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the visible value captured when setLoading was called, not any later one.
         */
        override fun apply(mvpView: HomeContainerView) {
            mvpView.setLoading(visible)
        }
    }

    /**
     * Five command classes share the tag "showInAppNotification". Under OneExecutionStateStrategy
     * this is harmless because removal is by instance. A tag-based strategy would make the
     * overloads replace one another.
     */
    inner class ShowInAppNotificationCommand(
        val resIdMessage: Int
    ) : ViewCommand<HomeContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showMessageRes(resIdMessage)
        }
    }

    /**
     * As a Kotlin inner class, each command instance also keeps a reference to this state object.
     */
    inner class ShowInAppNotification1Command(
        val resIdMessage: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<HomeContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showNotificationGroup(resIdMessage, notificationGroup)
        }
    }

    /**
     * Holds the text that apply passes to showText.
     */
    inner class ShowInAppNotification2Command(
        val message: String
    ) : ViewCommand<HomeContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showText(message)
        }
    }

    /**
     * Holds the text and the group that apply passes to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val message: String,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<HomeContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showNotificationWithText(message, notificationGroup)
        }
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<HomeContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showInAppNotification(notification)
        }
    }

    /**
     * Holds the resource id for showMessageDialog, and replays it unchanged.
     */
    inner class ShowMessageDialogCommand(
        val resIdMessage: Int
    ) : ViewCommand<HomeContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showMessageDialog(resIdMessage)
        }
    }

    inner class ShowLoginDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<HomeContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showLoginDialog(postAction)
        }
    }

    /**
     * The tag names a subscription-required dialog, but apply calls cancelPostAction. Keep the
     * method and this command together when renaming.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<HomeContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.cancelPostAction(postAction)
        }
    }

    inner class ShowSignUpDialogCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<HomeContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showSignUpDialog(postAction)
        }
    }

    /**
     * The tag mentions subscription through the site, but apply calls confirmPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val postAction: DialogPostAction
    ) : ViewCommand<HomeContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.confirmPostAction(postAction)
        }
    }

    /**
     * Carries the title and text, in that order, to showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val text: String
    ) : ViewCommand<HomeContainerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showUnsupportedFileFormatDialog(title, text)
        }
    }

    /**
     * Has no fields, so separate calls queue separate instances that replay identically.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<HomeContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the tag "showSimpleOkDialog" with ShowSimpleOkDialog1Command. This is only harmless
     * while both stay one-shot.
     */
    inner class ShowSimpleOkDialogCommand(
        val resIdMessage: Int
    ) : ViewCommand<HomeContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showErrorRes(resIdMessage)
        }
    }

    /**
     * Text counterpart of ShowSimpleOkDialogCommand, and it replays showError with the stored
     * message.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<HomeContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showError(message)
        }
    }

    /**
     * Has no fields. On replay it runs at its queue position, after every command queued before
     * it.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<HomeContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.dismissAllDialogs()
        }
    }

    /**
     * Has no fields. Each queued instance replays one dismissAllPopups call.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<HomeContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.dismissAllPopups()
        }
    }

    /**
     * One-shot although it sets a lasting flag: a view attached after delivery never receives
     * keepScreenOn again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<HomeContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Each queued instance replays exactly one performBackPressed call.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<HomeContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.performBackPressed()
        }
    }

    /**
     * Shares the tag "showAlertDialog" with ShowAlertDialog1Command. The nullable button ids and
     * listeners are passed through unchanged, including null.
     */
    inner class ShowAlertDialogCommand(
        val resIdMessage: Int,
        val resIdPositiveButton: Int?,
        val okListener: DialogInterface.OnClickListener?,
        val resIdNegativeButton: Int?,
        val cancelListener: DialogInterface.OnClickListener?,
        val dismissListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HomeContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showAlertDialogRes(
                resIdMessage,
                resIdPositiveButton,
                okListener,
                resIdNegativeButton,
                cancelListener,
                dismissListener
            )
        }
    }

    /**
     * Text counterpart of ShowAlertDialogCommand. apply passes the message and all five nullable
     * values to showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val resIdPositiveButton: Int?,
        val okListener: DialogInterface.OnClickListener?,
        val resIdNegativeButton: Int?,
        val cancelListener: DialogInterface.OnClickListener?,
        val dismissListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<HomeContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: HomeContainerView) {
            mvpView.showAlertDialog(
                message,
                resIdPositiveButton,
                okListener,
                resIdNegativeButton,
                cancelListener,
                dismissListener
            )
        }
    }
}
