/*
 * Records each call the presenter makes on AllScoreRecordingView as a Moxy ViewCommand and
 * forwards it to every view that is attached, so a view that attaches later can be brought up to
 * date. Every override takes the same path. It builds a command holding the arguments and passes
 * it to viewCommands.beforeApply, where the command's strategy edits the stored queue. It then
 * returns early when no view is attached, and otherwise calls the same method on each attached
 * view before calling afterApply. Commands bound to AddToEndSingleStrategy keep only their newest
 * instance and are replayed on attach, so they act as lasting screen state, while commands bound
 * to OneExecutionStateStrategy leave the queue once a view has run them, so they act as one-off
 * events.
 */
package com.lantato.app.presentation.localFile.common.all

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.domain.library.LibraryTabMode
import com.lantato.data.ScoreLike
import com.lantato.data.db.LocalFile
import com.lantato.data.db.SetList
import com.lantato.data.db.automaticfolder.util.FolderNode
import com.lantato.data.entity.Download
import com.lantato.data.entity.TrackStateInfo
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were the screen. The
 * inherited views set and viewCommands queue are the only state the methods and inner command
 * classes share.
 */
class `AllScoreRecordingView$$State` :
    MvpViewState<AllScoreRecordingView>(),
    AllScoreRecordingView {

    /**
     * Sets the tab mode as lasting state. If it is called with mode A and then mode B while
     * detached, the queue holds only the B command, so the next view to attach is switched
     * straight to B.
     */
    override fun setListMode(listMode: LibraryTabMode) {
        // The command captures the argument, so the same call can be replayed later on a view that
        // is not attached yet.
        val command = SetListModeCommand(listMode)
        // This runs before the view check. With no view attached it is the only step that records
        // the call, so moving it below the check would lose the mode for the next view.
        viewCommands.beforeApply(command)

        // When no view is attached the method stops here, the queued command waits to be replayed
        // when a view attaches, and afterApply is not reached.
        if (hasNotView()) {
            return
        }

        // Attached views get the call directly rather than through the queued command, so each
        // view is updated once for this call.
        views.forEach { view ->
            view.setListMode(listMode)
        }

        // For an add-to-end-single command afterApply leaves the queue unchanged, so the latest
        // mode stays queued for views that attach afterwards.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the folder tree as lasting state. The command holds the list object it was given, so
     * the next view to attach receives that same object, not a copy made here.
     */
    override fun setFoldersList(foldersList: List<FolderNode<LocalFile>>) {
        val command = SetFoldersListCommand(foldersList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setFoldersList(foldersList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sets the score list as lasting state. Two calls while detached, say with lists of 10 and
     * then 12 items, leave one queued command, and the attaching view gets only the 12-item list.
     */
    override fun setScoreLikeList(scoreLikeList: List<ScoreLike>) {
        val command = SetScoreLikeListCommand(scoreLikeList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setScoreLikeList(scoreLikeList)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sets whether the quick alphabet bar is visible. It has its own command class, separate from
     * the reverted flag below, so a change to one does not drop the queued value of the other.
     */
    override fun setQuickAlphabetNavigationVisibility(isVisible: Boolean) {
        val command = SetQuickAlphabetNavigationVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setQuickAlphabetNavigationVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sets the reverted flag of the quick alphabet bar as lasting state, kept apart from
     * visibility. After calls with true and then false, a later view sees only false.
     */
    override fun setQuickAlphabetNavigationReverted(isReverted: Boolean) {
        val command = SetQuickAlphabetNavigationRevertedCommand(isReverted)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setQuickAlphabetNavigationReverted(isReverted)
        }

        viewCommands.afterApply(command)
    }
    
    /**
     * Keeps the last ScoreLike whose popup needs new coordinates. Because it is add-to-end-single,
     * each view that attaches later is also told to recompute for that item.
     */
    override fun updatePopupCoordinatesOnConfigChange(scoreLike: ScoreLike) {
        val command = UpdatePopupCoordinatesOnConfigChangeCommand(scoreLike)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updatePopupCoordinatesOnConfigChange(scoreLike)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Folder counterpart of the popup update above. It has its own command class, so a queued
     * folder update and a queued score update can both be replayed.
     */
    override fun updateFolderPopupCoordinatesOnConfigChange(folderNode: FolderNode<LocalFile>) {
        val command = UpdateFolderPopupCoordinatesOnConfigChangeCommand(folderNode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updateFolderPopupCoordinatesOnConfigChange(folderNode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pushes the download map keyed by String. Only the newest map is kept for replay, so progress
     * sent while detached reaches the next view as one snapshot, not as each step.
     */
    override fun updateDownloadProgress(downloads: Map<String, Download>) {
        val command = UpdateDownloadProgressCommand(downloads)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updateDownloadProgress(downloads)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Sends the track state as lasting state. A view attaching later receives the last
     * TrackStateInfo passed in, not the sequence of earlier ones.
     */
    override fun updateTrackStateInfo(trackState: TrackStateInfo) {
        val command = UpdateTrackStateInfoCommand(trackState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updateTrackStateInfo(trackState)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three screen states (empty placeholder, no-match placeholder, file list) use three
     * different command classes, so all three can sit in the queue together. Re-calling one moves
     * it to the end. For example, empty, then files, then empty again leaves the queue as files
     * then empty, so replay finishes on the empty placeholder.
     */
    override fun showEmptyListPlaceholder() {
        val command = ShowEmptyListPlaceholderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showEmptyListPlaceholder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shows the no-match placeholder. Like its two sibling states, the most recently called one is
     * replayed last and so is what the attaching view ends on.
     */
    override fun showNoMatchesFilterPlaceholder() {
        val command = ShowNoMatchesFilterPlaceholderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNoMatchesFilterPlaceholder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shows the file list. Its command is kept after it runs, so a recreated view lands in the
     * list state again unless a placeholder was called later.
     */
    override fun showFilesList() {
        val command = ShowFilesListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFilesList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a one-off event. Called with id 5 while detached, it stays queued, scrolls the first
     * view that attaches, and is then removed, so a later reattach does not scroll again.
     */
    override fun scrollToScoreLikeById(id: Long) {
        val command = ScrollToScoreLikeByIdCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.scrollToScoreLikeById(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Asks the view to reimport the given paths once. The array is held in the command as passed,
     * and when no view is attached the request waits for the next attach rather than being
     * dropped.
     */
    override fun startReimport(paths: Array<String>) {
        val command = StartReimportCommand(paths)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.startReimport(paths)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The loading flag is recorded as SetProgressCommand with the tag setProgress, which differs
     * from the method name. After calls with true and then false, a view attaching later receives
     * false.
     */
    override fun setLoading(loading: Boolean) {
        val command = SetProgressCommand(loading)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setLoading(loading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All five notification methods below build commands with the same showInAppNotification tag.
     * Their strategy is one-execution, so each call is queued and delivered on its own, and none
     * replaces another.
     */
    override fun showMessageRes(messageId: Int) {
        val command = ShowInAppNotificationCommand(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessageRes(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shows a notification from a resource id together with a group. Both values are captured, so
     * a call made while detached is shown with the same group once a view attaches.
     */
    override fun showNotificationGroup(
        messageId: Int,
        notifcationGroup: InAppNotificationGroup,
    ) {
        val command = ShowInAppNotification1Command(messageId, notifcationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNotificationGroup(messageId, notifcationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Plain-text notification. Texts sent while no view is attached are queued and then delivered
     * in call order to the first view that attaches.
     */
    override fun showText(message: String) {
        val command = ShowInAppNotification2Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showText(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text notification together with a group. It is delivered once, then dropped from the queue.
     */
    override fun showNotificationWithText(
        message: String,
        notifcationGroup: InAppNotificationGroup,
    ) {
        val command = ShowInAppNotification3Command(message, notifcationGroup)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showNotificationWithText(message, notifcationGroup)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes a ready-made InAppNotification and delivers it once. It is queued alongside the other
     * notification commands in call order.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInAppNotification(notification)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shows a message dialog once. After it has run on a view it leaves the queue, so a view
     * recreated later does not show the dialog again.
     */
    override fun showMessageDialog(messageRes: Int) {
        val command = ShowMessageDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessageDialog(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens the login dialog with a post-action. The DialogPostAction stays in the queued command
     * until a view has run it.
     */
    override fun showLoginDialog(dialogPostAction: DialogPostAction) {
        val command = ShowLoginDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLoginDialog(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This call is recorded as ShowSubscriptionRequiredDialogCommand with the tag
     * showSubscriptionRequiredDialog, and replaying that command invokes cancelPostAction on the
     * view.
     */
    override fun cancelPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.cancelPostAction(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens the sign-up dialog with the given post-action, once per call.
     */
    override fun showSignUpDialog(dialogPostAction: DialogPostAction) {
        val command = ShowSignUpDialogCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSignUpDialog(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Recorded as ShowSubscriptionThroughSiteCommand, and replaying that command invokes
     * confirmPostAction on the view with the same DialogPostAction.
     */
    override fun confirmPostAction(dialogPostAction: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(dialogPostAction)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.confirmPostAction(dialogPostAction)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shows the unsupported-format dialog with a caller-supplied title and message. Both strings
     * are kept until one view has received them.
     */
    override fun showUnsupportedFileFormatDialog(
        title: String,
        message: String,
    ) {
        val command = ShowUnsupportedFileFormatDialogCommand(title, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showUnsupportedFileFormatDialog(title, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A one-off with no arguments, so each call queues its own command. Three calls while detached
     * show the dialog three times on attach.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id error, recorded with the tag showSimpleOkDialog. The method name and the tag
     * differ, and the command it builds replays showErrorRes.
     */
    override fun showErrorRes(messageRes: Int) {
        val command = ShowSimpleOkDialogCommand(messageRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showErrorRes(messageRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Text version of the error above. It shares the showSimpleOkDialog tag, but under
     * one-execution both kinds of error are delivered.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dismisses dialogs once. Because it is queued like any other one-off, a dismiss issued while
     * detached runs on attach after any earlier queued dialogs have been replayed.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same one-off behaviour for popups. Its position in the queue relative to popup commands
     * decides what is left open after replay.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keep-screen-on is sent as a one-off, not as lasting state. Once one view has applied it, a
     * view attaching later does not receive the flag again.
     */
    override fun setKeepScreenOn(keepOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepOn)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setKeepScreenOn(keepOn)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Triggers a back press once. If it is queued while detached, the back press happens as soon
     * as a view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.performBackPressed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Resource-id alert with optional buttons and listeners, all of which may be null. The
     * listeners are held by the queued command until a view runs it.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveButtonRes: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialogCommand(
            messageResId,
            positiveButtonRes,
            positiveButtonClickListener,
            negativeButtonRes,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAlertDialogRes(
                messageResId,
                positiveButtonRes,
                positiveButtonClickListener,
                negativeButtonRes,
                negativeButtonClickListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * String-message alert with the same optional buttons and listeners. It shares the
     * showAlertDialog tag with the resource version but is queued separately.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonRes: Int?,
        positiveButtonClickListener: DialogInterface.OnClickListener?,
        negativeButtonRes: Int?,
        negativeButtonClickListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?,
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveButtonRes,
            positiveButtonClickListener,
            negativeButtonRes,
            negativeButtonClickListener,
            cancelListener
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showAlertDialog(
                message,
                positiveButtonRes,
                positiveButtonClickListener,
                negativeButtonRes,
                negativeButtonClickListener,
                cancelListener
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Dialog offering to download every score of the set list or to open the file. Both lambdas
     * travel in the command, so the choice runs whichever callbacks were passed in the call.
     */
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        totalScores: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit,
    ) {
        val command = ShowOpenFileOrDownloadAllDialogCommand(
            setList,
            totalScores,
            onDownloadAllClick,
            onOpenFileClick
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDownloadOrOpenFileDialog(
                setList,
                totalScores,
                onDownloadAllClick,
                onOpenFileClick
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Variant offering to download all scores or only this file. As with the dialog above, the
     * callbacks are kept in the command until a view has shown it.
     */
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        totalScores: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit,
    ) {
        val command = ShowDownloadThisFileOrAllDialogCommand(
            setList,
            totalScores,
            onDownloadAllClick,
            onThisFileClick
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showDownloadOrThisFileDialog(
                setList,
                totalScores,
                onDownloadAllClick,
                onThisFileClick
            )
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command pairs a tag with a strategy and re-issues one view call in apply. Apply
     * is used only when the queue is replayed onto a view, not in the direct path above.
     */
    inner class SetListModeCommand(val mode: LibraryTabMode) : ViewCommand<AllScoreRecordingView>(
        "setListMode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setListMode(mode)
        }
    }

    /**
     * Lasting folder-tree command. Apply passes the stored list to setFoldersList.
     */
    inner class SetFoldersListCommand(val list: List<FolderNode<LocalFile>>) : ViewCommand<AllScoreRecordingView>(
        "setFoldersList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setFoldersList(list)
        }
    }

    /**
     * Lasting score-list command. Only the newest instance stays queued under
     * AddToEndSingleStrategy.
     */
    inner class SetScoreLikeListCommand(val list: List<ScoreLike>) : ViewCommand<AllScoreRecordingView>(
        "setScoreLikeList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setScoreLikeList(list)
        }
    }

    /**
     * Lasting visibility flag for the quick alphabet bar.
     */
    inner class SetQuickAlphabetNavigationVisibilityCommand(val isVisible: Boolean) : ViewCommand<AllScoreRecordingView>(
        "setQuickAlphabetNavigationVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setQuickAlphabetNavigationVisibility(isVisible)
        }
    }

    /**
     * Lasting reverted flag for the quick alphabet bar, kept apart from the visibility command.
     */
    inner class SetQuickAlphabetNavigationRevertedCommand(val isReverted: Boolean) : ViewCommand<AllScoreRecordingView>(
        "setQuickAlphabetNavigationReverted",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setQuickAlphabetNavigationReverted(isReverted)
        }
    }

    /**
     * Lasting popup-coordinate command for one ScoreLike.
     */
    inner class UpdatePopupCoordinatesOnConfigChangeCommand(val scoreLike: ScoreLike) : ViewCommand<AllScoreRecordingView>(
        "updatePopupCoordinatesOnConfigChange",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.updatePopupCoordinatesOnConfigChange(scoreLike)
        }
    }

    /**
     * Lasting popup-coordinate command for one folder node.
     */
    inner class UpdateFolderPopupCoordinatesOnConfigChangeCommand(val folderNode: FolderNode<LocalFile>) : ViewCommand<AllScoreRecordingView>(
        "updateFolderPopupCoordinatesOnConfigChange",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.updateFolderPopupCoordinatesOnConfigChange(folderNode)
        }
    }

    /**
     * Lasting download-progress command holding the last map passed in.
     */
    inner class UpdateDownloadProgressCommand(val downloads: Map<String, Download>) : ViewCommand<AllScoreRecordingView>(
        "updateDownloadProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.updateDownloadProgress(downloads)
        }
    }

    /**
     * Lasting track-state command.
     */
    inner class UpdateTrackStateInfoCommand(val trackState: TrackStateInfo) : ViewCommand<AllScoreRecordingView>(
        "updateTrackStateInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.updateTrackStateInfo(trackState)
        }
    }

    /**
     * One of the three screen-state commands. It carries no data, so only its place in the queue
     * matters.
     */
    inner class ShowEmptyListPlaceholderCommand : ViewCommand<AllScoreRecordingView>(
        "showEmptyListPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showEmptyListPlaceholder()
        }
    }

    /**
     * Screen-state command for the no-match placeholder.
     */
    inner class ShowNoMatchesFilterPlaceholderCommand : ViewCommand<AllScoreRecordingView>(
        "showNoMatchesFilterPlaceholder",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showNoMatchesFilterPlaceholder()
        }
    }

    /**
     * Screen-state command for the file list.
     */
    inner class ShowFilesListCommand : ViewCommand<AllScoreRecordingView>(
        "showFilesList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showFilesList()
        }
    }

    /**
     * One-off scroll command holding the Long id.
     */
    inner class ScrollToScoreLikeByIdCommand(val id: Long) : ViewCommand<AllScoreRecordingView>(
        "scrollToScoreLikeById",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.scrollToScoreLikeById(id)
        }
    }

    /**
     * One-off reimport command holding the path array.
     */
    inner class StartReimportCommand(val paths: Array<String>) : ViewCommand<AllScoreRecordingView>(
        "startReimport",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.startReimport(paths)
        }
    }

    /**
     * Lasting loading command. Its tag is setProgress, while apply calls setLoading.
     */
    inner class SetProgressCommand(val loading: Boolean) : ViewCommand<AllScoreRecordingView>(
        "setProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setLoading(loading)
        }
    }

    /**
     * One-off notification from a resource id. Apply calls showMessageRes.
     */
    inner class ShowInAppNotificationCommand(val messageId: Int) : ViewCommand<AllScoreRecordingView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showMessageRes(messageId)
        }
    }

    /**
     * One-off notification with an id and a group. Apply calls showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(val messageId: Int, val notifcationGroup: InAppNotificationGroup) : ViewCommand<AllScoreRecordingView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showNotificationGroup(messageId, notifcationGroup)
        }
    }

    /**
     * One-off text notification. Apply calls showText.
     */
    inner class ShowInAppNotification2Command(val message: String) : ViewCommand<AllScoreRecordingView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showText(message)
        }
    }

    /**
     * One-off text notification with a group. Apply calls showNotificationWithText.
     */
    inner class ShowInAppNotification3Command(val message: String, val notifcationGroup: InAppNotificationGroup) : ViewCommand<AllScoreRecordingView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showNotificationWithText(message, notifcationGroup)
        }
    }

    /**
     * One-off notification holding a prepared InAppNotification object.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) : ViewCommand<AllScoreRecordingView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showInAppNotification(notification)
        }
    }

    /**
     * One-off message dialog keyed by a resource id.
     */
    inner class ShowMessageDialogCommand(val messageRes: Int) : ViewCommand<AllScoreRecordingView>(
        "showMessageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showMessageDialog(messageRes)
        }
    }

    /**
     * One-off login dialog carrying the post-action.
     */
    inner class ShowLoginDialogCommand(val dialogPostAction: DialogPostAction) : ViewCommand<AllScoreRecordingView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showLoginDialog(dialogPostAction)
        }
    }

    /**
     * Its tag names a subscription dialog, and apply calls cancelPostAction with the stored
     * action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val dialogPostAction: DialogPostAction) : ViewCommand<AllScoreRecordingView>(
        "showSubscriptionRequiredDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.cancelPostAction(dialogPostAction)
        }
    }

    /**
     * One-off sign-up dialog carrying the post-action.
     */
    inner class ShowSignUpDialogCommand(val dialogPostAction: DialogPostAction) : ViewCommand<AllScoreRecordingView>(
        "showSignUpDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showSignUpDialog(dialogPostAction)
        }
    }

    /**
     * Its tag names a subscription through the site, and apply calls confirmPostAction with the
     * stored action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val dialogPostAction: DialogPostAction) : ViewCommand<AllScoreRecordingView>(
        "showSubscriptionThroughSite",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.confirmPostAction(dialogPostAction)
        }
    }

    /**
     * One-off unsupported-format dialog holding both strings.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val title: String, val message: String) : ViewCommand<AllScoreRecordingView>(
        "showUnsupportedFileFormatDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showUnsupportedFileFormatDialog(title, message)
        }
    }

    /**
     * One-off corrupted-files dialog with no data.
     */
    inner class ShowFilesCorruptedDialogCommand : ViewCommand<AllScoreRecordingView>(
        "showFilesCorruptedDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * One-off simple OK dialog from a resource id. Apply calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageRes: Int) : ViewCommand<AllScoreRecordingView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showErrorRes(messageRes)
        }
    }

    /**
     * One-off simple OK dialog from text. Apply calls showError.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) : ViewCommand<AllScoreRecordingView>(
        "showSimpleOkDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showError(message)
        }
    }

    /**
     * One-off command that closes all dialogs.
     */
    inner class DismissAllDialogsCommand : ViewCommand<AllScoreRecordingView>(
        "dismissAllDialogs",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * One-off command that closes all popups.
     */
    inner class DismissAllPopupsCommand : ViewCommand<AllScoreRecordingView>(
        "dismissAllPopups",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.dismissAllPopups()
        }
    }

    /**
     * One-off keep-screen-on command, removed from the queue after it is first applied.
     */
    inner class SetKeepScreenOnCommand(val keepOn: Boolean) : ViewCommand<AllScoreRecordingView>(
        "setKeepScreenOn",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.setKeepScreenOn(keepOn)
        }
    }

    /**
     * One-off back-press command.
     */
    inner class PerformBackPressedCommand : ViewCommand<AllScoreRecordingView>(
        "performBackPressed",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.performBackPressed()
        }
    }

    /**
     * One-off alert built from a resource id. The nullable button ids and listeners are passed
     * through unchanged.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveButtonRes: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AllScoreRecordingView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showAlertDialogRes(
                messageResId,
                positiveButtonRes,
                positiveButtonClickListener,
                negativeButtonRes,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * One-off alert built from a string. It has the same nullable options as the resource version.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonRes: Int?,
        val positiveButtonClickListener: DialogInterface.OnClickListener?,
        val negativeButtonRes: Int?,
        val negativeButtonClickListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?,
    ) : ViewCommand<AllScoreRecordingView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showAlertDialog(
                message,
                positiveButtonRes,
                positiveButtonClickListener,
                negativeButtonRes,
                negativeButtonClickListener,
                cancelListener
            )
        }
    }

    /**
     * One-off command holding the set list, the score count and both callbacks. Apply calls
     * showDownloadOrOpenFileDialog.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val files: SetList, val totalScores: Int, val onDownloadAllClick: () -> Unit, val onOpenFileClick: () -> Unit
    ) : ViewCommand<AllScoreRecordingView>(
        "showOpenFileOrDownloadAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showDownloadOrOpenFileDialog(files, totalScores, onDownloadAllClick, onOpenFileClick)
        }
    }

    /**
     * One-off command for the download-this-file-or-all dialog. Its tag differs from the method it
     * calls, showDownloadOrThisFileDialog.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val files: SetList, val totalScores: Int, val onDownloadAllClick: () -> Unit, val onThisFileClick: () -> Unit
    ) : ViewCommand<AllScoreRecordingView>(
        "showDownloadThisFileOrAllDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AllScoreRecordingView) {
            view.showDownloadOrThisFileDialog(files, totalScores, onDownloadAllClick, onThisFileClick)
        }
    }
}
