/*
 * Records each call made on the by-work-type view as a command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Every method builds a command
 * holding its arguments, passes it to viewCommands.beforeApply, returns early if no view is
 * attached, and otherwise calls the same method on each view before calling afterApply. The
 * strategy class given to each command decides how the stored queue changes.
 * AddToEndSingleStrategy keeps only the newest command of its type, and OneExecutionStateStrategy
 * keeps a command only until it has run.
 */
package com.lantato.app.presentation.lantato.byworktype

import android.content.DialogInterface
import com.lantato.app.domain.entity.DialogPostAction
import com.lantato.data.db.Genre
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were the view; views
 * holds the currently attached views, and hasNotView reports that there are none.
 */
class `LantatoByWorkTypeView$$State` : MvpViewState<LantatoByWorkTypeView>(), LantatoByWorkTypeView {
    /**
     * Both the file name and the format name travel inside the command, so a dialog queued while
     * no view is attached still shows them when it is replayed.
     */
    override fun showUnsupportedFileFormatDialog(fileName: String, formatName: String) {
        val command = ShowUnsupportedFileFormatDialogCommand(fileName, formatName)
        // Recorded before the view check so the call is not lost when nothing is attached; this
        // one-execution command stays queued until a view has run it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, and that is what leaves a one-execution command in the
        // queue to be replayed on the next attach.
        if (hasNotView()) {
            return
        }
        // Each attached view is called directly rather than through command.apply; apply is used
        // only when a stored command is replayed.
        for (view in views) {
            view.showUnsupportedFileFormatDialog(fileName, formatName)
        }
        // For a one-execution command this removes it from the queue again, so a view attaching
        // afterwards does not see the same dialog a second time.
        viewCommands.afterApply(command)
    }

