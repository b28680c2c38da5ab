/*
 * Records each MainView call that a presenter makes and forwards it to the attached views,
 * following Moxy's view-state pattern. Each override builds a ViewCommand that captures the
 * arguments. It passes that command to viewCommands.beforeApply so the command's strategy can
 * queue it, and returns early if no view is attached. Otherwise it calls the same method on every
 * attached view and then calls afterApply. AddToEndSingleStrategy commands keep only the newest of
 * their type queued, so a view that attaches later is brought to the latest state.
 * OneExecutionStateStrategy commands stay queued only until they have been applied once.
 */
package com.lantato.app.presentation.main

import android.content.DialogInterface
import com.lantato.app.domain.UpdateMode
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.view.menu.NavigationBar
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements MainView itself, so a presenter can call it as if it were the real view. The views
 * set, the viewCommands queue and hasNotView come from MvpViewState.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {

    /**
     * Holds the tab to select. Under AddToEndSingleStrategy a newer command of this type replaces
     * the queued one. For example, selecting A and then B while no view is attached leaves only B
     * to replay.
     */
    inner class ChangeNavigationBarSelectionCommand(
        val tab: NavigationBar.Tab
    ) : ViewCommand<MainView>("changeNavigationBarSelection", AddToEndSingleStrategy::class.java) {
        /**
         * Replay path, used when the queue is reapplied to a view that attaches after the call was
         * made.
         */
        override fun apply(view: MainView) {
            view.changeNavigationBarSelection(tab)
        }
    }

    /**
     * Shows the delivery sequence that every override below repeats with its own command type and
     * arguments.
     */
    override fun changeNavigationBarSelection(selectedTab: NavigationBar.Tab) {
        val command = ChangeNavigationBarSelectionCommand(selectedTab)
        // This must run before the hasNotView check, because this step queues the command for a
        // view that is not attached yet.
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued and afterApply is skipped; the queued
        // apply reaches the view once it attaches.
        if (hasNotView()) return

        // Attached views get the call directly, not through command.apply, but with the same
        // argument the command captured.
        views.forEach {
            it.changeNavigationBarSelection(selectedTab)
        }

        // Gives the strategy its post-delivery step; with AddToEndSingleStrategy the command stays
        // queued as the current state.
        viewCommands.afterApply(command)
    }

    /**
     * Visibility flag treated as state: only the last value survives in the queue. For example,
     * true and then false with no view attached replays only false.
     */
    inner class SetPlaybackControlVisibleCommand(
        val visible: Boolean
    ) : ViewCommand<MainView>("setPlaybackControlVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setPlaybackControlVisible(visible)
        }
    }

    /**
     * Same before-apply, deliver, after-apply sequence as changeNavigationBarSelection, with the
     * flag as the only argument.
     */
    override fun setPlaybackControlVisible(visible: Boolean) {
        val command = SetPlaybackControlVisibleCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setPlaybackControlVisible(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Also kept as single latest state, separate from the playback-control flag because each
     * command class is deduplicated only against its own type.
     */
    inner class SetVideoVisibilityCommand(
        val visible: Boolean
    ) : ViewCommand<MainView>("setVideoVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setVideoVisibility(visible)
        }
    }

    /**
     * A view attaching later receives only the last visible value passed here.
     */
    override fun setVideoVisibility(visible: Boolean) {
        val command = SetVideoVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setVideoVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot command: it is queued if no view is attached and removed after its first delivery,
     * so a view that re-attaches does not show the popup again.
     */
    inner class ShowUpdatePopupCommand(val mode: UpdateMode):
        ViewCommand<MainView>("showUpdatePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showUpdatePopup(this.mode)
        }
    }

    /**
     * The update mode is captured in the command, so a delayed delivery still shows the mode
     * requested at call time.
     */
    override fun showUpdatePopup(mode: UpdateMode) {
        val command = ShowUpdatePopupCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showUpdatePopup(mode)
        }

        // Under OneExecutionStateStrategy this step removes the command from the queue because it
        // has just been delivered.
        viewCommands.afterApply(command)
    }




    /**
     * Carries no arguments; every delivery calls openPdfViewer with nothing further.
     */
    inner class OpenPdfViewerCommand :
        ViewCommand<MainView>("openPdfViewer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openPdfViewer()
        }
    }

    /**
     * The local is named viewPdfCommand, but the flow is the same as in every other override here.
     */
    override fun openPdfViewer() {
        val viewPdfCommand = OpenPdfViewerCommand()
        viewCommands.beforeApply(viewPdfCommand)

        if (hasNotView()) return

        views.forEach {
            it.openPdfViewer()
        }

        viewCommands.afterApply(viewPdfCommand)
    }


    /**
     * Carries only the page id; a queued request replays once with the id given at call time.
     */
    inner class OpenLantatoPageWithIdCommand(
        val pageId: Long
    ): ViewCommand<MainView>("openLantatoPageWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openLantatoPageWithId(pageId)
        }
    }

    /**
     * The parameter is named pageId here while the interface names it lantatoPageId; Kotlin allows
     * this and passes it positionally.
     */
    override fun openLantatoPageWithId(pageId: Long) {
        val command = OpenLantatoPageWithIdCommand(pageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openLantatoPageWithId(pageId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries only the person id and replays once when it is queued.
     */
    inner class OpenLantatoPersonWithIdCommand(
        val personId: Long
    ): ViewCommand<MainView>("openLantatoPersonWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openLantatoPersonWithId(personId)
        }
    }

    /**
     * The parameter is named personId here while the interface names it lantatoPersonId; calls
     * bind by position.
     */
    override fun openLantatoPersonWithId(personId: Long) {
        val command = OpenLantatoPersonWithIdCommand(personId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openLantatoPersonWithId(personId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Stores the path under the name folderPath. The override below passes its pdfPath parameter
     * into this field, so apply calls openScoreFolder with the same path and id.
     */
    inner class OpenScoreFolderCommand(
        val folderPath: String,
        val scoreId: Long
    ): ViewCommand<MainView>("openScoreFolder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openScoreFolder(folderPath, scoreId)
        }
    }

    /**
     * The path and score id are captured together, so a delayed delivery opens the folder with the
     * matching pair.
     */
    override fun openScoreFolder(pdfPath: String, scoreId: Long) {
        val command = OpenScoreFolderCommand(pdfPath, scoreId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openScoreFolder(pdfPath, scoreId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Stores the path under the name folderPath, filled from recordingPath, alongside the
     * recording id.
     */
    inner class OpenRecordingFolderCommand(
        val folderPath: String,
        val recordingId: Long
    ) : ViewCommand<MainView>("openRecordingFolder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openRecordingFolder(folderPath, recordingId)
        }
    }

    /**
     * Same flow as openScoreFolder, with the recording path and id.
     */
    override fun openRecordingFolder(recordingPath: String, recordingId: Long) {
        val command = OpenRecordingFolderCommand(recordingPath, recordingId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openRecordingFolder(recordingPath, recordingId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries the set-list id as a one-shot request.
     */
    inner class OpenSetListWithIdCommand(
        val setListId: Long
    ) : ViewCommand<MainView>("openSetListWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openSetListWithId(setListId)
        }
    }

    /**
     * A queued request replays once on the next attached view.
     */
    override fun openSetListWithId(setListId: Long) {
        val command = OpenSetListWithIdCommand(setListId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openSetListWithId(setListId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries the playlist id as a one-shot request.
     */
    inner class OpenPlayListWithIdCommand(
        val playListId: Long
    ) : ViewCommand<MainView>("openPlayListWithId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openPlayListWithId(playListId)
        }
    }

    /**
     * Same flow as openSetListWithId, with a playlist id.
     */
    override fun openPlayListWithId(playListId: Long) {
        val command = OpenPlayListWithIdCommand(playListId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openPlayListWithId(playListId)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries no arguments and is a one-shot request.
     */
    inner class OpenFullscreenVideoCommand :
        ViewCommand<MainView>("openFullscreenVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openFullscreenVideo()
        }
    }

    /**
     * Each call queues its own command when no view is attached, so two calls in that state replay
     * the request twice.
     */
    override fun openFullscreenVideo() {
        val command = OpenFullscreenVideoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openFullscreenVideo()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries no arguments; it is replayed at most once per queued call.
     */
    inner class AttachPlaybackControlFragmentCommand :
        ViewCommand<MainView>("attachPlaybackControlFragment",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.attachPlaybackControlFragment()
        }
    }

    /**
     * A call made before any view attaches is held and replayed once that view attaches.
     */
    override fun attachPlaybackControlFragment() {
        val command = AttachPlaybackControlFragmentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.attachPlaybackControlFragment()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Unlike ChangeNavigationBarSelectionCommand for the same tab, this one is one-shot. With no
     * view attached, every attach request is queued and replayed in call order, while the
     * selection keeps only its last tab.
     */
    inner class AttachFragmentForTabCommand(
        val tab: NavigationBar.Tab
    ) : ViewCommand<MainView>("attachFragmentForTab",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.attachFragmentForTab(tab)
        }
    }

    /**
     * A presenter that also changes the selection would call changeNavigationBarSelection
     * separately; this method only forwards the attach request.
     */
    override fun attachFragmentForTab(selectedTab: NavigationBar.Tab) {
        val command = AttachFragmentForTabCommand(selectedTab)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.attachFragmentForTab(selectedTab)
        }

        viewCommands.afterApply(command)
    }


    /**
     * One-shot counterpart for detaching a tab's fragment; when replayed, it keeps its order
     * relative to the other queued one-shot tab commands.
     */
    inner class DetachFragmentForTabCommand(
        val tab: NavigationBar.Tab
    ) : ViewCommand<MainView>("detachFragmentForTab",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.detachFragmentForTab(tab)
        }
    }

    /**
     * Delivered like attachFragmentForTab; the queued order of attach and detach requests is kept
     * because both strategies add new commands at the end.
     */
    override fun detachFragmentForTab(selectedTab: NavigationBar.Tab) {
        val command = DetachFragmentForTabCommand(selectedTab)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.detachFragmentForTab(selectedTab)
        }

        viewCommands.afterApply(command)
    }


    /**
     * One-shot request carrying the tab whose root fragment is to be replaced.
     */
    inner class NewRootFragmentForTabCommand(
        val tab: NavigationBar.Tab
    ) : ViewCommand<MainView>("newRootFragmentForTab",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.newRootFragmentForTab(tab)
        }
    }

    /**
     * Forwards the tab unchanged to every attached view.
     */
    override fun newRootFragmentForTab(selectedTab: NavigationBar.Tab) {
        val command = NewRootFragmentForTabCommand(selectedTab)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.newRootFragmentForTab(selectedTab)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Argument-free one-shot dialog request.
     */
    inner class ShowNoPdfAvailableDialogCommand :
        ViewCommand<MainView>("showNoPdfAvailableDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showNoPdfAvailableDialog()
        }
    }

    /**
     * Two calls with no view attached queue two commands, and both are applied when the view
     * attaches.
     */
    override fun showNoPdfAvailableDialog() {
        val command = ShowNoPdfAvailableDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoPdfAvailableDialog()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Argument-free one-shot navigation request.
     */
    inner class OpenDownloadsCommand :
        ViewCommand<MainView>("openDownloads", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openDownloads()
        }
    }

    /**
     * Delivered once to every attached view, or queued until one attaches.
     */
    override fun openDownloads() {
        val command = OpenDownloadsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openDownloads()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Holds the RequestedRoute object itself and passes that same reference to the view when
     * applied.
     */
    inner class OnRequestedRouteDownloadCompletedCommand(
        val route: RequestedRoute
    ) : ViewCommand<MainView>("onRequestedRouteDownloadCompleted",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onRequestedRouteDownloadCompleted(route)
        }
    }

    /**
     * Forwards the route unchanged; the view decides what completion means for it.
     */
    override fun onRequestedRouteDownloadCompleted(route: RequestedRoute) {
        val command = OnRequestedRouteDownloadCompletedCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onRequestedRouteDownloadCompleted(route)
        }

        viewCommands.afterApply(command)
    }


    /**
     * One-shot request with the same route argument type as the download-completed command.
     */
    inner class ShowRequestedRouteReadyDialogCommand(
        val route: RequestedRoute
    ) : ViewCommand<MainView>("showRequestedRouteReadyDialog",
        OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showRequestedRouteReadyDialog(route)
        }
    }

    /**
     * Same flow as onRequestedRouteDownloadCompleted, except for the view method it calls.
     */
    override fun showRequestedRouteReadyDialog(route: RequestedRoute) {
        val command = ShowRequestedRouteReadyDialogCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRequestedRouteReadyDialog(route)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged setProgress, yet it replays setLoading. AddToEndSingleStrategy keeps only the latest
     * flag, so a view attaching after true and then false sees only false.
     */
    inner class SetProgressCommand(
        val showing: Boolean
    ) : ViewCommand<MainView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setLoading(showing)
        }
    }

    /**
     * The loading flag is kept as state and re-sent to any view that attaches later.
     */
    override fun setLoading(showing: Boolean) {
        val command = SetProgressCommand(showing)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setLoading(showing)
        }

        viewCommands.afterApply(command)
    }





    /**
     * Replays showMessageRes with a resource id. It shares the showInAppNotification tag with the
     * four commands below, but neither strategy used here looks at the tag, so these commands
     * never replace one another in the queue.
     */
    inner class ShowInAppNotificationCommand(val notificationId: Int):
        ViewCommand<MainView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showMessageRes(this.notificationId)
        }
    }

    /**
     * The command's id field is named notificationId, while the view method is showMessageRes.
     */
    override fun showMessageRes(notificationId: Int) {
        val showInAppNotificationCommand = ShowInAppNotificationCommand(notificationId)

        viewCommands.beforeApply(showInAppNotificationCommand)

        if (hasNotView()) return

        views.forEach {
            it.showMessageRes(notificationId)
        }

        viewCommands.afterApply(showInAppNotificationCommand)
    }

    /**
     * Replays showNotificationGroup with both the id and the group object.
     */
    inner class ShowInAppNotification1Command (val notificationId: Int, val group: InAppNotificationGroup):
        ViewCommand<MainView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showNotificationGroup(this.notificationId, this.group)
        }
    }

    /**
     * A group call with no view attached is queued alongside any other queued notification
     * commands rather than replacing them.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationGroup(notificationId, group)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Text variant: replays showText with the captured string.
     */
    inner class ShowInAppNotification2Command (val text: String):
        ViewCommand<MainView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showText(this.text)
        }
    }

    /**
     * The string is stored as given; an empty string is queued and delivered like any other.
     */
    override fun showText(text: String) {
        val showInAppNotificationCommand = ShowInAppNotification2Command(text)

        viewCommands.beforeApply(showInAppNotificationCommand)

        if (hasNotView()) return

        views.forEach {
            it.showText(text)
        }

        viewCommands.afterApply(showInAppNotificationCommand)
    }


    /**
     * Replays showNotificationWithText with the text and group pair.
     */
    inner class ShowInAppNotification3Command (val text: String, val group: InAppNotificationGroup):
        ViewCommand<MainView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showNotificationWithText(this.text, this.group)
        }
    }

    /**
     * Both arguments are captured together, so a delayed delivery keeps them matched.
     */
    override fun showNotificationWithText(
        text: String,
        group: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(text, group)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNotificationWithText(text, group)
        }

        viewCommands.afterApply(command)
    }





    /**
     * Holds a whole InAppNotification object and replays showInAppNotification with it.
     */
    inner class ShowInAppNotification4Command (val notification: InAppNotification):
        ViewCommand<MainView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showInAppNotification(this.notification)
        }
    }

    /**
     * Delivered once to every attached view, or queued until one attaches.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val showInAppNotificationCommand = ShowInAppNotification4Command(notification)

        viewCommands.beforeApply(showInAppNotificationCommand)

        if (hasNotView()) return

        views.forEach {
            it.showInAppNotification(notification)
        }

        viewCommands.afterApply(showInAppNotificationCommand)
    }


    /**
     * Resource-id dialog request, one-shot like the others.
     */
    inner class ShowMessageDialogCommand(val messageResId: Int):
        ViewCommand<MainView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showMessageDialog(this.messageResId)
        }
    }

    /**
     * The message resource id is passed through unchanged.
     */
    override fun showMessageDialog(messageResId: Int) {
        val showMessageDialogCommand = ShowMessageDialogCommand(messageResId)

        viewCommands.beforeApply(showMessageDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showMessageDialog(messageResId)
        }

        viewCommands.afterApply(showMessageDialogCommand)
    }


    /**
     * Holds the DialogPostAction and passes it to showLoginDialog when applied.
     */
    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<MainView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showLoginDialog(this.action)
        }
    }

    /**
     * The action object travels with the request, so whatever the view does afterwards receives
     * the same action.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val showLoginDialogCommand = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(showLoginDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showLoginDialog(action)
        }

        viewCommands.afterApply(showLoginDialogCommand)
    }


    /**
     * The tag and class name mention a subscription dialog, but apply calls cancelPostAction, so
     * this command replays that method with the captured action.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<MainView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.cancelPostAction(this.action)
        }
    }

    /**
     * Goes through the same queue as the dialog requests and is one-shot.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val showSubscriptionRequiredDialogCommand = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(showSubscriptionRequiredDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.cancelPostAction(action)
        }

        viewCommands.afterApply(showSubscriptionRequiredDialogCommand)
    }


    /**
     * Holds the action and replays showSignUpDialog with it.
     */
    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<MainView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showSignUpDialog(this.action)
        }
    }

    /**
     * Same flow as showLoginDialog, with the sign-up view method.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val showSignUpDialogCommand = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(showSignUpDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSignUpDialog(action)
        }

        viewCommands.afterApply(showSignUpDialogCommand)
    }


    /**
     * The tag and class name mention subscription through a site, but apply calls
     * confirmPostAction with the captured action.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<MainView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.confirmPostAction(this.action)
        }
    }

    /**
     * Pairs with cancelPostAction: both are one-shot and both carry a DialogPostAction.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val showSubscriptionThroughSiteCommand = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(showSubscriptionThroughSiteCommand)

        if (hasNotView()) return

        views.forEach {
            it.confirmPostAction(action)
        }

        viewCommands.afterApply(showSubscriptionThroughSiteCommand)
    }


    /**
     * Holds the file name and format strings, in that order.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(
        val fileName: String,
        val format: String
    ) :
        ViewCommand<MainView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showUnsupportedFileFormatDialog(this.fileName, this.format)
        }
    }

    /**
     * The arguments are passed to the command and to the view in the same order, fileName then
     * format.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, format: String) {
        val showUnsupportedFileFormatDialogCommand = ShowUnsupportedFileFormatDialogCommand(fileName,
            format)
        viewCommands.beforeApply(showUnsupportedFileFormatDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, format)
        }

        viewCommands.afterApply(showUnsupportedFileFormatDialogCommand)
    }


    /**
     * Argument-free one-shot dialog request.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<MainView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * Queued when no view is attached and applied once afterwards.
     */
    override fun showFilesCorruptedDialog() {
        val showFilesCorruptedDialogCommand = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(showFilesCorruptedDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showFilesCorruptedDialog()
        }

        viewCommands.afterApply(showFilesCorruptedDialogCommand)
    }


    /**
     * Replays showErrorRes with a resource id and shares the showSimpleOkDialog tag with
     * ShowSimpleOkDialog1Command; that tag has no effect under this strategy.
     */
    inner class ShowSimpleOkDialogCommand(
        val messageResId: Int
    ) : ViewCommand<MainView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showErrorRes(this.messageResId)
        }
    }

    /**
     * Resource-id error path; showError below takes a literal string instead.
     */
    override fun showErrorRes(messageResId: Int) {
        val showSimpleOkDialogCommand = ShowSimpleOkDialogCommand(messageResId)
        viewCommands.beforeApply(showSimpleOkDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showErrorRes(messageResId)
        }

        viewCommands.afterApply(showSimpleOkDialogCommand)
    }


    /**
     * String variant that replays showError.
     */
    inner class ShowSimpleOkDialog1Command(
        val message: String
    ) : ViewCommand<MainView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showError(this.message)
        }
    }

    /**
     * The local reuses the name showSimpleOkDialogCommand, but it holds a
     * ShowSimpleOkDialog1Command.
     */
    override fun showError(message: String) {
        val showSimpleOkDialogCommand = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(showSimpleOkDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showError(message)
        }

        viewCommands.afterApply(showSimpleOkDialogCommand)
    }


    /**
     * One-shot request. If it is queued behind dialog requests while no view is attached, it is
     * applied after them, in call order.
     */
    inner class DismissAllDialogsCommand
        : ViewCommand<MainView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.dismissAllDialogs()
        }
    }

    /**
     * Queue order matters on replay: a dismissal queued after a dialog request runs after that
     * request.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllDialogs()
        }

        viewCommands.afterApply(command)
    }


    /**
     * One-shot counterpart for popups, with the same ordering behaviour as dismissAllDialogs.
     */
    inner class DismissAllPopupsCommand
        : ViewCommand<MainView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Forwards the request with no arguments.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissAllPopups()
        }

        viewCommands.afterApply(command)
    }


    /**
     * The flag uses the one-shot strategy. If true and then false are called with no view
     * attached, both are queued and replayed in order, ending at false.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean):
        ViewCommand<MainView>("setKeepScreenOn", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setKeepScreenOn(this.keepScreenOn)
        }
    }

    /**
     * The local is named showMessageDialogCommand, but it holds a SetKeepScreenOnCommand.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val showMessageDialogCommand = SetKeepScreenOnCommand(keepScreenOn)

        viewCommands.beforeApply(showMessageDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }

        viewCommands.afterApply(showMessageDialogCommand)
    }


    /**
     * Argument-free one-shot request that replays performBackPressed.
     */
    inner class PerformBackPressedCommand:
        ViewCommand<MainView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.performBackPressed()
        }
    }

    /**
     * A back press requested while no view is attached is applied once when a view attaches.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.performBackPressed()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Captures the message id, the optional button text ids and the listener objects. While it
     * waits in the queue, the command keeps references to those listeners until it is applied.
     */
    inner class ShowAlertDialogCommand(
        val messageResId: Int,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MainView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the arguments back in declaration order; null button ids and listeners are passed
         * on as null.
         */
        override fun apply(view: MainView) {
            view.showAlertDialogRes(
                this.messageResId,
                this.positiveTextResId,
                this.positiveListener,
                this.negativeTextResId,
                this.negativeListener,
                this.cancelListener
            )
        }
    }

    /**
     * Resource-id message variant; showAlertDialog below takes the message as a string.
     */
    override fun showAlertDialogRes(
        messageResId: Int,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Argument order here must match the constructor and the view method, because several
        // parameters share the types Int? and listener.
        val showAlertDialogCommand = ShowAlertDialogCommand(
            messageResId,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(showAlertDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialogRes(
                messageResId,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(showAlertDialogCommand)
    }

    /**
     * Same fields as ShowAlertDialogCommand, except the message is a string; both share the
     * showAlertDialog tag, which this strategy does not use.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveTextResId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextResId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<MainView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showAlertDialog(
                this.message,
                this.positiveTextResId,
                this.positiveListener,
                this.negativeTextResId,
                this.negativeListener,
                this.cancelListener
            )
        }
    }

    /**
     * Same flow as showAlertDialogRes, with a string message.
     */
    override fun showAlertDialog(
        message: String,
        positiveTextResId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextResId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // Arguments are captured in the same positional order as the view call below.
        val showAlertDialogCommand = ShowAlertDialog1Command(
            message,
            positiveTextResId,
            positiveListener,
            negativeTextResId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(showAlertDialogCommand)

        if (hasNotView()) return

        views.forEach {
            it.showAlertDialog(
                message,
                positiveTextResId,
                positiveListener,
                negativeTextResId,
                negativeListener,
                cancelListener
            )
        }

        viewCommands.afterApply(showAlertDialogCommand)
    }
}
