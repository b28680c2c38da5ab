/*
 * Buffers the calls a presenter makes on OmniSearchView and relays them to whichever views are
 * attached, following the Moxy view-state pattern. Every interface method wraps its arguments in a
 * matching inner ViewCommand, registers it with the inherited viewCommands queue through
 * beforeApply, calls the same method on each attached view, and then calls afterApply so the
 * command's strategy can drop it or keep it. When no view is attached, the method returns right
 * after beforeApply and the command stays queued, so it is replayed when a view attaches. All
 * commands but SetProgressCommand use OneExecutionStateStrategy, and that one uses
 * AddToEndSingleStrategy so its latest value survives re-attachment.
 */
package com.lantato.app.presentation.omnisearch

import android.content.DialogInterface
import android.graphics.Point
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Bookmark
import com.lantato.data.db.Genre
import com.lantato.data.db.LantatoPage
import com.lantato.data.db.Nationality
import com.lantato.data.db.Person
import com.lantato.data.db.SetList
import com.lantato.data.db.TimePeriod
import com.lantato.data.db.advancedfilter.AdvancedFilter
import com.lantato.data.db.advancedfilter.NewInstrument
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command and forwards it to the attached views.
 */
class `OmniSearchView$$State` : MvpViewState<OmniSearchView>(), OmniSearchView {

    /**
     * The state object is held by reference inside the command until a view receives it, so
     * anything that changes it in the meantime is visible at delivery.
     */
    override fun updateSectionState(state: OmniSearchSectionState) {
        val command = UpdateSectionStateCommand(state)
        // beforeApply has to come before the view check. Under OneExecutionStateStrategy it
        // appends the command to the queue, and that is what lets a call made while no view is
        // attached be delivered later.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, so the command stays
        // queued. When a view attaches, MvpViewState replays the queue, and the command's apply()
        // makes the updateSectionState call then.
        if (hasNotView()) return
        // Attached views are called directly with the same argument, not through the command's
        // apply(). With two views attached, both get the call before the command is touched again.
        views.forEach {
            it.updateSectionState(state)
        }
        // afterApply runs once, after all views were called. Under OneExecutionStateStrategy it
        // removes the command, so a view attaching later does not receive this update a second
        // time.
        viewCommands.afterApply(command)
    }