    /**
     * The action is wrapped in ShowSubscriptionThroughSiteCommand, whose apply calls
     * confirmPostAction, so the command name and the view method differ; renaming either side must
     * keep this pairing.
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
     * Five notification commands share the tag showInAppNotification but are separate classes with
     * one-execution strategy, so each call is queued and delivered on its own.
     */
    override fun showNotificationGroup(notificationId: Int, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification1Command(notificationId, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationGroup(notificationId, notificationGroup)
        }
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

    override fun showNotificationWithText(text: String, notificationGroup: InAppNotificationGroup) {
        val command = ShowInAppNotification3Command(text, notificationGroup)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNotificationWithText(text, notificationGroup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * While detached, showText("a") followed by showText("b") leaves two commands queued, and an
     * attaching view receives both in that order.
     */
    override fun showText(text: String) {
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
     * Stored as SetProgressCommand under AddToEndSingleStrategy, so setLoading(true) then
     * setLoading(false) while detached leaves only the false command, and an attaching view is
     * told just to stop loading.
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
     * Like confirmPostAction, this pairs with a command of a different name,
     * ShowSubscriptionRequiredDialogCommand, whose apply calls cancelPostAction.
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

    /**
     * Nullable button ids and listeners are kept inside the command until it runs, so a dialog
     * queued while detached shows the same callbacks once a view attaches.
     */
    override fun showAlertDialog(text: String, positiveButtonTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialog1Command(text, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialog(text, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same flow as showAlertDialog but with a message resource id; both commands carry the tag
     * showAlertDialog.
     */
    override fun showAlertDialogRes(messageId: Int, positiveButtonTextId: Int?, positiveListener: DialogInterface.OnClickListener?, negativeButtonTextId: Int?, negativeListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnCancelListener?) {
        val command = ShowAlertDialogCommand(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAlertDialogRes(messageId, positiveButtonTextId, positiveListener, negativeButtonTextId, negativeListener, cancelListener)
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
     * Uses OneExecutionStateStrategy, matching the override on the interface, so opening a genre's
     * works happens once and is not repeated for a view that attaches later.
     */
    override fun showWorksByType(genre: Genre) {
        val command = ShowWorksByTypeCommand(genre)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showWorksByType(genre)
        }
        viewCommands.afterApply(command)
    }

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
     * Kept with AddToEndSingleStrategy: after setSelected(A) and then setSelected(B), only the
     * command for B remains, and that is what a newly attached view receives.
     */
    override fun setSelected(genre: Genre) {
        val command = SetSelectedCommand(genre)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setSelected(genre)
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
     * Unlike the list and selection calls, this uses OneExecutionStateStrategy, so a view
     * attaching after it has run is not given the keep-screen-on value again.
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

    /**
     * The command stores the works reference as given, and only the most recent list command stays
     * in the queue for replay.
     */
    override fun setWorksList(works: List<Genre>) {
        val command = SetWorksListCommand(works)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setWorksList(works)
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

    /**
     * Filter and list each keep their newest command but stay in arrival order, so
     * filterWorks("a") and then setWorksList(L) while detached replays the filter before the list.
     */
    override fun filterWorks(filter: String) {
        val command = FilterWorksCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.filterWorks(filter)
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
     * apply is what the view state runs when it replays this stored command onto a view that
     * attaches.
     */
    inner class SetSelectedCommand(val genre: Genre)

        :ViewCommand<LantatoByWorkTypeView>("setSelected",AddToEndSingleStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.setSelected(genre)
        }
    }
    inner class SetWorksListCommand(val works: List<Genre>)

        :ViewCommand<LantatoByWorkTypeView>("setWorksList",AddToEndSingleStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.setWorksList(works)
        }
    }
    inner class FilterWorksCommand(val filter: String)

        :ViewCommand<LantatoByWorkTypeView>("filterWorks",AddToEndSingleStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.filterWorks(filter)
        }
    }
    /**
     * The first ViewCommand argument is the tag; the second selects the strategy that controls how
     * long this command stays queued.
     */
    inner class ShowWorksByTypeCommand(val genre: Genre)

        :ViewCommand<LantatoByWorkTypeView>("showWorksByType",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showWorksByType(genre)
        }
    }
    /**
     * Its tag is setProgress although it drives setLoading; AddToEndSingleStrategy replaces
     * earlier commands by their type.
     */
    inner class SetProgressCommand(val inProgress: Boolean)

        :ViewCommand<LantatoByWorkTypeView>("setProgress",AddToEndSingleStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.setLoading(inProgress)
        }
    }
    inner class ShowInAppNotificationCommand(val notificationId: Int)

        :ViewCommand<LantatoByWorkTypeView>("showInAppNotification",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showMessageRes(notificationId)
        }
    }
    /**
     * Stores both the id and the group, so the replayed call matches the original one exactly.
     */
    inner class ShowInAppNotification1Command(val notificationId: Int,val notificationGroup: InAppNotificationGroup)

        :ViewCommand<LantatoByWorkTypeView>("showInAppNotification",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showNotificationGroup(notificationId,notificationGroup)
        }
    }
    inner class ShowInAppNotification2Command(val text: String)

        :ViewCommand<LantatoByWorkTypeView>("showInAppNotification",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showText(text)
        }
    }
    inner class ShowInAppNotification3Command(val text: String,val notificationGroup: InAppNotificationGroup)

        :ViewCommand<LantatoByWorkTypeView>("showInAppNotification",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showNotificationWithText(text,notificationGroup)
        }
    }
    inner class ShowInAppNotification4Command(val notification: InAppNotification)

        :ViewCommand<LantatoByWorkTypeView>("showInAppNotification",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showInAppNotification(notification)
        }
    }
    inner class ShowMessageDialogCommand(val messageId: Int)

        :ViewCommand<LantatoByWorkTypeView>("showMessageDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showMessageDialog(messageId)
        }
    }
    inner class ShowLoginDialogCommand(val action: DialogPostAction)

