/*
 * Records every call made on the navigation host view as a Moxy command and forwards it to the
 * attached views, so a call made while no view is attached is kept rather than lost. Each public
 * method follows the same steps. It builds a command that holds its arguments, then passes that
 * command to viewCommands.beforeApply. If no view is attached it returns; otherwise it calls the
 * same method on every view in views and then calls viewCommands.afterApply. The inner command
 * classes replay those calls through apply when a view attaches later. Every command uses
 * OneExecutionStateStrategy except SetProgressCommand, which uses AddToEndSingleStrategy.
 */
package com.lantato.app.presentation.lantato.navigation

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements LantatoNavigationHostView itself, so callers can use it whether or not a real view
 * exists; the views set, hasNotView() and the viewCommands queue all come from MvpViewState.
 */
class `LantatoNavigationHostView$$State` : MvpViewState<LantatoNavigationHostView>(),
    LantatoNavigationHostView {
    
    /**
     * Show a "root navigation" UI
     */
    override fun showRootNavigation() {
        val command = ShowRootNavigationCommand()
        // beforeApply must run before the view check, so the command's strategy can queue it; with
        // OneExecutionStateStrategy the command is appended to the end of the queue even when no
        // view is attached yet.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued;
        // when a view attaches, Moxy calls ShowRootNavigationCommand.apply on it, which repeats
        // showRootNavigation().
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly here rather than through apply, once per view; with
        // two views attached, showRootNavigation() runs twice, once on each.
        for (view in views) {
            view.showRootNavigation()
        }
        // afterApply runs only after delivery; OneExecutionStateStrategy removes the command at
        // this point, so a view that attaches afterwards is not sent the root navigation again.
        viewCommands.afterApply(command)
    }

    /**
     * groupName and groupId are stored in the command, so a delayed replay opens the page for the
     * same group; groupId is an Int here, while the other page ids in this class are Long.
     */
    override fun showAdvancedFilterByChamberGroupPage(groupName: String, groupId: Int) {
        val command = ShowAdvancedFilterByChamberGroupPageCommand(groupName, groupId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAdvancedFilterByChamberGroupPage(groupName, groupId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: showWorkTypePage(42) called with no view attached leaves one
     * ShowWorkTypePageCommand(42) queued; the first view to attach receives showWorkTypePage(42),
     * and the command is then dropped, so a view attaching after that receives nothing.
     */
    override fun showWorkTypePage(workTypeId: Long) {
        val command = ShowWorkTypePageCommand(workTypeId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWorkTypePage(workTypeId)
        }
        viewCommands.afterApply(command)
    }

    override fun showComposerPage(composerId: Long, sectionId: Long) {
        // composerId and sectionId keep this order in the command, the view call and apply;
        // swapping them would not fail to compile, since both are Long.
        val command = ShowComposerPageCommand(composerId, sectionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showComposerPage(composerId, sectionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same queue-then-deliver steps; filterId is kept in ShowAdvancedFilterPageCommand until some
     * view has received it once.
     */
    override fun showAdvancedFilterPage(filterId: Long) {
        val command = ShowAdvancedFilterPageCommand(filterId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAdvancedFilterPage(filterId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * nationalityId waits in ShowNationalityPageCommand if no view is attached and is delivered to
     * the first view that attaches.
     */
    override fun showNationalityPage(nationalityId: Long) {
        val command = ShowNationalityPageCommand(nationalityId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNationalityPage(nationalityId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * timePeriodId is held in ShowTimePeriodPageCommand only until one delivery has taken place.
     */
    override fun showTimePeriodPage(timePeriodId: Long) {
        val command = ShowTimePeriodPageCommand(timePeriodId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimePeriodPage(timePeriodId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A call made while detached is replayed later through ShowCompositionPageCommand.apply with
     * the same compositionId.
     */
    override fun showCompositionPage(compositionId: Long) {
        val command = ShowCompositionPageCommand(compositionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCompositionPage(compositionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both ids keep the order used by showComposerPage: composerId first and sectionId second, in
     * the command, the direct call and apply alike.
     */
    override fun showRootAndComposerPage(composerId: Long, sectionId: Long) {
        val command = ShowRootAndComposerPageCommand(composerId, sectionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRootAndComposerPage(composerId, sectionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only compositionId is stored; apply replays showRootAndCompositionPage with it unchanged.
     */
    override fun showRootAndCompositionPage(compositionId: Long) {
        val command = ShowRootAndCompositionPageCommand(compositionId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRootAndCompositionPage(compositionId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays showRootNavigation on a view that attaches after the call; it holds no arguments,
     * and its tag string is the name of the view method.
     */
    inner class ShowRootNavigationCommand : ViewCommand<LantatoNavigationHostView>(
        "showRootNavigation",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showRootNavigation()
        }
    }

    /**
     * Stores both Long ids as properties, so apply can pass them in the order the original call
     * used.
     */
    inner class ShowRootAndComposerPageCommand(val composerId: Long, val sectionId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showRootAndComposerPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showRootAndComposerPage(composerId, sectionId)
        }
    }

    /**
     * Holds compositionId for a delayed showCompositionPage; it is removed from the queue after it
     * has been applied once.
     */
    inner class ShowCompositionPageCommand(val compositionId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showCompositionPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showCompositionPage(compositionId)
        }
    }

    /**
     * Replays showRootAndCompositionPage with the stored compositionId on a view that attaches
     * later.
     */
    inner class ShowRootAndCompositionPageCommand(val compositionId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showRootAndCompositionPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showRootAndCompositionPage(compositionId)
        }
    }

    /**
     * Keeps timePeriodId for one later delivery of showTimePeriodPage.
     */
    inner class ShowTimePeriodPageCommand(val timePeriodId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showTimePeriodPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showTimePeriodPage(timePeriodId)
        }
    }

    /**
     * Keeps nationalityId for one later delivery of showNationalityPage.
     */
    inner class ShowNationalityPageCommand(val nationalityId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showNationalityPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showNationalityPage(nationalityId)
        }
    }

    /**
     * Keeps filterId for one later delivery of showAdvancedFilterPage.
     */
    inner class ShowAdvancedFilterPageCommand(val filterId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showAdvancedFilterPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showAdvancedFilterPage(filterId)
        }
    }

    /**
     * Replays showComposerPage with the two stored ids in constructor order.
     */
    inner class ShowComposerPageCommand(val composerId: Long, val sectionId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showComposerPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showComposerPage(composerId, sectionId)
        }
    }

    /**
     * Keeps workTypeId for one later delivery of showWorkTypePage.
     */
    inner class ShowWorkTypePageCommand(val workTypeId: Long) :
        ViewCommand<LantatoNavigationHostView>(
            "showWorkTypePage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showWorkTypePage(workTypeId)
        }
    }

    /**
     * Holds both group values so a delayed replay uses the same name and id as the call that
     * created it.
     */
    inner class ShowAdvancedFilterByChamberGroupPageCommand(
        val groupName: String,
        val groupId: Int
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showAdvancedFilterByChamberGroupPage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showAdvancedFilterByChamberGroupPage(groupName, groupId)
        }
    }

    /**
     * The only command on AddToEndSingleStrategy: a newer command of this class replaces the one
     * already queued, and it is not removed after apply, so a view that attaches later gets the
     * latest value rather than every change. Example: setLoading(true) and then setLoading(false)
     * leave only the false command queued.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<LantatoNavigationHostView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * The five in-app notification commands share the tag "showInAppNotification", but each one
     * calls a different view method; OneExecutionStateStrategy does not use the tag when it
     * queues, so each command is queued and replayed on its own.
     */
    inner class ShowInAppNotificationCommand(val notificationCode: Int) :
        ViewCommand<LantatoNavigationHostView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showMessageRes(notificationCode)
        }
    }

    /**
     * Pairs an Int code with an InAppNotificationGroup and replays them through
     * showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val notificationCode: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showNotificationGroup(notificationCode, group)
        }
    }

    /**
     * Carries a plain text message and replays it through showText.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<LantatoNavigationHostView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showText(text)
        }
    }

    /**
     * Carries text together with its group, both passed unchanged to showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * Holds a whole InAppNotification object until one view has received it.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<LantatoNavigationHostView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * Keeps the Int messageId for one delayed showMessageDialog.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<LantatoNavigationHostView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Stores the DialogPostAction, so the login dialog opened on replay carries the same action.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoNavigationHostView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Created by cancelPostAction below; apply replays cancelPostAction with the stored
     * DialogPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoNavigationHostView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.cancelPostAction(action)
        }
    }

    /**
     * Stores the DialogPostAction for a delayed showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoNavigationHostView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * Created by confirmPostAction below; apply replays confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<LantatoNavigationHostView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Keeps both strings in the order the call received them: fileName first, formatName second.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val formatName: String
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
    }

    /**
     * Holds no arguments; its only job is to replay showFilesCorruptedDialog once on a later view.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<LantatoNavigationHostView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Created by showErrorRes; apply replays showErrorRes with the stored Int messageId.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<LantatoNavigationHostView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Created by showError; apply replays showError with the stored String message.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<LantatoNavigationHostView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.showError(message)
        }
    }

    /**
     * A dismiss request made while detached still runs once, on the first view that attaches.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<LantatoNavigationHostView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Same behaviour as DismissAllDialogsCommand, but it calls dismissAllPopups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<LantatoNavigationHostView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Because it uses OneExecutionStateStrategy, the flag is applied to one delivery only; a view
     * that attaches after a successful call is not given keepScreenOn.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<LantatoNavigationHostView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * A back press requested with no view attached is performed once, on the view that attaches
     * next.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<LantatoNavigationHostView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
            view.performBackPressed()
        }
    }

    /**
     * Holds the listener objects as well as the ids for as long as the command is queued; null
     * button ids and null listeners are passed to showAlertDialogRes unchanged.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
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
     * The String-message twin of ShowAlertDialogCommand; both use the tag "showAlertDialog" but
     * call different view methods.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<LantatoNavigationHostView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LantatoNavigationHostView) {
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

    /**
     * The direct call uses the view's named parameters, with fileName going to title and
     * formatName to message; apply passes the same two values by position in that order.
     */
    override fun showUnsupportedFileFormatDialog(
        fileName: String,
        formatName: String
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(
            fileName = fileName,
            formatName = formatName
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(
                title = fileName,
                message = formatName
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * afterApply does nothing for this strategy, so the command stays queued after delivery and
     * the last inProgress value is still there for any view that attaches later.
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(inProgress = inProgress)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoading(
                show = inProgress
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * messageId goes to the view as its res parameter, both directly and on replay.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(
            messageId = messageId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(
                res = messageId
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * action is passed as postActionId on the direct call; apply passes the same value by
     * position.
     */
    override fun showLoginDialog(
        action: DialogPostAction
    ) {
        val command = ShowLoginDialogCommand(
            action = action
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoginDialog(
                postActionId = action
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction again
     * with the same action.
     */
    override fun cancelPostAction(
        action: DialogPostAction
    ) {
        val command = ShowSubscriptionRequiredDialogCommand(
            action = action
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.cancelPostAction(
                postActionId = action
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction reaches the view as postActionId, both now and on replay.
     */
    override fun showSignUpDialog(
        action: DialogPostAction
    ) {
        val command = ShowSignUpDialogCommand(action = action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSignUpDialog(
                postActionId = action
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Queues a ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction again with
     * the same action.
     */
    override fun confirmPostAction(
        action: DialogPostAction
    ) {
        val command = ShowSubscriptionThroughSiteCommand(
            action = action
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.confirmPostAction(
                postActionId = action
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so each call queues a fresh command, and calls made while detached are
     * all replayed in order.
     */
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
     * Shares the tag "showSimpleOkDialog" with showError, but each queues its own command class.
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
     * The String form of showErrorRes; the message is replayed unchanged through
     * ShowSimpleOkDialog1Command.
     */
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
     * Queued like any other command, so a dismiss issued while detached runs after the commands
     * queued before it.
     */
    override fun dismissAllDialogs() {
        val command =
            DismissAllDialogsCommand()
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
     * As with dismissAllDialogs, the order of replay follows the order in which the calls were
     * made.
     */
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
     * Each call queues its own command; true and then false while detached replay as two calls,
     * true first.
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

    /**
     * Every back press is queued separately, so two calls made while detached replay as two back
     * presses.
     */
    override fun performBackPressed() {
        val command =
            PerformBackPressedCommand()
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
     * Builds ShowAlertDialog1Command, the String-message command; cancelListener reaches the view
     * as dimissAction on the direct call.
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
            message = message,
            positiveButtonId = positiveButtonId,
            positiveListener = positiveListener,
            negativeButtonId = negativeButtonId,
            negativeListener = negativeListener,
            cancelListener = cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                message = message,
                positiveRes = positiveButtonId,
                positiveAction = positiveListener,
                negativeRes = negativeButtonId,
                negativeAction = negativeListener,
                dimissAction = cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * notificationCode travels in ShowInAppNotificationCommand, whose apply calls showMessageRes.
     */
    override fun showMessageRes(notificationCode: Int) {
        val command = ShowInAppNotificationCommand(
            notificationCode = notificationCode
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(notificationCode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int code is passed to the view as textRes together with the group.
     */
    override fun showNotificationGroup(
        notificationCode: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(
            notificationCode = notificationCode,
            group = group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(
                textRes = notificationCode,
                group = group
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * text is stored in ShowInAppNotification2Command for one delayed delivery.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(
            text = text
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showText(
                text = text
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * text and group are queued together in ShowInAppNotification3Command.
     */
    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(
            text = text,
            group = group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(
                text = text,
                group = group
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole notification object is queued and then passed to the view as inAppNotification.
     */
    override fun showInAppNotification(
        notification: InAppNotification
    ) {
        val command = ShowInAppNotification4Command(
            notification = notification
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(
                inAppNotification = notification
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Builds ShowAlertDialogCommand, the resource-id command; on the direct call cancelListener
     * reaches the view as onDismissAction, and every value is passed through unchanged, including
     * nulls.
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
            messageId = messageId,
            positiveButtonId = positiveButtonId,
            positiveListener = positiveListener,
            negativeButtonId = negativeButtonId,
            negativeListener = negativeListener,
            cancelListener = cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageResId = messageId,
                positiveButtonResId = positiveButtonId,
                onPositiveButtonClick = positiveListener,
                negativeButtonResId = negativeButtonId,
                onNegativeButtonClick = negativeListener,
                onDismissAction = cancelListener
            )
        }
        viewCommands.afterApply(command)
    }
}
