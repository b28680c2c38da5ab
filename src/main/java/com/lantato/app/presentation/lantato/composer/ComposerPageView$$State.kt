/*
 * Records each call made on ComposerPageView as a Moxy ViewCommand and forwards it to the views
 * attached at that moment, so a view that attaches later can be brought up to date. Every
 * overridden method follows the same sequence: build the command, pass it to
 * viewCommands.beforeApply so its strategy can queue it, return early if no view is attached,
 * otherwise call the same method on each attached view and then call afterApply. The inner command
 * classes hold the arguments and re-invoke the view method in apply when the queue is replayed.
 * The strategy chosen per command decides what replay looks like. AddToEndSingleStrategy keeps
 * only the latest command of a kind for state such as loading, favorite or selection.
 * OneExecutionStateStrategy lets one-shot actions such as dialogs, notifications and back presses
 * run once and then leave the queue.
 */
package com.lantato.app.presentation.lantato.composer

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Person
import com.lantato.data.db.PersonSection
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements ComposerPageView itself, so the presenter calls it as if it were the view.
 * MvpViewState supplies the views collection and the viewCommands queue that every method below
 * shares.
 */
class `ComposerPageView$$State` : MvpViewState<ComposerPageView>(),
    ComposerPageView {

    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(
            fileName,
            fileFormat
        )
        // beforeApply must come before the attached-view check, because it is what stores the
        // command; a call made while no view is attached is therefore still kept for replay.
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped, so a OneExecutionStateStrategy command
        // stays queued and runs once when a view attaches. For example,
        // showUnsupportedFileFormatDialog called while the screen is being recreated still shows
        // its dialog on the new view.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
        // afterApply lets the strategy drop a one-shot command after every attached view has run
        // it, so the command is not replayed on the next attach.
        viewCommands.afterApply(command)
    }

    /**
     * UpdateFavoriteIconCommand uses AddToEndSingleStrategy. Calling with true and then false
     * while detached leaves only the false command, so a reattached view receives
     * updateFavoriteIcon(false) once.
     */
    override fun updateFavoriteIcon(isFavorite: Boolean) {
        val command = UpdateFavoriteIconCommand(
            isFavorite
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateFavoriteIcon(isFavorite)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command recorded is ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction, so a replay reaches the same view method with the same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(
            action
        )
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
     * Takes no arguments. Under OneExecutionStateStrategy, a back press requested while no view is
     * attached is performed once by the next view that attaches.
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
     * Stored as ShowInAppNotification1Command with both arguments; it is one-shot, so the
     * notification is not shown again on later attaches.
     */
    override fun showNotificationGroup(stringId: Int, type: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(
            stringId,
            type
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(stringId, type)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the sections list, not a copy. Under AddToEndSingleStrategy
     * each new call replaces the earlier queued command, so a view that attaches later receives
     * only the most recent list.
     */
    override fun setPersonSectionsList(sections: List<Pair<PersonSection, List<LantatoPage>>>) {
        val command = SetPersonSectionsListCommand(
            sections
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPersonSectionsList(sections)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot with no arguments; two calls made while detached queue two commands, and both run
     * on the next attach.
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
     * Recorded as ShowInAppNotification2Command; the text reaches the view once per call and is
     * then dropped from the queue.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(
            text
        )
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
     * Recorded as ShowInAppNotification3Command, which keeps both the text and the group for a
     * possible replay.
     */
    override fun showNotificationWithText(text: String, group: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(
            text,
            group
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as SetProgressCommand under the tag setProgress. Under AddToEndSingleStrategy only
     * the last state survives: after setLoading(true) and then setLoading(false), a newly attached
     * view receives only setLoading(false).
     */
    override fun setLoading(inProgress: Boolean) {
        val command = SetProgressCommand(
            inProgress
        )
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
     * Recorded as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction with
     * the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(
            action
        )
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
     * Recorded as ShowInAppNotificationCommand with the resource id; one-shot, like the other
     * notification calls.
     */
    override fun showMessageRes(stringResource: Int) {
        val command = ShowInAppNotificationCommand(
            stringResource
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageRes(stringResource)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The InAppNotification object itself is stored in the command until it has been applied.
     */
    override fun showInAppNotification(inAppNotification: InAppNotification) {
        val command = ShowInAppNotification4Command(
            inAppNotification
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showInAppNotification(inAppNotification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both ids are stored in ShowPersonWorksByRoleCommand, and apply passes them back in the same
     * order, personId first.
     */
    override fun showPersonWorksByRole(personId: Long, roleId: Long) {
        val command = ShowPersonWorksByRoleCommand(
            personId,
            roleId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPersonWorksByRole(personId, roleId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest enabled flag, so a reattached view gets the
     * current value rather than every change.
     */
    override fun setFavoriteEnabled(isEnabled: Boolean) {
        val command = SetFavoriteEnabledCommand(
            isEnabled
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFavoriteEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot; a message dialog shown before a view reattaches is not shown a second time.
     */
    override fun showMessageDialog(message: Int) {
        val command = ShowMessageDialogCommand(
            message
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessageDialog(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three listeners stay inside ShowAlertDialog1Command until the command has run and
     * afterApply has removed it. While no view is attached, the command and the listeners it holds
     * stay queued. Null resource ids and null listeners are passed to the view unchanged.
     */
    override fun showAlertDialog(
        message: String,
        positiveStringResource: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeStringResource: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveStringResource,
            positiveButtonClickListener,
            negativeStringResource,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(
                message, positiveStringResource, positiveButtonClickListener,
                negativeStringResource, negativeButtonClickListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the most recently shown Person is replayed to a view that
     * attaches later.
     */
    override fun showPersonInfo(person: Person) {
        val command = ShowPersonInfoCommand(person)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPersonInfo(person)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog, except the message is a string resource id and the command is
     * ShowAlertDialogCommand.
     */
    override fun showAlertDialogRes(
        messageResource: Int,
        positiveStringResource: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeStringResource: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialogCommand(
            messageResource,
            positiveStringResource,
            positiveButtonClickListener,
            negativeStringResource,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(
                messageResource, positiveStringResource, positiveButtonClickListener,
                negativeStringResource, negativeButtonClickListener, cancelListener
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot; the action is passed through to the view so it can be carried out after the
     * dialog.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(
            action
        )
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
     * This command is itself one-shot and does not remove dialog commands already waiting in the
     * queue. On replay, a dialog queued earlier is applied first and is then followed by the
     * view's dismissAllDialogs.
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
     * Stores the action in ShowSignUpDialogCommand, mirroring showLoginDialog.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(
            action
        )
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
     * Recorded as ShowSimpleOkDialogCommand with the resource id; showError stores a String in
     * ShowSimpleOkDialog1Command under the same tag.
     */
    override fun showErrorRes(stringResource: Int) {
        val command = ShowSimpleOkDialogCommand(
            stringResource
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorRes(stringResource)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other Boolean setters in this class, SetKeepScreenOnCommand uses
     * OneExecutionStateStrategy. A view attaching after the command has already run does not
     * receive the flag again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(
            keepScreenOn
        )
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
     * One-shot and argument-free, like dismissAllDialogs; popups queued before it on replay are
     * applied first.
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
     * Recorded as ShowSimpleOkDialog1Command, which keeps the error text until it has been shown
     * once.
     */
    override fun showError(error: String) {
        val command = ShowSimpleOkDialog1Command(
            error
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy only the last selected page id is kept, so a view that attaches
     * later is given the current selection.
     */
    override fun setSelected(selectedPageId: Long) {
        val command = SetSelectedCommand(
            selectedPageId
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSelected(selectedPageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command passes a tag string and a strategy class to ViewCommand. The strategy decides
     * how the command is queued and removed, and in several commands below the tag differs from
     * the method name.
     */
    inner class SetPersonSectionsListCommand(val sections: List<Pair<PersonSection, List<LantatoPage>>>) :
        ViewCommand<ComposerPageView>(
            "setPersonSectionsList",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Replay re-invokes the view method with the stored arguments; every command below works
         * the same way.
         */
        override fun apply(mvpView: ComposerPageView) {
            mvpView.setPersonSectionsList(sections)
        }
    }

    inner class SetFavoriteEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<ComposerPageView>(
            "setFavoriteEnabled",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.setFavoriteEnabled(isEnabled)
        }
    }

    /**
     * The tag reads setProgress, but apply calls setLoading.
     */
    inner class SetProgressCommand(val inProgress: Boolean) :
        ViewCommand<ComposerPageView>(
            "setProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.setLoading(inProgress)
        }
    }

    /**
     * The constructor property is named stringResource while the view method's parameter is
     * message; apply passes it through as the message.
     */
    inner class ShowMessageDialogCommand(val stringResource: Int) :
        ViewCommand<ComposerPageView>(
            "showMessageDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showMessageDialog(stringResource)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<ComposerPageView>(
            "showLoginDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showLoginDialog(action)
        }
    }

    /**
     * apply calls cancelPostAction, matching how cancelPostAction records this command.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<ComposerPageView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<ComposerPageView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction, the method that creates this command.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<ComposerPageView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.confirmPostAction(action)
        }
    }

    /**
     * fileFormat is a plain constructor parameter rather than a property. The init block copies it
     * into fileExtension, and apply passes that as the second argument.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, fileFormat: String) :
        ViewCommand<ComposerPageView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showUnsupportedFileFormatDialog(fileName, fileExtension)
        }

        /**
         * Declared after apply but assigned in init during construction, so it is set before apply
         * can ever be called.
         */
        val fileExtension: String

        init {
            fileExtension = fileFormat
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<ComposerPageView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showFilesCorruptedDialog()
        }
    }

    /**
     * Shares the tag showSimpleOkDialog with ShowSimpleOkDialog1Command; this one carries a
     * resource id and replays through showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val stringResource: Int) :
        ViewCommand<ComposerPageView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showErrorRes(stringResource)
        }
    }

    /**
     * Carries the error as a String and replays through showError.
     */
    inner class ShowSimpleOkDialog1Command(val error: String) :
        ViewCommand<ComposerPageView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showError(error)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<ComposerPageView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.dismissAllDialogs()
        }
    }

    /**
     * Keeps the flag only until its one execution, unlike the AddToEndSingleStrategy setters.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<ComposerPageView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Both ids are read-only properties, so a replay uses exactly the values from the original
     * call.
     */
    inner class ShowPersonWorksByRoleCommand(val personId: Long, val roleId: Long) :
        ViewCommand<ComposerPageView>(
            "showPersonWorksByRole",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showPersonWorksByRole(personId, roleId)
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<ComposerPageView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.dismissAllPopups()
        }
    }

    /**
     * Replaying this command triggers the view's back handling as if the user had pressed back.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<ComposerPageView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.performBackPressed()
        }
    }

    /**
     * Four command classes use the tag showInAppNotification. Each keeps its own argument types
     * and calls a different view method.
     */
    inner class ShowInAppNotification1Command(
        val stringId: Int,
        val type: InAppNotificationGroup
    ) :
        ViewCommand<ComposerPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showNotificationGroup(stringId, type)
        }
    }

    /**
     * Replays through showText rather than a notification method.
     */
    inner class ShowInAppNotification2Command(val text: String) :
        ViewCommand<ComposerPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showText(text)
        }
    }

    /**
     * Replays through showNotificationWithText with both stored values.
     */
    inner class ShowInAppNotification3Command(
        val text: String,
        val group: InAppNotificationGroup
    ) :
        ViewCommand<ComposerPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showNotificationWithText(text, group)
        }
    }

    /**
     * Replays through showMessageRes with the stored resource id.
     */
    inner class ShowInAppNotificationCommand(val stringResource: Int) :
        ViewCommand<ComposerPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showMessageRes(stringResource)
        }
    }

    /**
     * Keeps references to the listeners until it has executed; OneExecutionStateStrategy then
     * removes it from the queue, and the references go with it.
     */
    inner class ShowAlertDialogCommand(
        val messageResource: Int,
        val positiveStringResource: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeStringResource: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<ComposerPageView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showAlertDialogRes(
                messageResource,
                positiveStringResource,
                positiveButtonClickListener,
                negativeStringResource,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * Holds the whole InAppNotification and replays it through showInAppNotification.
     */
    inner class ShowInAppNotification4Command(val inAppNotification: InAppNotification) :
        ViewCommand<ComposerPageView>(
            "showInAppNotification",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showInAppNotification(inAppNotification)
        }
    }

    /**
     * String-message version of ShowAlertDialogCommand, sharing its tag showAlertDialog.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveStringResource: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeStringResource: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) :
        ViewCommand<ComposerPageView>(
            "showAlertDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showAlertDialog(
                message,
                positiveStringResource,
                positiveButtonClickListener,
                negativeStringResource,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer favorite state replaces the queued one, so replay shows
     * the last value.
     */
    inner class UpdateFavoriteIconCommand(val isFavorite: Boolean) :
        ViewCommand<ComposerPageView>(
            "updateFavoriteIcon",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.updateFavoriteIcon(isFavorite)
        }
    }

    /**
     * Only the latest person survives in the queue, so a recreated view shows the person shown
     * most recently.
     */
    inner class ShowPersonInfoCommand(val person: Person) :
        ViewCommand<ComposerPageView>(
            "showPersonInfo",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.showPersonInfo(person)
        }
    }

    /**
     * The selection is replayed as the last selected page id, with earlier ones replaced.
     */
    inner class SetSelectedCommand(val selectedPageId: Long) :
        ViewCommand<ComposerPageView>(
            "setSelected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: ComposerPageView) {
            mvpView.setSelected(selectedPageId)
        }
    }

}
