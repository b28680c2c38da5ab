/*
 * Acts as the CompositionsListView that the presenter talks to, so calls made while no view is
 * attached, or while one is being recreated, are queued and replayed instead of lost. Every view
 * method builds an inner command that holds its arguments. The command's apply calls the same view
 * method again, and that is how the queue is replayed to a view that attaches later. All methods
 * share the viewCommands queue and the views set inherited from MvpViewState. The choice of
 * strategy in each command class therefore decides what a recreated view sees.
 */
package com.lantato.app.presentation.lantato.composition.main.content

import android.content.DialogInterface

import com.lantato.app.domain.SetListCorruptedException
import com.lantato.app.domain.SetListEmptyException
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.lantato.composition.main.navigation.CompositionTab
import com.lantato.data.FileId
import com.lantato.data.entity.Download
import com.lantato.data.entity.composition.FileDetailsModel
import com.lantato.data.entity.composition.PageDetailsModel
import com.lantato.data.entity.composition.SetListState
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

import java.util.HashMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each override records a command in viewCommands, forwards the call to every attached view, then
 * reports it applied. The command's strategy decides what stays queued: OneExecutionStateStrategy
 * drops it after delivery, AddToEndSingleStrategy keeps only the latest of its kind, and
 * AddToEndStrategy keeps every call.
 */
