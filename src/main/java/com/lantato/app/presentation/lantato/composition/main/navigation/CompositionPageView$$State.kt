/*
 * Records each presenter call to a composition page view as a command object and forwards it to
 * the views that are attached, so that a view attaching later can be brought up to date from the
 * queue. Each override builds its command and passes it to viewCommands.beforeApply, which lets
 * the command's strategy place it in the shared queue. It returns early when no view is attached,
 * and otherwise calls the same method on every attached view before calling afterApply. Commands
 * on AddToEndSingleStrategy hold lasting page state such as the details, the favourite icon and
 * the loading flag. Those on OneExecutionStateStrategy cover one-shot actions such as dialogs,
 * notifications, navigation and back presses.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation

import android.content.DialogInterface
import com.lantato.app.domain.ScrollDirection
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Person
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements CompositionPageView itself, so a presenter calls it as if it were the view. The
 * inherited viewCommands queue and views set are the shared state that every override below reads
 * and updates.
 */
class `CompositionPageView$$State` : MvpViewState<CompositionPageView>(), CompositionPageView {
    /**
     * Page details use AddToEndSingleStrategy. If this is called with details A and then B while
     * no view is attached, only the B command stays queued, and the next view to attach is filled
     * once, with B.
     */
    override fun fillCompositionPageWithInfo(details: PageDetailsModel) {
        val command = FillCompositionPageWithInfoCommand(details)
        // This must run before the view check so the command enters the queue even when nothing is
        // attached. At this point the strategy also removes an earlier queued command of the same
        // class.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped. The command stays
        // queued, and MvpViewState applies it when a view attaches.
        if (hasNotView()) return
        // Each attached view is called directly with the same argument rather than through
        // command.apply. The call it receives is identical to the one apply would make.
        for (view in views) view.fillCompositionPageWithInfo(details)
        // afterApply runs the strategy's post-step. For AddToEndSingleStrategy the command stays
        // queued. For OneExecutionStateStrategy it is removed here, after this single delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Example: updateFavoriteIcon(true) followed by updateFavoriteIcon(false) with no view
     * attached leaves one queued command holding false, which is the icon state a later view
     * shows.
     */
    override fun updateFavoriteIcon(isFavorite: Boolean) {
        val command = UpdateFavoriteIconCommand(isFavorite)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateFavoriteIcon(isFavorite)
        viewCommands.afterApply(command)
    }

    /**
     * The Person is stored in the queued command, so a view attaching later still receives the
     * same object and can make the author title clickable.
     */
    override fun makeAuthorsTitleClickable(person: Person) {
        val command = MakeAuthorsTitleClickableCommand(person)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.makeAuthorsTitleClickable(person)
        viewCommands.afterApply(command)
    }

    /**
     * Holds the last enabled flag for the favourite control. A view being restored gets it through
     * apply, and a later call replaces it in the queue.
     */
    inner class SetFavoriteEnabledCommand(val enabled: Boolean) :
        ViewCommand<CompositionPageView>("setFavoriteEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.setFavoriteEnabled(enabled)
    }

    override fun setFavoriteEnabled(enabled: Boolean) {
        val command = SetFavoriteEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setFavoriteEnabled(enabled)
        viewCommands.afterApply(command)
    }

    /**
     * The tag is scrollDirection while the view method is scrollInDirection. Because the strategy
     * is AddToEndSingleStrategy, the last direction stays queued and is applied again to a view
     * that attaches later.
     */
    override fun scrollInDirection(direction: ScrollDirection) {
        val command = ScrollDirectionCommand(direction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.scrollInDirection(direction)
        viewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot. Once delivered, the command is removed, so a view attaching
     * afterwards does not open the composer page again. If no view was attached, the first view to
     * attach runs it.
     */
    override fun showComposerPage(composerId: Long, sectionId: Long) {
        val command = ShowComposerPageCommand(composerId, sectionId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showComposerPage(composerId, sectionId)
        viewCommands.afterApply(command)
    }

    /**
     * apply replays fillCompositionPageWithInfo with the stored details. This is how a restored
     * view receives the page contents without the presenter calling again.
     */
    inner class FillCompositionPageWithInfoCommand(val details: PageDetailsModel) :
        ViewCommand<CompositionPageView>("fillCompositionPageWithInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.fillCompositionPageWithInfo(details)
        }
    }

    inner class UpdateFavoriteIconCommand(val isFavorite: Boolean) :
        ViewCommand<CompositionPageView>("updateFavoriteIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.updateFavoriteIcon(isFavorite)
        }
    }

    inner class MakeAuthorsTitleClickableCommand(val person: Person) :
        ViewCommand<CompositionPageView>("makeAuthorsTitleClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.makeAuthorsTitleClickable(person)
        }
    }

    inner class ScrollDirectionCommand(val direction: ScrollDirection) :
        ViewCommand<CompositionPageView>("scrollDirection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.scrollInDirection(direction)
        }
    }

