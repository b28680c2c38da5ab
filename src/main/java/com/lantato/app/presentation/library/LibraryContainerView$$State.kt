/*
 * Adapts the LibraryContainerView interface to Moxy's view-state model, so a presenter can call
 * these methods whether or not a view is attached. Each method wraps its arguments in an inner
 * ViewCommand and lets viewCommands record it according to the command's strategy. It then
 * forwards the call straight to every attached view and lets viewCommands complete the strategy. A
 * command recorded while no view is attached stays queued, and Moxy replays queued commands
 * through apply when a view attaches. Only the loading command uses AddToEndSingleStrategy and
 * stays queued after running; the rest use OneExecutionStateStrategy and are dropped once
 * delivered.
 */
package com.lantato.app.presentation.library

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself on top of MvpViewState, which supplies the views set,
 * hasNotView and viewCommands used by every method below.
 */
class `LibraryContainerView$$State` : MvpViewState<LibraryContainerView>(), LibraryContainerView {
    override fun showLibrary(config: LibraryViewConfig) {
        // Because apply is an inline scope function, the return inside it exits showLibrary
        // itself, and inside the block this refers to the new command rather than to the outer
        // state.
        this.ShowLibraryCommand(config).apply {
            // beforeApply lets the command's strategy update the queue; for
            // OneExecutionStateStrategy that appends the command even when views are present.
            viewCommands.beforeApply(this)
            // With no attached view the method leaves before afterApply, so the command stays
            // queued and is delivered once when a view attaches.
            if (hasNotView()) return
            // The views are called directly with the method's own arguments, not through the
            // command's apply, so the call here and the one in apply must pass the same values in
            // the same order.
            for(view in views) { view.showLibrary(config)}
            // afterApply completes the strategy; a one-execution command is removed here, so it is
            // not replayed on the next attach.
            viewCommands.afterApply(this)
        }
    }

    /**
     * With OneExecutionStateStrategy the config reaches views once per call: immediately if a view
     * is attached, otherwise on the next attach.
     */
    inner class ShowLibraryCommand(val config: LibraryViewConfig) : ViewCommand<LibraryContainerView>("showLibrary", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showLibrary(config) }

