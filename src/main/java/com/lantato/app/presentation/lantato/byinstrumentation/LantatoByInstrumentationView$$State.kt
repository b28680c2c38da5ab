/*
 * Records each call made on the by-instrumentation view as a command, so the call reaches the
 * views attached now and, depending on the command's strategy, views that attach later. Each
 * override builds a command and lets its strategy update the shared viewCommands queue through
 * beforeApply. It then forwards the call to every attached view and finishes with afterApply.
 * AddToEndSingleStrategy commands keep only the newest instance of their class and are replayed on
 * each attach. OneExecutionStateStrategy commands wait in the queue only until one delivery and
 * are then dropped. The inner classes hold the arguments and replay them in apply.
 */
package com.lantato.app.presentation.lantato.byinstrumentation

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so a presenter calls this object rather than a concrete
 * view; the views set and the viewCommands queue come from MvpViewState.
 */
class `LantatoByInstrumentationView$$State` : MvpViewState<LantatoByInstrumentationView>(), LantatoByInstrumentationView {

    /**
     * Example: setState(HINT_VISIBLE) then setState(INSTRUMENT_LIST_VISIBLE) with no view attached
     * leaves only the second SetStateCommand queued, so a view that attaches later goes straight
     * to the instrument list.
     */
    override fun setState(state: LantatoByInstrumentationView.State) {
        val command = SetStateCommand(state)
        // This has to run before the view check, because it is what puts the command in the queue;
        // a call made while nothing is attached is therefore kept rather than lost.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here and afterApply is not reached, so even a
        // one-shot command stays queued until a view attaches and it is replayed.
        if (hasNotView()) return

        // Views that are already attached get the call directly, in the same order as the
        // presenter's calls.
        views.forEach { view ->
            view.setState(state)
        }

        // AddToEndSingleStrategy leaves the command in the queue here, so it is replayed on the
        // next attach; OneExecutionStateStrategy removes it, so it is never delivered twice.
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: the dialog reaches the views attached at call time, or the next view to attach,
     * and a view recreated after that does not show it again.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(action: DialogPostAction) {
        // confirmPostAction is stored as ShowSubscriptionThroughSiteCommand; its apply calls
        // confirmPostAction with the same action, so replay matches the original call.
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.confirmPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun performBackPressed() {
        // performBackPressed is one-shot: a view that attaches after delivery does not get it again.
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        // If this is queued while detached, the back press runs as soon as a view attaches, which
        // can be well after the presenter asked for it.
        if (hasNotView()) return

        views.forEach { view ->
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Five command classes share the tag showInAppNotification, but OneExecutionStateStrategy does
     * not merge by tag: two notifications issued while detached are both shown on attach, in call
     * order.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // showFilesCorruptedDialog is one-shot, unlike setLoading, whose latest flag is replayed on attach.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest list survives: setInstruments(a) then setInstruments(b) while detached
     * replays b alone. The command stores the same list reference it was given.
     */
    override fun setInstruments(instruments: List<String>) {
        val command = SetInstrumentsCommand(instruments)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInstruments(instruments)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification3Command, which replays showNotificationWithText with the
     * text and group.
     */
    override fun showNotificationWithText(notificationText: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(notificationText, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showNotificationWithText(notificationText, group)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotification2Command; each call is kept separately until delivered
     * once.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stored as SetProgressCommand. Example: setLoading(true) then setLoading(false) while
     * detached leaves only false queued, so the attaching view never shows the loader.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(action: DialogPostAction) {
        // cancelPostAction is stored as ShowSubscriptionRequiredDialogCommand, whose apply calls
        // cancelPostAction with the same action.
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.cancelPostAction(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageRes(messageResId: Int) {
        // showMessageRes is stored as ShowInAppNotificationCommand; the resource id travels in
        // that command's notificationId field.
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessageRes(messageResId)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps all three listeners until it is applied and removed, so a dialog queued
     * while no view is attached keeps them reachable until then.
     */
    override fun showAlertDialog(message: String, positiveTextResId: Int?, positiveButtonClickListener: DialogInterface.OnClickListener?, negativeTextResId: Int?, negativeButtonClickListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialog(message, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * On attach, setSelected and setInstruments replay in the order of their latest calls:
     * setSelected("x") followed by setInstruments(list) replays the list after the selection.
     */
    override fun setSelected(instrument: String) {
        val command = SetSelectedCommand(instrument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setSelected(instrument)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showAlertDialog with the String version; both are one-shot and both are
     * delivered when called one after the other.
     */
    override fun showAlertDialogRes(messageResId: Int, positiveTextResId: Int?, positiveButtonClickListener: DialogInterface.OnClickListener?, negativeTextResId: Int?, negativeButtonClickListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageResId, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showAlertDialogRes(messageResId, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showLoginDialog(action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is replayed: true then false while detached means the attaching view
     * only receives false.
     */
    override fun setInstrumentProgress(progress: Boolean) {
        val command = SetInstrumentProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setInstrumentProgress(progress)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllDialogs() {
        // One-shot, and it does not remove dialog commands queued before it. If showError and then
        // dismissAllDialogs are queued while detached, on attach the dialog is shown and then
        // dismissed.
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showSignUpDialog(action)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorRes(errorResId: Int) {
        // showErrorRes is stored as ShowSimpleOkDialogCommand and showError as
        // ShowSimpleOkDialog1Command; they share a tag but are queued and delivered independently.
        val command = ShowSimpleOkDialogCommand(errorResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showErrorRes(errorResId)
        }

        viewCommands.afterApply(command)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // Unlike setLoading this flag is one-shot: a view created after delivery does not get the
        // last value replayed and keeps whatever it has until the next call.
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        // One-shot: a view that attaches later does not get the dismissal again.
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowSimpleOkDialog1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Recorded as ShowInAppNotification4Command, carrying the whole notification object until
        // it is delivered.
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    override fun showWorksByInstrument(instrument: String) {
        // One-shot, matching the annotation on the interface method: a call made while detached
        // opens the works for that instrument on attach, and a later reattach does not open it
        // again.
        val command = ShowWorksByInstrumentCommand(instrument)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { view ->
            view.showWorksByInstrument(instrument)
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy here makes setInstruments replayable; changing it alters what a
     * recreated view shows.
     */
    inner class SetInstrumentsCommand(
            val instruments: List<String>
    ) : ViewCommand<LantatoByInstrumentationView>("setInstruments", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setInstruments(instruments)
        }

    }

    /**
     * The strategy here must match the method's OneExecutionStateStrategy annotation, or the works
     * screen would reopen on every attach.
     */
    inner class ShowWorksByInstrumentCommand(
            val instrument: String
    ) : ViewCommand<LantatoByInstrumentationView>("showWorksByInstrument", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showWorksByInstrument(instrument)
        }

    }

    inner class SetSelectedCommand(
            val instrument: String
    ) : ViewCommand<LantatoByInstrumentationView>("setSelected", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setSelected(instrument)
        }

    }

    inner class SetInstrumentProgressCommand(
            val progress: Boolean
    ) : ViewCommand<LantatoByInstrumentationView>("setInstrumentProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setInstrumentProgress(progress)
        }

    }

    /**
     * A queued instance is replaced by any newer SetStateCommand, so at most one state is queued
     * for replay.
     */
    inner class SetStateCommand(
            val state: LantatoByInstrumentationView.State
    ) : ViewCommand<LantatoByInstrumentationView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setState(state)
        }

    }

    /**
     * Replays setLoading although its tag is setProgress; queueing depends only on this class and
     * its strategy.
     */
    inner class SetProgressCommand(val progress: Boolean) : ViewCommand<LantatoByInstrumentationView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setLoading(progress)
        }

    }

    /**
     * notificationId is passed to showMessageRes, so it holds a message resource id, not a
     * notification id.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<LantatoByInstrumentationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showMessageRes(notificationId)
        }

    }

    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<LantatoByInstrumentationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showNotificationGroup(notificationId, group)
        }

    }

    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<LantatoByInstrumentationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showText(message)
        }

    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) : ViewCommand<LantatoByInstrumentationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showNotificationWithText(message, group)
        }

    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<LantatoByInstrumentationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showInAppNotification(notification)
        }

    }

    /**
     * This calls showMessageDialog with the resource id; it is delivered once.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<LantatoByInstrumentationView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showMessageDialog(messageResId)
        }

    }

    /**
     * This calls showLoginDialog with the given action, once.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByInstrumentationView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showLoginDialog(action)
        }

    }

    /**
     * apply calls cancelPostAction, so this command replays that method under the tag
     * showSubscriptionRequiredDialog.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByInstrumentationView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.cancelPostAction(action)
        }

    }

    /**
     * This calls showSignUpDialog with the given action, once.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) : ViewCommand<LantatoByInstrumentationView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showSignUpDialog(action)
        }

    }

    /**
     * apply calls confirmPostAction; the tag showSubscriptionThroughSite is only a label.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) : ViewCommand<LantatoByInstrumentationView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.confirmPostAction(action)
        }

    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<LantatoByInstrumentationView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

    }

    /**
     * This takes no arguments and calls showFilesCorruptedDialog once.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoByInstrumentationView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showFilesCorruptedDialog()
        }

    }

    /**
     * Replays showErrorRes with messageResId, which holds the error resource id passed in.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<LantatoByInstrumentationView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showErrorRes(messageResId)
        }

    }

    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<LantatoByInstrumentationView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showError(message)
        }

    }

    /**
     * This calls dismissAllDialogs once.
     */
    inner class DismissAllDialogsCommand : ViewCommand<LantatoByInstrumentationView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.dismissAllDialogs()
        }

    }

    /**
     * This calls dismissAllPopups once.
     */
    inner class DismissAllPopupsCommand : ViewCommand<LantatoByInstrumentationView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.dismissAllPopups()
        }

    }

    /**
     * One-shot, so the keep-screen-on value is not restored when a new view attaches.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<LantatoByInstrumentationView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.setKeepScreenOn(keepScreenOn)
        }

    }

    /**
     * This takes no arguments and calls performBackPressed once.
     */
    inner class PerformBackPressedCommand : ViewCommand<LantatoByInstrumentationView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.performBackPressed()
        }

    }

    /**
     * Replays showAlertDialogRes with the resource id and the same listener objects it was built
     * with.
     */
    inner class ShowAlertDialogCommand(val messageResId: Int, val positiveTextResId: Int?, val positiveButtonClickListener: DialogInterface.OnClickListener?, val negativeTextResId: Int?, val negativeButtonClickListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LantatoByInstrumentationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showAlertDialogRes(messageResId, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        }

    }

    /**
     * Replays the String variant, showAlertDialog; the listeners stay referenced until it is
     * applied.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveTextResId: Int?, val positiveButtonClickListener: DialogInterface.OnClickListener?, val negativeTextResId: Int?, val negativeButtonClickListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?) : ViewCommand<LantatoByInstrumentationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LantatoByInstrumentationView) {
            view.showAlertDialog(message, positiveTextResId, positiveButtonClickListener, negativeTextResId, negativeButtonClickListener, cancelListener)
        }

    }

}
