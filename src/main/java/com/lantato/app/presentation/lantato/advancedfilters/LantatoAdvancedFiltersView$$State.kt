/*
 * Mirrors the advanced-filters screen's view interface for Moxy. Each method wraps its arguments
 * in a command, lets the command's strategy update the pending queue, forwards the call to the
 * attached views, and then lets the strategy update the queue again. The inner command classes
 * re-invoke one view method from their stored arguments, which is how queued calls are replayed to
 * a view that attaches later. Commands built on AddToEndSingleStrategy keep the latest value of a
 * screen state such as the filter list, selection, mode or progress. OneExecutionStateStrategy
 * commands wait in the queue until one delivery and are then dropped.
 */
package com.lantato.app.presentation.lantato.advancedfilters

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call to LantatoAdvancedFiltersView as a command so that views attaching later still
 * receive it. Each command's strategy decides whether it stays queued after delivery. Calls go to
 * every attached view, not only one.
 */
class `LantatoAdvancedFiltersView$$State` : MvpViewState<LantatoAdvancedFiltersView>(), LantatoAdvancedFiltersView {
    /**
     * Every method below follows this order. beforeApply runs first, so the command enters the
     * queue even when no view is attached. The early return then skips afterApply, so a
     * one-execution command like this dialog stays pending until a view attaches and Moxy replays
     * it. The file and format names wait inside the command until that replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
            val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
            viewCommands.beforeApply(command)

            // hasNotView is true when the views collection is empty. Returning here is what leaves
            // the command queued rather than lost.
            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showUnsupportedFileFormatDialog(fileName, formatName)
            }

            // Runs once after the loop, not once per view. Under OneExecutionStateStrategy this
            // removes the command: with two attached views, both show the dialog and nothing is
            // left to replay to a third view.
            viewCommands.afterApply(command)
        }

        /**
         * The command class is named for notifications, but its apply calls showMessageRes with
         * the same code. A replayed command therefore reaches the same view method as a direct
         * call.
         */
        override fun showMessageRes(notificationCode: Int) {
            val command = ShowInAppNotificationCommand(notificationCode)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showMessageRes(notificationCode)
            }

