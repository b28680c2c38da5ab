/*
 * Buffers and forwards every PageSettingsView call for a presenter, so calls made while no view is
 * attached are kept and delivered later. Each override wraps its arguments in a matching
 * ViewCommand and registers it with the inherited viewCommands queue. If no view is attached it
 * stops there; otherwise it calls the same method on every attached view and then reports delivery
 * back to the queue. The page-layout setters use AddToEndSingleStrategy, so the latest value is
 * kept. The notification, dialog, dismiss, keep-screen-on and back-press calls use
 * OneExecutionStateStrategy, so each is delivered once.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call this object in place of a real view; views and viewCommands are inherited from
 * MvpViewState and shared by every command below.
 */
class `PageSettingsView$$State` : MvpViewState<PageSettingsView>(), PageSettingsView {
    /**
     * Under AddToEndSingleStrategy a new command removes any queued command of the same class
     * before it is added. For example, setPortraitMode(A) then setPortraitMode(B) while detached
     * leaves only B to replay.
     */
    inner class UpdatePortraitModeCommand(val mode: PortraitViewerMode) : ViewCommand<PageSettingsView>("updatePortraitMode",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setPortraitMode(mode)
        }
    }

    /**
     * Every override in this class follows the same four steps in the same order: create command,
     * beforeApply, stop if detached, forward to views, then afterApply.
     */
    override fun setPortraitMode(portraitMode: PortraitViewerMode) {
        val command = UpdatePortraitModeCommand(portraitMode)
        // Registering before the attach check is what lets a call made with no view attached still
        // reach the next view that attaches.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued exactly as the strategy
        // left it.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached at once, and each one receives the same arguments.
        views.forEach { it.setPortraitMode(portraitMode) }

        // Lets the strategy react to delivery; the one-shot strategy drops the command here, while
        // AddToEndSingleStrategy keeps it so a re-attached view gets the latest value.
        viewCommands.afterApply(command)
    }

    /**
     * A separate class from the landscape animation command, although both carry an AnimationMode,
     * so the two settings never replace each other in the queue.
     */
    inner class UpdatePortraitAnimationCommand(val animation: AnimationMode) : ViewCommand<PageSettingsView>("updatePortraitAnimation",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setPortraitAnimation(animation)
        }
    }

    override fun setPortraitAnimation(mode: AnimationMode) {
        val command = UpdatePortraitAnimationCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setPortraitAnimation(mode) }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest landscape mode, independent of the portrait mode entry.
     */
    inner class UpdateLandscapeModeCommand(val mode: LandscapeViewerMode) : ViewCommand<PageSettingsView>("updateLandscapeMode",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setLandscapeMode(mode)
        }
    }

    override fun setLandscapeMode(pdfViewMode: LandscapeViewerMode) {
        val command = UpdateLandscapeModeCommand(pdfViewMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setLandscapeMode(pdfViewMode) }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces only an earlier landscape animation entry and leaves the portrait one in place.
     */
    inner class UpdateLandscapeAnimationCommand(val animation: AnimationMode) : ViewCommand<PageSettingsView>("updateLandscapeAnimation",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setLandscapeAnimation(animation)
        }
    }

    override fun setLandscapeAnimation(mode: AnimationMode) {
        val command = UpdateLandscapeAnimationCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setLandscapeAnimation(mode) }

        viewCommands.afterApply(command)
    }

    /**
     * Last value wins: calling true then false while detached replays only false.
     */
    inner class UpdateFirstPageRightCommand(val firstPageRight: Boolean) : ViewCommand<PageSettingsView>("updateFirstPageRight",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setFirstPageRight(firstPageRight)
        }
    }

    override fun setFirstPageRight(firstPageRight: Boolean) {
        val command = UpdateFirstPageRightCommand(firstPageRight)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setFirstPageRight(firstPageRight) }

        viewCommands.afterApply(command)
    }

    /**
     * The flag is replayed to any view that attaches later, not only to views attached at call
     * time.
     */
    inner class UpdatePageNumbersEnabledCommand(val pageNumbersEnabled: Boolean) : ViewCommand<PageSettingsView>("updatePageNumbersEnabled",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.setPageNumbersEnabled(pageNumbersEnabled)
        }
    }

    override fun setPageNumbersEnabled(pageNumbersEnabled: Boolean) {
        val command = UpdatePageNumbersEnabledCommand(pageNumbersEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setPageNumbersEnabled(pageNumbersEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag is "setProgress" while the view method is setLoading. With AddToEndSingleStrategy,
     * calling true then false while detached replays only false, so a newly attached view does not
     * start with a stale loading state.
     */
    inner class SetProgressCommand(val inProgress: Boolean) : ViewCommand<PageSettingsView>("setProgress",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: every call is queued separately with no deduplication, and the entry is removed
     * once afterApply runs after delivery.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) : ViewCommand<PageSettingsView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showMessageRes(notificationId)
        }
    }

    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageRes(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * Five command classes share the tag "showInAppNotification". Because this strategy does not
     * merge entries, each queued notification is still delivered once, in call order.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int, val group: InAppNotificationGroup) : ViewCommand<PageSettingsView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * Carries raw text, whereas showMessageRes carries an Int id.
     */
    inner class ShowInAppNotification2Command(val text: String) : ViewCommand<PageSettingsView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * Pairs the text with an InAppNotificationGroup and forwards both unchanged to
     * showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) : ViewCommand<PageSettingsView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * Holds the InAppNotification object itself until it is delivered.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<PageSettingsView>("showInAppNotification",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showInAppNotification(notification)
        }
    }

    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showInAppNotification(notification) }

        viewCommands.afterApply(command)
    }

    /**
     * Queued once per call. Two calls made while detached show two dialogs in turn when a view
     * attaches.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int) : ViewCommand<PageSettingsView>("showMessageDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showMessageDialog(messageResId)
        }
    }

    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageDialog(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * Replays showLoginDialog with the postAction instance captured when the call was made.
     */
    inner class ShowLoginDialogCommand(val postAction: DialogPostAction) : ViewCommand<PageSettingsView>("showLoginDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * The same postAction instance is passed to every attached view.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showLoginDialog(postAction) }

        viewCommands.afterApply(command)
    }

    /**
     * Although tagged "showSubscriptionRequiredDialog", apply forwards to cancelPostAction with
     * the captured postAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) : ViewCommand<PageSettingsView>("showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.cancelPostAction(postAction)
        }
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.cancelPostAction(postAction) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a sign-up request made while detached is shown on the next attach and then
     * removed.
     */
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) : ViewCommand<PageSettingsView>("showSignUpDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showSignUpDialog(postAction)
        }
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showSignUpDialog(postAction) }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged "showSubscriptionThroughSite", but apply forwards to confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) : ViewCommand<PageSettingsView>("showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.confirmPostAction(postAction)
        }
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.confirmPostAction(postAction) }

        viewCommands.afterApply(command)
    }

    /**
     * Captures both strings at call time, so later changes to the caller's data do not affect the
     * dialog that is replayed.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<PageSettingsView>("showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }

        viewCommands.afterApply(command)
    }

    /**
     * This command captures no arguments. Each showFilesCorruptedDialog call made while detached still queues
     * its own entry.
     */
    inner class ShowFilesCorruptedDialogCommand() : ViewCommand<PageSettingsView>("showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * Tagged "showSimpleOkDialog", while apply forwards to showErrorRes with a resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) : ViewCommand<PageSettingsView>("showSimpleOkDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showErrorRes(messageResId)
        }
    }

    override fun showErrorRes(messageResId: Int) {
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorRes(messageResId) }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "showSimpleOkDialog" tag with the resource-id variant but forwards a String to
     * showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<PageSettingsView>("showSimpleOkDialog",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * dismissAllDialogs and dismissAllPopups are separate one-shot commands with different tags, so each is
     * queued and replayed independently.
     */
    inner class DismissAllDialogsCommand() : ViewCommand<PageSettingsView>("dismissAllDialogs",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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

    inner class DismissAllPopupsCommand() : ViewCommand<PageSettingsView>("dismissAllPopups",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Like every one-shot here, a call made while detached is replayed once on the next attach.
     */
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
     * Unlike the layout setters, this is one-shot. After delivery it is removed, so a view that
     * attaches later does not get the keep-screen-on value replayed.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) : ViewCommand<PageSettingsView>("setKeepScreenOn",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * performBackPressed is applied at most once. If no view is attached, it runs on the next attach in
     * its queued position.
     */
    inner class PerformBackPressedCommand() : ViewCommand<PageSettingsView>("performBackPressed",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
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
     * Button ids and listeners may be null. The listener objects stay referenced by the queued
     * command until it is delivered, so while detached they outlive the call that created them.
     */
    inner class ShowAlertDialogCommand(val messageResId: Int, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?,
                                       val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<PageSettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    override fun showAlertDialogRes(messageResId: Int, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?,
                                    negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

    /**
     * Same parameters as ShowAlertDialogCommand except for a String message, and both share the
     * "showAlertDialog" tag.
     */
    inner class ShowAlertDialog1Command(val message: String, val positiveButtonResId: Int?, val positiveListener: DialogInterface.OnClickListener?,
                                        val negativeButtonResId: Int?, val negativeListener: DialogInterface.OnClickListener?, val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<PageSettingsView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PageSettingsView) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * All six arguments, nulls included, pass through unchanged to every attached view.
     */
    override fun showAlertDialog(message: String, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?,
                                 negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }

        viewCommands.afterApply(command)
    }

}
