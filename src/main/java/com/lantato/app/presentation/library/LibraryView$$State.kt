/*
 * Holds every LibraryView call in the viewCommands queue inherited from MvpViewState and forwards
 * it to the views attached at that moment, so a view that attaches later gets the commands its
 * strategy kept. Each interface method builds one inner command holding its arguments. The
 * command's apply runs only when the queue is replayed to an attaching view, while live calls go
 * straight from the method to the views. State-like calls such as setUiState, setLoading,
 * setSyncInProgress, setBackButtonVisible and the popup update methods use AddToEndSingleStrategy
 * and keep their latest value for replay. Dialogs, tab changes, imports and popup show calls use
 * OneExecutionStateStrategy and leave the queue once delivered.
 */
package com.lantato.app.presentation.library

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.library.RecordingsFilter
import com.lantato.app.domain.library.ScoresFilter
import com.lantato.app.domain.sync.SyncState
import com.lantato.data.ItemType
import com.lantato.data.db.automaticfolder.util.FolderPath
import com.lantato.data.entity.FileImportModel
import com.lantato.data.entity.SortType
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each call as a ViewCommand so that views attaching later, for example after a
 * configuration change, receive the commands their strategy keeps. Every method follows the same
 * order: queue the command, deliver it to each attached view, then tell the strategy it was
 * applied.
 */
class `LibraryView$$State` : MvpViewState<LibraryView>(), LibraryView {
    /**
     * For example, three calls while detached leave one SetUiStateCommand queued, and the
     * attaching view receives only the third state.
     */
    override fun setUiState(state: LibraryUiState) {
        // A new command object is built on every call, even when the state equals the queued one,
        // because the strategy replaces by command class and not by value.
        val cmd = SetUiStateCommand(state)
        // This must run before the view check, because it queues the command while no view is
        // attached. Moving it below the return would drop every call made while detached.
        viewCommands.beforeApply(cmd)
        // With no view attached, afterApply is skipped on purpose, so a OneExecution command stays
        // queued and runs on the next attach.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the same state object, and the command is still queued only
        // once, however many views receive it.
        views.forEach {
            it.setUiState(state)
        }
        // For OneExecutionStateStrategy this removes the delivered command from the queue. For
        // AddToEndSingleStrategy the command stays queued for replay.
        viewCommands.afterApply(cmd)
    }