            viewCommands.afterApply(command)
        }

        override fun showAlertDialog(
            message: String,
            positiveButtonResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?,
        ) {
            // Holds the three listeners until delivery, so the queue keeps references to them
            // while no view is attached. This is the string-message variant; showAlertDialogRes
            // uses ShowAlertDialogCommand.
            val command = ShowAlertDialog1Command(
                message,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showAlertDialog(
                    message,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(command)
        }

        /**
         * Goes through ShowSimpleOkDialogCommand, while showError uses ShowSimpleOkDialog1Command.
         * Both are one-execution, so two errors raised while detached are both shown on attach, in
         * the order they were raised.
         */
        override fun showErrorRes(messageResId: Int) {
            val command = ShowSimpleOkDialogCommand(messageResId)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showErrorRes(messageResId)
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
         * Queued like the dialogs it dismisses and replayed in queue order. If showErrorRes was
         * queued earlier while detached, an attaching view first shows that error and then
         * dismisses it.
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
         * Same pattern as dismissAllDialogs. A pending call reaches the next attaching view once.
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
         * Uses one-execution, not single, so every value is kept. With setKeepScreenOn(true) then
         * setKeepScreenOn(false) while detached, an attaching view receives true and then false,
         * and ends with false.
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
         * A back press requested while no view is attached is kept and performed once on the next
         * attach.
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

        override fun showAlertDialogRes(
            messageResId: Int,
            positiveButtonResId: Int?,
            positiveListener: DialogInterface.OnClickListener?,
            negativeButtonResId: Int?,
            negativeListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?,
        ) {
            // The resource-id variant of showAlertDialog. Its command shares the tag
            // "showAlertDialog" with the string variant, but the two are separate classes with
            // separate queue entries.
            val command = ShowAlertDialogCommand(
                messageResId,
                positiveButtonResId,
                positiveListener,
                negativeButtonResId,
                negativeListener,
                cancelListener
            )
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showAlertDialogRes(
                    messageResId,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener
                )
            }

            viewCommands.afterApply(command)
        }

        /**
         * One-execution: the message dialog is shown once, on the next delivery.
         */
        override fun showMessageDialog(messageResId: Int) {
            val command = ShowMessageDialogCommand(messageResId)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showMessageDialog(messageResId)
            }

            viewCommands.afterApply(command)
        }

        /**
         * showNotificationWithText, showNotificationGroup, showText and showInAppNotification each
         * build a different command class. All share the tag "showInAppNotification", but with
         * one-execution each pending notification is delivered on its own, none replaces another.
         */
        override fun showNotificationWithText(
            message: String,
            group: InAppNotificationGroup,
        ) {
            val command = ShowInAppNotification3Command(message, group)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showNotificationWithText(message, group)
            }

            viewCommands.afterApply(command)
        }

        override fun showNotificationGroup(
            notificationCode: Int,
            group: InAppNotificationGroup,
        ) {
            val command = ShowInAppNotification1Command(notificationCode, group)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showNotificationGroup(notificationCode, group)
            }

            viewCommands.afterApply(command)
        }

        override fun showText(message: String) {
            val command = ShowInAppNotification2Command(message)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showText(message)
            }

            viewCommands.afterApply(command)
        }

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

        /**
         * Recorded as SetProgressCommand with AddToEndSingleStrategy, which drops an earlier
         * queued command of the same class before adding the new one. With setLoading(true) then
         * setLoading(false) while detached, only the false command remains, and an attaching view
         * gets setLoading(false) once.
         */
        override fun setLoading(progress: Boolean) {
            val command = SetProgressCommand(progress)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setLoading(progress)
            }

            // For single-strategy commands afterApply leaves the command in the queue. A view that
            // attaches later, for example after being recreated, receives the last loading state
            // again.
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
         * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
         * with the same action. Pairing by class, not by name, is what keeps replay consistent.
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
         * Recorded as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction with
         * the stored action.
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
         * The action passed here is handed unchanged to the view, whether delivered now or on
         * replay.
         */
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
         * The command keeps the passed list as given. Passing a 2-filter list and then a 3-filter
         * list while detached leaves only the 3-filter command, so the attaching view shows three
         * filters.
         */
        override fun setAdvancedFilters(filters: List<AdvancedFilter>) {
            val command = SetAdvancedFiltersCommand(filters)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setAdvancedFilters(filters)
            }

            viewCommands.afterApply(command)
        }

        /**
         * A single-strategy progress flag separate from setLoading. The two use different command
         * classes, so neither replaces the other in the queue.
         */
        override fun setAdvancedFilterProgress(progress: Boolean) {
            val command = SetAdvancedFilterProgressCommand(progress)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setAdvancedFilterProgress(progress)
            }

            viewCommands.afterApply(command)
        }

        /**
         * Single strategy: the last selected id stays queued and is re-applied to each newly
         * attached view. Selecting 5 and then 9 while detached delivers only 9.
         */
        override fun setSelected(selectedId: Long) {
            val command = SetSelectedCommand(selectedId)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.setSelected(selectedId)
            }

            viewCommands.afterApply(command)
        }

        /**
         * The last mode stays queued and is re-applied whenever a view attaches.
         */
        override fun applyMode(mode: LantatoAdvancedFiltersView.Mode) {
            val command = ApplyModeCommand(mode)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.applyMode(mode)
            }

            viewCommands.afterApply(command)
        }

        /**
         * One-execution: a request made while detached is delivered once and then dropped, so a
         * recreated view does not repeat it.
         */
        override fun showWorksByAdvancedFilter(filterId: Long) {
            val command = ShowWorksByAdvancedFilterCommand(filterId)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showWorksByAdvancedFilter(filterId)
            }

            viewCommands.afterApply(command)
        }

        override fun showPeopleByAdvancedFilter(filterId: Long) {
            val command = ShowPeopleByAdvancedFilterCommand(filterId)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showPeopleByAdvancedFilter(filterId)
            }

            viewCommands.afterApply(command)
        }

        /**
         * The config object waits in the command until one view receives it.
         */
        override fun showAddFilterDialog(config: LantatoAdvancedFiltersConfig) {
            val command = ShowAddFilterDialogCommand(config)
            viewCommands.beforeApply(command)

            if (hasNotView()) {
                return
            }

            for (view in views) {
                view.showAddFilterDialog(config)
            }

            viewCommands.afterApply(command)
        }

        /**
         * Replay unit for setAdvancedFilters. It survives delivery, so each newly attached view
         * gets the latest list.
         */
        inner class SetAdvancedFiltersCommand(
            val filters: List<AdvancedFilter>
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "setAdvancedFilters",AddToEndSingleStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.setAdvancedFilters(filters)
            }
        }

        /**
         * Holds the last selected id. A new SetSelectedCommand replaces a queued one because the
         * strategy matches by class.
         */
        inner class SetSelectedCommand(
            val selectedId: Long
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "setSelected",AddToEndSingleStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.setSelected(selectedId)
            }
        }

        /**
         * Keeps only the latest advanced-filter progress flag.
         */
        inner class SetAdvancedFilterProgressCommand(
            val progress: Boolean
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "setAdvancedFilterProgress",AddToEndSingleStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.setAdvancedFilterProgress(progress)
            }
        }

        /**
         * Keeps only the latest mode for replay.
         */
        inner class ApplyModeCommand(
            val mode: LantatoAdvancedFiltersView.Mode
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "applyMode",AddToEndSingleStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.applyMode(mode)
            }
        }

        /**
         * Dropped after its first delivery by OneExecutionStateStrategy.
         */
        inner class ShowWorksByAdvancedFilterCommand(
            val filterId: Long
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showWorksByAdvancedFilter",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showWorksByAdvancedFilter(filterId)
            }
        }

        /**
         * Same one-shot handling as the works variant, with its own class and tag.
         */
        inner class ShowPeopleByAdvancedFilterCommand(
            val filterId: Long
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showPeopleByAdvancedFilter",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showPeopleByAdvancedFilter(filterId)
            }
        }

        /**
         * Carries the config for a single delivery.
         */
        inner class ShowAddFilterDialogCommand(
            val config: LantatoAdvancedFiltersConfig
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showAddFilterDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showAddFilterDialog(config)
            }
        }

        /**
         * Its tag "setProgress" differs from the view method setLoading. Replacement under
         * AddToEndSingleStrategy compares command classes, not tags.
         */
        inner class SetProgressCommand(
            val progress: Boolean
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "setProgress",AddToEndSingleStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.setLoading(progress)
            }
        }

        /**
         * The first of five classes sharing the tag "showInAppNotification". This one replays
         * showMessageRes with the integer code.
         */
        inner class ShowInAppNotificationCommand(
            val notificationCode: Int
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showInAppNotification",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showMessageRes(notificationCode)
            }
        }

        /**
         * Replays showNotificationGroup with both the code and the group.
         */
        inner class ShowInAppNotification1Command(
            val notificationCode: Int,
            val group: InAppNotificationGroup
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showInAppNotification",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showNotificationGroup(notificationCode, group)
            }
        }

        /**
         * Stores the message under the field name text and passes it to showText.
         */
        inner class ShowInAppNotification2Command(
            val text: String
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showInAppNotification",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showText(text)
            }
        }

        /**
         * Replays showNotificationWithText with the stored text and group.
         */
        inner class ShowInAppNotification3Command(
            val text: String,
            val group: InAppNotificationGroup
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showInAppNotification",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showNotificationWithText(text, group)
            }
        }

        /**
         * Holds the whole InAppNotification object until delivery.
         */
        inner class ShowInAppNotification4Command(
            val notification: InAppNotification
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showInAppNotification",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showInAppNotification(notification)
            }
        }

        /**
         * One-shot replay of showMessageDialog with the stored resource id.
         */
        inner class ShowMessageDialogCommand(
            val messageResId: Int
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showMessageDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showMessageDialog(messageResId)
            }
        }

        /**
         * apply() calls showLoginDialog. The action is held until one delivery.
         */
        inner class ShowLoginDialogCommand(
            val action: DialogPostAction
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showLoginDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showLoginDialog(action)
            }
        }

        /**
         * Its apply calls cancelPostAction, which is the method that creates it.
         */
        inner class ShowSubscriptionRequiredDialogCommand(
            val action: DialogPostAction
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showSubscriptionRequiredDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.cancelPostAction(action)
            }
        }

        /**
         * Holds the action for one delivery of showSignUpDialog.
         */
        inner class ShowSignUpDialogCommand(
            val action: DialogPostAction
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showSignUpDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showSignUpDialog(action)
            }
        }

        /**
         * Its apply calls confirmPostAction with the stored action.
         */
        inner class ShowSubscriptionThroughSiteCommand(
            val action: DialogPostAction
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showSubscriptionThroughSite",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.confirmPostAction(action)
            }
        }

        /**
         * Keeps both strings so the replayed dialog gets the same file and format names.
         */
        inner class ShowUnsupportedFileFormatDialogCommand(
            val fileName: String,
            val formatName: String
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showUnsupportedFileFormatDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showUnsupportedFileFormatDialog(fileName, formatName)
            }
        }

        /**
         * Has no fields, so each call queues a separate instance. Two calls while detached show
         * the dialog twice on attach.
         */
        inner class ShowFilesCorruptedDialogCommand : ViewCommand<LantatoAdvancedFiltersView>(
            "showFilesCorruptedDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showFilesCorruptedDialog()
            }
        }

        /**
         * Resource-id form of the simple OK dialog. Its apply calls showErrorRes.
         */
        inner class ShowSimpleOkDialogCommand(
            val messageResId: Int
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showSimpleOkDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showErrorRes(messageResId)
            }
        }

        /**
         * String form sharing the tag "showSimpleOkDialog". Its apply calls showError.
         */
        inner class ShowSimpleOkDialog1Command(
            val message: String
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showSimpleOkDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showError(message)
            }
        }

        /**
         * Takes no arguments, so every dismissAllDialogs call makes a fresh instance. One-execution
         * removes each instance on its own after delivery.
         */
        inner class DismissAllDialogsCommand : ViewCommand<LantatoAdvancedFiltersView>(
            "dismissAllDialogs",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.dismissAllDialogs()
            }
        }

        /**
         * Has no fields, so each dismissAllPopups call queues its own instance, removed after
         * delivery.
         */
        inner class DismissAllPopupsCommand : ViewCommand<LantatoAdvancedFiltersView>(
            "dismissAllPopups",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.dismissAllPopups()
            }
        }

        /**
         * One-execution, so each queued value is replayed in order rather than only the last one.
         */
        inner class SetKeepScreenOnCommand(
            val keepScreenOn: Boolean
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "setKeepScreenOn",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.setKeepScreenOn(keepScreenOn)
            }
        }

        /**
         * Each back-press request is its own instance, so two requests while detached cause two
         * back presses on attach.
         */
        inner class PerformBackPressedCommand : ViewCommand<LantatoAdvancedFiltersView>(
            "performBackPressed",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.performBackPressed()
            }
        }

        /**
         * Replays showAlertDialogRes with the resource id, button ids and listeners. A null id or
         * listener is passed through unchanged.
         */
        inner class ShowAlertDialogCommand(
            val messageResId: Int,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showAlertDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showAlertDialogRes(
                    messageResId,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener
                )
            }
        }

        /**
         * Replays showAlertDialog with the string message. It shares the "showAlertDialog" tag
         * with the resource variant, but its apply calls a different view method.
         */
        inner class ShowAlertDialog1Command(
            val message: String,
            val positiveButtonResId: Int?,
            val positiveListener: DialogInterface.OnClickListener?,
            val negativeButtonResId: Int?,
            val negativeListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?
        ) : ViewCommand<LantatoAdvancedFiltersView>(
            "showAlertDialog",OneExecutionStateStrategy::class.java
        ) {
            override fun apply(view: LantatoAdvancedFiltersView) {
                view.showAlertDialog(
                    message,
                    positiveButtonResId,
                    positiveListener,
                    negativeButtonResId,
                    negativeListener,
                    cancelListener
                )
            }
        }
}
