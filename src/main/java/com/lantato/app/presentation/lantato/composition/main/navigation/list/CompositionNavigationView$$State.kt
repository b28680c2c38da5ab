/*
 * Queues each presenter call aimed at the composition navigation list as a command and delivers it
 * to the attached views, so that a list view attaching later can be rebuilt from the queue. Each
 * override creates its command and passes it to viewCommands.beforeApply. It returns if no view is
 * attached, and otherwise calls the same method on each view through forEach before finishing with
 * afterApply. The section list, the selected title, the loading flag and the scroll target use
 * AddToEndSingleStrategy and are kept for later views. Dialogs, notifications, screen-on and back
 * presses use OneExecutionStateStrategy and are delivered once.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.composition.SectionDetailsModel
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as a CompositionNavigationView for the presenter. The inherited viewCommands queue and
 * views set carry all state between calls and view attachments.
 */
class `CompositionNavigationView$$State` :
    MvpViewState<CompositionNavigationView>(), CompositionNavigationView {

    /**
     * Holds the section list for replay. apply hands a view being restored the same list object
     * that was passed in.
     */
    inner class FillNavigationListCommand(val sections: List<SectionDetailsModel>) :
        ViewCommand<CompositionNavigationView>("fillNavigationList", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.fillNavigationList(sections)
        }
    }

    /**
     * Example: fillNavigationList(listA) then fillNavigationList(listB) with no view attached
     * leaves only the listB command queued, so the next list view is filled once, with listB.
     */
    override fun fillNavigationList(sections: List<SectionDetailsModel>) {
        val viewCommand = FillNavigationListCommand(sections)
        // This comes before the view check so the command is queued even when nothing is attached.
        // Here AddToEndSingleStrategy also drops an older FillNavigationListCommand.
        viewCommands.beforeApply(viewCommand)
        // The early return skips afterApply and leaves the command in the queue. That is what lets
        // MvpViewState apply it on the next attach.
        if (hasNotView()) return
        // The list reference is passed on as it is, and the queued command holds that same
        // reference.
        views.forEach { it.fillNavigationList(sections) }
        // For AddToEndSingleStrategy, afterApply leaves the command in place. For the one-shot
        // commands further down, this is the step that removes them.
        viewCommands.afterApply(viewCommand)
    }

    inner class SetTitleSelectedCommand(val titleId: Long) :
        ViewCommand<CompositionNavigationView>("setTitleSelected", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.setTitleSelected(titleId)
        }
    }

    /**
     * The selection is kept as state. The last titleId wins, and a list view that attaches later
     * is told which title to select.
     */
    override fun setTitleSelected(titleId: Long) {
        val viewCommand = SetTitleSelectedCommand(titleId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.setTitleSelected(titleId) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The class name and tag say progress, while the replayed method is setLoading with the stored
     * show flag.
     */
    inner class SetProgressCommand(val show: Boolean) :
        ViewCommand<CompositionNavigationView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.setLoading(show)
        }
    }

    /**
     * Example: setLoading(true) and then setLoading(false) leaves one queued command holding
     * false, so a restored view shows no progress.
     */
    override fun setLoading(show: Boolean) {
        val viewCommand = SetProgressCommand(show)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.setLoading(show) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Five commands here share the showInAppNotification tag. They are told apart by class, and
     * each replays a different view method.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<CompositionNavigationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showMessageRes(notificationId)
        }
    }

    /**
     * The Int is forwarded unchanged to showMessageRes and delivered once.
     */
    override fun showMessageRes(notificationId: Int) {
        val viewCommand = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessageRes(notificationId) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) : ViewCommand<CompositionNavigationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showNotificationGroup(notificationId, group)
        }
    }

    /**
     * Both the Int and the group are stored and replayed to showNotificationGroup in that order.
     */
    override fun showNotificationGroup(notificationId: Int, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showNotificationGroup(notificationId, group) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<CompositionNavigationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showText(message)
        }
    }

    /**
     * The plain text goes to showText once. If no view is attached, it waits for the first view
     * that attaches.
     */
    override fun showText(message: String) {
        val viewCommand = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showText(message) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup
    ) : ViewCommand<CompositionNavigationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showNotificationWithText(message, group)
        }
    }

    /**
     * The message and group are kept together and replayed through showNotificationWithText.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val viewCommand = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showNotificationWithText(message, group) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<CompositionNavigationView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showInAppNotification(notification)
        }
    }

    /**
     * The whole InAppNotification object is held until delivery and then dropped from the queue.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val viewCommand = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showInAppNotification(notification) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<CompositionNavigationView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showMessageDialog(messageId)
        }
    }

    /**
     * This is a one-shot dialog. If no view is attached, the first view to attach shows it and the
     * command is then removed.
     */
    override fun showMessageDialog(messageId: Int) {
        val viewCommand = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showMessageDialog(messageId) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionNavigationView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showLoginDialog(action)
        }
    }

    /**
     * The same DialogPostAction instance reaches the view's showLoginDialog, even when delivery is
     * delayed.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val viewCommand = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showLoginDialog(action) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Despite its name, this command replays cancelPostAction with the stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val action: DialogPostAction
    ) : ViewCommand<CompositionNavigationView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.cancelPostAction(action)
        }
    }

    override fun cancelPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.cancelPostAction(action) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionNavigationView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showSignUpDialog(action)
        }
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val viewCommand = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showSignUpDialog(action) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This command replays confirmPostAction. The tag showSubscriptionThroughSite is only the
     * label the queue keeps with the command.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<CompositionNavigationView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.confirmPostAction(action)
        }
    }

    override fun confirmPostAction(action: DialogPostAction) {
        val viewCommand = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.confirmPostAction(action) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * title and message are forwarded in that order, and the view method decides how it uses each
     * one.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val title: String,
        val message: String
    ) : ViewCommand<CompositionNavigationView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showUnsupportedFileFormatDialog(title, message)
        }
    }

    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val viewCommand = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showUnsupportedFileFormatDialog(title, message) }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The command has no arguments, but a new instance is made per call, so every request is
     * queued or delivered separately.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<CompositionNavigationView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showFilesCorruptedDialog()
        }
    }

    override fun showFilesCorruptedDialog() {
        val viewCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showFilesCorruptedDialog() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The resource and text variants share the showSimpleOkDialog tag. Under
     * OneExecutionStateStrategy that shared tag does not merge them.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<CompositionNavigationView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showErrorRes(messageId)
        }
    }

    /**
     * The messageId is delivered once to showErrorRes.
     */
    override fun showErrorRes(messageId: Int) {
        val viewCommand = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showErrorRes(messageId) }
        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<CompositionNavigationView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showError(message)
        }
    }

    /**
     * The text goes to showError through ShowSimpleOkDialog1Command.
     */
    override fun showError(message: String) {
        val viewCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(viewCommand)
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<CompositionNavigationView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.dismissAllDialogs()
        }
    }

    /**
     * The dismissal is delivered once. A view that attaches after delivery does not receive it.
     */
    override fun dismissAllDialogs() {
        val viewCommand = DismissAllDialogsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.dismissAllDialogs() }
        viewCommands.afterApply(viewCommand)
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<CompositionNavigationView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.dismissAllPopups()
        }
    }

    /**
     * This is the popup counterpart of dismissAllDialogs, with the same one-shot delivery.
     */
    override fun dismissAllPopups() {
        val viewCommand = DismissAllPopupsCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.dismissAllPopups() }
        viewCommands.afterApply(viewCommand)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<CompositionNavigationView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * The flag is not kept as state. After delivery, a later view gets no keepScreenOn value from
     * this queue.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val viewCommand = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(viewCommand)
    }

    inner class PerformBackPressedCommand :
        ViewCommand<CompositionNavigationView>("performBackPressed", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.performBackPressed()
        }
    }

    /**
     * A back press requested while the list is detached is performed by the first view that
     * attaches.
     */
    override fun performBackPressed() {
        val viewCommand = PerformBackPressedCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.performBackPressed() }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The six fields follow the parameters of showAlertDialogRes in order. Null ids and listeners
     * are kept as null and passed on unchanged.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionNavigationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showAlertDialogRes(
                messageId,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The listeners stay referenced by the queued command until it is applied and removed.
        val viewCommand = ShowAlertDialogCommand(
            messageId,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        // Every attached view receives the same listener instances.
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
        viewCommands.afterApply(viewCommand)
    }

    /**
     * This is the text counterpart of ShowAlertDialogCommand with the same tag, and it replays
     * showAlertDialog instead.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionNavigationView>("showAlertDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.showAlertDialog(
                message,
                positiveButtonId,
                positiveListener,
                negativeButtonId,
                negativeListener,
                cancelListener
            )
        }
    }

    override fun showAlertDialog(
        message: String,
        positiveButtonId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButtonId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val viewCommand = ShowAlertDialog1Command(
            message,
            positiveButtonId,
            positiveListener,
            negativeButtonId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(viewCommand)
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
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The scroll target is kept as state. The last titleId queued is applied again to a list view
     * that attaches later, so a rebuilt list scrolls back to it.
     */
    inner class ScrollToTitleWithIdCommand(val titleId: Long) :
        ViewCommand<CompositionNavigationView>("scrollToTitleWithId", AddToEndSingleStrategy::class.java) {

        override fun apply(viewCommand: CompositionNavigationView) {
            viewCommand.scrollToTitleWithId(titleId)
        }
    }

    /**
     * Repeated calls replace one another in the queue. With titles 3 and then 7, only 7 is
     * replayed to a newly attached view.
     */
    override fun scrollToTitleWithId(titleId: Long) {
        val viewCommand = ScrollToTitleWithIdCommand(titleId)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        views.forEach { it.scrollToTitleWithId(titleId) }
        viewCommands.afterApply(viewCommand)
    }
}
