/*
 * Sits between a settings navigation presenter and its SettingsNavigationView instances. Each view
 * call becomes a command that passes through Moxy's viewCommands queue before it is forwarded to
 * the attached views; the command classes are declared after the methods. changeSelection,
 * setLogOutButtonVisibility and setLoading use AddToEndSingleStrategy, so only their newest value
 * per class is replayed to a view that attaches later. Every navigation, message, dialog and
 * keep-screen-on call is one-shot: it waits while no view is attached and is removed after one
 * delivery.
 */
package com.lantato.app.presentation.settings.navigation

import android.content.DialogInterface

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements SettingsNavigationView itself, so the presenter calls this object exactly as it would
 * call the view; MvpViewState supplies views and viewCommands.
 */
class `SettingsNavigationView$$State` : MvpViewState<SettingsNavigationView>(),
    SettingsNavigationView {
    /**
     * Example: changeSelection(1, 2) and then changeSelection(0, 0) while detached leave only the
     * (0, 0) command queued, so a view that attaches selects row 0, column 0.
     */
    override fun changeSelection(row: Int, column: Int) {
        val command = ChangeSelectionCommand(
            row,
            column
        )
        // Queuing happens before the view check, so a selection change made with no view attached
        // is not lost.
        viewCommands.beforeApply(command)
        // An empty views set ends the call here, and the queued command is delivered when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeSelection(
                row,
                column
            )
        }

        // This strategy does nothing in afterApply, so the selection stays queued for every later
        // view.
        viewCommands.afterApply(command)
    }

    /**
     * Replacement works the same way as for the selection: hiding and then showing the log out
     * button while detached replays only the show.
     */
    override fun setLogOutButtonVisibility(visible: Boolean) {
        val command = SetLogOutButtonVisibilityCommand(
            visible
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setLogOutButtonVisibility(
                visible
            )
        }

        // The visibility command stays in the queue after delivery, so a recreated view gets the
        // button state again.
        viewCommands.afterApply(command)
    }

    /**
     * Opening a screen is one-shot: a call made while detached opens the screen once, when a view
     * attaches, and never again after delivery.
     */
    override fun openMainSettings() {
        val command = OpenMainSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        // Every attached view is told to open main settings, not just one of them.
        views.forEach { it.openMainSettings() }

        // afterApply removes the delivered command, so a view that attaches later does not
        // navigate a second time.
        viewCommands.afterApply(command)
    }


    /**
     * Follows the same one-shot flow as openMainSettings, with OpenMyProfileCommand.
     */
    override fun openMyProfile() {
        val command = OpenMyProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openMyProfile() }

        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached queue two OpenDownloadsCommand instances, because one-shot commands
     * are not merged.
     */
    override fun openDownloads() {
        val command = OpenDownloadsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openDownloads() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as OpenLanguageSettingsCommand; its apply calls openLanguageSettings.
     */
    override fun openLanguageSettings() {
        val command = OpenLanguageSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openLanguageSettings() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as OpenFeatureRequestCommand and delivered once.
     */
    override fun openFeatureRequest() {
        val command = OpenFeatureRequestCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openFeatureRequest() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as OpenHelpSupportCommand and delivered once.
     */
    override fun openHelpSupport() {
        val command = OpenHelpSupportCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openHelpSupport() }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as OpenNotificationsCommand and delivered once.
     */
    override fun openNotifications() {
        val command = OpenNotificationsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.openNotifications() }

        viewCommands.afterApply(command)
    }

    /**
     * The command class is ShowAboutAppCommand; like the open calls, it is removed after one
     * delivery.
     */
    override fun showAboutApp() {
        val command = ShowAboutAppCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showAboutApp() }

        viewCommands.afterApply(command)
    }

    /**
     * This call is queued as PerformBackPressedCommand, whose apply calls performBackPressed on the
     * view.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.performBackPressed() }

        // Removing the back press after delivery keeps a view that attaches later from going back
        // again.
        viewCommands.afterApply(command)
    }

    override fun showFilesCorruptedDialog() {
        // This call is queued as ShowFilesCorruptedDialogCommand, whose apply calls showFilesCorruptedDialog on
        // the view.
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showFilesCorruptedDialog() }

        // The dialog command leaves the queue only on this line, after at least one view has
        // received it.
        viewCommands.afterApply(command)
    }

    /**
     * Queued as SetProgressCommand, whose tag is setProgress; AddToEndSingleStrategy keeps only
     * the latest loading flag for replay.
     */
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
     * notificationId is a resource id handed to showMessageRes; this variant is the
     * ShowInAppNotificationCommand class.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageRes(notificationId) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses ShowInAppNotification1Command; the showInAppNotification tag is shared, but each
     * variant is its own class and calls its own view method.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationGroup(
                notificationId,
                notificationGroup
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text messages go through ShowInAppNotification2Command, and identical texts sent while
     * detached are each shown.
     */
    override fun showText(notificationText: String) {
        val command = ShowInAppNotification2Command(notificationText)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showText(
                notificationText
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowInAppNotification3Command keeps the text and the group together for replay.
     */
    override fun showNotificationWithText(
        notificationText: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(
            notificationText,
            notificationGroup
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showNotificationWithText(
                notificationText,
                notificationGroup
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * ShowInAppNotification4Command keeps a reference to the notification object until it is
     * delivered.
     */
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
     * This call is queued as ShowMessageDialogCommand, which calls showMessageDialog with the same
     * resource id.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showMessageDialog(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The post action is stored in the command, so it still reaches the login dialog if the view
     * attaches later.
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
     * Queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with the
     * same action.
     */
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
     * Queued as ShowSignUpDialogCommand with the post action.
     */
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
     * Queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction.
     */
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
     * This call is queued as ShowUnsupportedFileFormatDialogCommand, which passes title and
     * message to showUnsupportedFileFormatDialog.
     */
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
     * Queued as ShowSimpleOkDialogCommand; the view receives the resource id through showErrorRes.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.showErrorRes(messageId) }

        viewCommands.afterApply(command)
    }

    /**
     * The String counterpart, queued as ShowSimpleOkDialog1Command and delivered through
     * showError.
     */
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
     * dismissAllDialogs is queued as DismissAllDialogsCommand, and dismissAllPopups below is queued as
     * DismissAllPopupsCommand. Both are one-shot.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.dismissAllDialogs() }

        viewCommands.afterApply(command)
    }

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
     * Keep-screen-on is one-shot here, so after delivery a newly attached view does not get the
     * flag back from this state.
     */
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
     * messageId fills the command's messageId field, and the buttons and callbacks follow in the
     * same order; nulls pass through as they are.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveButtonResId: Int?,
        positiveCallback: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeCallback: DialogInterface.OnClickListener?,
        cancelCallback: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageId,
            positiveButtonResId,
            positiveCallback,
            negativeButtonResId,
            negativeCallback,
            cancelCallback
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialogRes(
                messageId,
                positiveButtonResId,
                positiveCallback,
                negativeButtonResId,
                negativeCallback,
                cancelCallback
            )
        }

        // Removing the command also drops the queue's references to the three callbacks.
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialogRes, but with a message string, queued as
     * ShowAlertDialog1Command.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonResId: Int?,
        positiveCallback: DialogInterface.OnClickListener?,
        negativeButtonResId: Int?,
        negativeCallback: DialogInterface.OnClickListener?,
        cancelCallback: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonResId,
            positiveCallback,
            negativeButtonResId,
            negativeCallback,
            cancelCallback
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(
                message,
                positiveButtonResId,
                positiveCallback,
                negativeButtonResId,
                negativeCallback,
                cancelCallback
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Compared by class under AddToEndSingleStrategy, so a new selection replaces the queued one
     * whatever its row and column.
     */
    inner class ChangeSelectionCommand(val row: Int, val column: Int) :
        ViewCommand<SettingsNavigationView>(
            "changeSelection",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.changeSelection(
                row,
                column
            )
        }
    }

    /**
     * Holds the single visibility flag; only the newest one stays queued.
     */
    inner class SetLogOutButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<SettingsNavigationView>(
            "setLogOutButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.setLogOutButtonVisibility(
                visible
            )
        }
    }

    /**
     * Carries no data; each instance opens main settings once.
     */
    inner class OpenMainSettingsCommand : ViewCommand<SettingsNavigationView>(
        "openMainSettings",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openMainSettings()
        }
    }

    inner class OpenMyProfileCommand : ViewCommand<SettingsNavigationView>(
        "openMyProfile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openMyProfile()
        }
    }

    inner class OpenDownloadsCommand : ViewCommand<SettingsNavigationView>(
        "openDownloads",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openDownloads()
        }
    }

    inner class OpenLanguageSettingsCommand : ViewCommand<SettingsNavigationView>(
        "openLanguageSettings",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openLanguageSettings()
        }
    }

    inner class ShowAboutAppCommand : ViewCommand<SettingsNavigationView>(
        "showAboutApp",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.showAboutApp()
        }
    }

    inner class OpenHelpSupportCommand : ViewCommand<SettingsNavigationView>(
        "openHelpSupport",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openHelpSupport()
        }
    }

    inner class OpenFeatureRequestCommand : ViewCommand<SettingsNavigationView>(
        "openFeatureRequest",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openFeatureRequest()
        }
    }

    inner class OpenNotificationsCommand : ViewCommand<SettingsNavigationView>(
        "openNotifications",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SettingsNavigationView) {
            view.openNotifications()
        }
    }

    /**
     * The field is named progress but is passed to setLoading; the tag is setProgress.
     */
    inner class SetProgressCommand(val progress: Boolean) :
        ViewCommand<SettingsNavigationView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsNavigationView) {
            view.setLoading(progress)
        }
    }

    /**
     * Declared one-shot, unlike SetProgressCommand, so it is dropped after delivery.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<SettingsNavigationView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Holds a resource id and up to two buttons with listeners; any of the five nullable values
     * may be null.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveButtonResId: Int?,
        val positiveCallback: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeCallback: DialogInterface.OnClickListener?,
        val cancelCallback: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SettingsNavigationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Passes the fields in constructor order to showAlertDialogRes.
         */
        override fun apply(view: SettingsNavigationView) {
            view.showAlertDialogRes(
                messageId,
                positiveButtonResId,
                positiveCallback,
                negativeButtonResId,
                negativeCallback,
                cancelCallback
            )
        }
    }

    /**
     * Matches ShowAlertDialogCommand but holds a message string; both share the showAlertDialog
     * tag.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveCallback: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeCallback: DialogInterface.OnClickListener?,
        val cancelCallback: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<SettingsNavigationView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showAlertDialog(
                message,
                positiveButtonResId,
                positiveCallback,
                negativeButtonResId,
                negativeCallback,
                cancelCallback
            )
        }
    }

    /**
     * Passes the stored message to showError under the showSimpleOkDialog tag.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<SettingsNavigationView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showError(message)
        }
    }

    /**
     * When applied, this calls showFilesCorruptedDialog on the view.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<SettingsNavigationView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * The tag names a subscription-through-site dialog, while apply calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val postAction: DialogPostAction) :
        ViewCommand<SettingsNavigationView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.confirmPostAction(postAction)
        }
    }

    /**
     * Keeps both strings, so the replayed dialog has its title and its message.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<SettingsNavigationView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * Delivers the post action to showSignUpDialog.
     */
    inner class ShowSignUpDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SettingsNavigationView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showSignUpDialog(postAction)
        }
    }

    /**
     * The tag names a subscription-required dialog, while apply calls cancelPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SettingsNavigationView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.cancelPostAction(postAction)
        }
    }

    /**
     * Delivers the post action to showLoginDialog.
     */
    inner class ShowLoginDialogCommand(val postAction: DialogPostAction) :
        ViewCommand<SettingsNavigationView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showLoginDialog(postAction)
        }
    }

    /**
     * When applied, this calls performBackPressed on the view.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<SettingsNavigationView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.performBackPressed()
        }
    }

    /**
     * When applied, this calls dismissAllPopups on the view.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<SettingsNavigationView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.dismissAllPopups()
        }
    }

    /**
     * When applied, this calls dismissAllDialogs on the view.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<SettingsNavigationView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Forwards the resource id to showErrorRes under the showSimpleOkDialog tag.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<SettingsNavigationView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * Forwards the id to showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<SettingsNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * Forwards the text to showText.
     */
    inner class ShowInAppNotification2Command(val notificationText: String) :
        ViewCommand<SettingsNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showText(notificationText)
        }
    }

    /**
     * The tag is "showMessageDialog", and apply calls showMessageDialog.
     */
    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<SettingsNavigationView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Forwards the resource id unchanged, and the view resolves it when the dialog is shown.
         */
        override fun apply(view: SettingsNavigationView) {
            view.showMessageDialog(messageId)
        }
    }

    /**
     * Pairs an id with a group; a separate class from the other showInAppNotification commands.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<SettingsNavigationView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The expression body returns whatever showNotificationGroup returns, which must be Unit
         * to match apply.
         */
        override fun apply(view: SettingsNavigationView) =
            view.showNotificationGroup(notificationId, notificationGroup)
    }

    /**
     * Pairs text with a group for showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(
        val notificationText: String,
        val notificationGroup: InAppNotificationGroup
    ) :
        ViewCommand<SettingsNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) =
            view.showNotificationWithText(notificationText, notificationGroup)
    }

    /**
     * Holds the full notification until a view receives it and afterApply drops the command.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<SettingsNavigationView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SettingsNavigationView) {
            view.showInAppNotification(notification)
        }
    }
}
