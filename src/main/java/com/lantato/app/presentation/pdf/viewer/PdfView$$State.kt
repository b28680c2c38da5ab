/*
 * Sits between the viewer presenter and PdfView, so calls made while no view is attached are kept
 * for the next view. Two Moxy strategies are used. AddToEndSingleStrategy keeps only the newest
 * command of each class, at the end of the queue, and it is replayed on every attach.
 * OneExecutionStateStrategy queues each call separately and drops it after its first delivery.
 * Replay order follows the order of the most recent calls. Each command's apply calls the same
 * view method, with the same arguments, as its matching override.
 */
package com.lantato.app.presentation.pdf.viewer

import android.content.DialogInterface
import android.graphics.Point
import android.text.SpannedString

import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.app.presentation.pdf.viewer.toolbar.EditToolbar
import com.lantato.core.ZoomLevel
import com.lantato.core.docview.AnimationMode
import com.lantato.core.docview.LandscapeViewerMode
import com.lantato.core.docview.PortraitViewerMode
import com.lantato.data.ScoreLike
import com.lantato.data.db.JumpButton
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.MetronomeState
import com.lantato.data.entity.PdfViewerMode
import com.lantato.data.entity.PlaybackState
import com.lantato.data.entity.SoundType
import com.lantato.data.entity.UndoRedoState
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.entity.annotation.AnnotationConfigEvent
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.ColorAnnotationConfig
import com.lantato.data.entity.annotation.FreehandEraserAnnotationConfig
import com.lantato.data.entity.annotation.GlyphEraserAnnotationConfig
import com.lantato.data.entity.annotation.HighlighterAnnotationConfig
import com.lantato.data.entity.annotation.PencilAnnotationConfig
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.SymbolAnnotation
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.TextAnnotationConfig
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.PdfViewerConfig

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Presenters call PdfView through this class. Each call is wrapped in a command, recorded in
 * viewCommands according to its strategy, and then forwarded to every attached view. Commands
 * still held in viewCommands are replayed to a view when it attaches. So the strategy picked for
 * each command decides what a later view sees, and that choice is the main thing to check when
 * adding or changing a method here.
 */
class `PdfView$$State` : MvpViewState<PdfView>(), PdfView {


    /**
     * The tag "setDocs" differs from the method name setScoreDocs. AddToEndSingleStrategy matches
     * by command class, not by tag, so the newest SetDocsCommand still replaces any older one.
     */
    inner class SetDocsCommand(val docs: List<ScoreDoc>) :
        ViewCommand<PdfView>("setDocs", AddToEndSingleStrategy::class.java) {
        /**
         * Replays run this with the list held since the last setScoreDocs call.
         * AddToEndSingleStrategy does nothing in afterApply, so the command also stays for the
         * next attach.
         */
        override fun apply(view: PdfView) = view.setScoreDocs(docs)
    }

