/*
 * Implements AllFavoritesTabContainerView by turning each call into a ViewCommand kept in
 * viewCommands and passing it to all attached views. Every public method runs the same steps in
 * order: build a command from its arguments, call beforeApply, return if no view is attached, call
 * the method on each view, then call afterApply. The inner command classes keep those arguments
 * and repeat the same view call in apply, which is the path used when queued commands are
 * replayed. Four commands use AddToEndSingleStrategy and keep only their newest value. All the
 * others use OneExecutionStateStrategy and are removed once they have run.
 */
package com.lantato.app.presentation.lantato.favorites.all.container

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.SortType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Sits between the presenter and its views. Every call becomes a command in viewCommands, is
 * applied to each attached view, and is replayed to views that attach later as long as its
 * strategy keeps it queued.
 */
class `AllFavoritesTabContainerView$$State` : MvpViewState<AllFavoritesTabContainerView>(), AllFavoritesTabContainerView {
    override fun setActionButtonsEnabled(enabled: Boolean) {
        // Under AddToEndSingleStrategy this command pushes out an older queued command of the same
        // class. So setActionButtonsEnabled(false) followed by setActionButtonsEnabled(true) while
        // detached replays only true.
        val command: ViewCommand<AllFavoritesTabContainerView> = SetActionButtonsEnabledCommand(enabled)
        // The command is queued before the view check. A call made while no view is attached is
        // therefore not lost and gets delivered on the next attach.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // until a view attaches.
        if (hasNotView()) return

        // Every attached view receives the call, not only the first one.
        for (view in views) {
            // The loop calls the view method directly rather than command.apply. The arguments
            // passed here and in SetActionButtonsEnabledCommand.apply must stay the same, or live
            // views and replayed views would get different calls.
            view.setActionButtonsEnabled(enabled)
        }

        // afterApply lets the strategy prune the queue. One-execution commands are removed here,
        // so each runs on at most one delivery.
        viewCommands.afterApply(command)
    }

    override fun closeView() {
        // closeView carries no data. Made while detached, it closes the next view to attach and is
        // then removed, so a later attach does not close a view again.
        val command: ViewCommand<AllFavoritesTabContainerView> = CloseViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeView()
        }

