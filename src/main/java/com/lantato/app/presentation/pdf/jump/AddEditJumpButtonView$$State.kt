/*
 * Records each call the presenter makes on the jump-button editing view as a command object and
 * forwards it to the views that are attached, so a view that attaches later can be brought up to
 * date. Each interface method follows the same path: build a command, pass it to
 * viewCommands.beforeApply so its strategy can file it, stop there if no view is attached, call
 * the same method on every attached view, then call afterApply. The inner command classes hold the
 * arguments and call the matching view method from apply when the stored state is replayed.
 * One-execution commands run once and are then dropped, while add-to-end-single commands replace
 * any earlier command of the same class and stay for replay.
 */
package com.lantato.app.presentation.pdf.jump

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.pdf.jump.popup.JumpButtonType
import com.lantato.core.docview.Page
import com.lantato.data.db.JumpButton
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls these methods in place of the real
 * view; this state, not the presenter, decides when and how often a view receives each call.
 */
class `AddEditJumpButtonView$$State` : MvpViewState<AddEditJumpButtonView>(), AddEditJumpButtonView {

    /**
     * A dialog request that survives detachment: under the one-execution strategy it waits in the
     * queue until a view attaches and is then shown there once.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileType: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileType)
        // Must come before the attachment check so the command is stored even when no view is
        // present; without it, calls made while the screen has no view would be lost.
        viewCommands.beforeApply(command)
        // With no view attached the method ends here and afterApply is never reached, so a
        // one-execution command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        // The call goes straight to each attached view, not through the command's apply; apply is
        // only used when stored commands are replayed.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }
        // Runs only after every view has handled the call; for a one-execution command this
        // removes it from the queue so it is not replayed, while add-to-end-single commands are
        // left in place.
        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end-single: if this is called with list A and then list B before a view attaches, A
     * is removed and only B is queued, so the view is restored with the latest target buttons
     * alone.
     */
    override fun updateTargetButtons(items: List<JumpButton>) {
        val command = UpdateTargetButtonsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateTargetButtons(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Builds a ShowSubscriptionThroughSiteCommand; its apply calls confirmPostAction with the same
     * action, so a replay reaches this same view method despite the different command name.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached, the back press is queued and performed once as soon as a view
     * attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Source and target lists use separate command classes, and replacement compares classes, so
     * storing a new source list never removes the queued target list.
     */
    override fun updateSourceButtons(items: List<JumpButton>) {
        val command = UpdateSourceButtonsCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateSourceButtons(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All five notification commands share the tag showInAppNotification but are distinct classes
     * calling different view methods; the one-execution strategy does not merge them, so each call
     * is delivered once.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(notificationId, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * pageSize is stored in the command field named position and passed back unchanged on replay;
     * only the newest call of this kind survives in the queue.
     */
    override fun moveTargetButtonPage(page: Page, pageSize: Int, jumpButtons: List<BaseAnnotation>) {
        val command = MoveTargetButtonPageCommand(page, pageSize, jumpButtons)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveTargetButtonPage(page, pageSize, jumpButtons)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Text and group travel together in ShowInAppNotification3Command and reach
     * showNotificationWithText once.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the newest value is kept: calling setLoading(true) and then setLoading(false) while
     * detached leaves just the false command, so an attaching view receives setLoading(false)
     * only.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(inProgress)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Wraps the action in ShowSubscriptionRequiredDialogCommand, whose apply calls
     * cancelPostAction.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The integer is carried as notificationId in ShowInAppNotificationCommand and handed back to
     * showMessageRes when applied.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    override fun moveSourceButtonPage(page: Page, pageSize: Int, jumpButtons: List<BaseAnnotation>) {
        val command = MoveSourceButtonPageCommand(page, pageSize, jumpButtons)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.moveSourceButtonPage(page, pageSize, jumpButtons)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The listener objects are held by the queued command until it is applied, so while no view is
     * attached they, and whatever they reference, stay reachable from this state.
     */
    override fun showAlertDialog(
        message: String,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the showAlertDialog tag with the text variant but uses its own class,
     * ShowAlertDialogCommand, which carries a message resource id instead of a string.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The popup at the given point is shown once; the later updateNavPopup uses add-to-end-single,
     * so its newest type and button are replayed on attach while this show request is not kept.
     */
    override fun showNavPopup(type: JumpButtonType, button: JumpButton, point: Point) {
        val command = ShowNavPopupCommand(type, button, point)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNavPopup(type, button, point)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queued commands replay in call order, so a dialog command queued earlier while detached is
     * applied before this dismissal when a view attaches.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last enabled value is kept for replay; calling it with false and then true leaves
     * just true.
     */
    override fun setAddButtonEnabled(isEnabled: Boolean) {
        val command = SetAddButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAddButtonEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An error given as a resource id goes through ShowSimpleOkDialogCommand, while showError with
     * text uses ShowSimpleOkDialog1Command under the same tag.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * pageCount is stored in the field named pageNumber; each new value replaces the earlier one
     * in the queue and is applied to every view that attaches.
     */
    override fun initPageInfo(pageCount: Int) {
        val command = InitPageInfoCommand(pageCount)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.initPageInfo(pageCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: after it has been applied, the flag is not replayed to a view that attaches
     * afterwards.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier UpdateNavPopupCommand whatever its type or button, so only the newest
     * popup contents are restored.
     */
    override fun updateNavPopup(type: JumpButtonType, button: JumpButton) {
        val command = UpdateNavPopupCommand(type, button)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateNavPopup(type, button)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries a whole InAppNotification object rather than an id or text, and is delivered once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    // region Show Notifications, Messages, Dialogs, Progress

    inner class ShowMessageDialogCommand internal constructor(
        val messageId: Int
    ) : ViewCommand<AddEditJumpButtonView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Calls showMessageDialog again with the stored id when this queued command is replayed to
         * an attaching view.
         */
        override fun apply(view: AddEditJumpButtonView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowSimpleOkDialog1Command internal constructor(
        val message: String
    ) : ViewCommand<AddEditJumpButtonView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showError(message)
        }
    }

    inner class ShowSimpleOkDialogCommand internal constructor(
        val messageId: Int
    ) : ViewCommand<AddEditJumpButtonView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Holds the arguments for showAlertDialogRes; the nullable ids and listeners are passed
     * through as given, null included.
     */
    inner class ShowAlertDialogCommand internal constructor(
        val messageId: Int,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AddEditJumpButtonView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showAlertDialogRes(messageId, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    inner class ShowAlertDialog1Command internal constructor(
        val message: String,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<AddEditJumpButtonView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showAlertDialog(message, positiveTextId, positiveListener, negativeTextId, negativeListener, cancelListener)
        }
    }

    /**
     * Has no arguments, so each queued instance replays identically, and each is applied once
     * before being dropped.
     */
    inner class ShowFilesCorruptedDialogCommand internal constructor() : ViewCommand<AddEditJumpButtonView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand internal constructor(
        val fileName: String,
        val fileType: String
    ) : ViewCommand<AddEditJumpButtonView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showUnsupportedFileFormatDialog(fileName, fileType)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand internal constructor(
        val action: DialogPostAction
    ) : ViewCommand<AddEditJumpButtonView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand internal constructor(
        val action: DialogPostAction
    ) : ViewCommand<AddEditJumpButtonView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand internal constructor(
        val action: DialogPostAction
    ) : ViewCommand<AddEditJumpButtonView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowLoginDialogCommand internal constructor(
        val action: DialogPostAction
    ) : ViewCommand<AddEditJumpButtonView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowInAppNotificationCommand internal constructor(
        val notificationId: Int
    ) : ViewCommand<AddEditJumpButtonView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command internal constructor(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<AddEditJumpButtonView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command internal constructor(
        val text: String
    ) : ViewCommand<AddEditJumpButtonView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command internal constructor(
        val text: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<AddEditJumpButtonView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command internal constructor(
        val notification: InAppNotification
    ) : ViewCommand<AddEditJumpButtonView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * The only add-to-end-single command in this region, so the loading flag is the one value here
     * that a reattached view gets back.
     */
    inner class SetProgressCommand internal constructor(
        val inProgress: Boolean
    ) : ViewCommand<AddEditJumpButtonView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.setLoading(inProgress)
        }
    }

    // endregion

    inner class PerformBackPressedCommand internal constructor() : ViewCommand<AddEditJumpButtonView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.performBackPressed()
        }
    }

    inner class SetKeepScreenOnCommand internal constructor(
        val keepScreenOn: Boolean
    ) : ViewCommand<AddEditJumpButtonView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class DismissAllPopupsCommand internal constructor() : ViewCommand<AddEditJumpButtonView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.dismissAllPopups()
        }
    }

    inner class DismissAllDialogsCommand internal constructor() : ViewCommand<AddEditJumpButtonView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Stays in the queue after it is first applied, so each view that attaches later receives the
     * stored count again.
     */
    inner class InitPageInfoCommand internal constructor(
        val pageNumber: Int
    ) : ViewCommand<AddEditJumpButtonView>("initPageInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.initPageInfo(pageNumber)
        }
    }

    inner class UpdateSourceButtonsCommand internal constructor(
        val buttons: List<JumpButton>
    ) : ViewCommand<AddEditJumpButtonView>("updateSourceButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.updateSourceButtons(buttons)
        }
    }

    inner class UpdateTargetButtonsCommand internal constructor(
        val buttons: List<JumpButton>
    ) : ViewCommand<AddEditJumpButtonView>("updateTargetButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.updateTargetButtons(buttons)
        }
    }

    inner class SetAddButtonEnabledCommand internal constructor(
        val enabled: Boolean
    ) : ViewCommand<AddEditJumpButtonView>("setAddButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.setAddButtonEnabled(enabled)
        }
    }

    /**
     * The fields page, position and annotations receive page, pageSize and jumpButtons in that
     * order and are passed back in the same order.
     */
    inner class MoveSourceButtonPageCommand internal constructor(
        val page: Page,
        val position: Int,
        val annotations: List<BaseAnnotation>
    ) : ViewCommand<AddEditJumpButtonView>("moveSourceButtonPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.moveSourceButtonPage(page, position, annotations)
        }
    }

    /**
     * Kept apart from MoveSourceButtonPageCommand because replacement compares command classes, so
     * a source move never drops a queued target move.
     */
    inner class MoveTargetButtonPageCommand internal constructor(
        val page: Page,
        val position: Int,
        val annotations: List<BaseAnnotation>
    ) : ViewCommand<AddEditJumpButtonView>("moveTargetButtonPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.moveTargetButtonPage(page, position, annotations)
        }
    }

    /**
     * Holds the Point passed in; if queued while detached, the popup is shown once from apply when
     * a view attaches.
     */
    inner class ShowNavPopupCommand internal constructor(
        val type: JumpButtonType,
        val button: JumpButton,
        val point: Point
    ) : ViewCommand<AddEditJumpButtonView>("showNavPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.showNavPopup(type, button, point)
        }
    }

    /**
     * The newest type and button are replayed to each newly attached view, unlike the
     * one-execution ShowNavPopupCommand.
     */
    inner class UpdateNavPopupCommand internal constructor(
        val type: JumpButtonType,
        val button: JumpButton
    ) : ViewCommand<AddEditJumpButtonView>("updateNavPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AddEditJumpButtonView) {
            view.updateNavPopup(type, button)
        }
    }

}
