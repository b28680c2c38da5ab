/*
 * Sits between a presenter and the pencil configuration popup views. Every PencilConfigView call
 * becomes a ViewCommand that goes through the same steps: it is registered in viewCommands with
 * beforeApply, delivered to each attached view, and then finalised with afterApply. The pencil
 * config, the highlighter config and the loading flag use AddToEndSingleStrategy, so only the
 * newest command of each of those classes stays queued, and a view that attaches later is restored
 * from them. Every other call uses OneExecutionStateStrategy: it waits in the queue while no view
 * is attached and is removed once it has run. Returning before afterApply is what leaves a command
 * pending, so the order of these steps must be kept.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pencil

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command and forwards it to the attached views,
 * so that it can be replayed according to its state strategy.
 */
class `PencilConfigView$$State` : MvpViewState<PencilConfigView>(), PencilConfigView {

    /**
     * Highlighter settings are held in UpdateView1Command. Suppose two calls arrive while no view
     * is attached, first with config A and then with config B. Only B remains queued, and B is
     * what the next attached view receives.
     */
    override fun updateHighlighterConfig(config: HighlighterAnnotationConfig) {
        val command = UpdateView1Command(config)
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped. The command stays in viewCommands until a
        // view attaches and it is replayed there.
        if (hasNotView()) return

        views.forEach { it.updateHighlighterConfig(config) }
        viewCommands.afterApply(command)
    }

    /**
     * UpdateViewCommand shares the "updateView" tag with the highlighter command but is a separate
     * class. Under AddToEndSingleStrategy a pencil update therefore does not evict a queued
     * highlighter update, and the reverse also holds.
     */
    override fun updatePencilConfig(config: PencilAnnotationConfig) {
        val command = UpdateViewCommand(config)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updatePencilConfig(config) }
        viewCommands.afterApply(command)
    }

    /**
     * fileName and fileType are captured in the command, so a view that attaches later gets the
     * same pair in the same order.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileType: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showUnsupportedFileFormatDialog(fileName, fileType) }
        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand. That command's apply
     * calls confirmPostAction again, so a replay reaches the same view method with the same
     * action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Back press is one-shot. If no view is attached, it is held and performed on the next
     * attachment only, not on every later one.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(command)
    }

    /**
     * The five notification calls share the "showInAppNotification" tag, but each has its own
     * command class and view method. Queued ones are replayed one by one in the order they were
     * called.
     */
    override fun showNotificationGroup(id: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(id, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationGroup(id, group) }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showText(text) }
        viewCommands.afterApply(command)
    }

    /**
     * Loading is the third sticky value beside the two configs. setLoading(true) followed by
     * setLoading(false) while detached leaves a single SetProgressCommand(false), so an attaching
     * view is not left showing progress.
     */
    override fun setLoading(progress: Boolean) {
        val command = SetProgressCommand(progress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setLoading(progress) }
        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is queued as ShowSubscriptionRequiredDialogCommand. The action object is
     * held by reference until that command has been applied and removed.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed on unchecked; the view decides what an id means.
     */
    override fun showMessageRes(id: Int) {
        val command = ShowInAppNotificationCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageRes(id) }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageDialog(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * All six arguments, including the nullable listeners, are captured in
     * ShowAlertDialog1Command. A dialog requested while detached is therefore shown later with the
     * same callbacks. Null button ids and listeners are passed through as given.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the resource-id form of the alert. Its command class, ShowAlertDialogCommand, is
     * separate from the text form's, although both use the "showAlertDialog" tag.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Dismissal is queued like the dialogs, so call order is kept during replay. For example,
     * showMessageDialog followed by dismissAllDialogs while detached replays the dialog first and
     * then the dismissal.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(command)
    }

    /**
     * Despite holding a flag, this call uses the one-shot strategy. A view that attaches after the
     * command has already run does not receive the value again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setKeepScreenOn(keepScreenOn) }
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
     * showError and showErrorRes share the "showSimpleOkDialog" tag through two distinct command
     * classes. A queued text error and a queued resource error therefore both run.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(message) }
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
     * Replays a pencil config. With AddToEndSingleStrategy, at most one instance of this class is
     * queued at any time, and it is the latest one.
     */
    inner class UpdateViewCommand(val config: PencilAnnotationConfig) :
        ViewCommand<PencilConfigView>("updateView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.updatePencilConfig(config)
        }
    }

    /**
     * Replays a highlighter config through updateHighlighterConfig. It is kept apart from
     * UpdateViewCommand because the strategy compares classes.
     */
    inner class UpdateView1Command(val config: HighlighterAnnotationConfig) :
        ViewCommand<PencilConfigView>("updateView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.updateHighlighterConfig(config)
        }
    }

    /**
     * Carries the flag given to setLoading. The tag reads "setProgress", but apply calls
     * setLoading.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<PencilConfigView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.setLoading(progress)
        }
    }

    /**
     * The one-shot strategy removes this command after it runs, so a reattached view does not show
     * the message twice.
     */
    inner class ShowInAppNotificationCommand(val id: Int) :
        ViewCommand<PencilConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showMessageRes(id)
        }
    }

    inner class ShowInAppNotification1Command(val id: Int, val group: InAppNotificationGroup) :
        ViewCommand<PencilConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showNotificationGroup(id, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<PencilConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(val text: String, val group: InAppNotificationGroup) :
        ViewCommand<PencilConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<PencilConfigView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<PencilConfigView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<PencilConfigView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag and class name mention a subscription dialog, but apply calls cancelPostAction. A
     * replay follows apply.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<PencilConfigView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<PencilConfigView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The tag and class name mention the site, but apply calls confirmPostAction with the captured
     * action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<PencilConfigView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * The two strings are kept in constructor order and handed back in that order, so swapping
     * them here would swap them on screen.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val fileType: String
    ) :
        ViewCommand<PencilConfigView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<PencilConfigView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<PencilConfigView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showErrorRes(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<PencilConfigView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showError(message)
        }
    }

    /**
     * Has no fields. Each queued instance triggers one dismissAllDialogs call on the view it is
     * applied to.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<PencilConfigView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<PencilConfigView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Holds the flag for a single delivery only. Because the strategy is one-shot, a later
     * attachment does not restore it.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<PencilConfigView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<PencilConfigView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PencilConfigView) {
            view.performBackPressed()
        }
    }

    /**
     * Keeps the listener references alive until the command has been applied. After that, the
     * one-shot strategy drops it from the queue.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<PencilConfigView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * This text variant mirrors ShowAlertDialogCommand field for field. apply maps each field to
     * the parameter of the same name in showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<PencilConfigView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: PencilConfigView) {
            view.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }
}