    override fun setLoading(progress: Boolean) {
        // Loading is recorded as SetProgressCommand, whose tag reads setProgress while its apply
        // calls setLoading.
        this.SetProgressCommand(progress).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.setLoading(progress)}
            viewCommands.afterApply(this)
        }
    }
    /**
     * AddToEndSingleStrategy drops any earlier command of this class and appends the new one, and
     * afterApply leaves it queued; calling setLoading(true) then setLoading(false) leaves one
     * command holding false, which every later attach replays.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<LibraryContainerView>("setProgress", AddToEndSingleStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.setLoading(progress) }

    override fun showMessageRes(messageId: Int) {
        this.ShowInAppNotificationCommand(messageId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showMessageRes(messageId)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Five command classes share the tag showInAppNotification; under OneExecutionStateStrategy
     * each instance is queued and removed on its own, so a shared tag does not make one replace
     * another.
     */
    inner class ShowInAppNotificationCommand(val id: Int) : ViewCommand<LibraryContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showMessageRes(id) }

    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        // The numeric id and the group are both kept in the command and passed back unchanged, in
        // that order, on replay.
        this.ShowInAppNotification1Command(id, group).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showNotificationGroup(id, group)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInAppNotification1Command(val id: Int, val group: InAppNotificationGroup) : ViewCommand<LibraryContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showNotificationGroup(id, group) }

    override fun showText(text: String) {
        // Text notifications use their own numbered command class, so a string and a resource id
        // never travel in the same command.
        this.ShowInAppNotification2Command(text).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showText(text)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<LibraryContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showText(text) }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        this.ShowInAppNotification3Command(text, group).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showNotificationWithText(text, group)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<LibraryContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showNotificationWithText(text, group) }

    override fun showInAppNotification(notification: InAppNotification) {
        // The notification object is stored as given, so a replay after reattach passes the same
        // instance that was supplied here.
        this.ShowInAppNotification4Command(notification).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showInAppNotification(notification)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<LibraryContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showInAppNotification(notification) }

    override fun showMessageDialog(messageResId: Int) {
        this.ShowMessageDialogCommand(messageResId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showMessageDialog(messageResId)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Two calls made while no view is attached queue two commands, so both dialogs are requested,
     * in call order, when a view attaches.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<LibraryContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showMessageDialog(messageResId) }

    override fun showLoginDialog(postAction: DialogPostAction) {
        this.ShowLoginDialogCommand(postAction).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showLoginDialog(postAction)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * The post action is kept under the name action and passed back to showLoginDialog on replay.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<LibraryContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showLoginDialog(action) }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is recorded with ShowSubscriptionRequiredDialogCommand, whose apply
        // calls cancelPostAction with the same action.
        this.ShowSubscriptionRequiredDialogCommand(action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.cancelPostAction(action)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<LibraryContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.cancelPostAction(action) }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        this.ShowSignUpDialogCommand(postAction).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showSignUpDialog(postAction)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<LibraryContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showSignUpDialog(action) }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is recorded with ShowSubscriptionThroughSiteCommand, whose apply calls
        // confirmPostAction with the same action.
        this.ShowSubscriptionThroughSiteCommand(action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.confirmPostAction(action)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<LibraryContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.confirmPostAction(action) }

    override fun showUnsupportedFileFormatDialog(message: String, type: String) {
        this.ShowUnsupportedFileFormatDialogCommand(message, type).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showUnsupportedFileFormatDialog(message, type)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * The message and type arguments are stored as name and extension, in that order, and apply
     * passes them back in that same order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val name: String, val extension: String) : ViewCommand<LibraryContainerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showUnsupportedFileFormatDialog(name, extension) }

    override fun showFilesCorruptedDialog() {
        this.ShowFilesCorruptedDialogCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showFilesCorruptedDialog()}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries no data, yet each call still creates a fresh instance, so two calls before a view
     * attaches replay the dialog request twice.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LibraryContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showFilesCorruptedDialog() }

    override fun showErrorRes(messageResId: Int) {
        this.ShowSimpleOkDialogCommand(messageResId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showErrorRes(messageResId)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Both error commands share the tag showSimpleOkDialog: this one carries a resource id for
     * showErrorRes, while ShowSimpleOkDialog1Command carries a String for showError.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<LibraryContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showErrorRes(messageResId) }

    override fun showError(message: String) {
        this.ShowSimpleOkDialog1Command(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showError(message)}
            viewCommands.afterApply(this)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<LibraryContainerView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showError(message) }

    override fun dismissAllDialogs() {
        // Queued like the other one-execution commands, so when a view attaches, dismissal runs
        // after any dialog commands queued earlier and before any queued later, matching call
        // order.
        this.DismissAllDialogsCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.dismissAllDialogs()}
            viewCommands.afterApply(this)
        }
    }

    inner class DismissAllDialogsCommand : ViewCommand<LibraryContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.dismissAllDialogs() }

    override fun dismissAllPopups() {
        this.DismissAllPopupsCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.dismissAllPopups()}
            viewCommands.afterApply(this)
        }
    }

    inner class DismissAllPopupsCommand : ViewCommand<LibraryContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.dismissAllPopups() }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        this.SetKeepScreenOnCommand(keepScreenOn).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.setKeepScreenOn(keepScreenOn)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the loading flag, keep-screen-on is one-execution, so a view that attaches after a
     * delivered call does not receive the flag again.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<LibraryContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.setKeepScreenOn(keepScreenOn) }

    override fun performBackPressed() {
        this.PerformBackPressedCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.performBackPressed()}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Back presses made while detached are replayed on attach, one per call.
     */
    inner class PerformBackPressedCommand : ViewCommand<LibraryContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.performBackPressed() }

    override fun showAlertDialogRes(titleResId: Int, positiveTextResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // All six arguments, including the three nullable listeners, are stored in the command;
        // while it waits in the queue it holds those listener objects.
        this.ShowAlertDialogCommand(titleResId, positiveTextResId, positiveListener, negativeTextResId,
                negativeListener, cancelListener).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showAlertDialogRes(titleResId,  positiveTextResId, positiveListener, negativeTextResId,
                    negativeListener, cancelListener)}
            viewCommands.afterApply(this)
        }
    }

    override fun showAlertDialog(title: String, positiveTextResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeTextResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // Same flow as showAlertDialogRes, but the title is a String and the command is
        // ShowAlertDialog1Command.
        this.ShowAlertDialog1Command(title, positiveTextResId, positiveListener, negativeTextResId,
                negativeListener, cancelListener).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            for(view in views) { view.showAlertDialog(title,  positiveTextResId, positiveListener, negativeTextResId,
                    negativeListener, cancelListener)}
            viewCommands.afterApply(this)
        }
    }

    /**
     * Shares the tag showAlertDialog with ShowAlertDialog1Command; the two differ only in how the
     * title is given, and each replay calls the matching view method.
     */
    inner class ShowAlertDialogCommand(val titleResId: Int, val positiveTextResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeTextResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LibraryContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showAlertDialogRes(titleResId, positiveTextResId, positiveListener, negativeTextResId, negativeListener, cancelListener) }
    inner class ShowAlertDialog1Command(val title: String, val positiveTextResId: Int?, val positiveListener: DialogInterface.OnClickListener?, val negativeTextResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LibraryContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) { override fun apply(view: LibraryContainerView) = view.showAlertDialog(title, positiveTextResId, positiveListener, negativeTextResId, negativeListener, cancelListener) }
}