        viewCommands.afterApply(command)
    }

    override fun openComposerPage(composerId: Long) {
        // Example: openComposerPage(42) while detached leaves OpenComposerPageCommand(42) queued.
        // The next view to attach opens composer 42, afterApply then removes the command, and a
        // further reattach does not open the page a second time.
        val command: ViewCommand<AllFavoritesTabContainerView> = OpenComposerPageCommand(composerId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openComposerPage(composerId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a newer sort type replaces the older queued one, so only the
     * latest is replayed.
     */
    override fun updateComposersSortPopup(sortType: SortType) {
        val command: ViewCommand<AllFavoritesTabContainerView> = UpdateComposersSortPopupCommand(sortType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // Example: with two views attached, both receive updateComposersSortPopup with the
            // same sort type, and the queued command then holds that value for any view that
            // attaches later.
            view.updateComposersSortPopup(sortType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The popup position travels inside the command. A popup requested while detached opens at
     * this point on the next attach, then is dropped.
     */
    override fun showComposersSortPopup(point: Point, sortType: SortType) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowComposersSortPopupCommand(point, sortType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showComposersSortPopup(point, sortType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This uses the same single-entry strategy as the composers update but a separate class, so a
     * works update never replaces a queued composers update, and the reverse also holds.
     */
    override fun updateWorksSortPopup(sortType: SortType) {
        val command: ViewCommand<AllFavoritesTabContainerView> = UpdateWorksSortPopupCommand(sortType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateWorksSortPopup(sortType)
        }

        viewCommands.afterApply(command)
    }

    override fun showWorksSortPopup(point: Point, sortType: SortType) {
        // Unlike updateWorksSortPopup, this command is removed after it runs. A reattaching view
        // gets any queued updateWorksSortPopup value but does not reopen the popup.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowWorksSortPopupCommand(point, sortType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showWorksSortPopup(point, sortType)
        }

        viewCommands.afterApply(command)
    }

    override fun openCompositionPage(compositionId: Long) {
        // openCompositionPage follows the same once-only rule as openComposerPage. The Long id is
        // stored as given, including 0 or negative values, because nothing here checks it.
        val command: ViewCommand<AllFavoritesTabContainerView> = OpenCompositionPageCommand(compositionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openCompositionPage(compositionId)
        }

        viewCommands.afterApply(command)
    }

    override fun openNavigation() {
        // One-shot commands are not merged. openNavigation called twice while detached queues two
        // commands, and the attaching view receives openNavigation twice.
        val command: ViewCommand<AllFavoritesTabContainerView> = OpenNavigationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openNavigation()
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteAllWorksDialog() {
        // The command is dropped after it runs, so a view that reattaches after the dialog was
        // shown gets no second showDeleteAllWorksDialog from this queue.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowDeleteAllWorksDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeleteAllWorksDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteAllComposersDialog() {
        // The composers variant has its own tag and class, and both are one-shot, so queuing one
        // never removes the other.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowDeleteAllComposersDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDeleteAllComposersDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is queued as DismissAllDialogsCommand with a one-shot strategy. A dismissAllDialogs made while
     * detached runs once when a view attaches.
     */
    override fun dismissAllDialogs() {
        // Example: showDeleteAllWorksDialog and then dismissAllDialogs while detached queue both
        // commands in that order. On attach the view shows the dialog and then dismisses it,
        // because replay follows queue order.
        val command: ViewCommand<AllFavoritesTabContainerView> = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is queued as DismissAllPopupsCommand, one-shot, and forwards to dismissAllPopups.
     */
    override fun dismissAllPopups() {
        // Example: showComposersSortPopup followed by dismissAllPopups while detached queues both.
        // The attaching view opens the popup and then dismisses it, in call order.
        val command: ViewCommand<AllFavoritesTabContainerView> = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both showError overloads use the tag showSimpleOkDialog. Separate command classes keep the
     * Int and String forms apart.
     */
    override fun showErrorRes(messageId: Int) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // Both error overloads are one-shot, so two errors raised while detached are both kept
            // and shown one after the other on attach.
            view.showErrorRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(inAppNotification: InAppNotification) {
        // The command keeps the same InAppNotification reference it was given and makes no copy.
        // Replay passes that object to the view.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowInAppNotification4Command(inAppNotification)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInAppNotification(inAppNotification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is one-shot here, so a reattached view is not given the last keep-screen-on value
     * again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command: ViewCommand<AllFavoritesTabContainerView> = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // Calls made while detached are not merged. setKeepScreenOn(true) then
            // setKeepScreenOn(false) both replay in that order, which leaves the view with false.
            view.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading state uses AddToEndSingleStrategy. Repeated calls keep only the newest value, and
     * that value is restored on reattach.
     */
    override fun setLoading(showProgress: Boolean) {
        // Example: setLoading(true), openComposerPage(5), setLoading(false) while detached leave
        // the queue as OpenComposerPageCommand(5) then SetProgressCommand(false). The newer
        // loading command replaces the older one and is added at the end.
        val command: ViewCommand<AllFavoritesTabContainerView> = SetProgressCommand(showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setLoading(showProgress)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as a one-shot command. Unlike setLoading, a performBackPressed made while detached is
     * removed after it has run once.
     */
    override fun performBackPressed() {
        val command: ViewCommand<AllFavoritesTabContainerView> = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The in-app notification overloads each have their own command class. All share the tag
     * showInAppNotification and all are one-shot.
     */
    override fun showMessageRes(messageId: Int) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // The Int message id is forwarded without checks. Each call queues its own command, so
            // three messages sent while detached replay as three showMessageRes calls in order.
            view.showMessageRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationGroup(messageId: Int, group: InAppNotificationGroup) {
        // The group travels with the id in ShowInAppNotification1Command, so replay uses the group
        // that was given at call time.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowInAppNotification1Command(messageId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationGroup(messageId, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showText(message: String) {
        // showText and showNotificationWithText are the String counterparts of showMessageRes and
        // showNotificationGroup, and they are queued as ShowInAppNotification2Command and
        // ShowInAppNotification3Command.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotificationWithText(message: String, group: InAppNotificationGroup) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowInAppNotification3Command(message, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNotificationWithText(message, group)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageDialog(messageId: Int) {
        // showMessageDialog has its own tag, separate from the showSimpleOkDialog tag used by the
        // error overloads. It is also one-shot.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showMessageDialog(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The listeners are held by the queued command until it runs. A dialog requested while
     * detached still reports clicks and cancel to these same listener objects.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonLabel: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeButtonLabel: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Nullable labels and listeners are stored as given, including null, and passed unchanged
        // to the view.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowAlertDialogCommand(
            messageId,
            positiveButtonLabel,
            positiveClickListener,
            negativeButtonLabel,
            negativeClickListener,
            cancelListener,
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // Every attached view receives the same listener instances. With two views attached, a
            // click in either dialog calls the same positiveClickListener.
            view.showAlertDialogRes(
                messageId,
                positiveButtonLabel,
                positiveClickListener,
                negativeButtonLabel,
                negativeClickListener,
                cancelListener,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the String-message overload. It is queued under the same tag as the Int form but as
     * a separate class.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonLabel: Int?,
        positiveClickListener: DialogInterface.OnClickListener?,
        negativeButtonLabel: Int?,
        negativeClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowAlertDialog1Command(
            message,
            positiveButtonLabel,
            positiveClickListener,
            negativeButtonLabel,
            negativeClickListener,
            cancelListener,
        )
        // Like the Int form, the String message and the nullable labels and listeners are stored
        // as given and reach the view unchanged on both the live path and the replay path.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveButtonLabel,
                positiveClickListener,
                negativeButtonLabel,
                negativeClickListener,
                cancelListener,
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * fileName and extension are forwarded as given to showUnsupportedFileFormatDialog, once.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) {
        val command: ViewCommand<AllFavoritesTabContainerView> =
            ShowUnsupportedFileFormatDialogCommand(fileName, extension)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            // Empty strings pass through as well, because nothing here checks fileName or
            // extension.
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is queued as ShowFilesCorruptedDialogCommand, one-shot, and forwards to showFilesCorruptedDialog.
     */
    override fun showFilesCorruptedDialog() {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The four post-action methods each pass their DialogPostAction through unchanged, each inside
     * its own one-shot command class.
     */
    override fun showLoginDialog(postAction: DialogPostAction) {
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowLoginDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun cancelPostAction(postAction: DialogPostAction) {
        // Replay goes through ShowSubscriptionRequiredDialogCommand.apply, which also calls
        // cancelPostAction, so the live and replayed paths reach the same view method.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowSubscriptionRequiredDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.cancelPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun showSignUpDialog(postAction: DialogPostAction) {
        // showSignUpDialog and showLoginDialog use separate tags and classes, and each is
        // one-shot, so queuing one leaves the other in place.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowSignUpDialogCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSignUpDialog(postAction)
        }

        viewCommands.afterApply(command)
    }

    override fun confirmPostAction(postAction: DialogPostAction) {
        // Example: confirmPostAction called while detached is replayed once, with the same
        // DialogPostAction object, through ShowSubscriptionThroughSiteCommand.
        val command: ViewCommand<AllFavoritesTabContainerView> = ShowSubscriptionThroughSiteCommand(postAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.confirmPostAction(postAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command replays the original call on a view. The strategy class given to ViewCommand
     * decides whether the command stays queued after it has been applied.
     */
    inner class SetActionButtonsEnabledCommand(
        val enabled: Boolean,
    ) : ViewCommand<AllFavoritesTabContainerView>("setActionButtonsEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.setActionButtonsEnabled(enabled)
        }
    }

    /**
     * Because it is one-shot, this command is removed from viewCommands after its first delivery,
     * whether that happens live or on replay.
     */
    inner class OpenComposerPageCommand(
        val composerId: Long
    ) : ViewCommand<AllFavoritesTabContainerView>("openComposerPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.openComposerPage(composerId)
        }
    }

    /**
     * Each sort-popup update command is replaced rather than stacked when a newer one of the same
     * class is queued. The composers and works classes never replace each other.
     */
    inner class UpdateComposersSortPopupCommand(
        val sortType: SortType
    ) : ViewCommand<AllFavoritesTabContainerView>("updateComposersSortPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.updateComposersSortPopup(sortType)
        }
    }

    inner class UpdateWorksSortPopupCommand(
        val sortType: SortType
    ) : ViewCommand<AllFavoritesTabContainerView>("updateWorksSortPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.updateWorksSortPopup(sortType)
        }
    }

    /**
     * The Point and sort type are stored as received and used when the command finally runs.
     */
    inner class ShowComposersSortPopupCommand(
        val point: Point, val sortType: SortType,
    ) : ViewCommand<AllFavoritesTabContainerView>("showComposersSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showComposersSortPopup(point, sortType)
        }
    }

    inner class ShowWorksSortPopupCommand(
        val point: Point, val sortType: SortType,
    ) : ViewCommand<AllFavoritesTabContainerView>("showWorksSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showWorksSortPopup(point, sortType)
        }
    }

    inner class ShowDeleteAllWorksDialogCommand :
        ViewCommand<AllFavoritesTabContainerView>("showDeleteAllWorksDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showDeleteAllWorksDialog()
        }
    }

    inner class ShowDeleteAllComposersDialogCommand :
        ViewCommand<AllFavoritesTabContainerView>("showDeleteAllComposersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showDeleteAllComposersDialog()
        }
    }

    /**
     * closeView and the navigation commands below carry no fields, so replaying them depends only
     * on their place in the queue.
     */
    inner class CloseViewCommand : ViewCommand<AllFavoritesTabContainerView>("closeView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.closeView()
        }
    }

    inner class OpenCompositionPageCommand(
        val compositionId: Long,
    ) : ViewCommand<AllFavoritesTabContainerView>("openCompositionPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.openCompositionPage(compositionId)
        }
    }

    inner class OpenNavigationCommand : ViewCommand<AllFavoritesTabContainerView>("openNavigation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.openNavigation()
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<AllFavoritesTabContainerView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<AllFavoritesTabContainerView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.dismissAllPopups()
        }
    }

    /**
     * The Int field named message is passed to the Int overload of showError.
     */
    inner class ShowSimpleOkDialogCommand(val message: Int) : ViewCommand<AllFavoritesTabContainerView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showErrorRes(message)
        }
    }

    /**
     * This shares the showSimpleOkDialog tag with the Int form. Both are one-shot, so neither
     * removes the other from the queue.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AllFavoritesTabContainerView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java,
    ) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showError(message)
        }
    }

    /**
     * This Boolean command differs from SetActionButtonsEnabledCommand and SetProgressCommand: it
     * is dropped after its first delivery instead of being kept to restore a view.
     */
    inner class SetKeepScreenOnCommand(
        val keepScreenOn: Boolean,
    ) : ViewCommand<AllFavoritesTabContainerView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * The field inProgress is forwarded to setLoading.
     */
    inner class SetProgressCommand(
        val inProgress: Boolean,
    ) : ViewCommand<AllFavoritesTabContainerView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Its tag is setProgress, while the view method it calls is setLoading.
         */
        override fun apply(view: AllFavoritesTabContainerView) {
            view.setLoading(inProgress)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<AllFavoritesTabContainerView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.performBackPressed()
        }
    }

    /**
     * ShowAlertDialogCommand and ShowAlertDialog1Command both use the tag showAlertDialog. This
     * one carries an Int message id and calls showAlertDialogRes, while the other carries a String
     * and calls showAlertDialog.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonLabel: Int?,
        val positiveClickListener: DialogInterface.OnClickListener?,
        val negativeButtonLabel: Int?,
        val negativeClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AllFavoritesTabContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonLabel,
                positiveClickListener,
                negativeButtonLabel,
                negativeClickListener,
                cancelListener,
            )
        }
    }

    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonLabel: Int?,
        val positiveClickListener: DialogInterface.OnClickListener?,
        val negativeButtonLabel: Int?,
        val negativeClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AllFavoritesTabContainerView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showAlertDialog(
                message,
                positiveButtonLabel,
                positiveClickListener,
                negativeButtonLabel,
                negativeClickListener,
                cancelListener,
            )
        }
    }

    /**
     * The five showInAppNotification commands differ only in their fields and in the view method
     * apply calls: showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification.
     */
    inner class ShowInAppNotificationCommand(
        val messageId: Int,
    ) : ViewCommand<AllFavoritesTabContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showMessageRes(messageId)
        }
    }

    inner class ShowInAppNotification1Command(
        val messageId: Int,
        val group: InAppNotificationGroup,
    ) : ViewCommand<AllFavoritesTabContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showNotificationGroup(messageId, group)
        }
    }

    inner class ShowInAppNotification2Command(
        val message: String,
    ) : ViewCommand<AllFavoritesTabContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(
        val message: String,
        val group: InAppNotificationGroup,
    ) : ViewCommand<AllFavoritesTabContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(
        val inAppNotification: InAppNotification,
    ) : ViewCommand<AllFavoritesTabContainerView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showInAppNotification(inAppNotification)
        }
    }

    /**
     * apply sends the stored Int to showMessageDialog unchanged.
     */
    inner class ShowMessageDialogCommand(
        val messageId: Int,
    ) : ViewCommand<AllFavoritesTabContainerView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * apply calls showLoginDialog with the stored postAction.
     */
    inner class ShowLoginDialogCommand(
        val postAction: DialogPostAction,
    ) : ViewCommand<AllFavoritesTabContainerView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * The tag is showSubscriptionRequiredDialog, but apply calls cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(
        val postAction: DialogPostAction,
    ) : ViewCommand<AllFavoritesTabContainerView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.cancelPostAction(postAction)
        }
    }

    inner class ShowSignUpDialogCommand(
        val postAction: DialogPostAction,
    ) : ViewCommand<AllFavoritesTabContainerView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * The tag is showSubscriptionThroughSite, but apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(
        val postAction: DialogPostAction,
    ) : ViewCommand<AllFavoritesTabContainerView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.confirmPostAction(postAction)
        }
    }

    /**
     * fileName and extension are stored as two separate strings and passed to the view in that
     * order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val extension: String,
    ) : ViewCommand<AllFavoritesTabContainerView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showUnsupportedFileFormatDialog(fileName, extension)
        }
    }

    /**
     * apply calls showFilesCorruptedDialog and carries no data.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<AllFavoritesTabContainerView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AllFavoritesTabContainerView) {
            view.showFilesCorruptedDialog()
        }
    }
}