    /**
     * Only the latest sync state is kept, and it is replayed to each newly attached view.
     */
    override fun setSyncInProgress(syncState: SyncState) {
        val cmd = SetSyncInProgressCommand(syncState)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        // With two views attached, both get the same SyncState object here, while the queue keeps
        // only this one SetSyncInProgressCommand for replay.
        views.forEach {
            it.setSyncInProgress(syncState)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The latest visibility value is replayed on attach, so a recreated view restores the back
     * button without another call.
     */
    override fun setBackButtonVisible(visible: Boolean) {
        val cmd = SetBackButtonVisibleCommand(visible)
        // For example, calling with true and then with false while a view is attached leaves only
        // the false command queued, so a view recreated afterwards gets false, and the earlier
        // true is gone.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setBackButtonVisible(visible)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * A tab change requested while detached is applied once on the next attach, and later attaches
     * do not repeat it.
     */
    override fun changeTab(tabIndex: Int) {
        // For example, changeTab(2) and then changeTab(0) while detached queue two commands, so
        // the attaching view switches to tab 2 and then to tab 0, ending on 0. No range check is
        // made on tabIndex here.
        val cmd = ChangeTabCommand(tabIndex)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.changeTab(tabIndex)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The Point is kept by reference, so if the caller changes it before delivery, the popup
     * appears at the changed position.
     */
    override fun showMoreOptionsPopup(anchorPoint: Point, itemType: ItemType) {
        val cmd = ShowMoreOptionsPopupCommand(anchorPoint, itemType)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMoreOptionsPopup(anchorPoint, itemType)
        }
        viewCommands.afterApply(cmd)
    }
    /**
     * The latest update stays queued after delivery and replays on every attach, whether or not
     * the show command has already run.
     */
    override fun updateMoreOptionsPopup(itemType: ItemType) {
        val cmd = UpdateMoreOptionsPopupCommand(itemType)
        // For example, update(A), then showMoreOptionsPopup, then update(B), all while detached,
        // leave the queue as the show command followed by update(B). The attaching view opens the
        // popup first and then receives B, and A is never delivered.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateMoreOptionsPopup(itemType)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Only the last of these calls survives in the queue, so all four flags must be passed
     * together each time. A call cannot change one flag and keep the others from an earlier call.
     */
    override fun updateMoreOptionsPopupByFilesState(
            itemType: ItemType,
            isMultiSelectModeEnabled: Boolean,
            hasSelectedFiles: Boolean,
            selectedItemCountNot1: Boolean) {
        // The three Booleans have the same type and pass by position, so swapping two of them
        // still compiles and sends the wrong flags. Keep the order itemType,
        // isMultiSelectModeEnabled, hasSelectedFiles, selectedItemCountNot1 here, in the view call
        // below and in the command's apply.
        val cmd = UpdateMoreOptionsPopupByFilesStateCommand(
                itemType,
                isMultiSelectModeEnabled,
                hasSelectedFiles,
                selectedItemCountNot1)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateMoreOptionsPopupByFilesState(
                    itemType,
                    isMultiSelectModeEnabled,
                    hasSelectedFiles,
                    selectedItemCountNot1)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * This has its own command class, so it never removes a queued files-state update or a plain
     * more-options update. A reattaching view gets all three in the order they were last called,
     * because each new one is appended at the end of the queue.
     */
    override fun updateMoreOptionsPopupByListsState(hasSelectedLists: Boolean) {
        val cmd = UpdateMoreOptionsPopupByListsStateCommand(hasSelectedLists)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateMoreOptionsPopupByListsState(hasSelectedLists)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The show command is one-shot, but updateFilesSortPopup replays, so a reattached view may
     * receive sort state without an open popup.
     */
    override fun showFilesSortPopup(sortType: SortType) {
        val cmd = ShowFilesSortPopupCommand(sortType)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showFilesSortPopup(sortType)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Sort type and direction travel in one command, so the replayed state always pairs them as
     * they were last passed. For example, calling with (x, true) and then (y, false) leaves one
     * command holding y and false, and no view is ever replayed y with true.
     */
    override fun updateFilesSortPopup(sortType: SortType,
                                      isAscendingSort: Boolean) {
        val cmd = UpdateFilesSortPopupCommand(sortType, isAscendingSort)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateFilesSortPopup(sortType, isAscendingSort)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The lists popup takes only a sortType, with no direction flag. Its show and update commands
     * follow the same one-shot and replay split as the files pair.
     */
    override fun showListsSortPopup(sortType: SortType) {
        val cmd = ShowListsSortPopupCommand(sortType)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showListsSortPopup(sortType)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The latest sortType is replayed to every attaching view, even one that never received
     * showListsSortPopup, because the show command left the queue after its first delivery.
     */
    override fun updateListsSortPopup(sortType: SortType) {
        val cmd = UpdateListsSortPopupCommand(sortType)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateListsSortPopup(sortType)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The same one-shot and replay split applies to the filter popups. Only the latest filter
     * update is kept.
     */
    override fun showScoresFilterPopup(filter: ScoresFilter) {
        val cmd = ShowScoresFilterPopupCommand(filter)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showScoresFilterPopup(filter)
        }
        viewCommands.afterApply(cmd)
    }

    override fun updateScoresFilterPopup(filter: ScoresFilter) {
        // Only the reference to the filter is stored, so each replay delivers the object's
        // contents at replay time, not a snapshot taken at this call.
        val cmd = UpdateScoresFilterPopupCommand(filter)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateScoresFilterPopup(filter)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Each call queues its own instance, so two calls while detached open the popup twice in a row
     * when a view attaches.
     */
    override fun showRecordingsFilterPopup(filter: RecordingsFilter) {
        val cmd = ShowRecordingsFilterPopupCommand(filter)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showRecordingsFilterPopup(filter)
        }
        viewCommands.afterApply(cmd)
    }

    override fun updateRecordingsFilterPopup(filter: RecordingsFilter) {
        // The scores and recordings filters use separate update classes, so a queued recordings
        // update never replaces a queued scores update, and both replay.
        val cmd = UpdateRecordingsFilterPopupCommand(filter)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.updateRecordingsFilterPopup(filter)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * This takes a FolderPath, while showAllAutomaticFoldersDialog takes an ItemType. Both are
     * one-shot, so a request made while detached opens once on attach and does not reopen after a
     * later reattach.
     */
    override fun showAutomaticFoldersDialog(path: FolderPath) {
        val cmd = ShowAutomaticFoldersDialogCommand(path)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAutomaticFoldersDialog(path)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showAllAutomaticFoldersDialog(itemType: ItemType) {
        val cmd = ShowAllAutomaticFoldersDialogCommand(itemType)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAllAutomaticFoldersDialog(itemType)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The array is stored without a copy. Changing its elements after this call alters what a
     * queued StartImportCommand delivers.
     */
    override fun startImport(filePaths: Array<String>) {
        val cmd = StartImportCommand(filePaths)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.startImport(filePaths)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The list is held as given until a view takes it. An empty list is passed through without any
     * check here.
     */
    override fun showMetadataEditDialog(impModel: List<FileImportModel>) {
        val cmd = ShowMetadataEditDialogCommand(impModel)
        // If this is called twice while detached, two commands with their own lists are queued,
        // and the attaching view is asked to show the edit dialog twice, in call order.
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMetadataEditDialog(impModel)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * For example, two errors raised while detached queue two commands, and the attaching view
     * shows the error twice.
     */
    override fun showFileImportError() {
        val cmd = ShowFileImportErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showFileImportError()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The members below come from BaseView. Each is queued with the strategy of its own command
     * class.
     */
    override fun showMessageDialog(messageResId: Int) {
        // messageResId is passed through unchecked, so zero or any other Int reaches the view as
        // it is.
        val cmd = ShowMessageDialogCommand(messageResId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMessageDialog(messageResId)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The error methods map onto the ShowSimpleOkDialog command classes: the resource-id form uses
     * ShowSimpleOkDialogCommand and the String form uses ShowSimpleOkDialog1Command, and each
     * apply calls back the matching overload.
     */
    override fun showErrorRes(messageResId: Int) {
        val cmd = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showErrorRes(messageResId)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * An error raised while detached is shown once on the next attach. A second reattach does not
     * show it again, because the replay ran afterApply and removed the command.
     */
    override fun showError(message: String) {
        val cmd = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * This is queued as ShowSubscriptionThroughSiteCommand, whose apply calls confirmPostAction
     * with the same action, so trace this call by that class name.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val cmd = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.confirmPostAction(action)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * This is queued as ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction
     * with the same action.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val cmd = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.cancelPostAction(action)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The DialogPostAction is kept inside the queued command, so an action passed while detached
     * is still handed to the view's login dialog when a view attaches.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val cmd = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLoginDialog(action)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showSignUpDialog(action: DialogPostAction) {
        val cmd = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSignUpDialog(action)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * filename and extension are both Strings passed by position, so swapping them compiles. Keep
     * the same order in the constructor call, in the view call and in the command's apply.
     */
    override fun showUnsupportedFileFormatDialog(filename: String, extension: String) {
        val cmd = ShowUnsupportedFileFormatDialogCommand(filename, extension)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showUnsupportedFileFormatDialog(filename, extension)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * This popup takes a LibraryTab where the more-options popup takes an ItemType. The anchor
     * Point is stored by reference, as in showMoreOptionsPopup.
     */
    override fun showMultiSelectPopup(anchorPoint: Point,
                                      libraryTab: LibraryTab) {
        val cmd = ShowMultiSelectPopupCommand(anchorPoint, libraryTab)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMultiSelectPopup(anchorPoint, libraryTab)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * Both ids and parent paths are held by reference until delivery, so the caller must leave
     * them unchanged until the popup has been shown.
     */
    override fun showMoveToFolderPopup(anchorPoint: Point,
                                       currentFolderPath: FolderPath,
                                       libraryItemDbIds: LongArray,
                                       possibleParentPaths: List<FolderPath>) {
        // currentFolderPath and possibleParentPaths have different types, FolderPath and
        // List<FolderPath>, so swapping them fails to compile. libraryItemDbIds is the only
        // LongArray here.
        val cmd = ShowMoveToFolderPopupCommand(
                anchorPoint,
                currentFolderPath,
                libraryItemDbIds,
                possibleParentPaths)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMoveToFolderPopup(
                    anchorPoint,
                    currentFolderPath,
                    libraryItemDbIds,
                    possibleParentPaths)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * dbIds and selectedListIds are stored without copies, just like the arrays in the other popup
     * commands.
     */
    override fun showAddToListPopup(
            anchorPoint: Point,
            itemType: ItemType,
            dbIds: LongArray,
            selectedListIds: LongArray) {
        // dbIds and selectedListIds are both LongArray and pass by position, so swapping them
        // compiles. The command stores the first as libraryItemDbIds, and the order must match in
        // the view call and in apply.
        val cmd = ShowAddToListPopupCommand(anchorPoint, itemType, dbIds,
                selectedListIds)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAddToListPopup(anchorPoint, itemType, dbIds, selectedListIds)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The two lists are separate arguments. Nothing here compares their sizes, and an empty pair
     * is queued and delivered like any other.
     */
    override fun sendFiles(filePaths: List<String>, fileNames: List<String>) {
        val cmd = SendFilesCommand(filePaths, fileNames)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.sendFiles(filePaths, fileNames)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The latest loading flag replays on every attach, so a view recreated during a load shows the
     * progress state again.
     */
    override fun setLoading(isInProgress: Boolean) {
        // The class is SetProgressCommand with the tag "setProgress". The queue matches
        // AddToEndSingle commands by class, so the tag text has no effect on which queued loading
        // flag is replaced.
        val cmd = SetProgressCommand(isInProgress)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setLoading(isInProgress)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showInAppNotification(notification: InAppNotification) {
        // Two notifications raised while detached queue two commands, and the attaching view shows
        // both, in call order.
        val cmd = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showInAppNotification(notification)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showMessageRes(messageRes: Int) {
        // The notification methods each use their own command class: showMessageRes uses
        // ShowInAppNotificationCommand, showNotificationGroup uses 1, showText uses 2,
        // showNotificationWithText uses 3 and showInAppNotification uses 4.
        val cmd = ShowInAppNotificationCommand(messageRes)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showMessageRes(messageRes)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showNotificationGroup(
            messageRes: Int,
            group: InAppNotificationGroup) {
        // messageRes is stored in the command's messageResId field together with group, and both
        // reach showNotificationGroup in this order during replay.
        val cmd = ShowInAppNotification1Command(messageRes, group)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNotificationGroup(messageRes, group)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showText(text: String) {
        // showText and showError both take one String but queue different classes,
        // ShowInAppNotification2Command and ShowSimpleOkDialog1Command, so the same text reaches a
        // different view method depending on which one is called.
        val cmd = ShowInAppNotification2Command(text)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showText(text)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showNotificationWithText(text: String,
                                          group: InAppNotificationGroup) {
        val cmd = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showNotificationWithText(text, group)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The queued command holds the listener objects until a view receives it, which keeps
     * everything they capture alive for that long. Null for a button text and its listener is
     * passed through unchanged.
     */
    override fun showAlertDialogRes(
            messageResId: Int,
            posBtnTextResId: Int?,
            posListener: DialogInterface.OnClickListener?,
            negBtnTextResId: Int?,
            negListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?) {
        // The Int? and listener parameters alternate, so shifting an argument by one place fails
        // to compile. Swapping the positive pair with the negative pair does compile, though, and
        // puts each pair into the other's parameters.
        val cmd = ShowAlertDialogCommand(
                messageResId,
                posBtnTextResId,
                posListener,
                negBtnTextResId,
                negListener,
                cancelListener)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialogRes(
                    messageResId,
                    posBtnTextResId,
                    posListener,
                    negBtnTextResId,
                    negListener,
                    cancelListener)
        }
        viewCommands.afterApply(cmd)
    }

    override fun showAlertDialog(
            message: String,
            posBtnTextResId: Int?,
            posListener: DialogInterface.OnClickListener?,
            negBtnTextResId: Int?,
            negListener: DialogInterface.OnClickListener?,
            cancelListener: DialogInterface.OnCancelListener?) {
        // This has the same argument layout as showAlertDialogRes, but the first argument is a
        // String message and the command is ShowAlertDialog1Command. Keep each method's order
        // aligned with its command's apply.
        val cmd = ShowAlertDialog1Command(
                message,
                posBtnTextResId,
                posListener,
                negBtnTextResId,
                negListener,
                cancelListener)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showAlertDialog(
                    message,
                    posBtnTextResId,
                    posListener,
                    negBtnTextResId,
                    negListener,
                    cancelListener)
        }
        viewCommands.afterApply(cmd)
    }

    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        // For example, true sent while detached is applied once on attach. If that view is then
        // recreated, the new view gets no keep-screen-on call until this method is called again.
        val cmd = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(cmd)
    }

    override fun performBackPressed() {
        // Two calls while detached queue two commands, so the attaching view performs two back
        // presses in a row.
        val cmd = PerformBackPressedCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.performBackPressed()
        }
        viewCommands.afterApply(cmd)
    }

    override fun showFilesCorruptedDialog() {
        // This takes no arguments, but each call still queues its own instance, so repeated calls
        // while detached ask for the dialog once per call.
        val cmd = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(cmd)
    }

    override fun dismissAllDialogs() {
        // Queue order decides the sequence on replay. If showError was queued before this, the
        // view receives showError first and dismissAllDialogs after, and any dialog call queued
        // later is delivered after the dismissal.
        val cmd = DismissAllDialogsCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.dismissAllDialogs()
        }
        viewCommands.afterApply(cmd)
    }

    override fun dismissAllPopups() {
        // This does not touch the queue itself. Queued popup update commands stay, and they are
        // still replayed to the next attaching view after this call.
        val cmd = DismissAllPopupsCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.dismissAllPopups()
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * AddToEndSingleStrategy removes any queued command of the same class before adding the new
     * one, so at most one SetUiStateCommand is ever queued.
     */
    inner class SetUiStateCommand(val state: LibraryUiState)
        : ViewCommand<LibraryView>("setUiState", AddToEndSingleStrategy::class.java) {
        /**
         * apply runs only when the queue replays to an attaching view. Live calls from setUiState
         * go to the views directly and bypass it, so both paths must pass the same value, and the
         * same pairing holds for every command class below.
         */
        override fun apply(view: LibraryView) {
            view.setUiState(state)
        }
    }

    /**
     * Tab changes are not replayed after delivery, so a recreated view does not get the last tab
     * index from this queue.
     */
    inner class ChangeTabCommand(val tabIndex: Int)
        : ViewCommand<LibraryView>("changeTab", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.changeTab(tabIndex)
        }
    }

    inner class SetBackButtonVisibleCommand(val visible: Boolean)
        : ViewCommand<LibraryView>("setBackButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.setBackButtonVisible(visible)
        }
    }

    /**
     * This carries a whole SyncState rather than a flag, and replay delivers whichever SyncState
     * object was passed last.
     */
    inner class SetSyncInProgressCommand(val syncState: SyncState)
        : ViewCommand<LibraryView>("setSyncInProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.setSyncInProgress(syncState)
        }
    }

    inner class DismissAllDialogsCommand
        : ViewCommand<LibraryView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * This is one-shot like DismissAllDialogsCommand. Each call queues its own instance, and it
     * runs on attach at its place in the queue.
     */
    inner class DismissAllPopupsCommand
        : ViewCommand<LibraryView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.dismissAllPopups()
        }
    }

    inner class PerformBackPressedCommand
        : ViewCommand<LibraryView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.performBackPressed()
        }
    }

    /**
     * Unlike setLoading, this flag is delivered once and is not replayed to views that attach
     * afterwards.
     */
    inner class SetKeepScreenOnCommand(val flag: Boolean)
        : ViewCommand<LibraryView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.setKeepScreenOn(flag)
        }
    }

    inner class ShowSimpleOkDialogCommand(val messageResId: Int)
        : ViewCommand<LibraryView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showErrorRes(messageResId)
        }
    }

    /**
     * This class shares its tag with ShowSimpleOkDialogCommand. Both are one-shot, so a queued
     * instance of one does not displace the other.
     */
    inner class ShowSimpleOkDialog1Command(val message: String)
        : ViewCommand<LibraryView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showError(message)
        }
    }

    inner class ShowMessageDialogCommand(val messageResId: Int)
        : ViewCommand<LibraryView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMessageDialog(messageResId)
        }
    }

    inner class ShowFilesCorruptedDialogCommand
        : ViewCommand<LibraryView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showFilesCorruptedDialog()
        }
    }

    inner class ShowLoginDialogCommand(val action: DialogPostAction)
        : ViewCommand<LibraryView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showLoginDialog(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction)
        : ViewCommand<LibraryView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * apply calls confirmPostAction. The tag "showSubscriptionThroughSite" is only a label,
     * because OneExecutionStateStrategy queues and removes this command by instance.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction)
        : ViewCommand<LibraryView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.confirmPostAction(action)
        }
    }

    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction)
        : ViewCommand<LibraryView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowUnsupportedFileFormatDialogCommand(
            val filename: String,
            val extension: String)
        : ViewCommand<LibraryView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showUnsupportedFileFormatDialog(filename, extension)
        }
    }

    /**
     * This holds three listeners by reference. Once delivered, the command leaves the queue, which
     * drops the queue's reference to them.
     */
    inner class ShowAlertDialogCommand(
            val messageResId: Int,
            val posBtnTextResId: Int?,
            val posListener: DialogInterface.OnClickListener?,
            val negBtnTextResId: Int?,
            val negListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<LibraryView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showAlertDialogRes(
                    messageResId,
                    posBtnTextResId,
                    posListener,
                    negBtnTextResId,
                    negListener,
                    cancelListener)
        }
    }

    /**
     * This class shares the showAlertDialog tag with ShowAlertDialogCommand, and under
     * OneExecutionStateStrategy neither replaces the other.
     */
    inner class ShowAlertDialog1Command(
            val message: String,
            val posBtnTextResId: Int?,
            val posListener: DialogInterface.OnClickListener?,
            val negBtnTextResId: Int?,
            val negListener: DialogInterface.OnClickListener?,
            val cancelListener: DialogInterface.OnCancelListener?)
        : ViewCommand<LibraryView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showAlertDialog(
                    message,
                    posBtnTextResId,
                    posListener,
                    negBtnTextResId,
                    negListener,
                    cancelListener)
        }
    }