    /**
     * Carries both ids, and apply passes them back in the same order: composerId first, then
     * sectionId.
     */
    inner class ShowComposerPageCommand(val composerId: Long, val sectionId: Long) :
        ViewCommand<CompositionPageView>("showComposerPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showComposerPage(composerId, sectionId)
    }

    /**
     * This is the view's setLoading, but it is carried by SetProgressCommand with the tag
     * setProgress. The last flag queued is what a newly attached view shows.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setLoading(inProgress)
        viewCommands.afterApply(command)
    }

    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<CompositionPageView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.setLoading(inProgress)
    }

    /**
     * The message is shown once. Example: called with no view attached, it is queued, then applied
     * to the next view that attaches and removed in afterApply.
     */
    override fun showMessageRes(resId: Int) {
        val command = ShowInAppNotificationCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessageRes(resId)
        viewCommands.afterApply(command)
    }

    /**
     * Five commands here share the showInAppNotification tag. They are still separate classes, and
     * each replays a different view method.
     */
    inner class ShowInAppNotificationCommand(val resId: Int) :
        ViewCommand<CompositionPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showMessageRes(resId)
        }
    }

    /**
     * The type and group are stored unchanged and are forwarded in that order to
     * showNotificationGroup.
     */
    override fun showNotificationGroup(type: Int, group: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(type, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNotificationGroup(type, group)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification1Command(val type: Int, val group: InAppNotificationGroup) :
        ViewCommand<CompositionPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showNotificationGroup(type, group)
    }

    /**
     * The text form of the notification is sent through ShowInAppNotification2Command, which
     * replays showText.
     */
    override fun showText(msg: String) {
        val command = ShowInAppNotification2Command(msg)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showText(msg)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification2Command(val msg: String) :
        ViewCommand<CompositionPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showText(msg)
    }

    /**
     * Both the text and the group are kept, and they are replayed through
     * showNotificationWithText.
     */
    override fun showNotificationWithText(msg: String, type: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(msg, type)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showNotificationWithText(msg, type)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification3Command(val msg: String, val type: InAppNotificationGroup) :
        ViewCommand<CompositionPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showNotificationWithText(msg, type)
    }

    /**
     * The whole InAppNotification object travels in ShowInAppNotification4Command and is delivered
     * once.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showInAppNotification(notification)
        viewCommands.afterApply(command)
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<CompositionPageView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * The argument is stored as messageId in the command. Both names hold the same value that
     * reaches showMessageDialog.
     */
    override fun showMessageDialog(msgResId: Int) {
        val command = ShowMessageDialogCommand(msgResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMessageDialog(msgResId)
        viewCommands.afterApply(command)
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<CompositionPageView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showMessageDialog(messageId)
    }

    /**
     * The same DialogPostAction instance reaches the view's showLoginDialog, even when delivery
     * waits for a view to attach.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoginDialog(postAction)
        viewCommands.afterApply(command)
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionPageView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showLoginDialog(action)
    }

    /**
     * The command is ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
     * with the stored action.
     */
    override fun cancelPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.cancelPostAction(postAction)
        viewCommands.afterApply(command)
    }

    /**
     * Whatever its name, apply replays cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionPageView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) =
            view.cancelPostAction(action)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSignUpDialog(postAction)
        viewCommands.afterApply(command)
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionPageView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showSignUpDialog(action)
    }

    /**
     * The command is ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
     * the stored action.
     */
    override fun confirmPostAction(postAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.confirmPostAction(postAction)
        viewCommands.afterApply(command)
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<CompositionPageView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.confirmPostAction(action)
    }

    /**
     * Both strings are stored and passed back in the same order: directUrl first, then fileFormat.
     */
    override fun showUnsupportedFileFormatDialog(directUrl: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(directUrl, fileFormat)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showUnsupportedFileFormatDialog(directUrl, fileFormat)
        viewCommands.afterApply(command)
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val directUrl: String, val fileFormat: String) :
        ViewCommand<CompositionPageView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showUnsupportedFileFormatDialog(directUrl, fileFormat)
        }
    }

    /**
     * The command has no arguments, but a new instance is made on every call, so each request is
     * queued or delivered on its own.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showFilesCorruptedDialog()
        viewCommands.afterApply(command)
    }

    inner class ShowFilesCorruptedDialogCommand() :
        ViewCommand<CompositionPageView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The resource id is sent through ShowSimpleOkDialogCommand, which replays showErrorRes.
     */
    override fun showErrorRes(msgResId: Int) {
        val command = ShowSimpleOkDialogCommand(msgResId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showErrorRes(msgResId)
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialogCommand(val msgResId: Int) :
        ViewCommand<CompositionPageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showErrorRes(msgResId)
        }
    }

    /**
     * The text variant shares the showSimpleOkDialog tag with the resource variant. Under
     * OneExecutionStateStrategy each is still queued and removed separately.
     */
    override fun showError(msgText: String) {
        val command = ShowSimpleOkDialog1Command(msgText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(msgText)
        viewCommands.afterApply(command)
    }

    inner class ShowSimpleOkDialog1Command(val msgText: String) :
        ViewCommand<CompositionPageView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.showError(msgText)
        }
    }

    /**
     * The dismissal is one-shot. After delivery it is removed, so it is not repeated for a view
     * that attaches later.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissAllDialogs()
        viewCommands.afterApply(command)
    }

    inner class DismissAllDialogsCommand() :
        ViewCommand<CompositionPageView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * This is the popup counterpart of dismissAllDialogs and follows the same one-shot delivery.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissAllPopups()
        viewCommands.afterApply(command)
    }

    inner class DismissAllPopupsCommand() :
        ViewCommand<CompositionPageView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Keep-screen-on uses OneExecutionStateStrategy. The flag is applied once and is not sent
     * again to a view that attaches after delivery.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setKeepScreenOn(keepScreenOn)
        viewCommands.afterApply(command)
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<CompositionPageView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested while no view is attached is held and performed by the first view
     * that attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.performBackPressed()
        viewCommands.afterApply(command)
    }

    inner class PerformBackPressedCommand() :
        ViewCommand<CompositionPageView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) {
            view.performBackPressed()
        }
    }

    /**
     * The nullable button text ids and listeners are passed through exactly as given, nulls
     * included. This method does not interpret them.
     */
    override fun showAlertDialogRes(
        stringResId: Int,
        btnPositiveTextId: Int?,
        posListener: DialogInterface.OnClickListener?,
        btnNegativeTextId: Int?,
        negListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command keeps references to the three listeners for as long as it stays queued.
        val command = ShowAlertDialogCommand(
            stringResId,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // With more than one view attached, every view receives the same listener instances.
        for (view in views) view.showAlertDialogRes(
            stringResId,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
        viewCommands.afterApply(command)
    }

    /**
     * The six fields match the parameters of showAlertDialogRes one to one and in the same order,
     * so apply replays the call exactly.
     */
    inner class ShowAlertDialogCommand(
        val stringResId: Int,
        val btnPositiveTextId: Int?,
        val posListener: DialogInterface.OnClickListener?,
        val btnNegativeTextId: Int?,
        val negListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showAlertDialogRes(
            stringResId,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
    }

    /**
     * This works like showAlertDialogRes but takes literal message text. It is carried by
     * ShowAlertDialog1Command under the same showAlertDialog tag.
     */
    override fun showAlertDialog(
        message: String,
        btnPositiveTextId: Int?,
        posListener: DialogInterface.OnClickListener?,
        btnNegativeTextId: Int?,
        negListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showAlertDialog(
            message,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
        viewCommands.afterApply(command)
    }

    /**
     * This command replays showAlertDialog rather than showAlertDialogRes, although it shares its
     * tag with ShowAlertDialogCommand.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val btnPositiveTextId: Int?,
        val posListener: DialogInterface.OnClickListener?,
        val btnNegativeTextId: Int?,
        val negListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionPageView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionPageView) = view.showAlertDialog(
            message,
            btnPositiveTextId,
            posListener,
            btnNegativeTextId,
            negListener,
            cancelListener
        )
    }

}