class `CompositionsListView$$State` :
    MvpViewState<CompositionsListView>(),
    CompositionsListView {
    /**
     * Back presses are one-shot and never merged. Two calls while detached queue two
     * PerformBackPressedCommand entries, and the next view gets performBackPressed twice.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        // Recorded before the view check so that a call made while no view is attached is still
        // queued and replayed on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command is not yet removed and runs once
        // when a view attaches.
        if (hasNotView()) {
            return
        }

        // With two views attached, both receive performBackPressed before afterApply removes the
        // single command.
        views.forEach { view -> view.performBackPressed() }
        // afterApply runs only after all views were called. For one-shot commands it removes the
        // command, so a recreated view does not show the dialog or toast again.
        viewCommands.afterApply(command)
    }

    override fun showAlertDialog(message: String, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        // The command holds these listeners while it is queued, so they outlive a detached view
        // until the next attach delivers them.
        val command = ShowAlertDialog1Command(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        // Null button ids and null listeners are passed to each view exactly as received. The
        // command holds the same nulls for a later replay.
        views.forEach { view -> view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * Two calls while no view is attached, first with id A and then with id B, queue both. The
     * next view shows A's dialog and then B's, because one-shot commands are appended in call
     * order.
     */
    override fun showMessageDialog(messageResId: Int) {
        val command = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showMessageDialog(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction is kept inside the queued command. The view that finally shows the
     * dialog receives the same action object the presenter passed.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showSignUpDialog(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand with the tag showSubscriptionThroughSite. Its
     * apply calls confirmPostAction, so live delivery and replay both end in this view method.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.confirmPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * Mirrors confirmPostAction. ShowSubscriptionRequiredDialogCommand replays through
     * cancelPostAction with the same action instance.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.cancelPostAction(action) }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like showSignUpDialog. Calling showSignUpDialog and then showLoginDialog while
     * detached replays both dialogs in that order on the next attach.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showLoginDialog(action) }
        viewCommands.afterApply(command)
    }

    override fun setLoading(visible: Boolean) {
        // SetProgressCommand uses AddToEndSingleStrategy, unlike the one-shot dialogs here. After
        // setLoading(true) then setLoading(false) with no view attached, only false is replayed.
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.setLoading(visible) }
        // AddToEndSingleStrategy leaves the command queued after afterApply. The last loading flag
        // is therefore applied again to any view that attaches later.
        viewCommands.afterApply(command)
    }

    /**
     * Both strings are stored unchanged and passed back in the same order, file name first and
     * format second. An empty name or format is forwarded as is.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showUnsupportedFileFormatDialog(fileName, fileFormat) }
        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowInAppNotificationCommand. That command's apply calls showMessageRes, so a
     * replay reaches the same method as live delivery.
     */
    override fun showMessageRes(messageResId: Int) {
        val command = ShowInAppNotificationCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showMessageRes(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showSimpleOkDialog with showErrorRes. Both are one-shot, so a string error
     * followed by a resource error while detached replays both, string first.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showErrorRes(messageResId: Int) {
        // Only the Int id is queued, not any message text. Each apply passes that id to
        // showErrorRes.
        val command = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showErrorRes(messageResId) }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog, but the message is a resource id. The listeners are likewise
     * held by the queued command until it is applied and then removed.
     */
    override fun showAlertDialogRes(messageResId: Int, positiveButtonResId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonResId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener) }
        viewCommands.afterApply(command)
    }

    /**
     * The command has no arguments, yet each call adds its own entry. Three calls while detached
     * give three showFilesCorruptedDialog calls on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showFilesCorruptedDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * Replay follows queue order. If showErrorRes and then dismissAllDialogs are called while
     * detached, the next view shows the error first and then dismisses it.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.dismissAllDialogs() }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot like dismissAllDialogs. It acts on the views attached at the time, or on the next
     * view to attach, and then leaves the queue.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.dismissAllPopups() }
        viewCommands.afterApply(command)
    }

    /**
     * The flag is delivered once and then dropped from the queue. A view that attaches after that
     * gets no setKeepScreenOn call until this method is called again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.setKeepScreenOn(keepScreenOn) }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the whole InAppNotification object in ShowInAppNotification4Command, one of the five
     * classes tagged showInAppNotification.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showInAppNotification(notification) }
        viewCommands.afterApply(command)
    }

    /**
     * The resource id and the group are held together in ShowInAppNotification1Command and are
     * passed back in the same order on replay.
     */
    override fun showNotificationGroup(
        notificationResId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationResId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showNotificationGroup(notificationResId, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Text variant of showNotificationGroup. ShowInAppNotification3Command stores the text in a
     * field named message and hands it back as text.
     */
    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showNotificationWithText(text, group) }
        viewCommands.afterApply(command)
    }

    /**
     * Text-only variant, recorded as ShowInAppNotification2Command. Because it is one-shot,
     * calling it twice with the same text shows that text twice.
     */
    override fun showText(text: String) {
        val command = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showText(text) }
        viewCommands.afterApply(command)
    }

    override fun showCategoriesContent(pageDetails: PageDetailsModel) {
        // Only the latest page details stay queued. The model is held by the state until a newer
        // call replaces it.
        val command = ShowCategoriesContentCommand(pageDetails)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showCategoriesContent(pageDetails) }
        viewCommands.afterApply(command)
    }

    override fun updateDownloadProgress(downloads: List<Download>) {
        // Every download update is kept. Three calls while detached give the next view three
        // updateDownloadProgress calls in order, each with the list it was passed.
        val command = UpdateDownloadProgressCommand(downloads)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // The list is passed by reference, both live and on replay. A view sees the same List
        // object that was handed in here.
        views.forEach { view -> view.updateDownloadProgress(downloads) }
        viewCommands.afterApply(command)
    }

    /**
     * The FileId is held until the command is applied. Being one-shot, the delay dialog is not
     * shown again when the view is recreated.
     */
    override fun showDelayDialog(fileId: FileId) {
        val command = ShowDelayDialogCommand(fileId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showDelayDialog(fileId) }
        viewCommands.afterApply(command)
    }

    override fun updateSetListsState(setListsState: HashMap<String, SetListState>) {
        // The command keeps this same map instance, not a snapshot, so a replay shows the map's
        // contents at replay time. All earlier calls are replayed too.
        val command = UpdateSetListsStateCommand(setListsState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        // Each view receives the queued map instance itself. Any change a view makes to that map
        // also appears in later replays of this and earlier commands.
        views.forEach { view -> view.updateSetListsState(setListsState) }
        viewCommands.afterApply(command)
    }

    /**
     * The fileName argument is stored in the command's setListName field. Replay gives it back
     * unchanged to showAgreementPopupSetList.
     */
    override fun showAgreementPopupSetList(fileName: String) {
        val command = ShowAgreementPopupSetListCommand(fileName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showAgreementPopupSetList(fileName) }
        viewCommands.afterApply(command)
    }

    override fun scrollSheetMusicToTitleWithId(id: Long) {
        // A scroll request is delivered once. A view recreated later does not scroll again unless
        // this is called anew.
        val command = ScrollSheetMusicToTitleWithIdCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.scrollSheetMusicToTitleWithId(id) }
        viewCommands.afterApply(command)
    }

    override fun expand(filesHash: Int) {
        // Each call is kept. expand(2) then expand(5) replays both, in that order, to a newly
        // attached view.
        val command = ExpandCommand(filesHash)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.expand(filesHash) }
        viewCommands.afterApply(command)
    }

    override fun showVisitWebsitePopup(fileDetailsModel: FileDetailsModel) {
        // This command is not removed after delivery, so the latest popup is applied again to
        // every view that attaches later.
        val command = ShowVisitWebsitePopupCommand(fileDetailsModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showVisitWebsitePopup(fileDetailsModel) }
        viewCommands.afterApply(command)
    }

    /**
     * The exception instance itself is queued. A view applied later receives that same object with
     * whatever data it carries.
     */
    override fun showSetListEmptyDialog(exception: SetListEmptyException) {
        val command = ShowSetListEmptyDialogCommand(exception)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showSetListEmptyDialog(exception) }
        viewCommands.afterApply(command)
    }

    /**
     * Same one-shot flow as showSetListEmptyDialog, but with its own command class, its own tag
     * and SetListCorruptedException.
     */
    override fun showSetListCorruptedDialog(exception: SetListCorruptedException) {
        val command = ShowSetListCorruptedDialogCommand(exception)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showSetListCorruptedDialog(exception) }
        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of scrollSheetMusicToTitleWithId for the performances list. Every scroll request
     * made while detached runs on attach, oldest first.
     */
    override fun scrollPerformancesToTitleWithId(id: Long) {
        val command = ScrollPerformancesToTitleWithIdCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.scrollPerformancesToTitleWithId(id) }
        viewCommands.afterApply(command)
    }

    /**
     * Takes a FileId, whereas showAgreementPopupSetList takes a name. Both popups are one-shot.
     */
    override fun showAgreementPopupFile(fileId: FileId) {
        val command = ShowAgreementPopupFileCommand(fileId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showAgreementPopupFile(fileId) }
        viewCommands.afterApply(command)
    }

    override fun showTab(tab: CompositionTab) {
        // Only the latest tab is kept, so a recreated view opens the last tab shown.
        val command = ShowTabCommand(tab)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach { view -> view.showTab(tab) }
        viewCommands.afterApply(command)
    }

    // ====================================================================================================
    //  Command classes
    // ====================================================================================================

    inner class ShowMessageDialogCommand(val messageResId: Int) :
        ViewCommand<CompositionsListView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Moxy calls apply when it replays the queue to a view that attaches. This call passes the
         * stored id to showMessageDialog.
         */
        override fun apply(view: CompositionsListView) {
            view.showMessageDialog(messageResId)
        }
    }

    /**
     * Shares the tag "showAlertDialog" with ShowAlertDialog1Command. The two differ only in taking
     * a resource id or a string message.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Calls showAlertDialogRes, the resource-id variant, so a replay keeps the message as an
         * id rather than text.
         */
        override fun apply(view: CompositionsListView) {
            view.showAlertDialogRes(messageResId, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * Text variant of the alert command. Under OneExecutionStateStrategy the shared tag does not
     * make either alert replace the other, so both stay queued until applied.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeButtonResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<CompositionsListView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showAlertDialog(message, positiveButtonResId, positiveListener, negativeButtonResId, negativeListener, cancelListener)
        }
    }

    /**
     * Carries no data. The one-shot strategy removes each instance after it has been applied.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<CompositionsListView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.performBackPressed()
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionsListView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The tag and the class name read showSubscriptionThroughSite, but apply calls
     * confirmPostAction with the stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<CompositionsListView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * Tagged showSubscriptionRequiredDialog. Its apply calls cancelPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionsListView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSetListEmptyDialogCommand(val exception: SetListEmptyException) :
        ViewCommand<CompositionsListView>("showSetListEmptyDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showSetListEmptyDialog(exception)
        }
    }

    inner class ShowSetListCorruptedDialogCommand(val exception: SetListCorruptedException) :
        ViewCommand<CompositionsListView>("showSetListCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showSetListCorruptedDialog(exception)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<CompositionsListView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showUnsupportedFileFormatDialog(fileName, fileFormat)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<CompositionsListView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Tagged showSimpleOkDialog. Its apply calls showErrorRes with the stored resource id.
     */
    inner class ShowSimpleOkDialogCommand(val messageResId: Int) :
        ViewCommand<CompositionsListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * Same tag as ShowSimpleOkDialogCommand. This one takes the text, the other a resource id.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<CompositionsListView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<CompositionsListView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<CompositionsListView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-shot, unlike SetProgressCommand. A later attach does not restore the keep-screen-on
     * flag.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<CompositionsListView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<CompositionsListView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * Five command classes share the tag "showInAppNotification", and each is still a separate
     * one-shot command.
     */
    inner class ShowInAppNotificationCommand(val notificationResId: Int) :
        ViewCommand<CompositionsListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showMessageRes(notificationResId)
        }
    }

    /**
     * Keeps the id and the group in separate fields. apply passes them to showNotificationGroup in
     * declaration order.
     */
    inner class ShowInAppNotification1Command(val notificationResId: Int, val group: InAppNotificationGroup) :
        ViewCommand<CompositionsListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showNotificationGroup(notificationResId, group)
        }
    }

    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<CompositionsListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showText(message)
        }
    }

    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<CompositionsListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showNotificationWithText(message, group)
        }
    }

    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<CompositionsListView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * With AddToEndSingleStrategy, a later SetProgressCommand replaces this one in the queue.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<CompositionsListView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.setLoading(visible)
        }
    }

    /**
     * This matches the interface default for showVisitWebsitePopup. A one-shot strategy here would
     * stop the popup from being reapplied on reattach.
     */
    inner class ShowVisitWebsitePopupCommand(val model: FileDetailsModel) :
        ViewCommand<CompositionsListView>("showVisitWebsitePopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showVisitWebsitePopup(model)
        }
    }

    /**
     * Only the newest page details survive in the queue, so a recreated view is filled once with
     * current content.
     */
    inner class ShowCategoriesContentCommand(val pageDetails: PageDetailsModel) :
        ViewCommand<CompositionsListView>("showCategoriesContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showCategoriesContent(pageDetails)
        }
    }

    /**
     * AddToEndStrategy keeps each instance, so the queue grows by one per call.
     */
    inner class UpdateDownloadProgressCommand(val downloads: List<Download>) :
        ViewCommand<CompositionsListView>("updateDownloadProgress", AddToEndStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.updateDownloadProgress(downloads)
        }
    }

    /**
     * This matches the interface default. The latest tab is what a recreated view restores.
     */
    inner class ShowTabCommand(val tab: CompositionTab) :
        ViewCommand<CompositionsListView>("showTab", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showTab(tab)
        }
    }

    inner class ShowDelayDialogCommand(val fileId: FileId) :
        ViewCommand<CompositionsListView>("showDelayDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showDelayDialog(fileId)
        }
    }

    /**
     * Holds the caller's map by reference. Every instance is kept and replayed.
     */
    inner class UpdateSetListsStateCommand(val setListsState: HashMap<String, SetListState>) :
        ViewCommand<CompositionsListView>("updateSetListsState", AddToEndStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.updateSetListsState(setListsState)
        }
    }

    inner class ShowAgreementPopupSetListCommand(val setListName: String) :
        ViewCommand<CompositionsListView>("showAgreementPopupSetList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showAgreementPopupSetList(setListName)
        }
    }

    /**
     * The id is named titleId here and id in the calling method. It is passed through unchanged,
     * and the command is dropped after it is applied.
     */
    inner class ScrollSheetMusicToTitleWithIdCommand(val titleId: Long) :
        ViewCommand<CompositionsListView>("scrollSheetMusicToTitleWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.scrollSheetMusicToTitleWithId(titleId)
        }
    }

    /**
     * Same shape as ScrollSheetMusicToTitleWithIdCommand, but it targets
     * scrollPerformancesToTitleWithId.
     */
    inner class ScrollPerformancesToTitleWithIdCommand(val titleId: Long) :
        ViewCommand<CompositionsListView>("scrollPerformancesToTitleWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.scrollPerformancesToTitleWithId(titleId)
        }
    }

    /**
     * Every ExpandCommand stays queued, so all expanded groups are restored in order.
     */
    inner class ExpandCommand(val filesHash: Int) :
        ViewCommand<CompositionsListView>("expand", AddToEndStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.expand(filesHash)
        }
    }

    inner class ShowAgreementPopupFileCommand(val fileId: FileId) :
        ViewCommand<CompositionsListView>("showAgreementPopupFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CompositionsListView) {
            view.showAgreementPopupFile(fileId)
        }
    }
}