    inner class ShowMoreOptionsPopupCommand(
            val anchorPoint: Point,
            val itemType: ItemType)
        : ViewCommand<LibraryView>("showMoreOptionsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMoreOptionsPopup(anchorPoint, itemType)
        }
    }

    /**
     * This shares a strategy with the other update commands, and each command class keeps its own
     * single latest entry.
     */
    inner class UpdateMoreOptionsPopupCommand(
            val itemType: ItemType)
        : ViewCommand<LibraryView>("updateMoreOptionsPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateMoreOptionsPopup(itemType)
        }
    }

    /**
     * A replay delivers all four fields exactly as passed in the last call. Earlier calls leave
     * nothing behind, because their commands were removed.
     */
    inner class UpdateMoreOptionsPopupByFilesStateCommand(
            val itemType: ItemType,
            val isMultiSelectModeEnabled: Boolean,
            val hasSelectedFiles: Boolean,
            val selectedItemCountNot1: Boolean)
        : ViewCommand<LibraryView>("updateMoreOptionsPopupByFilesState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateMoreOptionsPopupByFilesState(
                    itemType,
                    isMultiSelectModeEnabled,
                    hasSelectedFiles,
                    selectedItemCountNot1)
        }
    }

    inner class UpdateMoreOptionsPopupByListsStateCommand(
            val hasSelectedLists: Boolean)
        : ViewCommand<LibraryView>("updateMoreOptionsPopupByListsState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateMoreOptionsPopupByListsState(hasSelectedLists)
        }
    }

    inner class ShowFilesSortPopupCommand(
            val sortType: SortType)
        : ViewCommand<LibraryView>("showFilesSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showFilesSortPopup(sortType)
        }
    }

    inner class UpdateFilesSortPopupCommand(
            val sortType: SortType,
            val isAscendingSort: Boolean)
        : ViewCommand<LibraryView>("updateFilesSortPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateFilesSortPopup(sortType, isAscendingSort)
        }
    }

    inner class ShowListsSortPopupCommand(
            val sortType: SortType)
        : ViewCommand<LibraryView>("showListsSortPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showListsSortPopup(sortType)
        }
    }

    inner class UpdateListsSortPopupCommand(
            val sortType: SortType)
        : ViewCommand<LibraryView>("updateListsSortPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateListsSortPopup(sortType)
        }
    }

    inner class ShowScoresFilterPopupCommand(
            val filter: ScoresFilter)
        : ViewCommand<LibraryView>("showScoresFilterPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showScoresFilterPopup(filter)
        }
    }

    inner class UpdateScoresFilterPopupCommand(
            val filter: ScoresFilter)
        : ViewCommand<LibraryView>("updateScoresFilterPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateScoresFilterPopup(filter)
        }
    }

    inner class ShowRecordingsFilterPopupCommand(
            val filter: RecordingsFilter)
        : ViewCommand<LibraryView>("showRecordingsFilterPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showRecordingsFilterPopup(filter)
        }
    }

    inner class UpdateRecordingsFilterPopupCommand(
            val filter: RecordingsFilter)
        : ViewCommand<LibraryView>("updateRecordingsFilterPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.updateRecordingsFilterPopup(filter)
        }
    }

    inner class ShowAutomaticFoldersDialogCommand(
            val folderPath: FolderPath)
        : ViewCommand<LibraryView>("showAutomaticFoldersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showAutomaticFoldersDialog(folderPath)
        }
    }

    inner class ShowAllAutomaticFoldersDialogCommand(
            val itemType: ItemType)
        : ViewCommand<LibraryView>("showAllAutomaticFoldersDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showAllAutomaticFoldersDialog(itemType)
        }
    }

    inner class StartImportCommand(
            val filePaths: Array<String>)
        : ViewCommand<LibraryView>("startImport", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.startImport(filePaths)
        }
    }

    /**
     * The files field holds the impModel list given to showMetadataEditDialog.
     */
    inner class ShowMetadataEditDialogCommand(
            val files: List<FileImportModel>)
        : ViewCommand<LibraryView>("showMetadataEditDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMetadataEditDialog(files)
        }
    }

    inner class ShowFileImportErrorCommand
        : ViewCommand<LibraryView>("showFileImportError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showFileImportError()
        }
    }

    inner class ShowMultiSelectPopupCommand(
            val anchorPoint: Point,
            val libraryTab: LibraryTab)
        : ViewCommand<LibraryView>("showMultiSelectPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMultiSelectPopup(anchorPoint, libraryTab)
        }
    }

    /**
     * The arrays and lists in this command are delivered to the view exactly as stored, with no
     * copies.
     */
    inner class ShowMoveToFolderPopupCommand(
            val anchorPoint: Point,
            val currentFolderPath: FolderPath,
            val libraryItemDbIds: LongArray,
            val possibleParentPaths: List<FolderPath>)
        : ViewCommand<LibraryView>("showMoveToFolderPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMoveToFolderPopup(
                    anchorPoint,
                    currentFolderPath,
                    libraryItemDbIds,
                    possibleParentPaths)
        }
    }

    inner class ShowAddToListPopupCommand(
            val anchorPoint: Point,
            val itemType: ItemType,
            val libraryItemDbIds: LongArray,
            val selectedListIds: LongArray)
        : ViewCommand<LibraryView>("showAddToListPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showAddToListPopup(
                    anchorPoint,
                    itemType,
                    libraryItemDbIds,
                    selectedListIds)
        }
    }

    /**
     * Both lists are delivered exactly as given, and the view receives them in the same order.
     */
    inner class SendFilesCommand(
            val filePaths: List<String>,
            val fileNames: List<String>)
        : ViewCommand<LibraryView>("sendFiles", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.sendFiles(
                    filePaths,
                    fileNames)
        }
    }

    /**
     * Because a command of the same class replaces the queued one, a later false overrides a
     * queued true, and a finished load is never replayed as still in progress.
     */
    inner class SetProgressCommand(val inProgress: Boolean)
        : ViewCommand<LibraryView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.setLoading(inProgress)
        }
    }

    /**
     * Five command classes share this tag. OneExecutionStateStrategy queues and removes commands
     * by instance, not by tag, so each call is still delivered separately.
     */
    inner class ShowInAppNotificationCommand(
            val messageResId: Int)
        : ViewCommand<LibraryView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showMessageRes(messageResId)
        }
    }

    /**
     * A queued instance of this class and a queued ShowInAppNotificationCommand carrying the same
     * id are separate entries, and both are delivered.
     */
    inner class ShowInAppNotification1Command(
            val messageResId: Int,
            val group: InAppNotificationGroup)
        : ViewCommand<LibraryView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showNotificationGroup(messageResId, group)
        }
    }

    inner class ShowInAppNotification2Command(val text: String)
        : ViewCommand<LibraryView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showText(text)
        }
    }

    inner class ShowInAppNotification3Command(
            val text: String,
            val group: InAppNotificationGroup)
        : ViewCommand<LibraryView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showNotificationWithText(text, group)
        }
    }

    /**
     * This is one-shot like its sibling notification commands. A notification queued while
     * detached is shown once when a view attaches.
     */
    inner class ShowInAppNotification4Command(
            val notification: InAppNotification)
        : ViewCommand<LibraryView>(
            "showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryView) {
            view.showInAppNotification(notification)
        }
    }
}