        :ViewCommand<LantatoByWorkTypeView>("showLoginDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showLoginDialog(action)
        }
    }
    /**
     * apply forwards the stored action to cancelPostAction.
     */
    inner class ShowSubscriptionRequiredDialogCommand(val action: DialogPostAction)

        :ViewCommand<LantatoByWorkTypeView>("showSubscriptionRequiredDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.cancelPostAction(action)
        }
    }
    inner class ShowSignUpDialogCommand(val action: DialogPostAction)

        :ViewCommand<LantatoByWorkTypeView>("showSignUpDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showSignUpDialog(action)
        }
    }
    inner class ShowSubscriptionThroughSiteCommand(val action: DialogPostAction)

        :ViewCommand<LantatoByWorkTypeView>("showSubscriptionThroughSite",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.confirmPostAction(action)
        }
    }
    inner class ShowUnsupportedFileFormatDialogCommand(val fileName: String,val formatName: String)

        :ViewCommand<LantatoByWorkTypeView>("showUnsupportedFileFormatDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showUnsupportedFileFormatDialog(fileName,formatName)
        }
    }
    inner class ShowFilesCorruptedDialogCommand()

        :ViewCommand<LantatoByWorkTypeView>("showFilesCorruptedDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showFilesCorruptedDialog()
        }
    }
    /**
     * This class carries a resource id for showErrorRes and ShowSimpleOkDialog1Command carries
     * text for showError; both share the tag showSimpleOkDialog.
     */
    inner class ShowSimpleOkDialogCommand(val messageId: Int)

        :ViewCommand<LantatoByWorkTypeView>("showSimpleOkDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showErrorRes(messageId)
        }
    }
    inner class ShowSimpleOkDialog1Command(val text: String)

        :ViewCommand<LantatoByWorkTypeView>("showSimpleOkDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showError(text)
        }
    }
    /**
     * Takes no arguments; if queued while detached, it runs once on the next attach and is then
     * removed.
     */
    inner class DismissAllDialogsCommand()

        :ViewCommand<LantatoByWorkTypeView>("dismissAllDialogs",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.dismissAllDialogs()
        }
    }
    inner class DismissAllPopupsCommand()

        :ViewCommand<LantatoByWorkTypeView>("dismissAllPopups",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.dismissAllPopups()
        }
    }
    inner class SetKeepScreenOnCommand(val keepScreenOn: Boolean)

        :ViewCommand<LantatoByWorkTypeView>("setKeepScreenOn",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.setKeepScreenOn(keepScreenOn)
        }
    }
    /**
     * A back press requested while detached is performed once on the next attached view and then
     * dropped.
     */
    inner class PerformBackPressedCommand()

        :ViewCommand<LantatoByWorkTypeView>("performBackPressed",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.performBackPressed()
        }
    }
    /**
     * Holds the listener objects for as long as the command stays queued.
     */
    inner class ShowAlertDialogCommand(val messageId: Int,val positiveButtonTextId: Int?,val positiveListener: DialogInterface.OnClickListener?,val negativeButtonTextId: Int?,val negativeListener: DialogInterface.OnClickListener?,val cancelListener: DialogInterface.OnCancelListener?)

        :ViewCommand<LantatoByWorkTypeView>("showAlertDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showAlertDialogRes(messageId,positiveButtonTextId,positiveListener,negativeButtonTextId,negativeListener,cancelListener)
        }
    }
    /**
     * Text variant of ShowAlertDialogCommand, replayed through showAlertDialog with the same
     * nullable ids and listeners.
     */
    inner class ShowAlertDialog1Command(val text: String,val positiveButtonTextId: Int?,val positiveListener: DialogInterface.OnClickListener?,val negativeButtonTextId: Int?,val negativeListener: DialogInterface.OnClickListener?,val cancelListener: DialogInterface.OnCancelListener?)

        :ViewCommand<LantatoByWorkTypeView>("showAlertDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: LantatoByWorkTypeView){
            view.showAlertDialog(text,positiveButtonTextId,positiveListener,negativeButtonTextId,negativeListener,cancelListener)
        }
    }
}