    /**
     * Same record, deliver and release sequence as updateSectionState. The query text is kept in
     * the command, so if no view is attached the dialog is opened with this query when one
     * attaches.
     */
    override fun showSearchBrowserDialog(query: String) {
        val command = ShowSearchBrowserDialogCommand(query)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSearchBrowserDialog(query)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The filter object is captured by reference in the command and delivered at most once, either
     * now or on the next attach.
     */
    override fun showAdvancedFilterPage(filter: AdvancedFilter) {
        val command = ShowAdvancedFilterPageCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAdvancedFilterPage(filter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivers the instrument once, now or at the next attach; the command's tag matches this
     * method's name.
     */
    override fun showAdvancedFilterByChamberGroupPage(instrument: NewInstrument) {
        val command = ShowAdvancedFilterByChamberGroupPageCommand(instrument)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showAdvancedFilterByChamberGroupPage(instrument)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The same one-shot delivery applies to person, nationality, time period, work type and work
     * pages. A navigation requested while detached runs when a view attaches.
     */
    override fun showPersonPage(person: Person) {
        val command = ShowPersonPageCommand(person)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showPersonPage(person)
        }
        viewCommands.afterApply(command)
    }

    override fun showNationalityPage(nationality: Nationality) {
        val command = ShowNationalityPageCommand(nationality)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showNationalityPage(nationality)
        }
        viewCommands.afterApply(command)
    }

    override fun showTimePeriodPage(period: TimePeriod) {
        val command = ShowTimePeriodPageCommand(period)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showTimePeriodPage(period)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The genre argument is stored in a command whose field is named genre, and apply() calls
     * showWorkTypePage with it.
     */
    override fun showWorkTypePage(genre: Genre) {
        val command = ShowWorkTypePageCommand(genre)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showWorkTypePage(genre)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The page object is kept in the command until delivery and passed unchanged to showWorkPage.
     */
    override fun showWorkPage(page: LantatoPage) {
        val command = ShowWorkPageCommand(page)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showWorkPage(page)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The screen point is captured when the call is made. If the popup is shown later on replay,
     * it uses this stored position, not a fresh one.
     */
    override fun showMoreOptionsPopup(point: Point) {
        val command = ShowMoreOptionsPopupCommand(point)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showMoreOptionsPopup(point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Both the file id and the point are stored, so a replayed popup refers to the same file and
     * position as the original call.
     */
    override fun showLocalFileMoreOptionsPopup(fileId: Long, point: Point) {
        val command = ShowLocalFileMoreOptionsPopupCommand(fileId, point)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showLocalFileMoreOptionsPopup(fileId, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The bookmark and point travel together in one command and reach the view in that order of
     * arguments.
     */
    override fun showBookmarkMoreOptionsPopup(bookmark: Bookmark, point: Point) {
        val command = ShowBookmarkMoreOptionsPopupCommand(bookmark, point)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showBookmarkMoreOptionsPopup(bookmark, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The set list and point are held until delivery, like the other more-options popups.
     */
    override fun showSetListMoreOptionsPopup(setList: SetList, point: Point) {
        val command = ShowSetListMoreOptionsPopupCommand(setList, point)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showSetListMoreOptionsPopup(setList, point)
        }
        viewCommands.afterApply(command)
    }

    /**
     * There are no arguments, so the command only records that the page was requested. A request
     * made while detached opens the page on attach.
     */
    override fun showAllFavoritesPage() {
        val command = ShowAllFavoritesPageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showAllFavoritesPage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Loading is recorded as SetProgressCommand under AddToEndSingleStrategy. beforeApply removes
     * any earlier SetProgressCommand before appending this one, so only the newest loading value
     * is ever queued.
     */
    override fun setLoading(visible: Boolean) {
        val command = SetProgressCommand(visible)
        viewCommands.beforeApply(command)
        // If detached, the latest value waits in the queue. For example, setLoading(true) followed
        // by setLoading(false) with no view leaves only the false command, and the attaching view
        // gets a single setLoading(false).
        if (hasNotView())  return
        views.forEach {
            it.setLoading(visible)
        }
        // Under AddToEndSingleStrategy afterApply keeps the command. A view that detaches and
        // re-attaches is therefore told the current loading state again.
        viewCommands.afterApply(command)
    }

    /**
     * This is recorded as ShowInAppNotificationCommand, whose tag showInAppNotification is shared
     * with four other notification commands. OneExecutionStateStrategy removes each instance by
     * itself, so the shared tag does not merge them.
     */
    override fun showMessageRes(notificationId: Int) {
        val command = ShowInAppNotificationCommand(notificationId)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showMessageRes(notificationId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The id and the group are delivered together, once. Two calls made while detached are both
     * replayed, in call order.
     */
    override fun showNotificationGroup(
        notificationId: Int,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification1Command(notificationId, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showNotificationGroup(notificationId, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The plain text is queued as ShowInAppNotification2Command; apply() calls showText with it.
     */
    override fun showText(notification: String) {
        val command = ShowInAppNotification2Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showText(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The text and the group are kept together in ShowInAppNotification3Command and replayed once
     * if no view is attached.
     */
    override fun showNotificationWithText(
        notification: String,
        notificationGroup: InAppNotificationGroup
    ) {
        val command = ShowInAppNotification3Command(notification, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showNotificationWithText(notification, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The whole notification object is stored by reference and handed to showInAppNotification on
     * delivery.
     */
    override fun showInAppNotification(notification: InAppNotification) {
        val command = ShowInAppNotification4Command(notification)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showInAppNotification(notification)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The message resource id is stored as an Int and delivered once.
     */
    override fun showMessageDialog(messageId: Int) {
        val command = ShowMessageDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showMessageDialog(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The DialogPostAction given here is the one the view receives, whether now or on replay.
     */
    override fun showLoginDialog(action: DialogPostAction) {
        val command = ShowLoginDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showLoginDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * cancelPostAction is recorded as ShowSubscriptionRequiredDialogCommand. That command's
     * apply() calls cancelPostAction with the stored action, so replay reaches the same method.
     */
    override fun cancelPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionRequiredDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.cancelPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The action is carried through to showSignUpDialog unchanged and delivered at most once.
     */
    override fun showSignUpDialog(action: DialogPostAction) {
        val command = ShowSignUpDialogCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showSignUpDialog(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * confirmPostAction is recorded as ShowSubscriptionThroughSiteCommand, whose apply() calls
     * confirmPostAction with the same action.
     */
    override fun confirmPostAction(action: DialogPostAction) {
        val command = ShowSubscriptionThroughSiteCommand(action)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.confirmPostAction(action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The extension argument is stored in the command field named format and passed back as the
     * second argument on replay.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, extension: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, extension)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showUnsupportedFileFormatDialog(fileName, extension)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A request made while detached shows the dialog once when a view attaches.
     */
    override fun showFilesCorruptedDialog() {
        val command = ShowFilesCorruptedDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showFilesCorruptedDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * showErrorRes is recorded as ShowSimpleOkDialogCommand with tag showSimpleOkDialog. It is
     * delivered once by resource id.
     */
    override fun showErrorRes(messageId: Int) {
        val command = ShowSimpleOkDialogCommand(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showErrorRes(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string variant uses ShowSimpleOkDialog1Command with the same tag, and each instance is
     * still removed on its own after delivery.
     */
    override fun showError(message: String) {
        val command = ShowSimpleOkDialog1Command(message)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Dismissal is queued like any other command. Replay follows queue order, so a dismiss queued
     * after a dialog command runs after that dialog is shown.
     */
    override fun dismissAllDialogs() {
        val command = DismissAllDialogsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.dismissAllDialogs()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Behaves the same way as dismissAllDialogs, but for popups: queued while detached and applied
     * once in order.
     */
    override fun dismissAllPopups() {
        val command = DismissAllPopupsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.dismissAllPopups()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the loading flag, this uses OneExecutionStateStrategy. A view attaching after
     * delivery is not told the keep-screen-on value again.
     */
    override fun setKeepScreenOn(keepScreenOn: Boolean) {
        val command = SetKeepScreenOnCommand(keepScreenOn)
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.setKeepScreenOn(keepScreenOn)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A back press requested while no view is attached is replayed as a real back press on attach,
     * so callers see the effect late rather than never.
     */
    override fun performBackPressed() {
        val command = PerformBackPressedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.performBackPressed()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The click and cancel listeners are stored in the command. If no view is attached they are
     * kept until replay, and a null listener or text id is passed through as null.
     */
    override fun showAlertDialogRes(
        messageId: Int,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The constructor arguments follow the parameter order exactly. Swapping the two Int? text
        // ids would still compile but would give the dialog the wrong buttons.
        val command = ShowAlertDialogCommand(
            messageId,
            positiveTextId,
            positiveListener,
            negativeTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showAlertDialogRes(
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

    /**
     * The string-message variant mirrors showAlertDialogRes, using ShowAlertDialog1Command with
     * the same showAlertDialog tag.
     */
    override fun showAlertDialog(
        message: String,
        positiveTextId: Int?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeTextId: Int?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        val command = ShowAlertDialog1Command(
            message,
            positiveTextId,
            positiveListener,
            negativeTextId,
            negativeListener,
            cancelListener
        )
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach {
            it.showAlertDialog(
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

    /**
     * Both lambdas are captured in the command and handed to the view unchanged. Whatever they
     * capture stays referenced until the command is delivered.
     */
    override fun showDownloadOrOpenFileDialog(
        setList: SetList,
        fileNumber: Int,
        onDownloadAllClick: () -> Unit,
        onOpenFileClick: () -> Unit
    ) {
        // The command class name and its tag differ from this method's name, but apply() calls
        // showDownloadOrOpenFileDialog.
        val command = ShowOpenFileOrDownloadAllDialogCommand(
            setList,
            fileNumber,
            onDownloadAllClick,
            onOpenFileClick
        )
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { v ->
            v.showDownloadOrOpenFileDialog(
                setList,
                fileNumber,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same capture and delivery as showDownloadOrOpenFileDialog, with onThisFileClick in place of
     * onOpenFileClick.
     */
    override fun showDownloadOrThisFileDialog(
        setList: SetList,
        fileNumber: Int,
        onDownloadAllClick: () -> Unit,
        onThisFileClick: () -> Unit
    ) {
        // ShowDownloadThisFileOrAllDialogCommand carries the set list, the file number and both
        // callbacks in call order.
        val command = ShowDownloadThisFileOrAllDialogCommand(
            setList,
            fileNumber,
            onDownloadAllClick,
            onThisFileClick
        )
        viewCommands.beforeApply(command)
        if (hasNotView())  return
        views.forEach { v ->
            v.showDownloadOrThisFileDialog(
                setList,
                fileNumber,
                onDownloadAllClick,
                onThisFileClick
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command pairs a tag string with a strategy class, and its apply() repeats the call it
     * was built from. Being inner, every command also keeps a reference to this view state.
     */
    inner class UpdateSectionStateCommand(val state: OmniSearchSectionState) :
        ViewCommand<OmniSearchView>("updateSectionState", OneExecutionStateStrategy::class.java) {

        /**
         * apply() is what MvpViewState calls on replay to a view that attaches while the command
         * is still queued.
         */
        override fun apply(view: OmniSearchView) {
            view.updateSectionState(state)
        }
    }

    inner class ShowSearchBrowserDialogCommand(val query: String) :
        ViewCommand<OmniSearchView>("showSearchBrowserDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showSearchBrowserDialog(query)
        }
    }

    inner class ShowAdvancedFilterPageCommand(val filter: AdvancedFilter) :
        ViewCommand<OmniSearchView>("showAdvancedFilterPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showAdvancedFilterPage(filter)
        }
    }

    inner class ShowAdvancedFilterByChamberGroupPageCommand(val instrument: NewInstrument) :
        ViewCommand<OmniSearchView>("showAdvancedFilterByChamberGroupPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showAdvancedFilterByChamberGroupPage(instrument)
        }
    }

    inner class ShowPersonPageCommand(val person: Person) :
        ViewCommand<OmniSearchView>("showPersonPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showPersonPage(person)
        }
    }

    inner class ShowNationalityPageCommand(val nationality: Nationality) :
        ViewCommand<OmniSearchView>("showNationalityPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showNationalityPage(nationality)
        }
    }

    inner class ShowTimePeriodPageCommand(val period: TimePeriod) :
        ViewCommand<OmniSearchView>("showTimePeriodPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showTimePeriodPage(period)
        }
    }

    inner class ShowWorkTypePageCommand(val genre: Genre) :
        ViewCommand<OmniSearchView>("showWorkTypePage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showWorkTypePage(genre)
        }
    }

    inner class ShowWorkPageCommand(val page: LantatoPage) :
        ViewCommand<OmniSearchView>("showWorkPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showWorkPage(page)
        }
    }

    /**
     * Stores the point captured at call time for later replay.
     */
    inner class ShowMoreOptionsPopupCommand(val point: Point) :
        ViewCommand<OmniSearchView>("showMoreOptionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showMoreOptionsPopup(point)
        }
    }

    inner class ShowLocalFileMoreOptionsPopupCommand(val fileId: Long, val point: Point) :
        ViewCommand<OmniSearchView>("showLocalFileMoreOptionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showLocalFileMoreOptionsPopup(fileId, point)
        }
    }

    inner class ShowBookmarkMoreOptionsPopupCommand(val bookmark: Bookmark, val point: Point) :
        ViewCommand<OmniSearchView>("showBookmarkMoreOptionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showBookmarkMoreOptionsPopup(bookmark, point)
        }
    }

    inner class ShowSetListMoreOptionsPopupCommand(val setList: SetList, val point: Point) :
        ViewCommand<OmniSearchView>("showSetListMoreOptionsPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showSetListMoreOptionsPopup(setList, point)
        }
    }

    inner class ShowAllFavoritesPageCommand :
        ViewCommand<OmniSearchView>("showAllFavoritesPage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showAllFavoritesPage()
        }
    }

    /**
     * The tag is setProgress, while apply() calls setLoading. AddToEndSingleStrategy matches
     * earlier commands by class, so SetProgressCommand instances replace each other.
     */
    inner class SetProgressCommand(val visible: Boolean) :
        ViewCommand<OmniSearchView>("setProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.setLoading(visible)
        }
    }

    inner class ShowInAppNotificationCommand(val notificationId: Int) :
        ViewCommand<OmniSearchView>("showInAppNotification", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showMessageRes(notificationId)
        }
    }

    /**
     * It shares the showInAppNotification tag with the other notification commands, but apply()
     * calls showNotificationGroup.
     */
    inner class ShowInAppNotification1Command(
        val notificationId: Int,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<OmniSearchView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }
    }

    /**
     * Its apply() calls showText, although the tag is showInAppNotification.
     */
    inner class ShowInAppNotification2Command(
        val notification: String
    ) : ViewCommand<OmniSearchView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showText(notification)
        }
    }

    /**
     * Its apply() calls showNotificationWithText with the stored text and group.
     */
    inner class ShowInAppNotification3Command(
        val notification: String,
        val notificationGroup: InAppNotificationGroup
    ) : ViewCommand<OmniSearchView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showNotificationWithText(notification, notificationGroup)
        }
    }

    /**
     * This is the only notification command that carries a full InAppNotification object.
     */
    inner class ShowInAppNotification4Command(
        val notification: InAppNotification
    ) : ViewCommand<OmniSearchView>(
        "showInAppNotification",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showInAppNotification(notification)
        }
    }

    inner class ShowMessageDialogCommand(val messageId: Int) :
        ViewCommand<OmniSearchView>("showMessageDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showMessageDialog(messageId)
        }
    }


    inner class ShowLoginDialogCommand(val action: DialogPostAction) :
        ViewCommand<OmniSearchView>("showLoginDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OmniSearchView) {
            view.showLoginDialog(action)
        }
    }

    /**
     * The tag showSubscriptionRequiredDialog is kept as written, while apply() calls
     * cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction) :
        ViewCommand<OmniSearchView>(
            "showSubscriptionRequiredDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.cancelPostAction(action)
        }
    }

    inner class ShowSignUpDialogCommand(val action: DialogPostAction) :
        ViewCommand<OmniSearchView>(
            "showSignUpDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.showSignUpDialog(action)
        }
    }

    /**
     * The tag is showSubscriptionThroughSite, and apply() calls confirmPostAction.
     */
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction) :
        ViewCommand<OmniSearchView>(
            "showSubscriptionThroughSite",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.confirmPostAction(action)
        }
    }

    /**
     * The second field is named format and holds the extension argument from
     * showUnsupportedFileFormatDialog.
     */
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String, val format: String) :
        ViewCommand<OmniSearchView>(
            "showUnsupportedFileFormatDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.showUnsupportedFileFormatDialog(fileName, format)
        }
    }

    inner class ShowFilesCorruptedDialogCommand :
        ViewCommand<OmniSearchView>(
            "showFilesCorruptedDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.showFilesCorruptedDialog()
        }
    }

    /**
     * It holds a resource id, and apply() calls showErrorRes.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int) :
        ViewCommand<OmniSearchView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.showErrorRes(messageId)
        }
    }

    /**
     * It holds a message string, and apply() calls showError under the same tag as
     * ShowSimpleOkDialogCommand.
     */
    inner class ShowSimpleOkDialog1Command(val message: String) :
        ViewCommand<OmniSearchView>(
            "showSimpleOkDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.showError(message)
        }
    }

    inner class DismissAllDialogsCommand :
        ViewCommand<OmniSearchView>(
            "dismissAllDialogs",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.dismissAllDialogs()
        }
    }

    inner class DismissAllPopupsCommand :
        ViewCommand<OmniSearchView>(
            "dismissAllPopups",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.dismissAllPopups()
        }
    }

    /**
     * Stores the boolean only until it is applied once.
     */
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean) :
        ViewCommand<OmniSearchView>(
            "setKeepScreenOn",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.setKeepScreenOn(keepScreenOn)
        }
    }

    /**
     * Takes no arguments; replay triggers performBackPressed on the attaching view.
     */
    inner class PerformBackPressedCommand :
        ViewCommand<OmniSearchView>(
            "performBackPressed",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: OmniSearchView) {
            view.performBackPressed()
        }
    }

    /**
     * This command carries three listener references and keeps them alive while it is queued.
     */
    inner class ShowAlertDialogCommand(
        val messageId: Int,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<OmniSearchView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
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
     * The tag showAlertDialog is shared with ShowAlertDialogCommand, and apply() calls
     * showAlertDialog with the string message.
     */
    inner class ShowAlertDialog1Command(
        val message: String,
        val positiveTextId: Int?,
        val positiveListener: DialogInterface.OnClickListener?,
        val negativeTextId: Int?,
        val negativeListener: DialogInterface.OnClickListener?,
        val cancelListener: DialogInterface.OnCancelListener?
    ) : ViewCommand<OmniSearchView>(
        "showAlertDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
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

    /**
     * The tag is showOpenFileOrDownloadAllDialog, and apply() calls showDownloadOrOpenFileDialog.
     */
    inner class ShowOpenFileOrDownloadAllDialogCommand(
        val setList: SetList,
        val fileNumber: Int,
        val onDownloadAllClick: () -> Unit,
        val onOpenFileClick: () -> Unit
    ) : ViewCommand<OmniSearchView>(
        "showOpenFileOrDownloadAllDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showDownloadOrOpenFileDialog(
                setList,
                fileNumber,
                onDownloadAllClick,
                onOpenFileClick
            )
        }
    }

    /**
     * The tag is showDownloadThisFileOrAllDialog, and apply() calls showDownloadOrThisFileDialog
     * with the stored callbacks.
     */
    inner class ShowDownloadThisFileOrAllDialogCommand(
        val setList: SetList,
        val fileNumber: Int,
        val onDownloadAllClick: () -> Unit,
        val onThisFileClick: () -> Unit
    ) : ViewCommand<OmniSearchView>(
        "showDownloadThisFileOrAllDialog",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: OmniSearchView) {
            view.showDownloadOrThisFileDialog(
                setList,
                fileNumber,
                onDownloadAllClick,
                onThisFileClick
            )
        }
    }
}