    /**
     * Same order as setPageSettings: record, check for a view, deliver, then let the strategy
     * release the command.
     */
    override fun setScoreDocs(docs: List<ScoreDoc>): Unit =
        SetDocsCommand(docs).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setScoreDocs(docs) }; viewCommands.afterApply(it) }












    /**
     * Only the newest viewer mode is kept.
     */
    inner class SetViewerModeCommand(val mode: PdfViewerMode) :
        ViewCommand<PdfView>("setViewerMode", AddToEndSingleStrategy::class.java) {
        /**
         * On replay the view gets the mode from the last setViewerMode call. applyViewerModes uses
         * a separate class, so both commands are kept and both are replayed.
         */
        override fun apply(view: PdfView) = view.setViewerMode(mode)
    }

    /**
     * Example: setViewerMode(A) then setViewerMode(B) while detached. beforeApply removes A and
     * appends B, so an attaching view is told only B.
     */
    override fun setViewerMode(mode: PdfViewerMode): Unit =
        SetViewerModeCommand(mode).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setViewerMode(mode) }; viewCommands.afterApply(it) }























    /**
     * The pencil popup uses the same show-once, update-replayed pairing. The highlighter, symbol,
     * shape, text, eraser, color, metronome, pitch, tuner, page-settings, bookmarks and set-list
     * popups that follow use it too.
     */
    inner class ShowPencilConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showPencilConfigPopup", OneExecutionStateStrategy::class.java) {
        /**
         * A replay opens the popup once, for the item captured at call time, and the command is
         * then removed.
         */
        override fun apply(view: PdfView) = view.showPencilConfigPopup(item)
    }

    /**
     * One-shot commands never merge. Three calls while detached queue three commands, so an
     * attaching view gets showPencilConfigPopup three times in a row.
     */
    override fun showPencilConfigPopup(item: EditToolbarItem): Unit =
        ShowPencilConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPencilConfigPopup(item) }; viewCommands.afterApply(it) }



    /**
     * After its first delivery this command leaves the queue. A view that attaches later does not
     * reopen the highlighter popup on its own.
     */
    inner class ShowHighlighterConfigPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showHighlighterConfigPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showHighlighterConfigPopup(item)
    }

    /**
     * With two views attached, both get the call, and afterApply then removes the single queued
     * command once.
     */
    override fun showHighlighterConfigPopup(item: EditToolbarItem): Unit =
        ShowHighlighterConfigPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showHighlighterConfigPopup(item) }; viewCommands.afterApply(it) }




















    /**
     * A tuner request made while detached opens the popup when a view attaches, and not on any
     * attach after that.
     */
    inner class ShowTunerPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showTunerPopup", OneExecutionStateStrategy::class.java) {
        /**
         * Passes the item held since the original call. Nothing is read again at replay time.
         */
        override fun apply(view: PdfView) = view.showTunerPopup(item)
    }

    /**
     * Calls for different items queue separately. Two calls while detached open the tuner popup
     * twice on attach, in call order.
     */
    override fun showTunerPopup(item: EditToolbarItem): Unit =
        ShowTunerPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTunerPopup(item) }; viewCommands.afterApply(it) }



    /**
     * This show command is one-shot, while updatePageSettingsPopup is kept. Because they are
     * separate classes, a later update never removes a queued show.
     */
    inner class ShowPageSettingsPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("showPageSettingsPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showPageSettingsPopup(item)
    }

    /**
     * Example: show(x) then update(y) while detached queue both. On attach the popup is shown for
     * x and then updated with y, and only the update stays queued afterwards.
     */
    override fun showPageSettingsPopup(item: EditToolbarItem): Unit =
        ShowPageSettingsPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPageSettingsPopup(item) }; viewCommands.afterApply(it) }


    /**
     * Kept as the newest update of its class. A view attaching after the show was delivered still
     * receives the last updatePageSettingsPopup call, with no show before it.
     */
    inner class UpdatePageSettingsPopupCommand(val item: EditToolbarItem) :
        ViewCommand<PdfView>("updatePageSettingsPopup", AddToEndSingleStrategy::class.java) {
        /**
         * Replays pass the item from the most recent update call, because beforeApply dropped the
         * older ones.
         */
        override fun apply(view: PdfView) = view.updatePageSettingsPopup(item)
    }

    /**
     * Attached views get every update at once. Only what is replayed later is cut down to the last
     * call.
     */
    override fun updatePageSettingsPopup(item: EditToolbarItem): Unit =
        UpdatePageSettingsPopupCommand(item).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updatePageSettingsPopup(item) }; viewCommands.afterApply(it) }


    /**
     * The file id and title are captured at call time. A delivery that waited in the queue still
     * uses those values.
     */
    inner class ShowBookmarksPopupCommand(val item: EditToolbarItem, val fileId: String, val title: String?) :
        ViewCommand<PdfView>("showBookmarksPopup", OneExecutionStateStrategy::class.java) {
        /**
         * The title may be null. It is forwarded as null on replay just as on a live call.
         */
        override fun apply(view: PdfView) = view.showBookmarksPopup(item, fileId, title)
    }

    /**
     * Bookmark popups for two different file ids requested while detached are both kept. Since
     * one-shot commands are not merged, both open one after the other on attach.
     */
    override fun showBookmarksPopup(item: EditToolbarItem, fileId: String, title: String?): Unit =
        ShowBookmarksPopupCommand(item, fileId, title).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showBookmarksPopup(item, fileId, title) }; viewCommands.afterApply(it) }



















    /**
     * Kept by class, not by page. Only the zoom from the most recent call, with its page, reaches
     * a view that attaches later.
     */
    inner class SetZoomLevelCommand(val page: Int, val zoomLevel: ZoomLevel) :
        ViewCommand<PdfView>("setZoomLevel", AddToEndSingleStrategy::class.java) {
        /**
         * A replay passes page and zoom together, so the page number stays paired with the zoom
         * chosen for it.
         */
        override fun apply(view: PdfView) = view.setZoomLevel(page, zoomLevel)
    }

    /**
     * Attached views receive every zoom call as it is made, whatever page it names. Only the later
     * replay is cut to the last call.
     */
    override fun setZoomLevel(page: Int, zoomLevel: ZoomLevel): Unit =
        SetZoomLevelCommand(page, zoomLevel).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setZoomLevel(page, zoomLevel) }; viewCommands.afterApply(it) }







    /**
     * The latest progress visibility is replayed.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<PdfView>("setProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Replays go through setLoading, the same view method as the override. The tag and the
         * class name have no effect on what the view receives.
         */
        override fun apply(view: PdfView) = view.setLoading(visible)
    }

    /**
     * Example: setLoading(true) then setLoading(false) while detached leave only the false
     * command. An attaching view never receives setLoading(true).
     */
    override fun setLoading(visible: Boolean): Unit =
        SetProgressCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setLoading(visible) }; viewCommands.afterApply(it) }


    /**
     * All five overloads share the tag "showInAppNotification". The number in each class name
     * keeps them distinct classes. Under OneExecutionStateStrategy the tag does not affect
     * queueing, so each call is delivered once.
     */
    inner class ShowInAppNotificationCommand(val message: Int) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * The Int is passed to showMessageRes unchanged. This class neither resolves nor checks
         * it.
         */
        override fun apply(view: PdfView) = view.showMessageRes(message)
    }

    /**
     * Two calls with the same message while detached are both queued and both shown on attach,
     * because nothing compares arguments.
     */
    override fun showMessageRes(message: Int): Unit =
        ShowInAppNotificationCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageRes(message) }; viewCommands.afterApply(it) }


    /**
     * Same tag as the other overloads, with a group added. Delivery is one-shot.
     */
    inner class ShowInAppNotification1Command(val message: Int, val group: InAppNotificationGroup) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Replays pass the group captured with the message, so the view receives both values
         * together.
         */
        override fun apply(view: PdfView) = view.showNotificationGroup(message, group)
    }

    /**
     * Delivered to every attached view, then removed from the queue by afterApply.
     */
    override fun showNotificationGroup(message: Int, group: InAppNotificationGroup): Unit =
        ShowInAppNotification1Command(message, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationGroup(message, group) }; viewCommands.afterApply(it) }


    /**
     * Overload taking a String message instead of an Int. It is a separate class, so calls never
     * replace one another.
     */
    inner class ShowInAppNotification2Command(val message: String) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showText(message)
    }

    /**
     * Calls made while detached reach the view in call order, interleaved with other queued
     * commands by when they were made.
     */
    override fun showText(message: String): Unit =
        ShowInAppNotification2Command(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showText(message) }; viewCommands.afterApply(it) }


    /**
     * String message with a group, delivered once per call.
     */
    inner class ShowInAppNotification3Command(val message: String, val group: InAppNotificationGroup) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * Message and group are both captured at call time and forwarded together on replay.
         */
        override fun apply(view: PdfView) = view.showNotificationWithText(message, group)
    }

    /**
     * This overload shares its tag with the other notification overloads. A one-shot command never
     * removes another, so every one of them queued while detached is delivered.
     */
    override fun showNotificationWithText(message: String, group: InAppNotificationGroup): Unit =
        ShowInAppNotification3Command(message, group).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotificationWithText(message, group) }; viewCommands.afterApply(it) }


    /**
     * Overload taking a prebuilt notification object, held until it has been delivered.
     */
    inner class ShowInAppNotification4Command(val notification: InAppNotification) :
        ViewCommand<PdfView>("showInAppNotification", OneExecutionStateStrategy::class.java) {
        /**
         * The notification object is held as passed and handed to the view as is on replay.
         */
        override fun apply(view: PdfView) = view.showInAppNotification(notification)
    }

    /**
     * After delivery the command leaves the queue, and this class's reference to the notification
     * goes with it.
     */
    override fun showInAppNotification(notification: InAppNotification): Unit =
        ShowInAppNotification4Command(notification).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showInAppNotification(notification) }; viewCommands.afterApply(it) }


    /**
     * Message dialogs are one-shot. Replaying them on attach would open them again.
     */
    inner class ShowMessageDialogCommand(val message: Int) :
        ViewCommand<PdfView>("showMessageDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showMessageDialog(message)
    }

    /**
     * Two dialog requests while detached open two dialogs on attach, one per queued command, in
     * call order.
     */
    override fun showMessageDialog(message: Int): Unit =
        ShowMessageDialogCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessageDialog(message) }; viewCommands.afterApply(it) }


    /**
     * The login, subscription, sign-up and site-subscription dialogs each carry their
     * DialogPostAction. The action is passed on unchanged and held until delivery.
     */
    inner class ShowLoginDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showLoginDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The post action is handed to the view together with the login dialog. What happens to it
         * next is up to the view.
         */
        override fun apply(view: PdfView) = view.showLoginDialog(dialogPostAction)
    }

    /**
     * A login request made while detached opens the dialog once when a view attaches. afterApply
     * then drops it, so later attaches skip it.
     */
    override fun showLoginDialog(dialogPostAction: DialogPostAction): Unit =
        ShowLoginDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showLoginDialog(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSubscriptionRequiredDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSubscriptionRequiredDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Replays call cancelPostAction with the stored action, the same method the override below
         * forwards to.
         */
        override fun apply(view: PdfView) = view.cancelPostAction(dialogPostAction)
    }

    /**
     * One-shot. A cancel queued while detached runs once on attach, after any dialog commands
     * queued before it.
     */
    override fun cancelPostAction(dialogPostAction: DialogPostAction): Unit =
        ShowSubscriptionRequiredDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.cancelPostAction(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSignUpDialogCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSignUpDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSignUpDialog(dialogPostAction)
    }

    /**
     * A sign-up request and a login request made while detached both stay queued. Both open on
     * attach, in the order they were made.
     */
    override fun showSignUpDialog(dialogPostAction: DialogPostAction): Unit =
        ShowSignUpDialogCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSignUpDialog(dialogPostAction) }; viewCommands.afterApply(it) }


    inner class ShowSubscriptionThroughSiteCommand(val dialogPostAction: DialogPostAction) :
        ViewCommand<PdfView>("showSubscriptionThroughSite", OneExecutionStateStrategy::class.java) {
        /**
         * Replays call confirmPostAction with the action captured at call time.
         */
        override fun apply(view: PdfView) = view.confirmPostAction(dialogPostAction)
    }

    /**
     * Queue order matters here. cancelPostAction then confirmPostAction while detached reach the
     * view in that order on attach.
     */
    override fun confirmPostAction(dialogPostAction: DialogPostAction): Unit =
        ShowSubscriptionThroughSiteCommand(dialogPostAction).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.confirmPostAction(dialogPostAction) }; viewCommands.afterApply(it) }


    /**
     * Both strings are captured at call time.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val fileFormat: String) :
        ViewCommand<PdfView>("showUnsupportedFileFormatDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Both strings go to the view in the override's parameter order: file name first, then
         * format.
         */
        override fun apply(view: PdfView) = view.showUnsupportedFileFormatDialog(fileName, fileFormat)
    }

    /**
     * One-shot, so a view that attaches after delivery does not show this dialog again.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, fileFormat: String): Unit =
        ShowUnsupportedFileFormatDialogCommand(fileName, fileFormat).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showUnsupportedFileFormatDialog(fileName, fileFormat) }; viewCommands.afterApply(it) }


    /**
     * Takes no arguments, yet repeated calls are not merged. Two calls while detached open the
     * dialog twice on attach.
     */
    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<PdfView>("showFilesCorruptedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showFilesCorruptedDialog()
    }

    /**
     * Delivered to all attached views, then removed by afterApply.
     */
    override fun showFilesCorruptedDialog(): Unit =
        ShowFilesCorruptedDialogCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFilesCorruptedDialog() }; viewCommands.afterApply(it) }


    /**
     * The Int and String overloads use separate classes under one tag, each delivered once.
     */
    inner class ShowSimpleOkDialogCommand(val message: Int) :
        ViewCommand<PdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showErrorRes(message)
    }

    /**
     * An Int error and a String error queued while detached both open on attach, one dialog each,
     * in call order.
     */
    override fun showErrorRes(message: Int): Unit =
        ShowSimpleOkDialogCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showErrorRes(message) }; viewCommands.afterApply(it) }


    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<PdfView>("showSimpleOkDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showError(message)
    }

    /**
     * Delivered once per call. A view that attaches after delivery gets nothing from this call.
     */
    override fun showError(message: String): Unit =
        ShowSimpleOkDialog1Command(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showError(message) }; viewCommands.afterApply(it) }


    /**
     * The queue keeps call order. A dismiss called after a show while detached is applied after
     * that show, once a view attaches.
     */
    inner class DismissAllDialogsCommand :
        ViewCommand<PdfView>("dismissAllDialogs", OneExecutionStateStrategy::class.java) {
        /**
         * Example: showMessageDialog, dismissAllDialogs, then showError while detached. They
         * replay in that order, so the view is told to dismiss between the two shows.
         */
        override fun apply(view: PdfView) = view.dismissAllDialogs()
    }

    /**
     * One-shot, so the dismiss is not sent again to a view that attaches after delivery.
     */
    override fun dismissAllDialogs(): Unit =
        DismissAllDialogsCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllDialogs() }; viewCommands.afterApply(it) }


    /**
     * Same ordering rule as dismissAllDialogs, for popups.
     */
    inner class DismissAllPopupsCommand :
        ViewCommand<PdfView>("dismissAllPopups", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.dismissAllPopups()
    }

    /**
     * A popup show queued after this call still opens on attach, because the queue runs in call
     * order.
     */
    override fun dismissAllPopups(): Unit =
        DismissAllPopupsCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissAllPopups() }; viewCommands.afterApply(it) }


    /**
     * Only the newest flag is kept, and it is replayed to a view that attaches later.
     */
    inner class SetKeepScreenOnCommand(val keep: Boolean) :
        ViewCommand<PdfView>("setKeepScreenOn", AddToEndSingleStrategy::class.java) {
        /**
         * Replays pass the flag from the last call. A recreated view picks up the screen-on
         * setting without the presenter calling again.
         */
        override fun apply(view: PdfView) = view.setKeepScreenOn(keep)
    }

    /**
     * Example: true then false while detached keep only false. An attaching view is told false and
     * never true.
     */
    override fun setKeepScreenOn(keep: Boolean): Unit =
        SetKeepScreenOnCommand(keep).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setKeepScreenOn(keep) }; viewCommands.afterApply(it) }


    /**
     * The back press is delivered once. If it is queued while detached, it fires when a view
     * attaches.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<PdfView>("performBackPressed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.performBackPressed()
    }

    /**
     * If called twice while detached, the view gets performBackPressed twice on attach, one call
     * per queued command.
     */
    override fun performBackPressed(): Unit =
        PerformBackPressedCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.performBackPressed() }; viewCommands.afterApply(it) }


    /**
     * Every button text and listener may be null and is passed on as given. The listeners are held
     * in the queue until delivery.
     */
    inner class ShowAlertDialogCommand(
        val message: Int,
        val positiveButtonText: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?
    ) : ViewCommand<PdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The argument order must match the override below so that a replay shows the same dialog.
         */
        override fun apply(view: PdfView) =
            view.showAlertDialogRes(
                message,
                positiveButtonText,
                onPositiveClick,
                negativeButtonText,
                onNegativeClick,
                onDismiss
            )
    }

    /**
     * Int message overload. The String one below uses its own class, so the two never replace each
     * other.
     */
    override fun showAlertDialogRes(
        message: Int,
        positiveButtonText: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialogCommand(
            message,
            positiveButtonText,
            onPositiveClick,
            negativeButtonText,
            onNegativeClick,
            onDismiss
        ).let {
            // Recording comes first, as in setPageSettings. That keeps the dialog request alive
            // while no view is attached.
            viewCommands.beforeApply(it)
            // With no view attached, the request waits in viewCommands and afterApply is skipped.
            if (hasNotView()) return@let
            // Each attached view opens its own dialog.
            views.forEach {
                it.showAlertDialogRes(
                    message,
                    positiveButtonText,
                    onPositiveClick,
                    negativeButtonText,
                    onNegativeClick,
                    onDismiss
                )
            }
            // After delivery, OneExecutionStateStrategy removes the command, so the dialog is not
            // shown again on a later attach.
            viewCommands.afterApply(it)
        }


    /**
     * String message variant. It shares the tag "showAlertDialog" but is its own class, so it is
     * queued separately.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveButtonText: Int?,
        val onPositiveClick: DialogInterface.OnClickListener?,
        val negativeButtonText: Int?,
        val onNegativeClick: DialogInterface.OnClickListener?,
        val onDismiss: DialogInterface.OnCancelListener?
    ) : ViewCommand<PdfView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * Keep the same argument order as the overload below.
         */
        override fun apply(view: PdfView) =
            view.showAlertDialog(
                message,
                positiveButtonText,
                onPositiveClick,
                negativeButtonText,
                onNegativeClick,
                onDismiss
            )
    }

    /**
     * A String-message call and an Int-message call made while detached queue as two commands.
     * Both dialogs open on attach, in call order.
     */
    override fun showAlertDialog(
        message: String,
        positiveButtonText: Int?,
        onPositiveClick: DialogInterface.OnClickListener?,
        negativeButtonText: Int?,
        onNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnCancelListener?
    ): Unit =
        ShowAlertDialog1Command(
            message,
            positiveButtonText,
            onPositiveClick,
            negativeButtonText,
            onNegativeClick,
            onDismiss
        ).let {
            // Same record-before-check order, so a call made while detached is not lost.
            viewCommands.beforeApply(it)
            // return@let leaves only the let block. The function still ends normally and returns
            // Unit.
            if (hasNotView()) return@let
            // Every attached view receives the same listener objects that the command holds.
            views.forEach {
                it.showAlertDialog(
                    message,
                    positiveButtonText,
                    onPositiveClick,
                    negativeButtonText,
                    onNegativeClick,
                    onDismiss
                )
            }
            // After delivery the command is removed, and the dialog is shown once.
            viewCommands.afterApply(it)
        }

    /**
     * The LocalFile is held as passed until delivery. Once afterApply removes the command, this
     * class holds no further reference to it.
     */
    inner class OpenLocalFileCommand(val localFile: LocalFile) :
        ViewCommand<PdfView>("openLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.openLocalFile(localFile)
    }

    /**
     * Opening is one-shot. A request made while detached runs once on attach and is not repeated
     * on later attaches.
     */
    override fun openLocalFile(localFile: LocalFile): Unit =
        OpenLocalFileCommand(localFile).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.openLocalFile(localFile) }; viewCommands.afterApply(it) }

    /**
     * Two shares requested while detached are both queued and both start on attach, one per call.
     */
    inner class ShareLocalFile1Command(val localFile: LocalFile) :
        ViewCommand<PdfView>("shareLocalFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.shareLocalFile(localFile)
    }

    override fun shareLocalFile(localFile: LocalFile): Unit =
        ShareLocalFile1Command(localFile).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.shareLocalFile(localFile) }; viewCommands.afterApply(it) }

    /**
     * Holds the file and the target path from the call. A replay saves to that path, not one
     * looked up later.
     */
    inner class SaveLocalFileAsCommand(val localFile: LocalFile, val filePath: String) :
        ViewCommand<PdfView>("saveLocalFileAs", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.saveLocalFileAs(localFile, filePath)
    }

    /**
     * Delivered once to every attached view, so with two views attached, both are asked to save.
     */
    override fun saveLocalFileAs(localFile: LocalFile, filePath: String): Unit =
        SaveLocalFileAsCommand(localFile, filePath).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.saveLocalFileAs(localFile, filePath) }; viewCommands.afterApply(it) }

    /**
     * Queue order is call order. scrollToPage(3) then setScoreDocs(d) while detached make the view
     * scroll before its docs are set on attach.
     */
    inner class ScrollToPageCommand(val pageNumber: Int) :
        ViewCommand<PdfView>("scrollToPage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.scrollToPage(pageNumber)
    }

    /**
     * Unlike setZoomLevel, the scroll is not sent to a view that attaches after delivery.
     */
    override fun scrollToPage(pageNumber: Int): Unit =
        ScrollToPageCommand(pageNumber).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.scrollToPage(pageNumber) }; viewCommands.afterApply(it) }

    /**
     * One-shot. The badge request reaches views attached now, or at the next attach, and no view
     * after that.
     */
    inner class ShowToolbarItemBadgeCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("showToolbarItemBadge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showToolbarItemBadge(toolbarItem)
    }

    override fun showToolbarItemBadge(toolbarItem: EditToolbarItem): Unit =
        ShowToolbarItemBadgeCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarItemBadge(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * The count is dropped after delivery. A view that attaches later receives no
     * setToolbarItemBadge call from earlier counts.
     */
    inner class SetToolbarItemBadgeCommand(val toolbarItem: EditToolbarItem, val count: Int) :
        ViewCommand<PdfView>("setToolbarItemBadge", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setToolbarItemBadge(toolbarItem, count)
    }

    /**
     * Counts for the same item are not merged. Calls with 1, 2 and 3 while detached arrive as
     * three calls on attach, ending with 3.
     */
    override fun setToolbarItemBadge(toolbarItem: EditToolbarItem, count: Int): Unit =
        SetToolbarItemBadgeCommand(toolbarItem, count).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setToolbarItemBadge(toolbarItem, count) }; viewCommands.afterApply(it) }

    /**
     * A show and a hide queued while detached run in that order on attach, so the view is told to
     * show the tooltip and then to hide it.
     */
    inner class ShowToolbarItemTooltipCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("showToolbarItemTooltip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showToolbarItemTooltip(toolbarItem)
    }

    override fun showToolbarItemTooltip(toolbarItem: EditToolbarItem): Unit =
        ShowToolbarItemTooltipCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarItemTooltip(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * A separate class from the show command, so neither removes the other from the queue.
     */
    inner class HideToolbarItemTooltipCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("hideToolbarItemTooltip", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.hideToolbarItemTooltip(toolbarItem)
    }

    override fun hideToolbarItemTooltip(toolbarItem: EditToolbarItem): Unit =
        HideToolbarItemTooltipCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.hideToolbarItemTooltip(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * One-shot, so the restore is not repeated for a view that attaches after delivery.
     */
    inner class RestoreToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("restoreToolbarItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.restoreToolbarItem(toolbarItem)
    }

    override fun restoreToolbarItem(toolbarItem: EditToolbarItem): Unit =
        RestoreToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.restoreToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Holds the title from the call. Several calls for the same item queue once each and run in
     * order, so the last title arrives last.
     */
    inner class SetToolbarItemTitleCommand(val toolbarItem: EditToolbarItem, val title: String) :
        ViewCommand<PdfView>("setToolbarItemTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setToolbarItemTitle(toolbarItem, title)
    }

    override fun setToolbarItemTitle(toolbarItem: EditToolbarItem, title: String): Unit =
        SetToolbarItemTitleCommand(toolbarItem, title).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setToolbarItemTitle(toolbarItem, title) }; viewCommands.afterApply(it) }

    /**
     * Select and unselect are both one-shot and keep call order. select(A) then unselect(A) while
     * detached end with unselectToolbarItem(A) on attach.
     */
    inner class SelectToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("selectToolbarItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.selectToolbarItem(toolbarItem)
    }

    override fun selectToolbarItem(toolbarItem: EditToolbarItem): Unit =
        SelectToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.selectToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Not replayed after delivery. A later view gets neither this call nor the earlier select.
     */
    inner class UnselectToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("unselectToolbarItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.unselectToolbarItem(toolbarItem)
    }

    override fun unselectToolbarItem(toolbarItem: EditToolbarItem): Unit =
        UnselectToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.unselectToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * The color Int is passed through unchanged. Several calls while detached arrive in order, so
     * the last one arrives last.
     */
    inner class SetToolbarItemColorCommand(val toolbarItem: EditToolbarItem, val color: Int) :
        ViewCommand<PdfView>("setToolbarItemColor", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setToolbarItemColor(toolbarItem, color)
    }

    override fun setToolbarItemColor(toolbarItem: EditToolbarItem, color: Int): Unit =
        SetToolbarItemColorCommand(toolbarItem, color).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setToolbarItemColor(toolbarItem, color) }; viewCommands.afterApply(it) }

    /**
     * Show and hide indicator calls are one-shot and ordered. A show-and-hide pair queued while
     * detached both run on attach.
     */
    inner class ShowProgressIndicatorCommand :
        ViewCommand<PdfView>("showProgressIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showProgressIndicator()
    }

    override fun showProgressIndicator(): Unit =
        ShowProgressIndicatorCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showProgressIndicator() }; viewCommands.afterApply(it) }

    /**
     * Not kept after delivery, so a view that attaches later gets no hide call from this.
     */
    inner class HideProgressIndicatorCommand :
        ViewCommand<PdfView>("hideProgressIndicator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.hideProgressIndicator()
    }

    override fun hideProgressIndicator(): Unit =
        HideProgressIndicatorCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.hideProgressIndicator() }; viewCommands.afterApply(it) }

    /**
     * Takes no arguments, so repeated calls collapse into one queued command that is replayed on
     * every attach. It stays queued after a one-shot selectToolbarItem has been delivered, so
     * later views still get clearSelection.
     */
    inner class ClearSelectionCommand :
        ViewCommand<PdfView>("clearSelection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.clearSelection()
    }

    override fun clearSelection(): Unit =
        ClearSelectionCommand().let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.clearSelection() }; viewCommands.afterApply(it) }

    /**
     * Only the last flag is kept. false then true while detached leave true, which every later
     * view receives on attach.
     */
    inner class SetToolbarEnabledCommand(val enabled: Boolean) :
        ViewCommand<PdfView>("setToolbarEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setToolbarEnabled(enabled)
    }

    override fun setToolbarEnabled(enabled: Boolean): Unit =
        SetToolbarEnabledCommand(enabled).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setToolbarEnabled(enabled) }; viewCommands.afterApply(it) }

    /**
     * Focus and unfocus are separate kept classes. focus(A) then unfocus(A) queue both and replay
     * in that order. A new focus(B) then drops focus(A) and moves to the end, after unfocus(A).
     */
    inner class FocusToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("focusToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.focusToolbarItem(toolbarItem)
    }

    override fun focusToolbarItem(toolbarItem: EditToolbarItem): Unit =
        FocusToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.focusToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Only the last unfocused item is replayed. Unfocusing B after A drops the command for A.
     */
    inner class UnfocusToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("unfocusToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.unfocusToolbarItem(toolbarItem)
    }

    override fun unfocusToolbarItem(toolbarItem: EditToolbarItem): Unit =
        UnfocusToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.unfocusToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Kept by class, not by item. removeToolbarItem(A) then removeToolbarItem(B) keep only B, so a
     * view attaching later is told to remove B but not A.
     */
    inner class RemoveToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("removeToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.removeToolbarItem(toolbarItem)
    }

    override fun removeToolbarItem(toolbarItem: EditToolbarItem): Unit =
        RemoveToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.removeToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Lock commands follow the same rule: only the last locked item is replayed.
     */
    inner class LockToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("lockToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.lockToolbarItem(toolbarItem)
    }

    override fun lockToolbarItem(toolbarItem: EditToolbarItem): Unit =
        LockToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.lockToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Replays highlight only the item from the last call. Earlier highlights of other items are
     * dropped from the queue.
     */
    inner class HighlightToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("highlightToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.highlightToolbarItem(toolbarItem)
    }

    override fun highlightToolbarItem(toolbarItem: EditToolbarItem): Unit =
        HighlightToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.highlightToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Enable and disable are separate kept classes. Whichever was called last sits later in the
     * queue, so it runs last on attach.
     */
    inner class EnableToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("enableToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.enableToolbarItem(toolbarItem)
    }

    override fun enableToolbarItem(toolbarItem: EditToolbarItem): Unit =
        EnableToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.enableToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Example: disable(A), enable(A), disable(A) leave enable(A) then disable(A) queued, because
     * the second disable removes the first and appends itself.
     */
    inner class DisableToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("disableToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.disableToolbarItem(toolbarItem)
    }

    override fun disableToolbarItem(toolbarItem: EditToolbarItem): Unit =
        DisableToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.disableToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Toggle is replayed on every attach, so each new view runs toggleToolbarItem once more for
     * the last item toggled. Earlier toggles of other items are dropped.
     */
    inner class ToggleToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("toggleToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.toggleToolbarItem(toolbarItem)
    }

    override fun toggleToolbarItem(toolbarItem: EditToolbarItem): Unit =
        ToggleToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.toggleToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Kept and replayed for the last item only. Marking B active after A drops the command for A.
     */
    inner class MarkToolbarItemActiveCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("markToolbarItemActive", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.markToolbarItemActive(toolbarItem)
    }

    override fun markToolbarItemActive(toolbarItem: EditToolbarItem): Unit =
        MarkToolbarItemActiveCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.markToolbarItemActive(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Replays reset only the item from the most recent call.
     */
    inner class ResetToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("resetToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.resetToolbarItem(toolbarItem)
    }

    override fun resetToolbarItem(toolbarItem: EditToolbarItem): Unit =
        ResetToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.resetToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * The newest eraser popup update is replayed to each attaching view, with the item passed in
     * that call.
     */
    inner class UpdateEraserPopupCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("updateEraserPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateEraserPopup(toolbarItem)
    }

    override fun updateEraserPopup(toolbarItem: EditToolbarItem): Unit =
        UpdateEraserPopupCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateEraserPopup(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Kept rather than one-shot, so the dismiss is sent again to each view that attaches, for the
     * last dismissed item only.
     */
    inner class DismissToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("dismissToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.dismissToolbarItem(toolbarItem)
    }

    override fun dismissToolbarItem(toolbarItem: EditToolbarItem): Unit =
        DismissToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.dismissToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * The newest undo/redo state is replayed. A recreated view gets the last state passed here
     * without a fresh presenter call.
     */
    inner class SetUndoRedoStateCommand(val state: UndoRedoState) :
        ViewCommand<PdfView>("setUndoRedoState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setUndoRedoState(state)
    }

    override fun setUndoRedoState(state: UndoRedoState): Unit =
        SetUndoRedoStateCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setUndoRedoState(state) }; viewCommands.afterApply(it) }

    /**
     * Pin is kept while unpin is one-shot. pin(A) then unpin(A) while detached replay both on
     * attach. After that, pin(A) alone stays queued and is sent to every later view.
     */
    inner class PinToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("pinToolbarItem", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.pinToolbarItem(toolbarItem)
    }

    override fun pinToolbarItem(toolbarItem: EditToolbarItem): Unit =
        PinToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.pinToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Removed after delivery. A view that attaches after an unpin was delivered receives only the
     * kept pin command.
     */
    inner class UnpinToolbarItemCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("unpinToolbarItem", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.unpinToolbarItem(toolbarItem)
    }

    override fun unpinToolbarItem(toolbarItem: EditToolbarItem): Unit =
        UnpinToolbarItemCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.unpinToolbarItem(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Holds the EditToolbar object as passed until delivery, then the command drops it.
     */
    inner class OpenToolbarItemMenuCommand(
        val toolbarItem: EditToolbarItem,
        val toolbar: EditToolbar
    ) : ViewCommand<PdfView>("openToolbarItemMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.openToolbarItemMenu(toolbarItem, toolbar)
    }

    override fun openToolbarItemMenu(toolbarItem: EditToolbarItem, toolbar: EditToolbar): Unit =
        OpenToolbarItemMenuCommand(toolbarItem, toolbar).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.openToolbarItemMenu(toolbarItem, toolbar) }; viewCommands.afterApply(it) }

    /**
     * One-shot. A page number set while detached reaches the view on attach, and later views get
     * no replay of it.
     */
    inner class SetPageNumberCommand(val sourceGroup: Int) :
        ViewCommand<PdfView>("setPageNumber", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPageNumber(sourceGroup)
    }

    override fun setPageNumber(sourceGroup: Int): Unit =
        SetPageNumberCommand(sourceGroup).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPageNumber(sourceGroup) }; viewCommands.afterApply(it) }

    /**
     * Each showJumpButton call is delivered once. Several queued while detached all arrive on
     * attach, in order.
     */
    inner class ShowJumpButtonCommand(val jumpButton: JumpButton) :
        ViewCommand<PdfView>("showJumpButton", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showJumpButton(jumpButton)
    }

    override fun showJumpButton(jumpButton: JumpButton): Unit =
        ShowJumpButtonCommand(jumpButton).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showJumpButton(jumpButton) }; viewCommands.afterApply(it) }

    /**
     * The whole map is kept as the newest of its class and replayed on each attach. The per-page
     * and per-target commands below are separate classes, so they are kept beside it.
     */
    inner class SetJumpButtonsCommand(val jumpButtons: Map<Int, List<JumpButton>>) :
        ViewCommand<PdfView>("setJumpButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setJumpButtons(jumpButtons)
    }

    override fun setJumpButtons(jumpButtons: Map<Int, List<JumpButton>>): Unit =
        SetJumpButtonsCommand(jumpButtons).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setJumpButtons(jumpButtons) }; viewCommands.afterApply(it) }

    /**
     * Kept by class, not by pageIndex. Calls for pages 1 then 4 leave only the page 4 list queued,
     * so a later view gets no replay for page 1.
     */
    inner class SetJumpButtonsForPageCommand(
        val pageIndex: Int,
        val jumpButtons: List<JumpButton>
    ) : ViewCommand<PdfView>("setJumpButtonsForPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setJumpButtonsForPage(pageIndex, jumpButtons)
    }

    override fun setJumpButtonsForPage(pageIndex: Int, jumpButtons: List<JumpButton>): Unit =
        SetJumpButtonsForPageCommand(pageIndex, jumpButtons).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setJumpButtonsForPage(pageIndex, jumpButtons) }; viewCommands.afterApply(it) }

    /**
     * Same rule for targetPageIndex: only the last target's list is replayed. It runs before or
     * after the full map depending on which was called last.
     */
    inner class SetJumpButtonsForTargetCommand(
        val targetPageIndex: Int,
        val jumpButtons: List<JumpButton>
    ) : ViewCommand<PdfView>("setJumpButtonsForTarget", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setJumpButtonsForTarget(targetPageIndex, jumpButtons)
    }

    override fun setJumpButtonsForTarget(targetPageIndex: Int, jumpButtons: List<JumpButton>): Unit =
        SetJumpButtonsForTargetCommand(targetPageIndex, jumpButtons).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setJumpButtonsForTarget(targetPageIndex, jumpButtons) }; viewCommands.afterApply(it) }

    /**
     * The last fullscreen flag is replayed on attach, so a recreated view is put back in the same
     * mode.
     */
    inner class SetFullscreenCommand(val fullscreen: Boolean) :
        ViewCommand<PdfView>("setFullscreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setFullscreen(fullscreen)
    }

    override fun setFullscreen(fullscreen: Boolean): Unit =
        SetFullscreenCommand(fullscreen).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setFullscreen(fullscreen) }; viewCommands.afterApply(it) }

    /**
     * This command is one-shot, while setPlaybackState is kept. A view that attaches after
     * delivery gets the playback state but no setPlaybackControlsVisible call.
     */
    inner class SetPlaybackControlsVisibleCommand(val visible: Boolean) :
        ViewCommand<PdfView>("setPlaybackControlsVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPlaybackControlsVisible(visible)
    }

    override fun setPlaybackControlsVisible(visible: Boolean): Unit =
        SetPlaybackControlsVisibleCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPlaybackControlsVisible(visible) }; viewCommands.afterApply(it) }

    /**
     * Only the newest PlaybackState stays queued. States passed earlier while detached never reach
     * the view.
     */
    inner class SetPlaybackStateCommand(val state: PlaybackState) :
        ViewCommand<PdfView>("setPlaybackState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setPlaybackState(state)
    }

    override fun setPlaybackState(state: PlaybackState): Unit =
        SetPlaybackStateCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setPlaybackState(state) }; viewCommands.afterApply(it) }

    /**
     * Metronome state follows the same rule: a new view gets only the last state passed.
     */
    inner class SetMetronomeStateCommand(val state: MetronomeState) :
        ViewCommand<PdfView>("setMetronomeState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setMetronomeState(state)
    }

    override fun setMetronomeState(state: MetronomeState): Unit =
        SetMetronomeStateCommand(state).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setMetronomeState(state) }; viewCommands.afterApply(it) }

    /**
     * parent may be null and is replayed as null. Only the last toolbar config call is kept.
     */
    inner class ShowToolbarConfigCommand(
        val toolbar: PdfViewerConfig.Toolbar,
        val parent: LocalFile?
    ) : ViewCommand<PdfView>("showToolbarConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showToolbarConfig(toolbar, parent)
    }

    override fun showToolbarConfig(toolbar: PdfViewerConfig.Toolbar, parent: LocalFile?): Unit =
        ShowToolbarConfigCommand(toolbar, parent).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarConfig(toolbar, parent) }; viewCommands.afterApply(it) }

    /**
     * Show, update and hide for toolbar settings are three kept classes. One of each can be queued
     * at once, and they replay in the order of their last calls.
     */
    inner class ShowToolbarSettingsCommand(val toolbar: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("showToolbarSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showToolbarSettings(toolbar)
    }

    override fun showToolbarSettings(toolbar: PdfViewerConfig.Toolbar): Unit =
        ShowToolbarSettingsCommand(toolbar).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarSettings(toolbar) }; viewCommands.afterApply(it) }

    /**
     * Example: show(t), update(u), hide(t) while detached replay as show, update, hide. A later
     * show moves the show command to the end, after hide.
     */
    inner class UpdateToolbarSettingsCommand(val toolbar: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("updateToolbarSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateToolbarSettings(toolbar)
    }

    override fun updateToolbarSettings(toolbar: PdfViewerConfig.Toolbar): Unit =
        UpdateToolbarSettingsCommand(toolbar).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateToolbarSettings(toolbar) }; viewCommands.afterApply(it) }

    /**
     * Kept like the show command, so a hide is sent to every view that attaches until another hide
     * replaces it.
     */
    inner class HideToolbarSettingsCommand(val toolbar: PdfViewerConfig.Toolbar) :
        ViewCommand<PdfView>("hideToolbarSettings", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.hideToolbarSettings(toolbar)
    }

    override fun hideToolbarSettings(toolbar: PdfViewerConfig.Toolbar): Unit =
        HideToolbarSettingsCommand(toolbar).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.hideToolbarSettings(toolbar) }; viewCommands.afterApply(it) }

    /**
     * Hints are one-shot. Two items hinted while detached both get their hint on attach, in call
     * order.
     */
    inner class ShowToolbarItemHintCommand(val toolbarItem: EditToolbarItem) :
        ViewCommand<PdfView>("showToolbarItemHint", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showToolbarItemHint(toolbarItem)
    }

    override fun showToolbarItemHint(toolbarItem: EditToolbarItem): Unit =
        ShowToolbarItemHintCommand(toolbarItem).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarItemHint(toolbarItem) }; viewCommands.afterApply(it) }

    /**
     * Kept rather than one-shot. The menu request is replayed to each view that attaches until
     * another showToolbarItemMenu call replaces it.
     */
    inner class ShowToolbarItemMenuCommand(
        val item: EditToolbarItem,
        val toolbar: EditToolbar,
        val fileItemId: String,
        val pages: Set<Int>
    ) : ViewCommand<PdfView>("showToolbarItemMenu", AddToEndSingleStrategy::class.java) {
        /**
         * Replays pass all four arguments from the last call, including the pages set as it was
         * passed.
         */
        override fun apply(view: PdfView) = view.showToolbarItemMenu(item, toolbar, fileItemId, pages)
    }

    override fun showToolbarItemMenu(
        item: EditToolbarItem,
        toolbar: EditToolbar,
        fileItemId: String,
        pages: Set<Int>
    ): Unit =
        ShowToolbarItemMenuCommand(item, toolbar, fileItemId, pages).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showToolbarItemMenu(item, toolbar, fileItemId, pages) }; viewCommands.afterApply(it) }

    /**
     * One-shot. Each message is shown once, and a view that attaches after delivery does not show
     * it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PdfView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showMessage(message)
    }

    override fun showMessage(message: String): Unit =
        ShowMessageCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showMessage(message) }; viewCommands.afterApply(it) }

    /**
     * Unlike showMessage, the spanned message is kept. It is replayed to each later view until
     * another showSpannedMessage replaces it.
     */
    inner class ShowSpannedMessageCommand(val message: SpannedString) :
        ViewCommand<PdfView>("showSpannedMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSpannedMessage(message)
    }

    override fun showSpannedMessage(message: SpannedString): Unit =
        ShowSpannedMessageCommand(message).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSpannedMessage(message) }; viewCommands.afterApply(it) }

    /**
     * Kept by class, not by page. setAnnotationsForPage(0, a) then (2, b) leave only page 2
     * queued. setAnnotations is a separate class and keeps its full map beside it.
     */
    inner class SetAnnotationsForPageCommand(
        val pageIndex: Int,
        val annotations: List<BaseAnnotation>
    ) : ViewCommand<PdfView>("setAnnotationsForPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setAnnotationsForPage(pageIndex, annotations)
    }

    override fun setAnnotationsForPage(pageIndex: Int, annotations: List<BaseAnnotation>): Unit =
        SetAnnotationsForPageCommand(pageIndex, annotations).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setAnnotationsForPage(pageIndex, annotations) }; viewCommands.afterApply(it) }

    /**
     * The whole map is replayed on attach. Calling again replaces the queued map and moves it
     * after any queued per-page command.
     */
    inner class SetAnnotationsCommand(val annotations: Map<Int, List<BaseAnnotation>>) :
        ViewCommand<PdfView>("setAnnotations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.setAnnotations(annotations)
    }

    override fun setAnnotations(annotations: Map<Int, List<BaseAnnotation>>): Unit =
        SetAnnotationsCommand(annotations).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setAnnotations(annotations) }; viewCommands.afterApply(it) }

    /**
     * Separate from setLoading above. This one is one-shot, so its visibility is not replayed to a
     * view that attaches after delivery.
     */
    inner class SetLoadingVisibleCommand(val visible: Boolean) :
        ViewCommand<PdfView>("setLoadingVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.setLoadingVisible(visible)
    }

    override fun setLoadingVisible(visible: Boolean): Unit =
        SetLoadingVisibleCommand(visible).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.setLoadingVisible(visible) }; viewCommands.afterApply(it) }

    /**
     * params may be null. A null call is kept and replayed like any other, and it replaces a
     * queued non-null one.
     */
    inner class ShowAnnotationConfigCommand(val params: AnnotationConfig?) :
        ViewCommand<PdfView>("showAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showAnnotationConfig(params)
    }

    override fun showAnnotationConfig(params: AnnotationConfig?): Unit =
        ShowAnnotationConfigCommand(params).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showAnnotationConfig(params) }; viewCommands.afterApply(it) }

    /**
     * Each annotation config type has its own kept class. The pencil, highlighter, eraser, color
     * and text events do not replace one another, and the last of each is replayed.
     */
    inner class ShowPencilAnnotationConfigCommand(
        val event: AnnotationConfigEvent<PencilAnnotationConfig>
    ) : ViewCommand<PdfView>("showPencilAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showPencilAnnotationConfig(event)
    }

    override fun showPencilAnnotationConfig(event: AnnotationConfigEvent<PencilAnnotationConfig>): Unit =
        ShowPencilAnnotationConfigCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showPencilAnnotationConfig(event) }; viewCommands.afterApply(it) }

    /**
     * Only the newest highlighter config event is replayed to a later view.
     */
    inner class ShowHighlighterConfigCommand(
        val event: AnnotationConfigEvent<HighlighterAnnotationConfig>
    ) : ViewCommand<PdfView>("showHighlighterConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showHighlighterConfig(event)
    }

    override fun showHighlighterConfig(event: AnnotationConfigEvent<HighlighterAnnotationConfig>): Unit =
        ShowHighlighterConfigCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showHighlighterConfig(event) }; viewCommands.afterApply(it) }

    /**
     * Freehand and glyph eraser events are separate classes, so both can be queued and both
     * replayed.
     */
    inner class ShowFreehandEraserConfigCommand(
        val event: AnnotationConfigEvent<FreehandEraserAnnotationConfig>
    ) : ViewCommand<PdfView>("showFreehandEraserConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showFreehandEraserConfig(event)
    }

    override fun showFreehandEraserConfig(
        event: AnnotationConfigEvent<FreehandEraserAnnotationConfig>
    ): Unit =
        ShowFreehandEraserConfigCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showFreehandEraserConfig(event) }; viewCommands.afterApply(it) }

    /**
     * Kept as the newest glyph eraser event. A new event replaces it and moves to the end of the
     * queue.
     */
    inner class ShowGlyphEraserConfigCommand(
        val event: AnnotationConfigEvent<GlyphEraserAnnotationConfig>
    ) : ViewCommand<PdfView>("showGlyphEraserConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showGlyphEraserConfig(event)
    }

    override fun showGlyphEraserConfig(event: AnnotationConfigEvent<GlyphEraserAnnotationConfig>): Unit =
        ShowGlyphEraserConfigCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showGlyphEraserConfig(event) }; viewCommands.afterApply(it) }

    /**
     * The color event is replayed on each attach until another color event replaces it.
     */
    inner class ShowColorAnnotationConfigCommand(
        val event: AnnotationConfigEvent<ColorAnnotationConfig>
    ) : ViewCommand<PdfView>("showColorAnnotationConfig", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showColorAnnotationConfig(event)
    }

    override fun showColorAnnotationConfig(event: AnnotationConfigEvent<ColorAnnotationConfig>): Unit =
        ShowColorAnnotationConfigCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showColorAnnotationConfig(event) }; viewCommands.afterApply(it) }

    /**
     * Text annotation config events are kept like the others. Only the last event passed is
     * replayed.
     */
    inner class ShowTextAnnotationConfigEventCommand(
        val event: AnnotationConfigEvent<TextAnnotationConfig>
    ) : ViewCommand<PdfView>("showTextAnnotationConfigEvent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextAnnotationConfigEvent(event)
    }

    override fun showTextAnnotationConfigEvent(event: AnnotationConfigEvent<TextAnnotationConfig>): Unit =
        ShowTextAnnotationConfigEventCommand(event).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextAnnotationConfigEvent(event) }; viewCommands.afterApply(it) }

    /**
     * Kept by class, not by page. Shapes sent for two pages while detached leave only the second,
     * so only that one is replayed.
     */
    inner class ShowShapeAnnotationCommand(val pageIndex: Int, val shape: ShapeAnnotation) :
        ViewCommand<PdfView>("showShapeAnnotation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showShapeAnnotation(pageIndex, shape)
    }

    override fun showShapeAnnotation(pageIndex: Int, shape: ShapeAnnotation): Unit =
        ShowShapeAnnotationCommand(pageIndex, shape).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showShapeAnnotation(pageIndex, shape) }; viewCommands.afterApply(it) }

    /**
     * Symbols follow the same rule as shapes. Only the last symbol call, with its page index, is
     * replayed.
     */
    inner class ShowSymbolAnnotationCommand(val pageIndex: Int, val symbol: SymbolAnnotation) :
        ViewCommand<PdfView>("showSymbolAnnotation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSymbolAnnotation(pageIndex, symbol)
    }

    override fun showSymbolAnnotation(pageIndex: Int, symbol: SymbolAnnotation): Unit =
        ShowSymbolAnnotationCommand(pageIndex, symbol).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSymbolAnnotation(pageIndex, symbol) }; viewCommands.afterApply(it) }

    /**
     * Only the last call, with its item id and config, is replayed. Calls for other item ids are
     * dropped from the queue.
     */
    inner class ShowTextAnnotationAtCommand(val itemId: Long, val position: TextAnnotationConfig) :
        ViewCommand<PdfView>("showTextAnnotationAt", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextAnnotationAt(itemId, position)
    }

    override fun showTextAnnotationAt(itemId: Long, position: TextAnnotationConfig): Unit =
        ShowTextAnnotationAtCommand(itemId, position).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextAnnotationAt(itemId, position) }; viewCommands.afterApply(it) }

    /**
     * annotation may be null and is passed through as null. The isEditing flag from the same call
     * travels with it.
     */
    inner class ShowTextAnnotationEditorCommand(
        val annotation: TextAnnotation?,
        val isEditing: Boolean
    ) : ViewCommand<PdfView>("showTextAnnotationEditor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextAnnotationEditor(annotation, isEditing)
    }

    override fun showTextAnnotationEditor(annotation: TextAnnotation?, isEditing: Boolean): Unit =
        ShowTextAnnotationEditorCommand(annotation, isEditing).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextAnnotationEditor(annotation, isEditing) }; viewCommands.afterApply(it) }

    /**
     * Kept separately from showTextAnnotationAt, so both can be queued at once. Each keeps only
     * its newest call.
     */
    inner class UpdateTextAnnotationCommand(val itemId: Long, val params: TextAnnotationConfig) :
        ViewCommand<PdfView>("updateTextAnnotation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.updateTextAnnotation(itemId, params)
    }

    override fun updateTextAnnotation(itemId: Long, params: TextAnnotationConfig): Unit =
        UpdateTextAnnotationCommand(itemId, params).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.updateTextAnnotation(itemId, params) }; viewCommands.afterApply(it) }

    /**
     * One-shot seeks keep call order. Three seeks while detached reach the view as three calls on
     * attach, ending at the last time.
     */
    inner class SeekToTimeCommand(val time: Long) :
        ViewCommand<PdfView>("seekToTime", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.seekToTime(time)
    }

    override fun seekToTime(time: Long): Unit =
        SeekToTimeCommand(time).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.seekToTime(time) }; viewCommands.afterApply(it) }

    /**
     * shareId may be null and is forwarded as null. Each call is delivered once.
     */
    inner class ShowNotificationCommand(val itemId: String, val position: Int, val shareId: Long?) :
        ViewCommand<PdfView>("showNotification", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showNotification(itemId, position, shareId)
    }

    override fun showNotification(itemId: String, position: Int, shareId: Long?): Unit =
        ShowNotificationCommand(itemId, position, shareId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showNotification(itemId, position, shareId) }; viewCommands.afterApply(it) }

    /**
     * The listener lambda is held in the queue until delivery. Every attached view receives the
     * same lambda.
     */
    inner class ConfirmDialogCommand(val message: Int, val listener: (Boolean) -> Unit) :
        ViewCommand<PdfView>("confirmDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.confirmDialog(message, listener)
    }

    override fun confirmDialog(message: Int, listener: (Boolean) -> Unit): Unit =
        ConfirmDialogCommand(message, listener).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.confirmDialog(message, listener) }; viewCommands.afterApply(it) }

    /**
     * Both the Long and the Point are captured at call time. The command passes them to
     * showTextConfigPopup once.
     */
    inner class ShowTextConfigPopupCommand(val requestId: Long, val itemId: Point) :
        ViewCommand<PdfView>("showTextConfigPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showTextConfigPopup(requestId, itemId)
    }

    override fun showTextConfigPopup(requestId: Long, itemId: Point): Unit =
        ShowTextConfigPopupCommand(requestId, itemId).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showTextConfigPopup(requestId, itemId) }; viewCommands.afterApply(it) }

    /**
     * One-shot. A sound type shown while detached reaches the view once on attach.
     */
    inner class ShowSoundTypeCommand(val type: SoundType) :
        ViewCommand<PdfView>("showSoundType", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showSoundType(type)
    }

    override fun showSoundType(type: SoundType): Unit =
        ShowSoundTypeCommand(type).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showSoundType(type) }; viewCommands.afterApply(it) }

    /**
     * Progress updates are one-shot and never merged. Updates at current 10, 20 and 30 of total
     * 100 while detached arrive as three calls on attach, ending at 30.
     */
    inner class ShowItemProgressCommand(
        val request: EditToolbarItem,
        val packetId: Int,
        val total: Long,
        val current: Long
    ) : ViewCommand<PdfView>("showItemProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PdfView) = view.showItemProgress(request, packetId, total, current)
    }

    override fun showItemProgress(
        request: EditToolbarItem,
        packetId: Int,
        total: Long,
        current: Long
    ): Unit =
        ShowItemProgressCommand(request, packetId, total, current).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showItemProgress(request, packetId, total, current) }; viewCommands.afterApply(it) }

    /**
     * Both parameters are AnimationMode and are passed in the same order on replay, so the first
     * stays first. Only the latest pair is kept.
     */
    inner class ChangeAnimationModeCommand(
        val animationMode: AnimationMode,
        val landscapeMode: AnimationMode
    ) : ViewCommand<PdfView>("changeAnimationMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.changeAnimationMode(animationMode, landscapeMode)
    }

    override fun changeAnimationMode(animationMode: AnimationMode, landscapeMode: AnimationMode): Unit =
        ChangeAnimationModeCommand(animationMode, landscapeMode).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.changeAnimationMode(animationMode, landscapeMode) }; viewCommands.afterApply(it) }

    /**
     * Kept apart from setViewerMode, so both queue. On attach they run in the order of their last
     * calls, and the mode passed here can differ from the one set there.
     */
    inner class ApplyViewerModesCommand(
        val portrait: PortraitViewerMode,
        val landscape: LandscapeViewerMode,
        val showPageNumbers: Boolean,
        val mode: PdfViewerMode,
        val userIds: Set<String>
    ) : ViewCommand<PdfView>("applyViewerModes", AddToEndSingleStrategy::class.java) {
        /**
         * Replays pass the userIds set held by the command. This class makes no copy of it.
         */
        override fun apply(view: PdfView) = view.applyViewerModes(portrait, landscape, showPageNumbers, mode, userIds)
    }

    override fun applyViewerModes(
        portrait: PortraitViewerMode,
        landscape: LandscapeViewerMode,
        showPageNumbers: Boolean,
        mode: PdfViewerMode,
        userIds: Set<String>
    ): Unit =
        ApplyViewerModesCommand(portrait, landscape, showPageNumbers, mode, userIds).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.applyViewerModes(portrait, landscape, showPageNumbers, mode, userIds) }; viewCommands.afterApply(it) }

    /**
     * The last score passed is kept and replayed to each view that attaches.
     */
    inner class ShowScoreCommand(val score: ScoreLike) :
        ViewCommand<PdfView>("showScore", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PdfView) = view.showScore(score)
    }

    /**
     * Attached views get the score at once. The queued command only serves views that attach
     * later.
     */
    override fun showScore(score: ScoreLike): Unit =
        ShowScoreCommand(score).let { viewCommands.beforeApply(it); if (hasNotView()) return@let; views.forEach { it.showScore(score) }; viewCommands.afterApply(it) }
}
