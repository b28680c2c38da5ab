/*
 * Records each call made on LantatoByComposerView as a Moxy ViewCommand and forwards it to the
 * attached views. Each override builds a command from its arguments and passes it to
 * viewCommands.beforeApply, then calls the same method on every view in views, then calls
 * afterApply. When no view is attached, it returns after beforeApply and leaves the command with
 * its strategy. A command's apply replays its call on one view, which is how queued calls reach
 * views that attach later. setPersonFilters, setSelected and setLoading use
 * AddToEndSingleStrategy; every other command uses OneExecutionStateStrategy.
 */
package com.lantato.app.presentation.lantato.bycomposer

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.PersonType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so callers can make view calls whether or not a view is
 * attached. The views and viewCommands it works on come from MvpViewState.
 */
class `LantatoByComposerView$$State` : MvpViewState<LantatoByComposerView>(),
    LantatoByComposerView {

    /**
     * Every override below follows the same order. beforeApply comes first so the strategy can
     * queue or replace the command. The early return on hasNotView() skips afterApply, so a
     * command issued while no view is attached stays pending.
     */
    override fun showUnsupportedFileFormatDialog(title: String, message: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnsupportedFileFormatDialog(title, message)
        }

        // afterApply runs only after all attached views have received the call. For a
        // one-execution command, this is where the strategy drops it from the queue, so a view
        // that attaches later does not get it again.
        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, tagged
     * showSubscriptionThroughSite, whose apply calls confirmPostAction. Look for that class name
     * when tracing this call.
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

    override fun performBackPressed() {
        // A back press requested while no view is attached is kept as a one-execution command and
        // delivered once, to the view that attaches next.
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

    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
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

    /**
     * Takes no arguments, so every instance is identical. Two calls made while no view is attached
     * leave two pending commands, and the dialog call is replayed twice.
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

    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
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
        // Recorded as ShowInAppNotification2Command, whose apply calls showText with the same
        // string.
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
     * AddToEndSingleStrategy keeps only the newest command of this kind in the queue. For example,
     * after calls with [A] and then [A, B], a view attaching later receives only [A, B].
     */
    override fun setPersonFilters(personFilters: List<PersonType>) {
        val command = SetPersonFiltersCommand(personFilters)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPersonFilters(personFilters)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as SetProgressCommand with the tag setProgress. The newest state wins: after
     * setLoading(true) and then setLoading(false) with no view attached, a view attaching later
     * receives only false.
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
     * Also uses AddToEndSingleStrategy, so only the latest position is replayed. For example,
     * setSelected(2) followed by setSelected(5) leaves just 5 for a later view.
     */
    override fun setSelected(position: Int) {
        val command = SetSelectedCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSelected(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand, tagged
     * showSubscriptionRequiredDialog, whose apply calls cancelPostAction.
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
     * Recorded as ShowInAppNotificationCommand, tagged showInAppNotification, whose apply calls
     * showMessageRes rather than any dialog method.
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

    override fun showAlertDialog(
        message: String,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The command keeps references to all three listeners. If no view is attached, they stay
        // held by the queued command until a view attaches and the command is applied.
        val command = ShowAlertDialog1Command(
            message, positiveTextId, positiveListener, negativeTextId, negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialog(
                message,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showAlertDialogRes(
        messageId: Int,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Resource-id variant, recorded as ShowAlertDialogCommand. It shares the showAlertDialog
        // tag with ShowAlertDialog1Command, but its apply calls showAlertDialogRes rather than
        // showAlertDialog.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveTextId,
            positiveListener, negativeTextId, negativeListener, cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAlertDialogRes(
                messageId,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(action: DialogPostAction) {
        // The DialogPostAction is stored in the command, so a login dialog requested while no view
        // is attached is shown later with the same action.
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
     * A dismiss issued while no view is attached is replayed once when a view attaches, together
     * with whatever other commands are pending at that moment.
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
     * showErrorRes is recorded as ShowSimpleOkDialogCommand, tag showSimpleOkDialog. It shares
     * that tag with ShowSimpleOkDialog1Command, which showError uses for its String variant.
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
     * Uses OneExecutionStateStrategy, so the flag is delivered once. It is not replayed to a view
     * that attaches after the command has been applied.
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

    override fun showError(text: String) {
        val command = ShowSimpleOkDialog1Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(text)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Recorded as ShowInAppNotification4Command, which forwards the whole InAppNotification
        // object unchanged to showInAppNotification.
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
     * personType may be null. The command stores it and forwards it unchanged, and the view
     * decides what null means.
     */
    override fun showPeopleList(personType: PersonType?) {
        val command = ShowPeopleListCommand(personType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPeopleList(personType)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Declared inner, so each command also holds a reference to the view state object that created
     * it.
     */
    inner class SetPersonFiltersCommand(val personFilters: List<PersonType>) :
        ViewCommand<LantatoByComposerView>(
            "setPersonFilters",
            AddToEndSingleStrategy::class.java
        ) {

        /**
         * apply is not used for live calls, which the overrides make directly on each view. It
         * runs only when queued commands are replayed to a view that attaches.
         */
        override fun apply(view: LantatoByComposerView) {
            view.setPersonFilters(personFilters)
        }
    }

    inner class SetSelectedCommand(val position: Int) :
        ViewCommand<LantatoByComposerView>(
            "setSelected",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.setSelected(position)
        }
    }

    inner class ShowPeopleListCommand(val personType: PersonType?) :
        ViewCommand<LantatoByComposerView>(
            "showPeopleList",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showPeopleList(personType)
        }
    }

    /**
     * The tag is setProgress while the view method is setLoading. apply calls setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<LantatoByComposerView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Five command classes share the tag showInAppNotification: this one and
     * ShowInAppNotification1 to 4Command. Their apply methods call different view methods:
     * showMessageRes, showNotificationGroup, showText, showNotificationWithText and
     * showInAppNotification. The tag alone therefore does not tell which call a queued command
     * will make.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<LantatoByComposerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showMessageRes(notificationId)
        }
    }

    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<LantatoByComposerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showNotificationGroup(notificationId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<LantatoByComposerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<LantatoByComposerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showNotificationWithText(text, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<LantatoByComposerView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<LantatoByComposerView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showMessageDialog(messageId)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoByComposerView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoByComposerView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<LantatoByComposerView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showSignUpDialog(action)
        }
    }

    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<LantatoByComposerView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) :
        ViewCommand<LantatoByComposerView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<LantatoByComposerView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<LantatoByComposerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * String-message counterpart of ShowSimpleOkDialogCommand. Despite the dialog tag, its apply
     * calls showError with the stored text.
     */
    inner class ShowSimpleOkDialog1Command(val text: String) :
        ViewCommand<LantatoByComposerView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showError(text)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<LantatoByComposerView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<LantatoByComposerView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.dismissAllPopups()
        }
    }

    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<LantatoByComposerView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class PerformBackPressedCommand :
        ViewCommand<LantatoByComposerView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.performBackPressed()
        }
    }

    /**
     * The text ids and listeners are all nullable and are passed through exactly as stored. How a
     * missing button or listener is handled is left to the view.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<LantatoByComposerView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showAlertDialogRes(
                messageId,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }
    }

    /**
     * String-message counterpart of ShowAlertDialogCommand. Its apply calls showAlertDialog with
     * the same six arguments in the same order.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<LantatoByComposerView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: LantatoByComposerView) {
            view.showAlertDialog(
                message,
                positiveTextId,
                positiveListener,
                negativeTextId,
                negativeListener,
                cancelListener
            )
        }
    }
}
